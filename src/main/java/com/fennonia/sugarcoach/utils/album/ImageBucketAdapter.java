/*
 * Feeds the album folder list. Each row shows the folder's name, its image count and the first
 * image's thumbnail. Thumbnails load through a ThumbnailLoader and come back through
 * BucketImageCallback. Before each load, getView tags the row's image view with the cache key. The
 * callback compares its params with that tag, so a reused row never shows another folder's
 * picture.
 */
package com.fennonia.sugarcoach.utils.album;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonia.sugarcoach.R;

import java.util.List;

public class ImageBucketAdapter extends BaseAdapter {

	final String tag = getClass().getSimpleName();

	private List<ImageBucket> buckets;
	private Activity activity;
	private ThumbnailLoader imageLoader;
	/**
	 * A single callback instance serves every row; it reads only the tag on the view passed to it.
	 */
	private ThumbnailLoader.ImageLoadCallback imageCallback = new BucketImageCallback(this);

	public ImageBucketAdapter(Activity activity, List<ImageBucket> buckets) {
		super();
		this.activity = activity;
		this.buckets = buckets;
		imageLoader = new ThumbnailLoader();
	}

	@Override
	public int getCount() {
		return buckets == null ? 0 : buckets.size();
	}

	@Override
	public Object getItem(int position) {
		// Rows are looked up by position in the owner's own list, so no item is returned here.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class BucketViewHolder {
		private ImageView thumbnail;
		private ImageView checkMark;
		private TextView nameView;
		private TextView countView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BucketViewHolder holder = null;
		// A new row is inflated only when there is no view to reuse; reused rows keep their holder
		// in the view tag.
		if (convertView == null) {
			holder = new BucketViewHolder();
			convertView = View
					.inflate(activity, R.layout.item_image_bucket, null);
			holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.image);
			holder.checkMark = (ImageView) convertView
					.findViewById(R.id.isselected);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.name);
			holder.countView = (TextView) convertView
					.findViewById(R.id.count);
			convertView.setTag(holder);
		} else {
			holder = (BucketViewHolder) convertView.getTag();
		}
		// With a null list, getCount is 0; this guard returns the row unfilled.
		if (buckets == null) {
			return convertView;
		}
		ImageBucket item = buckets.get(position);
		if (item != null) {
			// The count is followed by a Chinese measure word, so an imageCount of 12 shows as
			// "12张".
			holder.countView.setText(item.imageCount + "张");
			holder.nameView.setText(item.bucketName);
			// Folder rows never show the check mark.
			holder.checkMark.setVisibility(View.GONE);

			if (item.images != null && item.images.size() > 0) {
				String thumbPath = item.images.get(0).path;
				String cacheKey = item.images.get(0).key;
				// The tag has to be set before loadImage, since the callback checks it when the
				// bitmap arrives.
				holder.thumbnail.setTag(cacheKey);
				imageLoader.loadImage(holder.thumbnail, thumbPath, cacheKey, imageCallback);
			} else {
				// An empty folder clears the row's picture so a reused row does not keep an old
				// thumbnail.
				holder.thumbnail.setImageBitmap(null);
				Log.e(tag, "no images in bucket " + item.bucketName);
			}
		}
		return convertView;
	}

}

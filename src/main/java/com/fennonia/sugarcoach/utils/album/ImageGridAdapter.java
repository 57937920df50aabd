/*
 * Feeds the grid of device images that the user picks from. getView binds each cell's thumbnail
 * through a ThumbnailLoader and draws the cell from the item's selected flag. It also gives the
 * thumbnail a new GridItemSelectListener, which changes the flag, selectedCount and selectedPaths
 * and reports the count through selectionListener. The handler receives the over-limit message.
 */
package com.fennonia.sugarcoach.utils.album;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonia.sugarcoach.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加载显示手机图片的适配器
 *
 */
public class ImageGridAdapter extends BaseAdapter {

	final String tag = getClass().getSimpleName();
	List<ImageItem> images;
	/**
	 * Selected keys, added and removed by GridItemSelectListener.
	 */
	Map<String, String> selectedPaths = new HashMap<String, String>(); // 记录哪些图片被选中
	OnSelectionChangedListener selectionListener = null;
	private Activity activity;
	/**
	 * The number of images picked in this grid; GridItemSelectListener adds it to
	 * ImageCompressor's list size to enforce the cap.
	 */
	int selectedCount = 0;
	private ThumbnailLoader imageLoader;
	/**
	 * Receives message 0 when a tap would go past the selection cap.
	 */
	Handler handler;

	public ImageGridAdapter(Activity activity, List<ImageItem> list, Handler handler) {
		super();
		this.activity = activity;
		images = list;
		imageLoader = new ThumbnailLoader();
		this.handler = handler;
	}

	/**
	 * 选择的个数改变时,通知监听器
	 * 
	 *
	 */
	public interface OnSelectionChangedListener {
		void onSelectionChanged(int selectedCount);
	}

	public void setSelectionListener(OnSelectionChangedListener listener) {
		this.selectionListener = listener;
	}

	@Override
	public int getCount() {
		return images != null ? images.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	class GridViewHolder {
		private ImageView thumbnail;
		ImageView checkMark;
		TextView nameView;
	}

	/**
	 * This field is set during construction, before the constructor body runs, so it is ready for
	 * the first getView.
	 */
	ThumbnailLoader.ImageLoadCallback imageCallback = new GridImageCallback(this);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder holder = null;
		if (convertView == null) {
			holder = new GridViewHolder();
			convertView = View
					.inflate(activity, R.layout.item_image_grid, null);
			holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.image);
			holder.checkMark = (ImageView) convertView
					.findViewById(R.id.isselected);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.item_image_grid_text);
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}

		// The images list is not null-checked here; getCount returns 0 for a null list, so the
		// list view makes no getView calls then.
		ImageItem item = images.get(position);
		// The key is stored as the tag so GridImageCallback can reject a bitmap that arrives after
		// the cell is reused.
		holder.thumbnail.setTag(item.key);
		imageLoader.loadImage(holder.thumbnail, item.path, item.key, imageCallback);

		// Both branches are needed: a reused cell must be redrawn from this item's flag, not the
		// previous item's.
		if (item.selected) {
			holder.checkMark.setImageResource(R.drawable.icon_data_select);
			holder.nameView.setBackgroundResource(R.drawable.bgd_relatly_line);
		} else {
			holder.checkMark.setImageResource(-1);
			holder.nameView.setBackgroundColor(Color.TRANSPARENT);
		}

		// The listener is replaced on each bind, so it always holds this cell's current position,
		// item and holder.
		holder.thumbnail.setOnClickListener(new GridItemSelectListener(this, position, item, holder));

		return convertView;
	}
}

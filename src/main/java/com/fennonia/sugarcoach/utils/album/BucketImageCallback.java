/*
 * Puts a finished thumbnail onto a bucket row's image view, but only if that view still stands for
 * the same image; otherwise it logs an error under the adapter's tag.
 */
package com.fennonia.sugarcoach.utils.album;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

class BucketImageCallback implements ThumbnailLoader.ImageLoadCallback {
    final ImageBucketAdapter adapter;

    BucketImageCallback(ImageBucketAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params) {
        if (imageView != null && bitmap != null) {
            String url = (String) params[0];
            // Rows are recycled, so a view may be rebound to another bucket while its load runs;
            // the bitmap is applied only when params[0] equals the tag that getView set.
            if (url != null && url.equals((String) imageView.getTag())) {
                imageView.setImageBitmap(bitmap);
            } else {
                Log.e(adapter.tag, "callback, bmp not match");
            }
        } else {
            Log.e(adapter.tag, "callback, bmp null");
        }
    }
}

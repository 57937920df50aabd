/*
 * Applies a loaded thumbnail to a grid cell's image view, but only if the cell still shows the
 * image the load was for; a null view or bitmap, or a mismatch, is logged instead.
 */
package com.fennonia.sugarcoach.utils.album;

import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

class GridImageCallback implements ThumbnailLoader.ImageLoadCallback {
    final ImageGridAdapter adapter;

    GridImageCallback(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params) {
        if (imageView != null && bitmap != null) {
            String url = (String) params[0];
            // Grid cells are recycled while scrolling, so params[0] must match the key that
            // getView stored as the tag, or a stale bitmap is dropped.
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

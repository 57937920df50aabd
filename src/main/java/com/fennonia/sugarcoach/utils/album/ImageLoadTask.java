package com.fennonia.sugarcoach.utils.album;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Decodes one thumbnail of at most 200 pixels a side on a background thread, keeps it under its
 * key (params[0]) and posts BucketLoadRunnable to hand it to the callback.
 */
class ImageLoadTask implements Runnable {
    final ImageLoader2 loader;
    final ImageView imageView;
    final String path;
    final ImageLoader2.ImageLoadCallback callback;
    final Object[] params;
    Bitmap bitmap;

    ImageLoadTask(ImageLoader2 loader, ImageView imageView, String path, ImageLoader2.ImageLoadCallback callback, Object... params) {
        this.loader = loader;
        this.imageView = imageView;
        this.path = path;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void run() {
        bitmap = ImageCompressor.decode(path, 200);
        if (bitmap != null) {
            ImageLoader2.cache.put((String) params[0], bitmap);
        }
        loader.handler.post(new BucketLoadRunnable(this));
    }
}

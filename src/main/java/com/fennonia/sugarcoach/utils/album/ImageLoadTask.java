package com.fennonia.sugarcoach.utils.album;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Decodes one thumbnail of at most 200 pixels a side on a background thread, keeps it under its
 * key (params[0]) and posts DeliverThumbnailRunnable to hand it to the callback.
 */
class ImageLoadTask implements Runnable {
    final ThumbnailLoader loader;
    final ImageView imageView;
    final String path;
    final ThumbnailLoader.ImageLoadCallback callback;
    final Object[] params;
    Bitmap bitmap;

    ImageLoadTask(ThumbnailLoader loader, ImageView imageView, String path, ThumbnailLoader.ImageLoadCallback callback, Object... params) {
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
            ThumbnailLoader.cache.put((String) params[0], bitmap);
        }
        loader.handler.post(new DeliverThumbnailRunnable(this));
    }
}

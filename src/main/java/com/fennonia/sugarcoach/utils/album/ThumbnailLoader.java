package com.fennonia.sugarcoach.utils.album;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * Loads the thumbnails of the phone's images off the main thread and hands each one, on the main
 * thread, to the caller's callback with the key as params[0]. Thumbnails are kept by key.
 */
public class ThumbnailLoader {
    static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(100);
    final Handler handler = new Handler(Looper.getMainLooper());

    public void loadImage(ImageView imageView, String path, String key, ImageLoadCallback callback) {
        Bitmap cached = cache.get(key);
        if (cached != null) {
            callback.onImageLoaded(imageView, cached, key);
        } else {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(new ImageLoadTask(this, imageView, path, callback, key));
        }
    }

    public interface ImageLoadCallback {
        void onImageLoaded(ImageView imageView, Bitmap bitmap, Object... params);
    }
}

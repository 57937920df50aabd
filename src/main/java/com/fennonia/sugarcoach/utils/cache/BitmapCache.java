/*
 * Keeps one lazily created instance through which Volley's ImageLoader looks up and stores bitmaps
 * by URL.
 */
package com.fennonia.sugarcoach.utils.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * The app's one memory cache of Volley images, up to 8 MB of bitmaps.
 */
public class BitmapCache implements ImageLoader.ImageCache {
    private static BitmapCache instance;
    private final LruCache<String, Bitmap> cache;

    private BitmapCache() {
        // The limit counts bytes because sizeOf returns each bitmap's byte count: 8 * 1024 * 1024
        // = 8388608. Least recently used entries are evicted once it is passed.
        cache = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount();
            }
        };
    }

    /**
     * synchronized, so two threads cannot each create an instance.
     */
    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return cache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }
}

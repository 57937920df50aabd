/*
 * Shared helpers: an image-loader options factory and a null-or-empty string test.
 */
package com.fennonia.sugarcoach.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class CommonUtils {

    /**
     * One resource is shown while loading, on failure and for an empty URI; images are cached in
     * memory and on disk and decoded as RGB_565.
     */
    public static DisplayImageOptions createDisplayOptions(int resId) {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(resId)
                .showImageOnFail(resId)
                .cacheInMemory(true)
                .showImageForEmptyUri(resId)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    public static boolean isEmpty(String s) {
        if (s == null || "".equals(s)) return true;
        return false;
    }

}

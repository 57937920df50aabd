package com.fennonia.sugarcoach.utils.album;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.fennonia.sugarcoach.app.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shrinks a picked image for upload: at most 1024 pixels a side, JPEG at quality 80, written to
 * the app's cache folder. selectedImages holds picks made before the grid opened.
 */
public class ImageCompressor {
    public static List<String> selectedImages = new ArrayList<String>();

    /** The compressed file's path, or null when the image can't be read or written. */
    public static String compressImage(String path) {
        Bitmap bitmap = decode(path, 1024);
        if (bitmap == null) {
            return null;
        }
        File out = new File(MyApplication.getInstance().getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            return null;
        }
        return out.getPath();
    }

    /** The image scaled down by a power of two until no side is over maxSide; null if unreadable. */
    static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return decode(path, options);
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}

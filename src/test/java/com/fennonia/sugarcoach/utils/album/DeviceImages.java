/*
 * Serves image queries by walking every folder under DCIM on external storage on each call. put
 * writes a JPEG there and registers the provider, so each image written so far appears in the next
 * query, whatever uri, selection or sort order is asked for.
 */
package com.fennonia.sugarcoach.utils.album;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The device's pictures as its media provider lists them: the JPEGs a test put in folders under
 * DCIM, each folder a bucket. Robolectric has no media provider of its own.
 */
public class DeviceImages extends ContentProvider {

    /** Writes a photo of one colour to DCIM/folder/name and makes it visible to MediaStore queries. */
    public static File put(String folder, String name, int color) throws Exception {
        // Because put registers the provider every time, a test needs no separate setup step
        // before its first query.
        Robolectric.setupContentProvider(DeviceImages.class, MediaStore.AUTHORITY);
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/" + folder + "/" + name);
        // mkdirs creates DCIM and the folder on first use; for a folder that already exists it
        // returns false, and that result is ignored.
        file.getParentFile().mkdirs();
        // At 1600 by 1200 the photo is large enough that screens showing or uploading it must
        // scale it; the album test expects thumbnails at most 200 wide and the upload test expects
        // an upload 800 wide.
        Bitmap photo = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The cursor's columns follow the caller's projection, so it has exactly the columns asked
        // for.
        MatrixCursor cursor = new MatrixCursor(projection);
        File[] folders = new File(Environment.getExternalStorageDirectory(), "DCIM").listFiles();
        // Without a DCIM folder, listFiles returns null and the query returns an empty cursor.
        for (File folder : folders == null ? new File[0] : folders) {
            for (File file : folder.listFiles()) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case MediaStore.Images.Media.DATA: row[i] = file.getPath(); break;
                        case MediaStore.Images.Media.DISPLAY_NAME: row[i] = file.getName(); break;
                        // Every file in one folder gets the same bucket id, the hash of the folder
                        // path.
                        case MediaStore.Images.Media.BUCKET_ID: row[i] = folder.getPath().hashCode(); break;
                        case MediaStore.Images.Media.BUCKET_DISPLAY_NAME: row[i] = folder.getName(); break;
                        // Any other requested column, such as a date, gets the file's last
                        // modified time.
                        default: row[i] = file.lastModified();
                    }
                }
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}

/*
 * Builds the album list once in onCreate. It queries MediaStore for every external image, newest
 * first, and groups the rows by folder id into ImageBucket objects that ImageBucketAdapter shows
 * in a grid. A tap copies that folder's ImageItem list into the intent for ImageGridActivity,
 * together with the upload type received at launch. The activity adds itself to
 * MyApplication.activities on create and removes itself on destroy, so that shared list holds it
 * only while it lives.
 */
package com.fennonia.sugarcoach.utils.album;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone's image folders, as MediaStore lists them; a folder opens ImageGridActivity to pick
 * from. EXTRA_TYPE (UploadCoachImageActivity's upload type) is handed on.
 */
public class AlbumActivity extends BaseFragmentActivity implements AdapterView.OnItemClickListener {
    /**
     * Intent key, read here with 0 as the default and forwarded unchanged to ImageGridActivity.
     */
    public static final String EXTRA_TYPE = "uploadType";

    /**
     * Folders in query order; an index here matches the grid position given to onItemClick.
     */
    List<ImageBucket> buckets;
    int uploadType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        // Closed with the other album screens when an upload completes.
        MyApplication.activities.add(this);
        uploadType = getIntent().getIntExtra(EXTRA_TYPE, 0);
        buckets = loadBuckets();
        GridView gridView = (GridView) findViewById(R.id.gridview);
        gridView.setAdapter(new ImageBucketAdapter(this, buckets));
        gridView.setOnItemClickListener(this);
    }

    @Override
    protected void onDestroy() {
        MyApplication.activities.remove(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Copied into an ArrayList so it can go in the intent as a Serializable, which needs every
        // ImageItem to be serializable when the intent is sent.
        intent.putExtra(ImageGridActivity.EXTRA_IMAGE_LIST, new ArrayList<ImageItem>(buckets.get(position).images));
        intent.putExtra(EXTRA_TYPE, uploadType);
        startActivity(intent);
    }

    /** The images on the device grouped by folder, newest first. */
    private List<ImageBucket> loadBuckets() {
        // A LinkedHashMap keeps folders in the order of their first, and so newest, image. Keying
        // by BUCKET_ID rather than name keeps two folders with the same display name apart.
        Map<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // The getString indexes below follow this projection: 0 path, 1 file name, 2 folder id, 3
        // folder name.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // query may return null, and then the method returns an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ImageBucket bucket = buckets.get(cursor.getString(2));
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketName = cursor.getString(3);
                    bucket.images = new ArrayList<ImageItem>();
                    buckets.put(cursor.getString(2), bucket);
                }
                ImageItem item = new ImageItem();
                // The file path serves as both the item's key and its path.
                item.key = item.path = cursor.getString(0);
                item.displayName = cursor.getString(1);
                bucket.images.add(item);
                bucket.imageCount++;
            }
            cursor.close();
        }
        return new ArrayList<ImageBucket>(buckets.values());
    }
}

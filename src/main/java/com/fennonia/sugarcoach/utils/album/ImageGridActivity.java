/*
 * Shows the ImageItem list passed in EXTRA_IMAGE_LIST in a grid through ImageGridAdapter, which is
 * built with a MaxSelectHandler and reports to SelectCountListener. The done button's
 * UploadClickListener and the back button's BackClickListener are each given this activity.
 * uploadImages walks the adapter's selectedPaths and hands each path to a new ImageManager.
 */
package com.fennonia.sugarcoach.utils.album;

import android.content.Context;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;
import com.fennonia.sugarcoach.common.ImageManager;
import com.fennonia.sugarcoach.ui.personal.UploadCoachImageActivity;

import java.util.List;

/**
 * The images of one album folder: one is picked and uploaded as a photo or a certificate, as
 * AlbumActivity.EXTRA_TYPE says.
 */
public class ImageGridActivity extends BaseFragmentActivity {
    public static final String EXTRA_IMAGE_LIST = "imagelist";

    ImageGridAdapter gridAdapter;
    Context context;
    int selectedCount;
    boolean isUploading;
    TextView doneButton;
    int uploadType;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        // Closed with the other album screens when an upload completes.
        MyApplication.activities.add(this);
        context = this;
        // Without the extra, the screen uploads as photos.
        uploadType = getIntent().getIntExtra(AlbumActivity.EXTRA_TYPE, UploadCoachImageActivity.TYPE_IMAGES);
        // Unchecked cast: the extra must be the list AlbumActivity put there, and a missing extra
        // hands null to the adapter.
        List<ImageItem> images = (List<ImageItem>) getIntent().getSerializableExtra(EXTRA_IMAGE_LIST);
        gridAdapter = new ImageGridAdapter(this, images, new MaxSelectHandler(this));
        gridAdapter.setSelectionListener(new SelectCountListener(this));
        GridView gridView = (GridView) findViewById(R.id.gridview);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new GridItemClickListener(this));
        doneButton = (TextView) findViewById(R.id.bt);
        doneButton.setOnClickListener(new UploadClickListener(this));
        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
    }

    @Override
    protected void onDestroy() {
        MyApplication.activities.remove(this);
        super.onDestroy();
    }

    /** Uploads the picked image: a photo is compressed first, a certificate goes as it is. */
    void uploadImages() {
        ImageManager imageManager = new ImageManager(context);
        // One upload is made per selected path, so several selections send several uploads and
        // none sends nothing.
        for (String path : gridAdapter.selectedPaths.values()) {
            // Any other type, including the default, uploads as a photo.
            if (uploadType == UploadCoachImageActivity.TYPE_CERTIFICATES) {
                imageManager.uploadCertificate(path);
            } else {
                imageManager.uploadImage(path);
            }
        }
    }
}

/*
 * A Robolectric test of the album's folder list, built over pictures placed by DeviceImages.
 * Native graphics mode is used so the JPEGs are really encoded and decoded. Three photos in two
 * folders must give two folder cells, each with a count and a scaled thumbnail. Opening a folder
 * must start the image grid with that folder's photos and with the upload type passed through.
 */
package com.fennonia.sugarcoach.utils.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.ui.personal.UploadCoachImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumActivityTest {

    @Test
    public void foldersShowTheirCountAndFirstImageAndOpenTheirGrid() throws Exception {
        DeviceImages.put("Camera", "IMG_1.jpg", Color.RED);
        DeviceImages.put("Camera", "IMG_2.jpg", Color.RED);
        DeviceImages.put("Screenshots", "SHOT_1.jpg", Color.RED);
        Intent intent = new Intent().putExtra(AlbumActivity.EXTRA_TYPE, UploadCoachImageActivity.TYPE_CERTIFICATES);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        // Once set up, the album is listed in MyApplication.activities.
        assertTrue(MyApplication.activities.contains(album));

        GridView folders = album.findViewById(R.id.gridview);
        assertEquals(2, folders.getChildCount());
        // The test does not rely on folder order; it finds the index of the Camera folder by its
        // name.
        int camera = "Camera".equals(((TextView) folders.getChildAt(0).findViewById(R.id.name)).getText().toString()) ? 0 : 1;
        assertEquals("2张", ((TextView) folders.getChildAt(camera).findViewById(R.id.count)).getText().toString());
        ImageView thumbnail = folders.getChildAt(camera).findViewById(R.id.image);
        Steps.until(() -> thumbnail.getDrawable() != null);
        Bitmap shown = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap();
        // The source photos are 1600 pixels wide, so a width of 200 or less shows the thumbnail
        // was scaled down; the red check leaves room for JPEG rounding.
        assertTrue(shown.getWidth() <= 200 && Color.red(shown.getPixel(0, 0)) > 200);

        folders.performItemClick(folders.getChildAt(camera), camera, camera);
        ImageGridActivity grid = Steps.next(album, ImageGridActivity.class);
        assertEquals(2, ((GridView) grid.findViewById(R.id.gridview)).getAdapter().getCount());
        assertEquals(UploadCoachImageActivity.TYPE_CERTIFICATES, grid.uploadType);
    }
}

/*
 * Robolectric tests of the image grid that picks photos from one folder and uploads them. A test
 * either opens the grid directly with openFolder, passing image items and an upload type, or
 * reaches it through the album. pick taps a cell's image and then runs pending main looper work.
 * The first test follows one photo from the device through compression and upload into the coach's
 * stored photos. The others check a refused certificate upload and the checks made before any
 * upload starts: something must be picked, only one image may be picked, there must be a network,
 * and no upload may be in progress.
 */
package com.fennonia.sugarcoach.utils.album;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.GridView;
import android.widget.TextView;

import com.fennonia.sugarcoach.CoachSteps;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.entity.SFCoach;
import com.fennonia.sugarcoach.entity.SFImage;
import com.fennonia.sugarcoach.holder.PhotoUploadedEvent;
import com.fennonia.sugarcoach.ui.personal.UploadCoachImageActivity;
import com.fennonia.sugarcoach.utils.coach.CoachApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageGridActivityTest {

    /**
     * Holds the last upload event received while the test is registered; the first test waits for
     * it to become non-null.
     */
    private PhotoUploadedEvent uploaded;

    public void onEvent(PhotoUploadedEvent container) {
        uploaded = container;
    }

    static ImageGridActivity openFolder(int type, String... paths) {
        ArrayList<ImageItem> images = new ArrayList<ImageItem>();
        for (String path : paths) {
            ImageItem item = new ImageItem();
            // Each item uses its file path as both its key and its path.
            item.key = item.path = path;
            images.add(item);
        }
        Intent intent = new Intent().putExtra(ImageGridActivity.EXTRA_IMAGE_LIST, images).putExtra(AlbumActivity.EXTRA_TYPE, type);
        return Robolectric.buildActivity(ImageGridActivity.class, intent).setup().get();
    }

    static void pick(ImageGridActivity grid, int position) {
        ((GridView) grid.findViewById(R.id.gridview)).getChildAt(position).findViewById(R.id.image).performClick();
        // Idling runs any work the click queued on the main looper before the caller checks the
        // result.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pickedPhotoIsCompressedUploadedAndJoinsTheCoachsPhotos() throws Exception {
        SFCoach coach = CoachSteps.signedInNewCoach("13906000003", "secret1");
        DeviceImages.put("Camera", "IMG_1.jpg", Color.RED);
        Intent intent = new Intent().putExtra(AlbumActivity.EXTRA_TYPE, UploadCoachImageActivity.TYPE_IMAGES);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        GridView folders = album.findViewById(R.id.gridview);
        folders.performItemClick(folders.getChildAt(0), 0, 0);
        ImageGridActivity grid = Steps.next(album, ImageGridActivity.class);
        pick(grid, 0);
        // Registering only after the pick limits the handler to events from the upload tap.
        EventBus.getDefault().register(this);
        try {
            grid.findViewById(R.id.bt).performClick();
            Steps.until(() -> uploaded != null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // A successful upload closes both the grid and the album behind it.
        assertTrue(album.isFinishing() && grid.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        SFImage image = uploaded.getImages().get(0);
        byte[] stored;
        try (InputStream in = new URL(image.getUrl()).openStream()) {
            stored = in.readAllBytes();
        }
        // Compressed files in the cache directory start with upload_; the first one found must
        // match byte for byte what the server returns at the image URL.
        File[] compressed = RuntimeEnvironment.getApplication().getCacheDir().listFiles((dir, name) -> name.startsWith("upload_"));
        assertArrayEquals(Files.readAllBytes(compressed[0].toPath()), stored);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(stored, 0, stored.length, bounds);
        // The source is 1600 pixels wide and reaches the server 800 wide.
        assertEquals(800, bounds.outWidth);

        AtomicReference<SFCoach> reloaded = new AtomicReference<SFCoach>();
        new CoachApi(RuntimeEnvironment.getApplication()).getCoach(coach.getId(), reloaded::set, message -> { });
        Steps.until(() -> reloaded.get() != null);
        // Reloading the coach shows the new image is stored as the coach's first image.
        assertEquals(image.getId(), reloaded.get().getImages().get(0).getId());
    }

    @Test
    public void certificateTheStorageRefusesShowsFailureAndKeepsTheScreen() throws Exception {
        CoachSteps.signedInNewCoach("13906000006", "secret1");
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.jpg");
        // A zero-byte file can be picked but holds no image, and the storage refuses it.
        empty.createNewFile();
        ImageGridActivity grid = openFolder(UploadCoachImageActivity.TYPE_CERTIFICATES, empty.getPath());
        pick(grid, 0);
        grid.findViewById(R.id.bt).performClick();
        Steps.until(() -> "上传证书失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(grid.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void uploadIsRefusedWithoutNetworkSelectionOrWhileUploading() throws Exception {
        ImageGridActivity grid = openFolder(UploadCoachImageActivity.TYPE_IMAGES,
                DeviceImages.put("Camera", "IMG_1.jpg", Color.BLUE).getPath(), DeviceImages.put("Camera", "IMG_2.jpg", Color.GREEN).getPath());
        TextView done = grid.findViewById(R.id.bt);
        done.performClick();
        // With nothing picked, tapping done only shows a toast.
        assertEquals("你未选择任何图片", ShadowToast.getTextOfLatestToast());

        pick(grid, 0);
        assertEquals("完成(1)", done.getText().toString());
        pick(grid, 1);
        // One image is already picked, so the second tap is refused and the count stays at one.
        assertEquals("最多选择1张图片", ShadowToast.getTextOfLatestToast());
        pick(grid, 0);
        assertEquals("完成(0)", done.getText().toString());
        // After the first image is unpicked, the second can be picked, leaving one selected path.
        pick(grid, 1);
        assertEquals(1, grid.gridAdapter.selectedPaths.size());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Clearing the active network makes the device look offline; the saved network info is
        // restored below.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        done.performClick();
        assertEquals("当前没有网络", ShadowToast.getTextOfLatestToast());
        // The offline refusal happens without the uploading flag being set.
        assertFalse(grid.isUploading);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Setting the flag directly makes the screen behave as if an upload were already in
        // progress.
        grid.isUploading = true;
        done.performClick();
        assertEquals("请不要重复上传", ShadowToast.getTextOfLatestToast());
        // Neither refusal opened the loading dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}

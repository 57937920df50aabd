/*
 * Robolectric tests for the screen that shows a coach's photos or certificates in a grid, chosen
 * by the type extra it is opened with. The tests post upload and delete events on the default
 * EventBus and check that only the screen of the matching kind changes its grid. They also check
 * that a photo cell opens the photo viewer, that the trailing cell opens the album, and that a
 * tenth image is refused.
 */
package com.fennonia.sugarcoach.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.fennonia.sugarcoach.CoachSteps;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.entity.SFImage;
import com.fennonia.sugarcoach.holder.PhotoDeletedEvent;
import com.fennonia.sugarcoach.holder.PhotoUploadedEvent;
import com.fennonia.sugarcoach.utils.album.AlbumActivity;
import com.fennonia.sugarcoach.utils.album.PhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class UploadCoachImageActivityTest {

    private UploadCoachImageActivity open(int type) {
        Intent intent = new Intent().putExtra(UploadCoachImageActivity.EXTRA_TYPE, type);
        UploadCoachImageActivity screen = Robolectric.buildActivity(UploadCoachImageActivity.class, intent).setup().get();
        // The coach field is still null when setup returns, so callers wait here until the screen
        // has its coach.
        Steps.until(() -> screen.coach != null);
        return screen;
    }

    private static List<SFImage> images(int count) {
        List<SFImage> images = new ArrayList<SFImage>();
        for (int i = 0; i < count; i++) {
            SFImage image = new SFImage();
            // Ids count up from 900, so images(2) gives ids 900 and 901; the first test checks
            // that id 900 reaches the viewer.
            image.setId(900 + i);
            image.setUrl("http://api.example/none.jpg");
            images.add(image);
        }
        return images;
    }

    private static void tap(UploadCoachImageActivity screen, int position) {
        GridView grid = screen.findViewById(R.id.noScrollgridview);
        // No child view is passed, so the grid's item click listener gets a null view and only the
        // position and id.
        grid.performItemClick(null, position, position);
    }

    @Test
    public void gridFollowsUploadsAndDeletesOfItsOwnKindAndOpensAlbumOrPhoto() throws Exception {
        CoachSteps.signedInNewCoach("13906000001", "secret1");
        UploadCoachImageActivity photos = open(UploadCoachImageActivity.TYPE_IMAGES);
        UploadCoachImageActivity certificates = open(UploadCoachImageActivity.TYPE_CERTIFICATES);
        GridView grid = photos.findViewById(R.id.noScrollgridview);
        // With no images yet, the grid has one cell, the one that opens the album.
        assertEquals(1, grid.getAdapter().getCount());

        EventBus.getDefault().post(new PhotoUploadedEvent(images(1)));
        assertEquals(2, grid.getAdapter().getCount());
        // Both open screens receive the event, but the certificates screen was opened with the
        // other type and keeps its list empty.
        assertEquals(0, certificates.imageList.size());

        tap(photos, 0);
        Intent viewer = shadowOf(photos).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(PhotoActivity.MODE_IMAGES, viewer.getIntExtra(PhotoActivity.EXTRA_MODE, -1));
        assertEquals(900, (int) ((List<SFImage>) viewer.getSerializableExtra("images")).get(0).getId());

        tap(photos, 1);
        Intent album = shadowOf(photos).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(UploadCoachImageActivity.TYPE_IMAGES, album.getIntExtra(AlbumActivity.EXTRA_TYPE, -1));

        EventBus.getDefault().post(new PhotoDeletedEvent(Collections.<SFImage>emptyList()));
        // A deletion event brings the photo grid back to its single album cell, even though the
        // event's list is empty.
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void addCellRefusesATenthImage() throws Exception {
        CoachSteps.signedInNewCoach("13906000002", "secret1");
        UploadCoachImageActivity photos = open(UploadCoachImageActivity.TYPE_IMAGES);
        EventBus.getDefault().post(new PhotoUploadedEvent(images(9)));
        // Nine images fill positions 0 to 8, so position 9 is the album cell, which now shows a
        // toast and starts nothing.
        tap(photos, 9);
        assertEquals("最多只能上传9张图片", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(photos).getNextStartedActivity());
    }
}

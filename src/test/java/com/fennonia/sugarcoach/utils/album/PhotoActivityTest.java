/*
 * Checks the photo viewer's delete flow end to end: a certificate is picked in the image grid,
 * uploaded, fetched back by URL and byte-compared, then opened in PhotoActivity and deleted
 * through its confirm dialog. The test instance registers on the default EventBus, and its two
 * onEvent methods store the upload and delete events in fields that the test polls with
 * Steps.until. After the viewer finishes, the coach is reloaded through CoachApi to check the
 * server kept no certificates. A second case deletes an image with an id the server refuses and
 * expects a toast while the viewer stays open.
 */
package com.fennonia.sugarcoach.utils.album;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;

import com.fennonia.sugarcoach.CoachSteps;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.entity.SFCoach;
import com.fennonia.sugarcoach.entity.SFImage;
import com.fennonia.sugarcoach.holder.CertificateUploadedEvent;
import com.fennonia.sugarcoach.holder.CertificateDeletedEvent;
import com.fennonia.sugarcoach.ui.personal.UploadCoachImageActivity;
import com.fennonia.sugarcoach.utils.coach.CoachApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoActivityTest {
    /**
     * Set by the EventBus callback below; it stays null until an upload event arrives, which is
     * the condition the test waits on.
     */
    private CertificateUploadedEvent uploaded;
    /**
     * Holds the last deletion event; the first test reads its image list after the viewer
     * finishes.
     */
    private CertificateDeletedEvent left;

    /**
     * EventBus delivers events to public methods named onEvent by parameter type, so this overload
     * receives only upload events while the test is registered.
     */
    public void onEvent(CertificateUploadedEvent box) {
        uploaded = box;
    }

    public void onEvent(CertificateDeletedEvent holder) {
        left = holder;
    }

    private static PhotoActivity view(List<SFImage> images, int mode) {
        // The list is copied into an ArrayList because Intent.putExtra has no List overload and
        // takes the ArrayList as a Serializable.
        Intent intent = new Intent().putExtra("ID", 0).putExtra("images", new ArrayList<SFImage>(images))
                .putExtra(PhotoActivity.EXTRA_MODE, mode);
        // setup() runs the activity through create, start and resume, so its views can be found
        // and clicked right away.
        return Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
    }

    /**
     * Clicks the viewer's delete button and returns the dialog it opened, so callers can press
     * either cancel or sure on it.
     */
    private static Dialog askToDelete(PhotoActivity viewer) {
        viewer.findViewById(R.id.photo_bt_del).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void uploadedCertificateIsViewedAndDeletedAfterConfirmation() throws Exception {
        SFCoach coach = CoachSteps.signedInNewCoach("13906000004", "secret1");
        File certificate = DeviceImages.put("Certificates", "CERT_1.jpg", Color.YELLOW);
        // Registered before the upload starts so the upload event is not missed; the finally block
        // unregisters even when an assertion fails.
        EventBus.getDefault().register(this);
        try {
            ImageGridActivity grid = ImageGridActivityTest.openFolder(UploadCoachImageActivity.TYPE_CERTIFICATES, certificate.getPath());
            ImageGridActivityTest.pick(grid, 0);
            grid.findViewById(R.id.bt).performClick();
            Steps.until(() -> uploaded != null);
            try (InputStream in = new URL(uploaded.getImages().get(0).getUrl()).openStream()) {
                assertArrayEquals(Files.readAllBytes(certificate.toPath()), in.readAllBytes());
            }

            PhotoActivity viewer = view(uploaded.getImages(), PhotoActivity.MODE_CERTIFICATES);
            askToDelete(viewer).findViewById(R.id.cancel).performClick();
            // Cancel must close the dialog without deleting; the viewer is reused below for the
            // confirmed delete.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            askToDelete(viewer).findViewById(R.id.sure).performClick();
            // Confirming a delete ends by finishing the viewer, and by then the delete event must
            // have arrived with an empty image list.
            Steps.until(viewer::isFinishing);
            assertTrue(left.getImages().isEmpty());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        AtomicReference<SFCoach> reloaded = new AtomicReference<SFCoach>();
        new CoachApi(RuntimeEnvironment.getApplication()).getCoach(coach.getId(), reloaded::set, message -> { });
        Steps.until(() -> reloaded.get() != null);
        assertTrue(reloaded.get().getCertificates().isEmpty());
    }

    @Test
    public void deleteTheServerRefusesKeepsTheViewerOpen() throws Exception {
        CoachSteps.signedInNewCoach("13906000005", "secret1");
        SFImage unknown = new SFImage();
        unknown.setId(99999);
        PhotoActivity viewer = view(List.of(unknown), PhotoActivity.MODE_IMAGES);
        askToDelete(viewer).findViewById(R.id.sure).performClick();
        // The toast text is the viewer's failure message; waiting for it ensures the refused
        // request has completed before checking the viewer.
        Steps.until(() -> "删除图片失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(viewer.isFinishing());
    }
}

/*
 * Robolectric tests of the summary editing screen. A saved summary must post a
 * SummaryChangedEvent, close the screen and be stored on the server; the test confirms the last
 * part by loading the coach back through CoachApiClient. Without a signed-in coach the save fails
 * and the loading dialog is dismissed.
 */
package com.fennonia.sugarcoach.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.fennonia.sugarcoach.CoachSteps;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.entity.SFCoach;
import com.fennonia.sugarcoach.holder.SummaryChangedEvent;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class ModifySummaryActivityTest {
    /**
     * Holds the last event received while the test is registered; null means none arrived.
     */
    private SummaryChangedEvent posted;

    public void onEvent(SummaryChangedEvent wrapper) {
        posted = wrapper;
    }

    private ModifySummaryActivity save(String summary) {
        ModifySummaryActivity screen = Robolectric.buildActivity(ModifySummaryActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.desc)).setText(summary);
        screen.findViewById(R.id.sure).performClick();
        return screen;
    }

    @Test
    public void savedSummaryIsPostedAndKept() throws Exception {
        SFCoach coach = CoachSteps.signedInNewCoach("13900000061", "secret1");
        EventBus.getDefault().register(this);
        try {
            ModifySummaryActivity screen = save("五年减脂训练经验");
            Steps.until(screen::isFinishing);
            assertNotNull(posted);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        AtomicReference<SFCoach> stored = new AtomicReference<SFCoach>();
        // getCoach answers through a callback, so the result is held in an AtomicReference and
        // waited for below; errors are ignored.
        new CoachApiClient(RuntimeEnvironment.getApplication()).getCoach(coach.getId(), stored::set, message -> { });
        Steps.until(() -> stored.get() != null);
        assertEquals("五年减脂训练经验", stored.get().getDescription());
    }

    @Test
    public void withoutCoachTheSaveFailsAndLoadingCloses() {
        // No coach was signed in for this test, and that is what makes the save fail.
        ModifySummaryActivity screen = save("简介");
        Steps.until(() -> "修改简介失败".equals(ShadowToast.getTextOfLatestToast()));
        // The loading dialog opened for the request must be closed again after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
    }
}

/*
 * Robolectric tests of the home screen for coach 1, whose id is written to preferences before
 * every test. Each test builds MainActivity through setup and then acts on it: switching from the
 * default private-lesson tab to the group-lesson fragment in fl_content, opening the personal and
 * notice screens, routing a notification extra straight to notices, and asking before back ends
 * the app. The checks read the fragment manager, the activity started next, the latest dialog and
 * the application's terminated flag.
 */
package com.fennonia.sugarcoach.ui.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.app.TestMyApplication;
import com.fennonia.sugarcoach.ui.notice.SystemNoticeActivity;
import com.fennonia.sugarcoach.ui.personal.PersonalActivity;
import com.fennonia.sugarcoach.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void signedIn() {
        // LoginActivityTest shows a successful login storing 1 under "id", so writing it here lets
        // the home screen open as that coach without going through login.
        PrefsUtils.putInt(RuntimeEnvironment.getApplication(), "id", 1);
    }

    private MainActivity home() {
        // setup drives the activity through create, start and resume, so its views and first
        // fragment exist when it is returned.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabsSwitchBetweenPrivateAndGroupLessons() {
        MainActivity home = home();
        // The private-lesson fragment fills fl_content before any tab is touched.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof PrivateLessonFragment);
        home.findViewById(R.id.rbn_group_lesson).performClick();
        // A fragment transaction is committed through the main looper, so it is idled before
        // fl_content is read again.
        shadowOf(Looper.getMainLooper()).idle();
        // The cast throws ClassCastException if the click did not replace the private-lesson
        // fragment.
        GroupLessonFragment group = (GroupLessonFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // The group list fills once its covers have answered; a test left waiting there would hold
        // up the background tasks of the next.
        Steps.until(() -> group.items.size() > 0);
    }

    @Test
    public void avatarAndMessageOpenPersonalPageAndNotices() {
        MainActivity home = home();
        home.findViewById(R.id.ll_personal).performClick();
        // Steps.next is checked after each click, in click order, against the screen that click
        // starts.
        Steps.next(home, PersonalActivity.class);
        home.findViewById(R.id.ll_message).performClick();
        Steps.next(home, SystemNoticeActivity.class);
    }

    @Test
    public void pushNotificationOpensNotices() {
        // The "NOTIFICATION" extra with "TO_SYSTEM" makes the home screen open notices by itself,
        // with no click.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("NOTIFICATION", "TO_SYSTEM");
        MainActivity home = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        // Pending main-looper tasks are run before the started activity is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Steps.next(home, SystemNoticeActivity.class);
    }

    @Test
    public void backAsksBeforeEndingTheApp() {
        MainActivity home = home();
        // The first back press only shows a confirmation dialog.
        home.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel must close the dialog and leave the home screen running.
        dialog.findViewById(R.id.bn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.bn_submit).performClick();
        // The submit button both sets the test application's terminated flag and finishes the
        // screen.
        assertTrue(((TestMyApplication) RuntimeEnvironment.getApplication()).terminated);
        assertTrue(home.isFinishing());
    }
}

/*
 * Robolectric tests of the password change screen. change opens a fresh screen, fills in the old
 * password and the new one twice, and taps confirm. A successful change clears the stored coach
 * id, opens login and makes only the new password work. A mismatch is refused on the device, and a
 * wrong old password is refused by the server.
 */
package com.fennonia.sugarcoach.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.fennonia.sugarcoach.CoachSteps;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.ui.login.LoginActivity;
import com.fennonia.sugarcoach.utils.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModifyPsdActivityTest {

    /**
     * Each call builds a new activity, so the second call in a test starts from empty fields.
     */
    private ModifyPsdActivity change(String old, String new1, String new2) {
        ModifyPsdActivity screen = Robolectric.buildActivity(ModifyPsdActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_oldPsd)).setText(old);
        ((EditText) screen.findViewById(R.id.et_newPsd1)).setText(new1);
        ((EditText) screen.findViewById(R.id.et_newPsd2)).setText(new2);
        screen.findViewById(R.id.sure).performClick();
        return screen;
    }

    @Test
    public void changedPasswordLogsOutAndReplacesTheOld() throws Exception {
        CoachSteps.signedInNewCoach("13900000031", "before1");
        ModifyPsdActivity screen = change("before1", "after12", "after12");
        Steps.until(screen::isFinishing);
        Steps.next(screen, LoginActivity.class);
        // The stored id reads back as the -1 default, which shows the change also signed the coach
        // out.
        assertEquals(-1, PrefsUtils.getInt(RuntimeEnvironment.getApplication(), "id", -1));
        assertTrue(CoachSteps.signsIn("13900000031", "after12"));
        assertFalse(CoachSteps.signsIn("13900000031", "before1"));
    }

    @Test
    public void mismatchOrWrongOldPasswordIsRefused() throws Exception {
        CoachSteps.signedInNewCoach("13900000032", "before1");
        ModifyPsdActivity screen = change("before1", "after12", "after13");
        // The mismatch is caught before any request is sent, so its toast is there at once without
        // waiting.
        assertEquals("新密码和确认密码不同", ShadowToast.getTextOfLatestToast());
        screen = change("wrong-old", "after12", "after12");
        Steps.until(() -> "修改密码失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // No activity was started, so a refused change does not send the coach to login.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(CoachSteps.signsIn("13900000032", "before1"));
    }
}

/*
 * Robolectric tests of the single screen that moves a signed-in coach to a new phone using a
 * passcode and the account password. The test class registers itself on the default EventBus to
 * collect phone-change events. submit fills the screen in the order its submit button needs:
 * phone, then passcode, then password.
 */
package com.fennonia.sugarcoach.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fennonia.sugarcoach.CoachSteps;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.holder.PhoneChangedEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneNumberActivityTest {
    /**
     * Holds every event received while the test is registered; a list rather than one field lets
     * the test check that exactly one was posted.
     */
    private final List<PhoneChangedEvent> posted = new ArrayList<PhoneChangedEvent>();

    /**
     * EventBus finds this handler by its public onEvent name and its parameter type.
     */
    public void onEvent(PhoneChangedEvent holder) {
        posted.add(holder);
    }

    private ModifyPhoneNumberActivity submit(String mobile, String password) throws Exception {
        ModifyPhoneNumberActivity screen = Robolectric.buildActivity(ModifyPhoneNumberActivity.class).setup().get();
        screen.numberField.setText(mobile);
        screen.findViewById(R.id.rl_passcode).performClick();
        Steps.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        screen.codeField.setText(Steps.passcodeSentTo(mobile));
        // With only phone and code filled, the submit button still has no listener; it gets one
        // only after the password is entered.
        assertFalse(screen.submitButton.hasOnClickListeners());
        screen.oldPsdField.setText(password);
        screen.submitButton.performClick();
        return screen;
    }

    @Test
    public void newPhoneIsPostedAndSignsIn() throws Exception {
        CoachSteps.signedInNewCoach("13900000051", "secret1");
        EventBus.getDefault().register(this);
        try {
            ModifyPhoneNumberActivity screen = submit("13900000052", "secret1");
            Steps.until(screen::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            assertEquals(1, posted.size());
        } finally {
            // Unregistering in finally stops this instance from receiving events after the test,
            // even when an assertion fails.
            EventBus.getDefault().unregister(this);
        }
        assertTrue(CoachSteps.signsIn("13900000052", "secret1"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        CoachSteps.signedInNewCoach("13900000053", "secret1");
        ModifyPhoneNumberActivity screen = submit("13900000054", "wrong-password");
        Steps.until(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertTrue(CoachSteps.signsIn("13900000053", "secret1"));
    }
}

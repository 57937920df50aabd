/*
 * Robolectric tests of the password reset screen reached from the login screen's link.
 * openFromLogin fills in a phone and asks for a passcode. One test completes the reset with the
 * code the server sent and checks that only the new password signs in; the other checks that an
 * unregistered phone gets no code.
 */
package com.fennonia.sugarcoach.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fennonia.sugarcoach.CoachSteps;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BackPsdActviityTest {

    private BackPsdActviity openFromLogin(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.backpsd).performClick();
        BackPsdActviity reset = Steps.next(login, BackPsdActviity.class);
        reset.et_name.setText(mobile);
        // Tapping the passcode row sends the request at once, so callers only have to wait for the
        // toast it produces.
        reset.findViewById(R.id.rl_passcode).performClick();
        return reset;
    }

    @Test
    public void resetPasswordThenItSignsIn() throws Exception {
        CoachSteps.signedInNewCoach("13900000021", "before1");
        BackPsdActviity reset = openFromLogin("13900000021");
        Steps.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Steps.passcodeSentTo reads back the code issued for that phone, so the test needs no
        // real message.
        reset.passcode.setText(Steps.passcodeSentTo("13900000021"));
        reset.ed_psd.setText("after12");
        reset.findViewById(R.id.register).performClick();
        Steps.until(reset::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        Steps.next(reset, LoginActivity.class);
        assertTrue(CoachSteps.signsIn("13900000021", "after12"));
        assertFalse(CoachSteps.signsIn("13900000021", "before1"));
    }

    @Test
    public void unregisteredPhoneGetsNoCode() {
        BackPsdActviity reset = openFromLogin("13900000022");
        Steps.until(() -> "该手机号还未注册".equals(ShadowToast.getTextOfLatestToast()));
        // When the server refuses the phone, the code button keeps its original label.
        assertEquals("获取验证码", reset.codebutton.getText().toString());
    }
}

/*
 * Robolectric tests of changing a coach's phone number across two screens. stepTwo confirms the
 * current phone with a passcode on the first screen and returns the second screen that the first
 * one opens. The tests then either verify a new phone there and check that the account signs in
 * only with the new number, or check that the passcode row refuses a malformed or already taken
 * phone.
 */
package com.fennonia.sugarcoach.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fennonia.sugarcoach.CoachSteps;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneActivityTest {

    /** Step one with the current phone, as the personal page starts it; its code opens step two. */
    private ModifyPhoneNextActivity stepTwo(String current) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyPhoneActivity.class).putExtra("phone", current);
        ModifyPhoneActivity first = Robolectric.buildActivity(ModifyPhoneActivity.class, intent).setup().get();
        // The phone passed in the extra is shown unchanged on the first screen.
        assertEquals(current, ((TextView) first.findViewById(R.id.currentPhone)).getText().toString());
        first.findViewById(R.id.rl_passcode).performClick();
        Steps.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) first.findViewById(R.id.et_code)).setText(Steps.passcodeSentTo(current));
        first.findViewById(R.id.sure).performClick();
        return Steps.next(first, ModifyPhoneNextActivity.class);
    }

    @Test
    public void newPhoneSignsInAfterBothSteps() throws Exception {
        CoachSteps.signedInNewCoach("13900000041", "secret1");
        ModifyPhoneNextActivity next = stepTwo("13900000041");
        next.phoneField.setText("13900000042");
        // Step one already left the same sent-code toast; without the reset, the wait below would
        // pass before the second code is even sent.
        ShadowToast.reset();
        next.passcodeLayout.performClick();
        Steps.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        next.codeField.setText(Steps.passcodeSentTo("13900000042"));
        next.oldPsdField.setText("secret1");
        next.findViewById(R.id.sure).performClick();
        Steps.until(next::isFinishing);
        Steps.next(next, LoginActivity.class);
        assertTrue(CoachSteps.signsIn("13900000042", "secret1"));
        assertFalse(CoachSteps.signsIn("13900000041", "secret1"));
    }

    @Test
    public void sendCodeNeedsAFreeElevenDigitPhone() throws Exception {
        CoachSteps.signedInNewCoach("13900000043", "secret1");
        ModifyPhoneNextActivity next = stepTwo("13900000043");
        // The passcode row has no click listener while the new phone field is empty, and it loses
        // the listener again at the end when the field is cleared.
        assertFalse(next.passcodeLayout.hasOnClickListeners());
        next.phoneField.setText("1390000004");
        next.passcodeLayout.performClick();
        // Ten digits are refused on the device, so the toast is there without waiting.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        next.phoneField.setText("13800000001");
        next.passcodeLayout.performClick();
        // An eleven-digit number that is already registered passes the format check but is refused
        // by the server, hence the wait.
        Steps.until(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        next.phoneField.setText("");
        assertFalse(next.passcodeLayout.hasOnClickListeners());
    }
}

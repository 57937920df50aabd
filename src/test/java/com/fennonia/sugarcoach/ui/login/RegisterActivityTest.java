/*
 * Robolectric tests of registration, opened from the login screen's register link. sendCode types
 * a phone, taps rl_passcode, waits for the code-sent toast and only then asks Steps.passcodeSentTo
 * for the code. A correct code and password store a new coach and open home, and
 * CoachSteps.signsIn then confirms the account logs in. Other tests cover a wrong code, the phone
 * and password length checks, the eye that reveals the password, and the agreement page.
 */
package com.fennonia.sugarcoach.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;

import com.fennonia.sugarcoach.CoachSteps;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.ui.AgreementActivity;
import com.fennonia.sugarcoach.ui.home.MainActivity;
import com.fennonia.sugarcoach.utils.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private RegisterActivity openFromLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register).performClick();
        return Steps.next(login, RegisterActivity.class);
    }

    /** Types the phone and taps "send code"; the answer's toast is awaited. */
    private String sendCode(RegisterActivity register, String mobile) throws Exception {
        register.phoneInput.setText(mobile);
        register.findViewById(R.id.rl_passcode).performClick();
        // The sent toast is the sign the request was answered, so the code is read only after it.
        Steps.until(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return Steps.passcodeSentTo(mobile);
    }

    @Test
    public void registerStoresCoachAndOpensHome() throws Exception {
        RegisterActivity register = openFromLogin();
        register.passcodeInput.setText(sendCode(register, "13900000011"));
        register.passwordInput.setText("secret1");
        register.findViewById(R.id.register).performClick();
        Steps.until(register::isFinishing);
        Application app = RuntimeEnvironment.getApplication();
        // A new coach id lies above 1 and 2, the existing coaches the other tests sign in as.
        assertTrue(PrefsUtils.getInt(app, "id", -1) > 2);
        assertEquals("13900000011", PrefsUtils.getString(app, "mobile"));
        assertTrue(PrefsUtils.getString(app, "session").length() > 0);
        Steps.next(register, MainActivity.class);
        // Signing in with the new password proves it was stored, not just the session.
        assertTrue(CoachSteps.signsIn("13900000011", "secret1"));
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        RegisterActivity register = openFromLogin();
        String code = sendCode(register, "13900000012");
        // Chooses a code sure to differ from the real one: 111111 if the sent code is 000000,
        // otherwise 000000.
        register.passcodeInput.setText(code.equals("000000") ? "111111" : "000000");
        register.passwordInput.setText("secret1");
        register.findViewById(R.id.register).performClick();
        Steps.until(() -> "注册失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        // Nothing is stored after a refused registration.
        assertEquals(-1, PrefsUtils.getInt(RuntimeEnvironment.getApplication(), "id", -1));
    }

    @Test
    public void phoneAndPasswordLengthsAreChecked() {
        RegisterActivity register = openFromLogin();
        // Ten digits, one short of a phone number, are refused before any request, so the toast is
        // read at once.
        register.phoneInput.setText("1390000001");
        register.findViewById(R.id.rl_passcode).performClick();
        assertEquals("手机格式不正确!", ShadowToast.getTextOfLatestToast());
        register.phoneInput.setText("13900000013");
        register.passcodeInput.setText("123456");
        // Five characters fall under the six the toast demands.
        register.passwordInput.setText("12345");
        register.findViewById(R.id.register).performClick();
        assertEquals("密码数必须大于6位小于32位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eyeShowsPasswordAndAgreementOpens() {
        RegisterActivity register = openFromLogin();
        register.findViewById(R.id.ll_eye).performClick();
        // The eye swaps the password's transformation for HideReturnsTransformationMethod, which
        // shows the text plainly.
        assertTrue(register.passwordInput.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        register.findViewById(R.id.agreement).performClick();
        AgreementActivity agreement = Steps.next(register, AgreementActivity.class);
        ArrayList<View> texts = new ArrayList<View>();
        // FIND_VIEWS_WITH_TEXT collects the views whose text contains the phrase; exactly one
        // must.
        agreement.getWindow().getDecorView().findViewsWithText(texts, "注册即表示您同意", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, texts.size());
    }
}

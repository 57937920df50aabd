/*
 * Robolectric tests of start-up and login. startAtLogin builds the splash LoadingActivity from the
 * package's launch intent, advances the main looper two seconds and returns the LoginActivity it
 * starts, which it does when no coach id is stored; with id 1 stored, the splash opens
 * MainActivity and finishes instead. The login tests check that the button gets a click listener
 * only while both fields hold text, that a correct password stores id, mobile and session and
 * opens home, and that a wrong one toasts and stores nothing.
 */
package com.fennonia.sugarcoach.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.ui.home.MainActivity;
import com.fennonia.sugarcoach.utils.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity startAtLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // The same intent a launcher would send for this package.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class, launch).setup().get();
        // Runs the main-looper tasks due within two seconds, which includes the splash's forward.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return Steps.next(splash, LoginActivity.class);
    }

    private void signIn(LoginActivity login, String mobile, String password) {
        login.nameInput.setText(mobile);
        login.passwordInput.setText(password);
        // The click only reaches login code once both fields are filled, since the listener is
        // absent otherwise.
        login.findViewById(R.id.login).performClick();
    }

    @Test
    public void startWithoutCoachReachesLogin() {
        LoginActivity login = startAtLogin();
        assertFalse(login.isFinishing());
    }

    @Test
    public void startWithStoredCoachOpensHome() {
        PrefsUtils.putInt(RuntimeEnvironment.getApplication(), "id", 1);
        LoadingActivity splash = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginButtonNeedsBothFields() {
        LoginActivity login = startAtLogin();
        login.nameInput.setText("13800000001");
        // Having a click listener stands for the button being usable: one empty field removes it.
        assertFalse(login.findViewById(R.id.login).hasOnClickListeners());
        login.passwordInput.setText("coach123");
        assertTrue(login.findViewById(R.id.login).hasOnClickListeners());
        login.nameInput.setText("");
        assertFalse(login.findViewById(R.id.login).hasOnClickListeners());
    }

    @Test
    public void loginStoresCoachAndOpensHome() {
        LoginActivity login = startAtLogin();
        signIn(login, "13800000001", "coach123");
        Steps.until(login::isFinishing);
        Application app = RuntimeEnvironment.getApplication();
        // The mobile 13800000001 belongs to coach 1, the same id the home tests store.
        assertEquals(1, PrefsUtils.getInt(app, "id", -1));
        assertEquals("13800000001", PrefsUtils.getString(app, "mobile"));
        // Only the presence of a session is checked; its value is not fixed.
        assertTrue(PrefsUtils.getString(app, "session").length() > 0);
        Steps.next(login, MainActivity.class);
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginActivity login = startAtLogin();
        signIn(login, "13800000001", "wrong-password");
        Steps.until(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // The default -1 coming back proves no id was written.
        assertEquals(-1, PrefsUtils.getInt(RuntimeEnvironment.getApplication(), "id", -1));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}

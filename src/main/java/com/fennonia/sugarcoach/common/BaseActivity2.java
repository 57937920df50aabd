package com.fennonia.sugarcoach.common;

import android.support.v4.app.FragmentActivity;

import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.ToastUtils2;

/**
 * Base of the app's screens; a FragmentActivity, so screens can show support fragments.
 */
public class BaseActivity2 extends FragmentActivity {

    public void showMessage(String message) {
        ToastUtils2.showToast(this, message);
    }

    /**
     * Whether a coach is signed in on this device, kept under pref "login".
     */
    public void setLoginState(boolean login) {
        PrefsUtils.putBoolean2(this, "login", login);
    }
}

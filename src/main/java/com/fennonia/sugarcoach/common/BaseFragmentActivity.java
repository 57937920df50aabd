package com.fennonia.sugarcoach.common;

import android.support.v4.app.FragmentActivity;

import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.ToastUtils;

/**
 * Base of the app's screens; a FragmentActivity, so screens can show support fragments.
 */
public class BaseFragmentActivity extends FragmentActivity {

    public void showMessage(String message) {
        ToastUtils.showToast(this, message);
    }

    /**
     * Whether a coach is signed in on this device, kept under pref "login".
     */
    public void setLoginState(boolean login) {
        PrefsUtils.putBoolean(this, "login", login);
    }
}

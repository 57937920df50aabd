/*
 * Handles a successful password reset on BackPsdActviity by hiding the loading indicator, showing
 * a fixed success toast and sending the user to the login screen.
 */
package com.fennonia.sugarcoach.ui.update;

import android.content.Intent;

import com.fennonia.sugarcoach.ui.login.LoginActivity;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.PasscodeCallback;

class PsdResetSuccessCallback implements PasscodeCallback {
    final BackPsdActviity activity;

    PsdResetSuccessCallback(BackPsdActviity self) {
        activity = self;
    }

    @Override
    public void onSuccess(String result) {
        ToastUtils.hideLoading(activity.activity);
        ToastUtils.showToast(activity.getApplicationContext(), "密码修改成功");
        // LoginActivity is started before this screen finishes, so the user lands on the login
        // screen and not on whatever lay below.
        Intent intent = new Intent(activity, LoginActivity.class);

        activity.startActivity(intent);
        activity.finish();
    }
}

/*
 * Hides the loading indicator and shows a login-failed toast when the login request fails.
 */
package com.fennonia.sugarcoach.ui.login;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class LoginFailCallback implements ErrorCallback {

    final LoginActivity activity;

    LoginFailCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        // Loading is hidden first, so the indicator does not stay up behind the toast.
        ToastUtils.hideLoading(activity.self);
        ToastUtils.showToast(activity.self, "登录失败");
    }
}

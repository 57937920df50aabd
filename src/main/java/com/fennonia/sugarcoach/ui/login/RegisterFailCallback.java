/*
 * Shows a register-failed toast and hides the loading indicator when the register request fails.
 */
package com.fennonia.sugarcoach.ui.login;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class RegisterFailCallback implements ErrorCallback {

    final RegisterActivity activity;

    RegisterFailCallback(RegisterActivity host) {
        this.activity = host;
    }

    @Override
    public void onError(String error) {
        // show toast if failed
        ToastUtils.showToast(activity.self, "注册失败");
        // Clears the indicator that doRegister showed.
        ToastUtils.hideLoading(activity.self);
    }
}

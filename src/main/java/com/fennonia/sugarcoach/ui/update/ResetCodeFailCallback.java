/*
 * Shows one fixed toast on BackPsdActviity when a verification code could not be sent, and ignores
 * the error message.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class ResetCodeFailCallback implements ErrorCallback {
    final BackPsdActviity activity;

    ResetCodeFailCallback(BackPsdActviity self) {
        activity = self;
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(activity.getApplicationContext(), "验证码发送失败");
    }
}

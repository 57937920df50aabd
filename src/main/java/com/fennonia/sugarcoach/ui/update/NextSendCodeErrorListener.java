/*
 * Error callback for sending a passcode from ModifyPhoneNextActivity; the message it receives is
 * dropped and a fixed failure toast is shown instead.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class NextSendCodeErrorListener implements ErrorCallback {
    final ModifyPhoneNextActivity activity;

    NextSendCodeErrorListener(ModifyPhoneNextActivity modifyPhoneNextActivity) {
        activity = modifyPhoneNextActivity;
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(activity.getApplicationContext(), "验证码发送失败");
    }
}

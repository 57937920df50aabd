/*
 * Reports a failed verification-code request on ModifyPhoneNumberActivity with one fixed toast,
 * and drops the message the request gave.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class CodeSendFailCallback implements ErrorCallback {
    final ModifyPhoneNumberActivity activity;

    CodeSendFailCallback(ModifyPhoneNumberActivity self) {
        activity = self;
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(activity.getApplicationContext(), "验证码发送失败");
    }
}

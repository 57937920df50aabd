/*
 * Shows a send-failed toast when the passcode request fails.
 */
package com.fennonia.sugarcoach.ui.login;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class CodeFailCallback implements ErrorCallback {

    final RegisterActivity activity;

    CodeFailCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        // show toast if failed
        ToastUtils.showToast(activity.self, "验证码发送失败");
    }
}

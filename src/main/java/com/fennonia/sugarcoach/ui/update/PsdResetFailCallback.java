/*
 * Handles a failed password reset on BackPsdActviity: it hides the loading indicator and then
 * shows one fixed failure toast, ignoring the server message.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class PsdResetFailCallback implements ErrorCallback {
    final BackPsdActviity activity;

    PsdResetFailCallback(BackPsdActviity self) {
        activity = self;
    }

    @Override
    public void onError(String message) {
        ToastUtils.hideLoading(activity.activity);
        ToastUtils.showToast(activity.getApplicationContext(), "密码修改失败");
    }
}

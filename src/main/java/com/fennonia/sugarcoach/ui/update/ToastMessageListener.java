/*
 * Error callback for ModifyPhoneNextActivity that shows the received message as a toast, using the
 * activity's self reference as context.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class ToastMessageListener implements ErrorCallback {
    final ModifyPhoneNextActivity activity;

    ToastMessageListener(ModifyPhoneNextActivity modifyPhoneNextActivity) {
        activity = modifyPhoneNextActivity;
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(activity.self, message);
    }
}

/*
 * Error callback for ModifyPhoneNextActivity that shows the received message as a toast, using the
 * application context rather than the activity.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class ToastErrorListener implements ErrorCallback {
    final ModifyPhoneNextActivity activity;

    ToastErrorListener(ModifyPhoneNextActivity modifyPhoneNextActivity) {
        activity = modifyPhoneNextActivity;
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(activity.getApplicationContext(), message);
    }
}

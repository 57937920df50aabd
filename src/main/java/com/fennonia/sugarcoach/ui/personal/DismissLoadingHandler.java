/*
 * Error callback that only closes the activity's loading indicator. It ignores the message and
 * shows no toast.
 */
package com.fennonia.sugarcoach.ui.personal;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class DismissLoadingHandler implements ErrorCallback {
    final PersonalActivity activity;

    DismissLoadingHandler(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        ToastUtils.hideLoading(activity.self);
    }
}

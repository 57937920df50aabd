/*
 * Error handler that shows the server's message as a toast and changes nothing else on the detail
 * screen; FetchFailedCallback shows fixed text instead.
 */
package com.fennonia.sugarcoach.ui.binding;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class MessageErrorCallback implements ErrorCallback {
    final GymDetailActivity activity;

    MessageErrorCallback(GymDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(activity, message);
    }
}

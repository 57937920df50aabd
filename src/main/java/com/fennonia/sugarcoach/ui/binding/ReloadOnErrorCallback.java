/*
 * Ignores the error and still calls loadBindingStatus, so the detail screen's next load runs
 * whether or not this request failed.
 */
package com.fennonia.sugarcoach.ui.binding;

import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class ReloadOnErrorCallback implements ErrorCallback {
    final GymDetailActivity activity;

    ReloadOnErrorCallback(GymDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        activity.loadBindingStatus();
    }
}

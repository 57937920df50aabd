/*
 * Error handler that ignores the server message and shows a fixed fetch-failed toast, unlike
 * MessageErrorCallback, which shows the message itself.
 */
package com.fennonia.sugarcoach.ui.binding;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class FetchFailedCallback implements ErrorCallback {
    final GymDetailActivity activity;

    FetchFailedCallback(GymDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(activity, "获取数据失败");
    }
}

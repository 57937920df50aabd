package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.utils.ToastUtils2;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class PsdResetFailCallback implements ErrorCallback {
    final BackPsdActviity activity;

    PsdResetFailCallback(BackPsdActviity self) {
        activity = self;
    }

    @Override
    public void onError(String message) {
        // Hides the loading indicator and shows a fixed text. The screen stays open so the user
        // can retry.
        ToastUtils2.hideLoading(activity.activity);
        ToastUtils2.showToast(activity.getApplicationContext(), "密码修改失败");
    }
}

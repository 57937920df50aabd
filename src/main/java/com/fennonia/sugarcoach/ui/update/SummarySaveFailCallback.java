/*
 * Handles a failed summary save: it hides the loading indicator first and then shows one fixed
 * failure toast, ignoring the error message.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class SummarySaveFailCallback implements ErrorCallback {
    final ModifySummaryActivity activity;

    SummarySaveFailCallback(ModifySummaryActivity self) {
        activity = self;
    }

    @Override
    public void onError(String message) {
        ToastUtils.hideLoading(activity.activity);
        ToastUtils.showToast(activity.activity, "修改简介失败");
    }
}

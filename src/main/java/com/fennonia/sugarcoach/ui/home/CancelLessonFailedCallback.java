/*
 * Handles a failed lesson-cancel request by closing the loading dialog and showing a failure
 * toast; the error message itself is not shown.
 */
package com.fennonia.sugarcoach.ui.home;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

/**
 * 取消订单发生错误的回调
 */
class CancelLessonFailedCallback implements ErrorCallback {
    final CancelLessonActivity self;

    CancelLessonFailedCallback(CancelLessonActivity activity) {
        self = activity;
    }

    @Override
    public void onError(String message) {
        ToastUtils.hideLoading(self.context);
        ToastUtils.showToast(self.context, "取消订单失败");
    }
}

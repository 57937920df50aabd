package com.fennonia.sugarcoach.ui.home;

import com.fennonia.sugarcoach.holder.LessonCancelledEvent;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ReceiptApi.CancelCallback;

/**
 * 取消订单成功后的回调
 */
class CancelLessonSuccessCallback implements CancelCallback {
    final CancelLessonActivity self;

    CancelLessonSuccessCallback(CancelLessonActivity activity) {
        self = activity;
    }

    @Override
    public void onCancelled() {
        // Close the loading dialog first; finish() runs last, after the toast and the
        // LessonCancelledEvent have been passed on.
        ToastUtils.hideLoading(self.context);
        ToastUtils.showToast(self.context, "取消订单成功");
        de.greenrobot.event.EventBus.getDefault().post(new LessonCancelledEvent());
        self.finish();
    }
}

package com.fennonia.sugarcoach.ui.home;

import com.fennonia.sugarcoach.utils.ToastUtils2;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class CancelReasonsFailedCallback implements ErrorCallback {
    final CancelReasonActivity self;

    CancelReasonsFailedCallback(CancelReasonActivity activity) {
        self = activity;
    }

    @Override
    public void onError(String message) {
        ToastUtils2.dismissLoading(self.self);
        ToastUtils2.showToast(self.self, "加载数据失败");
    }
}

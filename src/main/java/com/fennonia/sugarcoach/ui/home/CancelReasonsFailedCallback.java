/*
 * On a failed cancel-reason load, closes the loading dialog and shows a toast; the list keeps
 * whatever items it already had.
 */
package com.fennonia.sugarcoach.ui.home;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class CancelReasonsFailedCallback implements ErrorCallback {
    final CancelReasonActivity self;

    CancelReasonsFailedCallback(CancelReasonActivity activity) {
        self = activity;
    }

    @Override
    public void onError(String message) {
        ToastUtils.hideLoading(self);
        ToastUtils.showToast(self, "加载数据失败");
    }
}

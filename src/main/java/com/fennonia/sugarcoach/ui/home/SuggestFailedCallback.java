/*
 * On a failed suggestion submit, closes the loading dialog and shows a failure toast; the activity
 * is not finished.
 */
package com.fennonia.sugarcoach.ui.home;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class SuggestFailedCallback implements ErrorCallback {
    final SuggestActivity self;

    SuggestFailedCallback(SuggestActivity activity) {
        self = activity;
    }

    @Override
    public void onError(String message) {
        ToastUtils.hideLoading(self.context);
        ToastUtils.showToast(self.context, "提交建议失败");
    } // onError
}

/*
 * On a failed student load, closes the loading dialog and shows a failure toast, leaving the
 * current list as it is.
 */
package com.fennonia.sugarcoach.ui.home;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class StudentsLoadFailedCallback implements ErrorCallback {
    final StudentsActivity self;

    StudentsLoadFailedCallback(StudentsActivity activity) {
        self = activity;
    }

    @Override
    public void onError(String message) {
        ToastUtils.hideLoading(self.context);
        ToastUtils.showToast(self.context, "加载数据失败");
    } // onError
}

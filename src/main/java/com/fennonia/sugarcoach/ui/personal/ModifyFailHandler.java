/*
 * Error callback for a failed change. It closes the loading indicator first, then shows a fixed
 * failure toast, and ignores the message it is given.
 */
package com.fennonia.sugarcoach.ui.personal;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class ModifyFailHandler implements ErrorCallback {
    final PersonalActivity activity;

    ModifyFailHandler(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        ToastUtils.hideLoading(activity.self);
        ToastUtils.showToast(activity.self, "\u4FEE\u6539\u5931\u8D25");
    }
}

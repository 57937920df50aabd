/*
 * Shows one fixed failure toast, using the activity as context, when the password change request
 * fails; the server message is ignored.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class PsdChangeFailCallback implements ErrorCallback {
    final ModifyPsdActivity activity;

    PsdChangeFailCallback(ModifyPsdActivity self) {
        activity = self;
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(activity.activity, "修改密码失败");
    }
}

/*
 * Reports a failed phone-number change on ModifyPhoneNumberActivity with one fixed toast and
 * ignores the message the request returned.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class PhoneChangeFailCallback implements ErrorCallback {
    final ModifyPhoneNumberActivity activity;

    PhoneChangeFailCallback(ModifyPhoneNumberActivity self) {
        activity = self;
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(activity.getApplicationContext(), "修改失败");
    }
}

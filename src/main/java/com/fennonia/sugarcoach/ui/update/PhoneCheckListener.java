package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.PasscodeCallback;

class PhoneCheckListener implements PasscodeCallback {
    final ModifyPhoneNextActivity activity;
    final String phone;

    PhoneCheckListener(ModifyPhoneNextActivity modifyPhoneNextActivity, String phone) {
        activity = modifyPhoneNextActivity;
        this.phone = phone;
    }

    @Override
    public void onSuccess(String message) {
        // The string "true" means the number is already registered; any other message, including
        // null, goes on to requestPasscode.
        if ("true".equals(message)) {
            //registered
            ToastUtils.showToast(activity.getApplicationContext(), "该手机号已注册");
        } else {
            //not registered
            activity.requestPasscode(phone);
        }
    }
}

/*
 * Success callback for sending a passcode from ModifyPhoneActivity: it starts the countdown on
 * codeButton and shows a fixed confirmation toast, ignoring the message it receives.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.PasscodeCallback;

class SendCodeSuccessListener implements PasscodeCallback {
    final ModifyPhoneActivity activity;

    SendCodeSuccessListener(ModifyPhoneActivity modifyPhoneActivity) {
        activity = modifyPhoneActivity;
    }

    @Override
    public void onSuccess(String message) {
        // startCountdown is called only on success, before the code-sent toast.
        activity.codeButton.startCountdown();
        ToastUtils.showToast(activity.getApplicationContext(), "验证码已发送");
    }
}

/*
 * Success callback for sending a passcode from ModifyPhoneNextActivity: it starts the countdown on
 * codeButton and shows a fixed confirmation toast, ignoring the message it receives.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.PasscodeCallback;

class NextSendCodeSuccessListener implements PasscodeCallback {
    final ModifyPhoneNextActivity activity;

    NextSendCodeSuccessListener(ModifyPhoneNextActivity modifyPhoneNextActivity) {
        activity = modifyPhoneNextActivity;
    }

    @Override
    public void onSuccess(String message) {
        // startCountdown is called only on success, before the code-sent toast.
        activity.codeButton.startCountdown();
        ToastUtils.showToast(activity.getApplicationContext(), "验证码已发送");
    }
}

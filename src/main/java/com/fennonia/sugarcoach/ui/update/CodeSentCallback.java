package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.PasscodeCallback;

/**
 * The result is ignored. Any success starts codeButton.startCountdown before showing the toast.
 */
class CodeSentCallback implements PasscodeCallback {
    final ModifyPhoneNumberActivity activity;

    CodeSentCallback(ModifyPhoneNumberActivity self) {
        activity = self;
    }

    @Override
    public void onSuccess(String result) {
        activity.codeButton.startCountdown();
        ToastUtils.showToast(activity.getApplicationContext(), "验证码已发送");
    }
}

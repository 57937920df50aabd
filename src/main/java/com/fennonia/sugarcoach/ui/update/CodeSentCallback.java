package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.PasscodeCallback;

/**
 * The result is ignored. Any success starts codeButton.beginNumber before showing the toast.
 */
class CodeSentCallback implements PasscodeCallback {
    final ModifyPhoneNumberActivity activity;

    CodeSentCallback(ModifyPhoneNumberActivity self) {
        activity = self;
    }

    @Override
    public void onSuccess(String result) {
        activity.codeButton.beginNumber();
        ToastUtils.showToast(activity.getApplicationContext(), "验证码已发送");
    }
}

/*
 * Handles a successful passcode request by starting the code button's countdown and telling the
 * user the code was sent.
 */
package com.fennonia.sugarcoach.ui.login;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.PasscodeCallback;

class CodeSentCallback implements PasscodeCallback {

    final RegisterActivity activity;

    CodeSentCallback(RegisterActivity host) {
        this.activity = host;
    }

    @Override
    public void onSuccess(String passcode) {
        try {
            // Countdown starts before the toast, so a failing toast does not stop it.
            activity.codeButton.startCountdown();
            ToastUtils.showToast(activity.getApplicationContext(), "验证码已发送");
        } catch (Exception e) {
        }
    }
}

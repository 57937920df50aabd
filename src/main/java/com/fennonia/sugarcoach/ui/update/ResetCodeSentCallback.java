package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.PasscodeCallback;

class ResetCodeSentCallback implements PasscodeCallback {
    final BackPsdActviity activity;

    ResetCodeSentCallback(BackPsdActviity self) {
        activity = self;
    }

    @Override
    public void onSuccess(String result) {
        // Any exception is swallowed. If startCountdown throws, the toast is skipped as well.
        try {
            activity.codebutton.startCountdown();
            ToastUtils.showToast(activity.getApplicationContext(), "验证码已发送");
        }catch (Exception e){

        }
    }
}

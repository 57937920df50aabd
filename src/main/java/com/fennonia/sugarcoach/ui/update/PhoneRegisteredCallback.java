/*
 * Decides the next step after asking whether a number is registered. A registered number goes on
 * to requestPasscode, and any other answer shows a not-registered message.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.utils.coach.PasscodeCallback;

class PhoneRegisteredCallback implements PasscodeCallback {
    final BackPsdActviity activity;
    final String phone;

    PhoneRegisteredCallback(BackPsdActviity activityOfCaller, String targetPhone) {
        activity = activityOfCaller;
        phone = targetPhone;
    }

    @Override
    public void onSuccess(String result) {
        // Only the exact string "true" counts as registered; any other value, null included, takes
        // the else branch.
        if ("true".equals(result)) {
            activity.requestPasscode(phone);
        } else {
            activity.showMessage("该手机号还未注册");
        }
    }


}

/*
 * Success callback that gives ModifyPhoneNextActivity the returned message to display and ends by
 * calling the activity's logout method; the message is passed on unchanged.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.utils.coach.PasscodeCallback;

class CodeVerifiedListener implements PasscodeCallback {
    final ModifyPhoneNextActivity activity;

    CodeVerifiedListener(ModifyPhoneNextActivity modifyPhoneNextActivity) {
        activity = modifyPhoneNextActivity;
    }

    @Override
    public void onSuccess(String message) {
        // Order: showMessage runs first, then logout.
        activity.showMessage(message);
        activity.logout();
    }
}

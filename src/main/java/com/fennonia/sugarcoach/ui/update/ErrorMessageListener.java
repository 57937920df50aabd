package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class ErrorMessageListener implements ErrorCallback {
    final ModifyPhoneNextActivity activity;

    ErrorMessageListener(ModifyPhoneNextActivity modifyPhoneNextActivity) {
        activity = modifyPhoneNextActivity;
    }

    @Override
    public void onError(String message) {
        // Errors use the same showMessage path as CodeVerifiedListener's success messages.
        activity.showMessage(message);
    }
}

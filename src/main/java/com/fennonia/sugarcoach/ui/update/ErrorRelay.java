/*
 * Forwards any error message from a ModifyPsdActivity request unchanged to that activity's
 * showMessage.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class ErrorRelay implements ErrorCallback {
    final ModifyPsdActivity activity;

    ErrorRelay(ModifyPsdActivity self) {
        activity = self;
    }

    @Override
    public void onError(String message) {
        activity.showMessage(message);
    }
}

/*
 * On a failed keyword search, shows the message and re-enables the submit button; without this the
 * button would stay disabled after searchByKeyword.
 */
package com.fennonia.sugarcoach.ui.binding;

import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class KeywordSearchErrorCallback implements ErrorCallback {
    final SearchGymActivity activity;

    KeywordSearchErrorCallback(SearchGymActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        activity.showMessage(message);
        activity.submitButton.setClickable(true);
    }
}

package com.fennonia.sugarcoach.ui.binding;

import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

/**
 * Keyword search error. Re-enables submit so the user can retry.
 */
class SearchFailCallback implements ErrorCallback {
    final SearchGymActivity activity;

    SearchFailCallback(SearchGymActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        activity.showMessage(message);
        activity.submitButton.setClickable(true);
    }
}

/*
 * Passes the error message of a failed request unchanged to the held BackPsdActviity's
 * showMessage, so the server's text reaches the screen as is.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class BackPsdErrorCallback implements ErrorCallback {
    final BackPsdActviity activity;

    BackPsdErrorCallback(BackPsdActviity activityOfCaller) {
        activity = activityOfCaller;
    }

    @Override
    public void onError(String message) {
        activity.showMessage(message);
    }
}

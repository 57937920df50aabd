/*
 * Passes the VolleyError message of a failed logout request straight to the caller's
 * ErrorCallback; the stored CoachApi holder is kept but not read here.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LogoutErrorListener implements Response.ErrorListener {
    final CoachApi holder;
    final ErrorCallback errorCallback;

    LogoutErrorListener(CoachApi holder, ErrorCallback errorCallback) {
        this.holder = holder;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        errorCallback.onError(error.getMessage());
    }
}

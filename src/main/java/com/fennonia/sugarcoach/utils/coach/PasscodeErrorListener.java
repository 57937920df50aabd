/*
 * Passes a failed passcode request to the ErrorCallback with the VolleyError's message, which may
 * be null when the error carries none.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PasscodeErrorListener implements Response.ErrorListener {
    final CoachAccountApi api;
    final ErrorCallback errorCallback;

    PasscodeErrorListener(CoachAccountApi api, ErrorCallback errorCallback) {
        this.api = api;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        errorCallback.onError(error.getMessage());
    }
}

/*
 * Forwards a failed coach fetch to the ErrorCallback with the VolleyError's message, which can be
 * null because Throwable.getMessage allows it.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CoachGetErrorListener implements Response.ErrorListener {
    final CoachApi api;
    final ErrorCallback errorCallback;

    CoachGetErrorListener(CoachApi api, ErrorCallback errorCallback) {
        this.api = api;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        errorCallback.onError(error.getMessage());
    }
}

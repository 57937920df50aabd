/*
 * Passes a failed lesson query to the ErrorCallback with the VolleyError's message, which may be
 * null when the error carries none.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LessonQueryErrorListener implements Response.ErrorListener {
    final LessonApi api;
    final ErrorCallback errorCallback;

    LessonQueryErrorListener(LessonApi api, ErrorCallback errorCallback) {
        this.api = api;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        errorCallback.onError(error.getMessage());
    }
}

/*
 * On a network failure during requestPasscode, gives ErrorCallback one fixed message string and
 * ignores the VolleyError, so the underlying cause is not passed on.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RequestPasscodeErrorListener implements Response.ErrorListener {
    final CoachApiClient api;
    final ErrorCallback errorCallback;

    RequestPasscodeErrorListener(CoachApiClient api, ErrorCallback errorCallback) {
        this.api = api;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        errorCallback.onError("网络不给力");
    }
}

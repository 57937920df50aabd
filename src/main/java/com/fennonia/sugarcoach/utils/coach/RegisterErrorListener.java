/*
 * Reports any network failure of registration with one fixed message and drops the VolleyError's
 * own message, unlike LoginErrorListener.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RegisterErrorListener implements Response.ErrorListener {
    final CoachAccountApi api;
    final ErrorCallback errorCallback;

    RegisterErrorListener(CoachAccountApi api, ErrorCallback errorCallback) {
        this.api = api;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        errorCallback.onError("网络不给力");
    }
}

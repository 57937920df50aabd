/*
 * Passes the VolleyError message of a failed checkMobileExists request to the caller's
 * ErrorCallback; the client reference is stored without being read.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MobileExistErrorListener implements Response.ErrorListener {
    final CoachApiClient api;
    final ErrorCallback errorCallback;

    MobileExistErrorListener(CoachApiClient api, ErrorCallback errorCallback) {
        this.api = api;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        errorCallback.onError(error.getMessage());
    }
}

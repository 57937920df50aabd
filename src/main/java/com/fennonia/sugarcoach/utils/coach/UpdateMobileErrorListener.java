/*
 * Passes the VolleyError message of a failed updateMobile request to the caller's ErrorCallback;
 * the client reference is stored but not read.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UpdateMobileErrorListener implements Response.ErrorListener {
    final CoachApiClient api;
    final ErrorCallback errorCallback;

    UpdateMobileErrorListener(CoachApiClient api, ErrorCallback errorCallback) {
        this.api = api;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        errorCallback.onError(error.getMessage());
    }
}

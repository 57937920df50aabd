/*
 * Forwards the VolleyError message of a failed getSkills request to the caller's ErrorCallback;
 * the client reference is stored but not read here.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SkillsErrorListener implements Response.ErrorListener {
    final CoachApiClient api;
    final ErrorCallback errorCallback;

    SkillsErrorListener(CoachApiClient api, ErrorCallback errorCallback) {
        this.api = api;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        errorCallback.onError(error.getMessage());
    }
}

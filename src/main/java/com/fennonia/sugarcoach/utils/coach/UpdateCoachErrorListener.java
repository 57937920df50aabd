/*
 * On a network failure during updateCoach, shows VolleyError's message as a toast through the
 * client's context and then passes the same message to the caller's ErrorCallback, so the user and
 * the caller both hear of it.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennonia.sugarcoach.utils.ToastUtils;

class UpdateCoachErrorListener implements Response.ErrorListener {
    final CoachApiClient  api;
    final ErrorCallback errorCallback;

    UpdateCoachErrorListener(CoachApiClient api, ErrorCallback errorCallback) {
        this.api = api;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.showToast(api.context, error.getMessage());
        errorCallback.onError(error.getMessage());
    }
}

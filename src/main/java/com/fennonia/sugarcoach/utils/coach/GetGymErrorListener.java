/*
 * Handles a network failure of getGym by showing VolleyError's message as a toast through the
 * client's context; getGym's errorCallback is never called.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennonia.sugarcoach.utils.ToastUtils;

class GetGymErrorListener implements Response.ErrorListener {
    final CoachApiClient api;

    GetGymErrorListener(CoachApiClient api) {
        this.api = api;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.showToast(api.context, error.getMessage());
    }
}

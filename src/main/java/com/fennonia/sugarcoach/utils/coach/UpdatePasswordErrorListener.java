/*
 * Shows VolleyError's message as a toast through the client's context when an updatePassword
 * request fails on the network; the caller's ErrorCallback is not called.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennonia.sugarcoach.utils.ToastUtils;

class UpdatePasswordErrorListener implements Response.ErrorListener {
    final CoachApiClient api;

    UpdatePasswordErrorListener(CoachApiClient api) {
        this.api = api;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.showToast(api.context, error.getMessage());
    }
}

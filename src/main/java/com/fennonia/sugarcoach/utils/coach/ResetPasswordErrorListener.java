/*
 * Shows the VolleyError message of a failed resetPassword request as a toast through the client's
 * context; the caller's ErrorCallback is not involved.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennonia.sugarcoach.utils.ToastUtils;

class ResetPasswordErrorListener implements Response.ErrorListener {
    final CoachApiClient api;

    ResetPasswordErrorListener(CoachApiClient api) {
        this.api = api;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.showToast(api.context,error.getMessage());
    }
}

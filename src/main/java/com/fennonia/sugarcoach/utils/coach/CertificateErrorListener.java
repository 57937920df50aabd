/*
 * Passes a failed request's VolleyError message straight to the caller's ErrorCallback. Since a
 * Throwable's message can be null, onError may receive null.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CertificateErrorListener implements Response.ErrorListener {
    final CertificateApi owner;
    final ErrorCallback errorCallback;

    CertificateErrorListener(CertificateApi owner, ErrorCallback errorCallback) {
        this.owner = owner;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        errorCallback.onError(error.getMessage());
    }
}

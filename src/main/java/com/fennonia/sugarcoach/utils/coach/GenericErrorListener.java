package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GenericErrorListener implements Response.ErrorListener {
    final CertificateApi callback;
    final ErrorCallback errorCallback;

    GenericErrorListener(CertificateApi callback, ErrorCallback errorCallback) {
        this.callback = callback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        errorCallback.onError(error.getMessage());
    }
}

/*
 * Volley error handler for AvatarUploader that passes the error's message to ErrorCallback; that
 * message can be null when the error carries none.
 */
package com.fennonia.sugarcoach.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class UploadErrorListener implements Response.ErrorListener {
    final AvatarUploader uploader;
    final ErrorCallback errorCallback;

    UploadErrorListener(AvatarUploader uploader, ErrorCallback err) {
        this.uploader = uploader;
        this.errorCallback = err;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        errorCallback.onError(error.getMessage());
    }
}

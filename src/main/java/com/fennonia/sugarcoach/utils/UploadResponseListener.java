/*
 * Volley success handler for AvatarUploader that checks the reply with the uploader's
 * ResponseParser and routes it to the error callback or the success callback.
 */
package com.fennonia.sugarcoach.utils;

import com.android.volley.Response;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;
import com.fennonia.sugarcoach.utils.coach.ResponseParser;

class UploadResponseListener implements Response.Listener {
    final AvatarUploader uploader;
    final ErrorCallback errorCallback;
    final AvatarUploader.UploadCallback successCallback;

    UploadResponseListener(AvatarUploader uploader,
                           ErrorCallback err,
                           AvatarUploader.UploadCallback callback) {
        this.uploader = uploader;
        this.errorCallback = err;
        this.successCallback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // The raw reply is cast to String, so a request that delivers another type fails here with
        // ClassCastException.
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        String responseString = uploader.parser.extractData(response);
        // Checks run in order: no data gives NULL_RESPONSE_MSG, and data with a code other than
        // SUCCESS_CODE gives the parsed error message. Only then does onResult receive the
        // extracted data, not the whole reply.
        if (responseString == null) {
            errorCallback.onError(ResponseParser.NULL_RESPONSE_MSG);
        } else {
            String code = uploader.parser.extractErrCode(response);
            if (!code.equals(ResponseParser.SUCCESS_CODE)) {
                String msg = uploader.parser.extractErrMsg(response);
                errorCallback.onError(msg);
            } else {
                successCallback.onResult(responseString);
            }
        }
    }
}

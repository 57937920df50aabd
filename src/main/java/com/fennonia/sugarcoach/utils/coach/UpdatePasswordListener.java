/*
 * Reports an updatePassword reply by its error code alone: SUCCESS_CODE leads to a fixed success
 * message for PasscodeCallback, and anything else to the reply's error message on ErrorCallback.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;

class UpdatePasswordListener implements Response.Listener {
    final CoachApiClient api;
    final ErrorCallback errorCallback;
    final PasscodeCallback successCallback;

    UpdatePasswordListener(CoachApiClient api, ErrorCallback errorCallback, PasscodeCallback successCallback) {
        this.api = api;
        this.errorCallback = errorCallback;
        this.successCallback = successCallback;
    }

    @Override
    public void onResponse(Object responseObj) {
        String response = (String) responseObj;
        handleResponse(response);
    }

    /**
     * The data part is not read, so a successful reply needs no payload; only the error code, and
     * on failure the message, are extracted.
     */
    public void handleResponse(String response) {
        String errCode = api.responseParser.extractErrCode(response);
        if (!errCode.equals(ResponseParser.SUCCESS_CODE)) {
            String errMsg = api.responseParser.extractErrMsg(response);
            errorCallback.onError(errMsg);
            return;
        }
        successCallback.onSuccess("修改成功！");

    }
}

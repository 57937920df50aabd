/*
 * Settles a passcode reply by its error code alone. SUCCESS_CODE sends the errMsg text to the
 * success callback, and any other code sends it to the ErrorCallback.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;

class PasscodeListener implements Response.Listener {
    final CoachAccountApi api;
    final PasscodeCallback successCallback;
    final ErrorCallback errorCallback;

    PasscodeListener(CoachAccountApi api, PasscodeCallback successCallback, ErrorCallback errorCallback) {
        this.api = api;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        String errCode = api.parser.extractErrCode(response);
        String errMsg = api.parser.extractErrMsg(response);
        // A reply without errCode makes extractErrCode return DEFAULT_CODE, which is not
        // SUCCESS_CODE, so it ends in the error path.
        if (ResponseParser.SUCCESS_CODE.equals(errCode)) {
            successCallback.onSuccess(errMsg);
            return;
        }
        errorCallback.onError(errMsg);
    }
}

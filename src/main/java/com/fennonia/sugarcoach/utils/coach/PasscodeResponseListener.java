/*
 * Routes a requestPasscode reply by its error code: the reply's message text goes to
 * PasscodeCallback on success and to ErrorCallback otherwise.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;

class PasscodeResponseListener implements Response.Listener {
    final CoachApiClient api;
    final PasscodeCallback successCallback;
    final ErrorCallback errorCallback;

    /**
     * Takes the success callback before the error callback, the reverse of the order the other
     * listeners in this package use.
     */
    PasscodeResponseListener(CoachApiClient api, PasscodeCallback successCallback, ErrorCallback errorCallback) {
        this.api = api;
        this.successCallback = successCallback;
        this.errorCallback=errorCallback;
    }

    @Override
    public void onResponse(Object responseObj) {
        handleResponse((String) responseObj);
    }

    public void handleResponse(String response) {
        String errCode = api.responseParser.extractErrCode(response);
        String errMsg = api.responseParser.extractErrMsg(response);
        // Because equals is called on the constant, a null error code takes the error branch
        // instead of throwing.
        if(ResponseParser.SUCCESS_CODE.equals(errCode)){
            successCallback.onSuccess(errMsg);
        }else{
            errorCallback.onError(errMsg);
        }
    }
}

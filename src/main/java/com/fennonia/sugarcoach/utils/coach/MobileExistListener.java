/*
 * Checks a checkMobileExists reply and, on SUCCESS_CODE, hands the raw data string to
 * PasscodeCallback.onSuccess without any further parsing.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;

class MobileExistListener implements Response.Listener {
    final CoachApiClient api;
    final ErrorCallback errorCallback;
    final PasscodeCallback successCallback;

    MobileExistListener(CoachApiClient api, ErrorCallback errorCallback, PasscodeCallback successCallback) {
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
     * Null data is reported as NULL_RESPONSE_MSG before the error code is read, so a failing reply
     * without data never shows its error message. Success passes data unchanged, so the caller
     * reads the answer from that string.
     */
    public void handleResponse(String response) {
        String data = api.responseParser.extractData(response);
        if (data == null) {
            errorCallback.onError(ResponseParser.NULL_RESPONSE_MSG);
            return;
        }
        String errCode = api.responseParser.extractErrCode(response);
        if (!errCode.equals(ResponseParser.SUCCESS_CODE)) {
            String errMsg = api.responseParser.extractErrMsg(response);
            errorCallback.onError(errMsg);
            return;
        }
        successCallback.onSuccess(data);

    }

}

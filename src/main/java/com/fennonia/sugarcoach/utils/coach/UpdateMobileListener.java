/*
 * Reports an updateMobile reply: a fixed success message goes to PasscodeCallback when the error
 * code equals SUCCESS_CODE, otherwise the server's error message goes to ErrorCallback.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;

class UpdateMobileListener implements Response.Listener {
    final CoachApiClient api;
    final ErrorCallback errorCallback;
    final PasscodeCallback successCallback;

    UpdateMobileListener(CoachApiClient api, ErrorCallback errorCallback, PasscodeCallback successCallback) {
        this.api = api;
        this.errorCallback = errorCallback;
        this.successCallback = successCallback;
    }
    @Override
    public void onResponse(Object responseObj) {
        String response = (String) responseObj;
        handleResponse(response);
    }

    public void handleResponse(String response) {
        // The extracted data is dropped, so only the error code decides the outcome, and a reply
        // with no data can still succeed.
        api.responseParser.extractData(response);
        String errCode = api.responseParser.extractErrCode(response);
        if (!errCode.equals(ResponseParser.SUCCESS_CODE)) {
            String errMsg = api.responseParser.extractErrMsg(response);
            errorCallback.onError(errMsg);
            return;
        }
        successCallback.onSuccess("修改成功！");

    }
}

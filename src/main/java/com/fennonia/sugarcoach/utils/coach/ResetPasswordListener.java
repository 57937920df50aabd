/*
 * Reports a resetPassword reply to the caller: a fixed success message goes to PasscodeCallback
 * when the error code equals SUCCESS_CODE, otherwise the reply's error message goes to
 * ErrorCallback.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;

class ResetPasswordListener implements Response.Listener {
    final CoachApiClient api;
    final ErrorCallback errorCallback;
    final PasscodeCallback successCallback;

    ResetPasswordListener(CoachApiClient api, ErrorCallback errorCallback, PasscodeCallback successCallback) {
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
     * The reply's data part is never read, so success does not depend on it being present.
     */
    public void handleResponse(String response) {
        String errCode = api.responseParser.extractErrCode(response);

        if (!errCode.equals(ResponseParser.SUCCESS_CODE)) {
            String errMsg = api.responseParser.extractErrMsg(response);
            errorCallback.onError(errMsg);
            return;
        }
        successCallback.onSuccess("重置成功！");
    }
}

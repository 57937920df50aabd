/*
 * Reads a logout reply through the CoachApi holder's parser. When the error code equals
 * SUCCESS_CODE it calls LogoutCallback.onLogout; otherwise the reply's error message goes to
 * ErrorCallback.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;

class LogoutListener implements Response.Listener {
    final CoachApi holder;
    final ErrorCallback errorCallback;
    final CoachApi.LogoutCallback logoutCallback;

    LogoutListener(CoachApi holder, ErrorCallback errorCallback, CoachApi.LogoutCallback logoutCallback) {
        this.holder = holder;
        this.errorCallback = errorCallback;
        this.logoutCallback = logoutCallback;
    }

    @Override
    public void onResponse(Object responseObj) {
        String response = (String) responseObj;
        handleResponse(response);
    }

    public void handleResponse(String response) {
        // The extracted data is discarded, so a null data part does not stop the success path
        // here; only the error code decides.
        holder.parser.extractData(response);
        String errCode = holder.parser.extractErrCode(response);
        if (!errCode.equals(ResponseParser.SUCCESS_CODE)) {
            String errMsg = holder.parser.extractErrMsg(response);
            errorCallback.onError(errMsg);
            return;
        }
        logoutCallback.onLogout();

    }
}

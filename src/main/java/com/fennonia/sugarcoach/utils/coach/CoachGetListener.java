/*
 * Turns the raw reply of a coach fetch into an SFCoach, or into an error message when the reply
 * can't be read or carries a code other than SUCCESS_CODE.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.fennonia.sugarcoach.entity.SFCoach;

class CoachGetListener implements Response.Listener {
    final CoachApi api;
    final ErrorCallback errorCallback;
    final CoachApi.CoachGetCallback callback;

    CoachGetListener(CoachApi api, ErrorCallback errorCallback, CoachApi.CoachGetCallback callback) {
        this.api = api;
        this.errorCallback = errorCallback;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        // SendResponseListener passes on the body of a StringRequest, so the cast to String holds
        // for requests sent through RequestSender.
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        String dataStr = api.parser.extractData(response);
        // extractData returns the errCode itself when the code is not a success, so null here
        // means the body was not JSON or had no errCode.
        if (dataStr == null) {
            errorCallback.onError(ResponseParser.NULL_RESPONSE_MSG);
            return;
        }
        String errCode = api.parser.extractErrCode(response);
        if (!errCode.equals(ResponseParser.SUCCESS_CODE)) {
            String errMsg = api.parser.extractErrMsg(response);
            errorCallback.onError(errMsg);
            return;
        }

        SFCoach coach = api.mapper.parseCoach(dataStr);
        callback.onCoach(coach);
    }
}

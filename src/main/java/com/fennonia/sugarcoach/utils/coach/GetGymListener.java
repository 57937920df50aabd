/*
 * Turns a getGym reply string into an SfGym for the caller's GymCallback, or into an error message
 * for its ErrorCallback, using the client's response and data parsers.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.fennonia.sugarcoach.entity.SfGym;

class GetGymListener implements Response.Listener {
    final CoachApiClient api;
    final ErrorCallback errorCallback;
    final CoachApiClient.GymCallback gymCallback;

    GetGymListener(CoachApiClient api, ErrorCallback errorCallback, CoachApiClient.GymCallback gymCallback) {
        this.api = api;
        this.errorCallback = errorCallback;
        this.gymCallback = gymCallback;
    }

    @Override
    public void onResponse(Object responseObj) {
        String response = (String) responseObj;
        handleResponse(response);
    }

    /**
     * Data is checked before the error code, so a reply with null data reports NULL_RESPONSE_MSG
     * even if it carries its own error message. gymCallback is reached only when both checks pass.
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
        SfGym gym = api.dataParser.parseGym(data);
        gymCallback.onGymLoaded(gym);

    }
}

/*
 * Turns a getSkills reply into a list of SFSportType for SportTypeListCallback. It uses the
 * client's responseParser to check the reply and its dataParser to parse the data part.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.fennonia.sugarcoach.entity.SFSportType;

import java.util.List;

class SkillsListener implements Response.Listener {
    final CoachApiClient api;
    final ErrorCallback errorCallback;
    final CoachApiClient.SportTypeListCallback skillsCallback;

    SkillsListener(CoachApiClient api, ErrorCallback errorCallback, CoachApiClient.SportTypeListCallback skillsCallback) {
        this.api = api;
        this.errorCallback = errorCallback;
        this.skillsCallback = skillsCallback;
    }

    @Override
    public void onResponse(Object responseObj) {
        handleResponse((String) responseObj);
    }

    /**
     * Checks run in order: null data gives NULL_RESPONSE_MSG, then a code other than SUCCESS_CODE
     * gives the reply's error message. Parsing happens only after both checks pass, so
     * skillsCallback never sees a failed reply.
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
        List<SFSportType> sportTypes = api.dataParser.parseSportTypes(data);
        skillsCallback.onSkillsLoaded(sportTypes);


    }
}

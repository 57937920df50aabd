/*
 * Handles a registration reply the same way as a login reply. After the checks, the data object's
 * "session" is saved in preferences and its "user" part is re-serialized and parsed into the
 * SFCoach passed to the callback.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.fennonia.sugarcoach.entity.SFCoach;

import java.util.Map;

class RegisterListener implements Response.Listener {
    final CoachAccountApi api;
    final ErrorCallback errorCallback;
    final CoachAccountApi.CoachCallback callback;

    RegisterListener(CoachAccountApi api, ErrorCallback errorCallback, CoachAccountApi.CoachCallback callback) {
        this.api = api;
        this.errorCallback = errorCallback;
        this.callback = callback;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        String dataStr = api.parser.extractData(response);
        if (dataStr == null) {
            errorCallback.onError(ResponseParser.NULL_RESPONSE_MSG);
            return;
        }
        if (!api.parser.extractErrCode(response).equals(ResponseParser.SUCCESS_CODE)) {
            String msg = api.parser.extractErrMsg(response);
            errorCallback.onError(msg);
            return;
        }

        String userStr = null, sessionStr = null;
        // If parseMap returns null, both strings stay null: null is stored as the session and
        // parseCoach receives null.
        Map<String, Object> map = api.mapper.parseMap(dataStr);
        if (map != null) {
            sessionStr = (String) map.get("session");
            userStr = JSON.toJSONString(map.get("user"));
        }
        // SendResponseListener has already called saveSession by this point, so this write decides
        // what stays under "session".
        api.store.putString(api.context, "session", sessionStr);

        SFCoach coach = api.mapper.parseCoach(userStr);
        callback.onCoach(coach);
    }
}

/*
 * Decodes a lesson query reply into a list of SFLesson with the LessonApi's parser and mapper, and
 * reports an error instead when the reply is unreadable or not a success.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.fennonia.sugarcoach.entity.SFLesson;

import java.util.List;

class LessonQueryListener implements Response.Listener {
    final LessonApi api;
    final ErrorCallback errorCallback;
    final LessonApi.LessonsCallback callback;

    LessonQueryListener(LessonApi api, ErrorCallback errorCallback, LessonApi.LessonsCallback callback) {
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
        // This is null only when the body is not JSON or has no errCode; a failing code comes back
        // as the code string and is caught by the next check.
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

        List<SFLesson> lessons = api.mapper.parseLessons(dataStr);
        callback.onLessons(lessons);
    }
}

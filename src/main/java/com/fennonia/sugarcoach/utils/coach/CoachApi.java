/*
 * Fetches a coach record and logs a coach out, each by posting a uid form through a RequestSender.
 * Both methods reject a null id through the ErrorCallback before any request is made. The parser
 * and mapper are package-private because CoachGetListener reads them to decode the reply.
 */
package com.fennonia.sugarcoach.utils.coach;

import android.content.Context;

import com.fennonia.sugarcoach.entity.SFCoach;

import java.util.HashMap;

public class CoachApi {
    private Context context;
    private RequestSender requester;

    ResponseParser parser;
    JsonParser mapper = new JsonParser();

    public CoachApi(Context context) {
        requester = new RequestSender(context);
        parser = new ResponseParser();
        this.context = context;
    }

    public interface CoachGetCallback {
        void onCoach(SFCoach coach);
    }

    public interface LogoutCallback {
        void onLogout();
    }

    /**
     * The uid is put in the map explicitly, so RequestSender's attachUid leaves it as given
     * instead of using the stored id.
     */
    public void getCoach(Integer id, CoachGetCallback callback, ErrorCallback errorCallback) {
        HashMap<String, String> map = new HashMap();

        if (id == null) {
            errorCallback.onError("uid is null");
            return;
        } else {
            map.put("uid", String.valueOf(id));
        }

        requester.send(map, "http://backend.example/coach/get",
                new CoachGetListener(this, errorCallback, callback),
                new CoachGetErrorListener(this, errorCallback));
    }

    /**
     * The reply goes to LogoutListener and any failure to LogoutErrorListener, each built with
     * this CoachApi and the caller's callbacks.
     */
    public void logout(Integer id, LogoutCallback callback, ErrorCallback errorCallback) {
        HashMap<String, String> map = new HashMap();

        if (id == null) {
            errorCallback.onError("uid is null");
            return;
        } else {
            map.put("uid", String.valueOf(id));
        }

        requester.send(map, "http://backend.example/coach/logout",
                new LogoutListener(this, errorCallback, callback),
                new LogoutErrorListener(this, errorCallback));

    }
}

/*
 * Requests an avatar upload token for a user. uploadAvatar sends the uid through RequestSender,
 * and UploadResponseListener parses the reply with this object's parser and passes the extracted
 * data to UploadCallback. Failures reach ErrorCallback with a message.
 */
package com.fennonia.sugarcoach.utils;

import android.content.Context;

import com.fennonia.sugarcoach.utils.coach.ErrorCallback;
import com.fennonia.sugarcoach.utils.coach.JsonParser;
import com.fennonia.sugarcoach.utils.coach.RequestSender;
import com.fennonia.sugarcoach.utils.coach.ResponseParser;

import java.util.HashMap;

public class AvatarUploader {

    /**
     * Package-private so UploadResponseListener can parse replies with it.
     */
    ResponseParser parser;
    private Context context;
    private RequestSender httpClient;
    private JsonParser jsonParser = new JsonParser();

    public AvatarUploader(Context context) {
        httpClient = new RequestSender(context);
        parser = new ResponseParser();
        this.context = context;
    }

    public void uploadAvatar(Integer uid,
                             UploadCallback callback,
                             ErrorCallback errorCallback) {

        HashMap<String, String> params = new HashMap<>();
        // A null uid is reported at once through errorCallback, and no request is sent.
        if (uid == null) {
            errorCallback.onError("uid is null");
            return;
        } else {
            params.put("uid", String.valueOf(uid));
        }
        httpClient.send(params, "http://api.example/coach/avatar/uptoken", new UploadResponseListener(this, errorCallback, callback),
                new UploadErrorListener(this, errorCallback));
    }

    public interface UploadCallback {
        void onResult(String token);
    }
}

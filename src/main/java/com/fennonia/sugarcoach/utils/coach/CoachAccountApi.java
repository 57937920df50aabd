/*
 * Sends the coach account requests (login, passcode request and registration) as POST forms
 * through a RequestSender, each with its own success and error listener. Each method copies only
 * its non-null arguments into the parameter map, so a null argument is left out of the form rather
 * than reported. The package-private parser, mapper, store and context fields are read by
 * LoginListener and RegisterListener when a reply arrives; those listeners save the session and
 * hand the SFCoach to the caller.
 */
package com.fennonia.sugarcoach.utils.coach;

import android.content.Context;
import android.util.Log;

import com.fennonia.sugarcoach.entity.SFCoach;
import com.fennonia.sugarcoach.utils.PrefsUtils;

import java.util.HashMap;

public class CoachAccountApi {
    public static final String TAG = CoachAccountApi.class.getSimpleName() + "_tag";
    PrefsUtils store;
    Context context;
    /**
     * Package-visible because the listeners reach it through their api reference.
     */
    ResponseParser parser;
    private RequestSender requester;

    JsonParser mapper = new JsonParser();

    public CoachAccountApi(Context context) {
        requester = new RequestSender(context);
        parser = new ResponseParser();
        this.store = new PrefsUtils();
        this.context = context;
    }

    public void login(String mobile, String password, String deviceToken, CoachCallback callback, ErrorCallback errorCallback) {
        // The device token is written to the debug log before the form is built.
        Log.d(TAG, "deviceToken = " + deviceToken);
        HashMap<String, String> map = new HashMap();
        if (mobile != null) map.put("mobile", mobile);
        if (password != null) map.put("password", password);
        if (deviceToken != null) map.put("deviceToken", deviceToken);

        // The result arrives later: LoginListener handles a reply body and LoginErrorListener
        // handles a network failure.
        requester.send(map, "https://backend.example/coach/login",
                new LoginListener(this, errorCallback, callback),
                new LoginErrorListener(this, errorCallback));
    }

    public void requestPasscode(String mobile, PasscodeCallback successCallback, ErrorCallback errorCallback) {
        HashMap<String, String> map = new HashMap();
        if (mobile != null) map.put("mobile", mobile);

        // On success the server's errMsg text, not a data object, is passed to the
        // PasscodeCallback.
        requester.send(map, "http://backend.example/coach/passcode",
                new PasscodeListener(this, successCallback, errorCallback),
                new PasscodeErrorListener(this, errorCallback));
    }

    public interface CoachCallback {
        void onCoach(SFCoach coach);
    }

    /**
     * Follows the same flow as login with an extra passcode field, but a network failure is
     * reported by RegisterErrorListener with a fixed message instead of the error text.
     */
    public void register(String mobile, String password, String passcode, String deviceToken, CoachCallback callback, ErrorCallback errorCallback) {
        Log.d(TAG, "deviceToken = " + deviceToken);

        HashMap<String, String> map = new HashMap();
        if (mobile != null) map.put("mobile", mobile);
        if (password != null) map.put("password", password);
        if (passcode != null) map.put("passcode", passcode);
        if (deviceToken != null) map.put("deviceToken", deviceToken);

        requester.send(map, "https://backend.example/coach/register",
                new RegisterListener(this, errorCallback, callback),
                new RegisterErrorListener(this, errorCallback));
    }
}

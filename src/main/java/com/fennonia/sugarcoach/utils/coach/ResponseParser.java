/*
 * Reads the JSON reply format shared by the API classes: an object with errCode, errMsg and data
 * fields. It also manages the session and uid that requests carry. The extract methods parse the
 * body afresh on each call and catch JSONException, printing the stack trace and returning null or
 * a default. attachUid and attachSession fill outgoing forms from preferences, saveSession stores
 * a session taken from a reply, and handleUnauthorized sends the user back to LoginActivity after
 * a 401.
 */
package com.fennonia.sugarcoach.utils.coach;

import android.content.Context;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.ui.login.LoginActivity;
import com.fennonia.sugarcoach.utils.PrefsUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseParser {

    /**
     * Returned by extractErrCode when no code can be read. It differs from SUCCESS_CODE, so
     * callers treat it as a failure.
     */
    public static String DEFAULT_CODE = "0000";
    public static String ERR_CODE_KEY = "errCode";
    public static String ERR_MSG_KEY = "errMsg";
    public static String DATA_KEY = "data";
    public static String SUCCESS_CODE = "8000";

    public static String SESSION_KEY = "SFSESSION";
    public static String NULL_RESPONSE_MSG = "服务器返回null";

    public String extractErrCode(String response) {
        String code = null;
        try {
            // JSONObject.getString throws JSONException for a missing key, so an absent errCode
            // lands in the catch and then falls back to DEFAULT_CODE.
            JSONObject json = NBSJSONObjectInstrumentation.init(response);
            code = json.getString(ERR_CODE_KEY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (code == null) {
            return DEFAULT_CODE;
        }

        return code;
    }

    public String extractErrMsg (String response) {
        String msg = null;
        try {
            JSONObject json = NBSJSONObjectInstrumentation.init(response);
            msg = json.getString(ERR_MSG_KEY);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Returns the data field as a string only when errCode equals SUCCESS_CODE; otherwise it
     * returns the errCode itself. For errCode "1234" the result is "1234", so callers must still
     * check the code.
     */
    public String extractData(String response) {
        String data = null;
        try {
            JSONObject json = NBSJSONObjectInstrumentation.init(response);
            String errCode = json.getString(ERR_CODE_KEY);
            if (SUCCESS_CODE.equals(errCode)) {
                data = json.getString(DATA_KEY);
            } else {
                data = errCode;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public String extractSession(String response) {
        String session = null;
        try {
            JSONObject json = NBSJSONObjectInstrumentation.init(response);
            session = json.getString(SESSION_KEY);
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Because the return sits in finally, any exception from the try block is discarded
            // and null comes back.
            return session;
        }
    }

    public boolean attachSession(HashMap<String, String> params, Context context) {
        boolean isAttached = false;
        String cred = PrefsUtils.getString(context, "session");
        // An empty stored session is treated like none, so no SFSESSION field is sent.
        if (cred != null && !cred.equals("") ) {
            params.put(SESSION_KEY, cred);
            isAttached = true;
        }

        return isAttached;
    }

    public boolean attachUid(HashMap<String, String> params, Context context) {
        boolean isAttached = false;

        // A uid already in the map wins. The stored id is used only when present and not the -1
        // default.
        if (!params.containsKey("uid") ) {
            Integer id = PrefsUtils.getInt(context, "id", -1);
            if (id != null && id != -1) {
                params.put("uid", String.valueOf(id));
                isAttached = true;
            }
        }

        return isAttached;
    }

    public void handleUnauthorized(Context context, VolleyError error) {
        if (error == null || error.networkResponse == null) {
            return;
        }
        // Setting the stored id to -1 stops attachUid from adding a uid to later requests.
        // FLAG_ACTIVITY_NEW_TASK is needed because the context may not be an Activity.
        if (error.networkResponse.statusCode == 401) {
            PrefsUtils.putInt(context, "id", -1);
            ((MyApplication) context.getApplicationContext()).finishAll();
            context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public void saveSession(Context context, String response) {
        String sessionStr = extractSession(response);
        if (sessionStr != null) {
            PrefsUtils.putString(context, "session", sessionStr);
        }
    }
}

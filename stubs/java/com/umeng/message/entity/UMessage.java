/*
 * Stand-in for Umeng push's message: a push service that is not served here. It reads the custom
 * text from the message's body.
 */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {
    public String custom;

    public UMessage(JSONObject json) throws JSONException {
        custom = json.getJSONObject("body").optString("custom", null);
    }
}

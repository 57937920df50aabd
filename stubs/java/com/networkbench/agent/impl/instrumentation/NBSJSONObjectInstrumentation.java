/*
 * Stand-in for the NetworkBench (Tingyun) JSON instrumentation: a monitoring service that is not
 * served here. It parses the text as new JSONObject(text) does.
 */
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public class NBSJSONObjectInstrumentation {
    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }
}

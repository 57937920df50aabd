/*
 * Stand-in for the NetworkBench (Tingyun) base of a report about one web request: a monitoring
 * service that is not served here. It holds the request that the report is about and writes the
 * report as JSON; errors go to the Android log.
 */
package com.networkbench.agent.impl.jserror;

import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonElement;
import com.networkbench.com.google.gson.JsonPrimitive;

public abstract class HarvestableBase {
    public enum RequestMethod {
        GET, POST
    }

    protected static final Log log = new Log();

    protected String requestUrl;
    protected String formattedUrlParams;
    protected RequestMethod requestMethod;

    public abstract JsonArray asJsonArray();

    public JsonElement asJson() {
        return asJsonArray();
    }

    /** A null string is written as JSON null. */
    protected JsonElement toJsonString(String value) {
        return value == null ? null : new JsonPrimitive(value);
    }

    protected static final class Log {
        public void error(String message, Throwable e) {
            android.util.Log.e("NBSAgent", message, e);
        }
    }
}

/*
 * Holds one script error report (message, line, column, description and source URL) and serializes
 * it into a positional JSON array together with request fields inherited from HarvestableBase. set
 * fills all five error fields at once, and asJsonArray fixes the element order that readers of the
 * array rely on.
 */
package com.networkbench.agent.impl.jserror;

import com.networkbench.com.google.gson.JsonArray;
import com.networkbench.com.google.gson.JsonPrimitive;

public class JsError extends HarvestableBase {
    private String message;
    private int line;
    private int column;
    private String description;
    private String sourceUrl;

    public void set(String message, int line, int column, String description, String sourceUrl) {
        this.message = message;
        this.line = line;
        this.column = column;
        this.description = description;
        this.sourceUrl = sourceUrl;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }


    @Override
    public JsonArray asJsonArray() {
        // Element order is fixed: request URL, URL parameters, request method ordinal, message,
        // line, column, description, source URL.
        JsonArray out = new JsonArray();
        try {
            out.add(toJsonString(requestUrl)); //url
            out.add(toJsonString(formattedUrlParams));
            // The method is written as its enum ordinal, so reordering that enum changes the
            // numbers sent.
            out.add(new JsonPrimitive(requestMethod.ordinal()));
            out.add(toJsonString(message)); //message
            out.add(new JsonPrimitive(line)); //line
            out.add(new JsonPrimitive(column)); //column
            out.add(toJsonString(description)); //description
            // A source URL equal to the request URL is written as "#", e.g. both "a.html" gives
            // "#"; otherwise the source URL, possibly null, goes through toJsonString.
            if (requestUrl != null && requestUrl.equals(sourceUrl)) {//sourceurl
                out.add(toJsonString("#"));
            } else {
                out.add(toJsonString(sourceUrl));
            }

        } catch (Exception e) {
            // On any exception, such as a null requestMethod, the error is logged and the array
            // built so far is returned, so it may hold fewer than eight elements.
            log.error("JsError asJsonArray occur an error", e);
        }


        return out;
    }

    @Override
    public String toString() {
        return "JsError [requestUrl=" + requestUrl + ", formattedUrlParams="
                + formattedUrlParams + ", requestMethod=" + requestMethod
                + ", message=" + message + ", line=" + line
                + ", column=" + column + ", description=" + description
                + ", sourceUrl=" + sourceUrl + "]";
    }

}

/*
 * A Volley StringRequest whose form parameters are the map given at construction. RequestSender
 * builds it with POST, so getParams supplies the request body.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class ParamsStringRequest extends StringRequest {
    final RequestSender sender;
    final Map params;

    ParamsStringRequest(
            RequestSender sender,
            int method, String url,
            Response.Listener<String> listener, Response.ErrorListener errorListener,
            Map params) {
        super(method, url, listener, errorListener);
        this.sender = sender;
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Returns the caller's map itself, including the uid and session entries RequestSender
        // attached before queuing.
        return params;
    }
}

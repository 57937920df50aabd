/*
 * Wraps a caller's error listener so that each failed request first passes through
 * handleUnauthorized, which returns the user to login on a 401, and then reaches the caller's
 * listener if one was given.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SendErrorListener implements Response.ErrorListener {
    final RequestSender sender;
    final Response.ErrorListener errorListener;

    SendErrorListener(RequestSender sender, Response.ErrorListener errorListener) {
        this.sender = sender;
        this.errorListener = errorListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        sender.parser.handleUnauthorized(sender.context, error);

        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
    }
}

/*
 * Wraps a caller's success listener: it first tries to save a session from the reply's data field,
 * then passes the raw reply on unchanged.
 */
package com.fennonia.sugarcoach.utils.coach;

import com.android.volley.Response;

class SendResponseListener implements Response.Listener {
    final RequestSender sender;
    final Response.Listener listener;

    SendResponseListener(RequestSender sender, Response.Listener listener) {
        this.sender = sender;
        this.listener = listener;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        String dataStr = sender.parser.extractData(response);

        // saveSession parses this data string, not the whole body, and stores a session only when
        // an SFSESSION value is found there.
        sender.parser.saveSession(sender.context, dataStr);

        if (listener != null) {
            listener.onResponse(response);
        }
    }
}

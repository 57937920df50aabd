/*
 * Sends every API call of this package as a POST form on the application's shared Volley queue.
 * Before queuing, it adds the stored uid and session to the caller's map. It also wraps the
 * caller's listeners so that session saving and 401 handling run before them.
 */
package com.fennonia.sugarcoach.utils.coach;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.fennonia.sugarcoach.app.MyApplication;

import java.util.HashMap;

public class RequestSender {
    Context context;
    RequestQueue queue;
    ResponseParser parser;

    public RequestSender(Context context) {
        this.context = context;
        this.queue = MyApplication.requestQueue;
        this.parser = new ResponseParser();
    }

    public void send(HashMap<String, String> params, String url,
                     Response.Listener<String> successListener,
                     Response.ErrorListener errorListener) {
        // attachUid runs first and skips maps that already hold "uid". Both calls change the
        // caller's HashMap in place.
        parser.attachUid(params, this.context);
        parser.attachSession(params, this.context);

        ParamsStringRequest request = new ParamsStringRequest(this,
                Request.Method.POST, url,
                new SendResponseListener(this, successListener),
                new SendErrorListener(this, errorListener), params);

        //将请求加入全局队列中
        queue.add(request);
    }
}

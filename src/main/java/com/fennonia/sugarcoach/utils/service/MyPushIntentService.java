/*
 * Handles push messages through the base intent service: it runs the parent handling first, then
 * parses the "body" extra as JSON into a UMessage and logs the raw text and its custom field,
 * catching any exception instead of letting it escape.
 */
package com.fennonia.sugarcoach.utils.service;

import android.content.Context;
import android.content.Intent;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.umeng.common.message.Log;
import com.umeng.message.UmengBaseIntentService;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class MyPushIntentService extends UmengBaseIntentService {

    private static final String TAG = MyPushIntentService.class
            .getName();

    @Override
    protected void onMessage(Context context, Intent intent) {
        super.onMessage(context, intent);
        try {
            String message = intent
                    .getStringExtra("body");
            // If the body cannot be parsed, the exception goes to the catch below and is only
            // logged.
            JSONObject jsonObject = NBSJSONObjectInstrumentation.init(message);
            UMessage msg = new UMessage(jsonObject);
            Log.d(TAG, "message=" + message);
            Log.d(TAG, "custom=" + msg.custom);

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }
}

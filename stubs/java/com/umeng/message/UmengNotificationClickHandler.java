/*
 * Stand-in for Umeng push's notification click handler: a push service that is not served here.
 * A tap on a pushed notification calls launchApp.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {
    public void launchApp(Context context, UMessage message) {
    }
}

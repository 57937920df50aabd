/*
 * Handles a tap on a push notification by starting the main activity in a new task, with an extra
 * that marks the launch as coming from a notification.
 */
package com.fennonia.sugarcoach.app;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

class PushClickHandler extends UmengNotificationClickHandler{
    PushClickHandler(MyApplication myApplication) {
        this.application = myApplication;
    }

    final MyApplication application;

    @Override
    public void launchApp(Context context, UMessage uMessage) {
        Intent intent = new Intent();
        intent.setClassName(context,"com.fennonia.sugarcoach.ui.home.MainActivity");
        // NEW_TASK is needed because the given context need not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("NOTIFICATION","TO_SYSTEM");
        context.startActivity(intent);
    }
}

/*
 * Handler that passes the NOTIFICATION string from each message's data bundle to
 * MainActivity.showNotification, on the looper of the thread that created it.
 */
package com.fennonia.sugarcoach.ui.home;

import android.os.Handler;
import android.os.Message;

class NotificationHandler extends Handler {
    final MainActivity self;

    NotificationHandler(MainActivity activity) {
        self = activity;
    } // constructor

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        self.showNotification(msg.getData().getString("NOTIFICATION"));
    }
}

/*
 * Runnable that routes the launch screen: to MainActivity when a coach id is stored, otherwise to
 * LoginActivity.
 */
package com.fennonia.sugarcoach.ui.login;

import android.content.Intent;

import com.fennonia.sugarcoach.ui.home.MainActivity;
import com.fennonia.sugarcoach.utils.PrefsUtils;

class LaunchNavigator implements Runnable {

    final LoadingActivity activity;

    LaunchNavigator(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The id is written by LoginSuccessCallback and RegisterSuccessCallback; -1 means nothing
        // was stored.
        if (PrefsUtils.getInt(activity.getApplicationContext(), "id", -1) != -1) {
            Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);//跳转到主页面actvity
            activity.startActivity(intent);
            // Both branches finish the launch activity, so Back does not return to it.
            activity.finish();
        } else {
            Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);//跳转到登录页面
            activity.startActivity(intent);
            activity.finish();
        }
       }
}

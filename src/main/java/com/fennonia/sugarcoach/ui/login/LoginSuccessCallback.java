/*
 * Finishes a login that the server answered: a non-null coach has its details stored in
 * preferences, MainActivity is opened, push is enabled and the login screen closes. A null coach
 * leaves the user on the screen with a failure toast.
 */
package com.fennonia.sugarcoach.ui.login;

import android.content.Intent;

import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.entity.SFCoach;
import com.fennonia.sugarcoach.ui.home.MainActivity;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.CoachAccountApi;
import com.umeng.message.PushAgent;

class LoginSuccessCallback implements CoachAccountApi.CoachCallback {

    final LoginActivity activity;
    final String password;

    LoginSuccessCallback(LoginActivity activity, String password) {
        this.activity = activity;
        // The password comes from the login form, since the coach object is not read for it.
        this.password = password;
    }

    @Override
    public void onCoach(SFCoach coach) {
        // Loading is hidden before the null check, so both outcomes clear it.
        ToastUtils.hideLoading(activity.self);
        if (coach != null) {
            try {
                PrefsUtils.putString(activity.self, "password", password);
                // This id is what LaunchNavigator and PrivateLessonFragment later read under "id".
                PrefsUtils.putInt(activity.self, "id", coach.getId());
                PrefsUtils.putString(activity.self, "avater", coach.getAvatar());
                PrefsUtils.putString(activity.self, "mobile", coach.getMobile());
                PrefsUtils.putString(activity.self, "myuersname", coach.getName());
            } catch (Exception e) {
            }
            Intent intent = new Intent(activity.self, MainActivity.class);
            activity.startActivity(intent);

            //设置开启友盟推送
            if (PrefsUtils.getBoolean(activity.self, "PUSHABLE", true)) {
                PushAgent.getInstance(activity.self).enable(MyApplication.registerCallback);
            }
            // Finish comes after starting MainActivity, so the new screen replaces the login
            // screen.
            activity.finish();
        } else {
            ToastUtils.showToast(activity.self, "登录失败");
        }
    }
}

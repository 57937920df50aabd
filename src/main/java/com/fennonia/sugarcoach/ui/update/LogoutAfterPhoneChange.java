/*
 * Logout callback that clears the stored user and returns to login. It writes id -1 and a null
 * mobile, starts LoginActivity, calls the application's finishAll, then finishes this activity.
 */
package com.fennonia.sugarcoach.ui.update;

import android.content.Intent;

import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.ui.login.LoginActivity;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.coach.CoachApi;

class LogoutAfterPhoneChange implements CoachApi.LogoutCallback {
    final ModifyPhoneNextActivity activity;

    LogoutAfterPhoneChange(ModifyPhoneNextActivity modifyPhoneNextActivity) {
        activity = modifyPhoneNextActivity;
    }

    @Override
    public void onLogout() {
        PrefsUtils.putInt(activity.getApplicationContext(), "id", -1);
        // With SharedPreferences a null string removes the key, so a later getString("mobile")
        // returns null.
        PrefsUtils.putString(activity.getApplicationContext(), "mobile", null);
        Intent intent = new Intent(activity.self, LoginActivity.class);
        activity.startActivity(intent);
        ((MyApplication) activity.getApplication()).finishAll();
        activity.finish();
    }
}

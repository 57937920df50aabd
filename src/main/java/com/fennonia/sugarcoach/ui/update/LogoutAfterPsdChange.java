/*
 * Runs after the server confirms logout following a password change. It clears the stored login,
 * opens the login screen, and then calls finishAll and finish to close the activities.
 */
package com.fennonia.sugarcoach.ui.update;

import android.content.Intent;

import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.ui.login.LoginActivity;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.coach.CoachApi;

class LogoutAfterPsdChange implements CoachApi.LogoutCallback {
    final ModifyPsdActivity activity;

    LogoutAfterPsdChange(ModifyPsdActivity self) {
        activity = self;
    }

    @Override
    public void onLogout() {
        // An id of -1 matches the default the activities use when they read id, so later screens
        // find no logged-in user.
        PrefsUtils.putInt(activity.getApplicationContext(), "id", -1);
        PrefsUtils.putString(activity.getApplicationContext(), "mobile", null);

        Intent intent = new Intent(activity.activity, LoginActivity.class);
        activity.startActivity(intent);

        // The login screen is started before finishAll and finish run, so closing the activities
        // does not leave the task empty.
        MyApplication mapp = ((MyApplication) activity.getApplication());
        mapp.finishAll();
        activity.finish();
    }
}

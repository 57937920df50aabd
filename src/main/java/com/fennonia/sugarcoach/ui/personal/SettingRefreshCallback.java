package com.fennonia.sugarcoach.ui.personal;

import com.fennonia.sugarcoach.utils.coach.CoachApi;

/**
 * Called when logout finishes and hands off to the settings screen's logout.
 */
class SettingRefreshCallback implements CoachApi.LogoutCallback {
    final SettingActivity settingActivity;

    SettingRefreshCallback(SettingActivity settingactivity) {
        settingActivity = settingactivity;
    }

    @Override
    public void onLogout() {
        settingActivity.logout();
    }
}

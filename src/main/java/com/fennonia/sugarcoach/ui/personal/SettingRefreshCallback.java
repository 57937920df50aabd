/*
 * Logout callback from CoachApi that hands control straight to the settings activity's logout
 * method and passes no data.
 */
package com.fennonia.sugarcoach.ui.personal;

import com.fennonia.sugarcoach.utils.coach.CoachApi;

class SettingRefreshCallback implements CoachApi.LogoutCallback {
    final SettingActivity settingActivity;

    SettingRefreshCallback(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onLogout() {
        settingActivity.logout();
    }
}

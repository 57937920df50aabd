/*
 * On a failed logout request, shows a fixed failure message; the local sign-out in logout does not
 * depend on this callback.
 */
package com.fennonia.sugarcoach.ui.personal;

import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class SettingLogoutErrorCallback implements ErrorCallback {
  final SettingActivity activity;

  SettingLogoutErrorCallback(SettingActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(String error) {
    activity.showMessage("退出登录失败");
  }
}

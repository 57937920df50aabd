/*
 * Turns push on or off when the settings switch changes, and records the choice under the PUSHABLE
 * preference.
 */
package com.fennonia.sugarcoach.ui.personal;

import android.widget.CompoundButton;

import com.fennonia.sugarcoach.app.MyApplication;
import com.umeng.message.UmengRegistrar;

class PushSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final SettingActivity settingActivity;

    PushSwitchListener(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Enabling runs when the agent is off or the device is not registered. If both are already
        // on, nothing is called and the preference is not rewritten.
        if (isChecked) {
            if (!settingActivity.pushAgent.isEnabled() || !UmengRegistrar.isRegistered(settingActivity.getApplicationContext())) {
                settingActivity.pushAgent.enable(MyApplication.registerCallback);
                com.fennonia.sugarcoach.utils.PrefsUtils.putBoolean(settingActivity.self, "PUSHABLE", true);
            }
        } else if (settingActivity.pushAgent.isEnabled() || UmengRegistrar.isRegistered(settingActivity.getApplicationContext())) {
            settingActivity.pushAgent.disable(MyApplication.unregisterCallback);
            com.fennonia.sugarcoach.utils.PrefsUtils.putBoolean(settingActivity.self, "PUSHABLE", false);
            return;
        }
    }
}

/*
 * Watches BackPsdActviity's phone field. While it holds text, the send-code button is at full
 * opacity, its area is clickable, and the register button is checked again with the code and
 * password. Clearing the field dims the button, removes the click listener and disables register.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.ui.customview.BaseTextWatcher;

class ResetPhoneWatcher extends BaseTextWatcher {
    final BackPsdActviity activity;

    ResetPhoneWatcher(BackPsdActviity activityOfCaller) {
        activity = activityOfCaller;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String code = activity.passcode.getText().toString();
        String psd = activity.ed_psd.getText().toString();

        if (s == null || s.length() <= 0) {
            activity.codebutton.setAlpha(0.6f);
            activity.rl_passcode.setOnClickListener(null);
            activity.disableRegisterButton();
        } else {
            activity.codebutton.setAlpha(1f);
            // Clicks on rl_passcode reach the activity's listener only while the phone field holds
            // text.
            activity.rl_passcode.setOnClickListener(activity.activity);
            activity.updateRegisterButton(code, psd);
        }


    }
}

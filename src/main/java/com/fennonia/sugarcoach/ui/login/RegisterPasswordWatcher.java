/*
 * Text watcher on the password field that sets the register button according to the three sign-up
 * fields.
 */
package com.fennonia.sugarcoach.ui.login;

import com.fennonia.sugarcoach.ui.customview.BaseTextWatcher;

class RegisterPasswordWatcher extends BaseTextWatcher {

    final RegisterActivity activity;

    RegisterPasswordWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String phone = activity.phoneInput.getText().toString();
        String passcode = activity.passcodeInput.getText().toString();
        // An empty password disables the button at once; otherwise phone and passcode decide, so
        // all three must be non-empty to enable it.
        if (s == null || s.length() <= 0) {
            activity.disableRegisterButton();
        } else {
            activity.updateRegisterButton(phone, passcode);
        }
    }
}

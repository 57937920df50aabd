/*
 * Keeps RegisterActivity's register button in step with the passcode field: an empty passcode
 * disables it, otherwise the phone and password decide.
 */
package com.fennonia.sugarcoach.ui.login;

import com.fennonia.sugarcoach.ui.customview.BaseTextWatcher;

class RegisterPasscodeWatcher extends BaseTextWatcher {

    final RegisterActivity activity;

    RegisterPasscodeWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String phone = activity.phoneInput.getText().toString();
        String password = activity.passwordInput.getText().toString();

        // Null and zero length both count as no passcode; phone and password are read first but
        // matter only in the other branch.
        if (s == null || s.length() <= 0) {
            activity.disableRegisterButton();
        } else {
            // With a passcode present, register is enabled only if phone and password are also
            // non-empty.
            activity.updateRegisterButton(phone, password);
        }
    }
}

/*
 * Text watcher on the phone field that sets both the passcode-request layout and the register
 * button, because both depend on a phone number being present.
 */
package com.fennonia.sugarcoach.ui.login;

import com.fennonia.sugarcoach.ui.customview.BaseTextWatcher;

class RegisterPhoneWatcher extends BaseTextWatcher {

    final RegisterActivity activity;

    RegisterPhoneWatcher(RegisterActivity activity) {
        this.activity = activity;
    }

    /**
     * Attached to the phone field, phoneInput.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String passcode = activity.passcodeInput.getText().toString();
        String password = activity.passwordInput.getText().toString();

        // An empty phone dims the code button, removes the passcode layout's click listener and
        // disables registering.
        if (s == null || s.length() <= 0) {
            activity.codeButton.setAlpha(0.6f);
            activity.passcodeLayout.setOnClickListener(null);
            activity.disableRegisterButton();
        } else {
            activity.codeButton.setAlpha(1.0f);
            activity.passcodeLayout.setOnClickListener(activity.self);
            // With a phone present, passcode and password decide whether register is enabled.
            activity.updateRegisterButton(passcode, password);
        }
    }
}

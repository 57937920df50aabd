/*
 * Text watcher on the password field that re-evaluates the login button each time the password
 * changes.
 */
package com.fennonia.sugarcoach.ui.login;

import com.fennonia.sugarcoach.ui.customview.BaseTextWatcher;

class LoginPasswordWatcher extends BaseTextWatcher {

    final LoginActivity activity;

    LoginPasswordWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String name = activity.nameInput.getText().toString();
        // Passes the new password first and the current name second.
        activity.updateLoginButton(s, name);
    }
}

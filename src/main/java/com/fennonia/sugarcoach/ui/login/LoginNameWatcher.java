/*
 * Text watcher on the login name field that re-evaluates the login button each time the name
 * changes.
 */
package com.fennonia.sugarcoach.ui.login;

import com.fennonia.sugarcoach.ui.customview.BaseTextWatcher;

class LoginNameWatcher extends BaseTextWatcher {

    final LoginActivity activity;

    LoginNameWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Current password is read so the check always sees both fields, not just the one that
        // changed.
        String password = activity.passwordInput.getText().toString();
        activity.updateLoginButton(s, password);
    }
}

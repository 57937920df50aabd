package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.ui.customview.BaseTextWatcher;

/**
 * Only whether the watched field is empty matters. Its text is not passed on, and phoneInput and
 * passwordInput go to updateRegisterButton.
 */
class PhoneCodeWatcher extends BaseTextWatcher {
    final BackPsdActviity activity;

    PhoneCodeWatcher(BackPsdActviity activityOfCaller) {
        activity = activityOfCaller;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String phone = activity.phoneInput.getText().toString();
        String psd = activity.passwordInput.getText().toString();

        if (s == null || s.length() <= 0) {
            activity.disableRegisterButton();
        } else {
            activity.updateRegisterButton(phone, psd);
        }
    }
}

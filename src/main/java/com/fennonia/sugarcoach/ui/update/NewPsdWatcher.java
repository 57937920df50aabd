package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.ui.customview.BaseTextWatcher;

/**
 * Only whether the watched field is empty matters. Its text is not passed on, and et_name and
 * passcode go to updateRegisterButton.
 */
class NewPsdWatcher extends BaseTextWatcher {
    final BackPsdActviity activity;

    NewPsdWatcher(BackPsdActviity activityOfCaller) {
        activity = activityOfCaller;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String phone = activity.et_name.getText().toString();
        String code = activity.passcode.getText().toString();

        if (s == null || s.length() <= 0) {
            activity.disableRegisterButton();
        } else {
            activity.updateRegisterButton(phone, code);
        }
    }
}

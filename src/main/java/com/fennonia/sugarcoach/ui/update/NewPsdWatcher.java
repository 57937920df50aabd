package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.ui.customview.BaseTextWatcher;

/**
 * When the watched field is empty, the code button dims and its layout stops taking clicks. When
 * it has text, both come back and the register button is rechecked.
 */
class NewPsdWatcher extends BaseTextWatcher {
    final BackPsdActviity activity;

    NewPsdWatcher(BackPsdActviity activityOfCaller) {
        activity = activityOfCaller;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String phone = activity.passcodeInput.getText().toString();
        String psd = activity.passwordInput.getText().toString();

        if (s == null || s.length() <= 0) {
            activity.codeButton.setAlpha(0.6f);
            activity.passcodeLayout.setOnClickListener(null);
            activity.disableRegisterButton();
        } else {
            activity.codeButton.setAlpha(1f);
            activity.passcodeLayout.setOnClickListener(activity.activity);
            activity.updateRegisterButton(phone, psd);
        }


    }
}

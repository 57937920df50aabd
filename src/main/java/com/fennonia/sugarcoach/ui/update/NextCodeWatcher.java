/*
 * Text watcher that gates the sure button of ModifyPhoneNextActivity: each change rereads
 * phoneField and oldPsdField, and the button is enabled only when the edited text and both fields
 * are non-empty.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.ui.customview.BaseTextWatcher;
import com.fennonia.sugarcoach.utils.CommonUtils;

class NextCodeWatcher extends BaseTextWatcher {
    final ModifyPhoneNextActivity activity;

    NextCodeWatcher(ModifyPhoneNextActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        String phone = activity.phoneField.getText().toString();
        String psd = activity.oldPsdField.getText().toString();
        // For example, edited text "1" with phone filled and password empty leads to
        // disableSureButton.
        if (text != null && text.length() > 0) {
            if (!CommonUtils.isEmpty(phone)
                    && !CommonUtils.isEmpty(psd)) {
                activity.enableSureButton();
            } else {
                activity.disableSureButton();
            }
        } else {
            activity.disableSureButton();
        }
    }
}

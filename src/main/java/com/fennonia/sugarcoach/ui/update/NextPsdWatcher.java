/*
 * Text watcher that gates the sure button of ModifyPhoneNextActivity: each change rereads
 * phoneField and codeField, and the button is enabled only when the edited text and both fields
 * are non-empty.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.ui.customview.BaseTextWatcher;
import com.fennonia.sugarcoach.utils.CommonUtils;

class NextPsdWatcher extends BaseTextWatcher {
    final ModifyPhoneNextActivity activity;

    NextPsdWatcher(ModifyPhoneNextActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        String phone = activity.phoneField.getText().toString();
        String code = activity.codeField.getText().toString();
        // Null or empty edited text disables the button without looking at the other two fields.
        if (text != null && text.length() > 0) {
            if (!CommonUtils.isEmpty(phone)
                    && !CommonUtils.isEmpty(code)) {
                activity.enableSureButton();
            } else {
                activity.disableSureButton();
            }
        } else {
            activity.disableSureButton();
        }
    }
}

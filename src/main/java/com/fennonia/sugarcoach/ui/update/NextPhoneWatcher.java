package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.ui.customview.BaseTextWatcher;
import com.fennonia.sugarcoach.utils.CommonUtils;

class NextPhoneWatcher extends BaseTextWatcher {
    final ModifyPhoneNextActivity activity;

    NextPhoneWatcher(ModifyPhoneNextActivity acctivity) {
        super();
        activity = acctivity;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Both fields are read on every edit, so the result does not depend on which field
        // changed.
        String p = activity.phoneField.getText().toString();
        String passcode = activity.oldPsdField.getText().toString();
        // Sure is enabled only when phoneField and oldPsdField both hold text; emptying the edited
        // field disables it.
        if (text != null && text.length() > 0) {
            if (!CommonUtils.isEmpty(p)
                    && !CommonUtils.isEmpty(passcode)) {
                activity.enableSureButton();
            } else {
                activity.disableSureButton();
            }
        } else {
            activity.disableSureButton();
        }
    }
}

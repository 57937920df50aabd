package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.ui.customview.BaseTextWatcher;
import com.fennonia.sugarcoach.utils.CommonUtils;

class NextCodeWatcher extends BaseTextWatcher {
    final ModifyPhoneNextActivity activity;

    NextCodeWatcher(ModifyPhoneNextActivity acctivity) {
        super();
        activity = acctivity;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Here code holds oldPsdField and old holds codeField.
        String code = activity.oldPsdField.getText().toString();
        String old = activity.codeField.getText().toString();
        // Non-empty text makes passcodeLayout opaque and clickable; sure also needs both
        // oldPsdField and codeField filled.
        if (text != null && text.length() > 0) {

            activity.passcodeLayout.setAlpha(1f);
            activity.passcodeLayout.setOnClickListener(activity.self);

            if (!CommonUtils.isEmpty(old)
                    && !CommonUtils.isEmpty(code)) {
                activity.enableSureButton();
            } else {
                activity.disableSureButton();
            }
        } else {
            // Empty text dims and detaches passcodeLayout and disables sure, whatever the other
            // field holds.
            activity.passcodeLayout.setAlpha(0.6f);
            activity.passcodeLayout.setOnClickListener(null);
            activity.disableSureButton();
        }
    }
}

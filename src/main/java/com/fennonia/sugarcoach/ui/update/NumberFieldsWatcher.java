package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.ui.customview.BaseTextWatcher;
import com.fennonia.sugarcoach.utils.CommonUtils;

class NumberFieldsWatcher extends BaseTextWatcher {
    final ModifyPhoneNumberActivity activity;

    NumberFieldsWatcher(ModifyPhoneNumberActivity modifyPhoneNumberActivity) {
        super();
        activity = modifyPhoneNumberActivity;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Here code holds numberField, not codeField.
        String code = activity.numberField.getText().toString();
        String passcode = activity.passcodeField.getText().toString();
        // Submit is enabled only when numberField and passcodeField both hold text; emptying the
        // edited field disables it.
        if (text != null && text.length() > 0) {
            if (!CommonUtils.isEmpty(code)
                    && !CommonUtils.isEmpty(passcode)) {

                activity.enableSubmitButton();
            } else {

                activity.disableSubmitButton();
            }
        } else {

            activity.disableSubmitButton();
        }
    }
}

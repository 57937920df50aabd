/*
 * Text watcher that gates the submit button of ModifyPhoneNumberActivity: each change rereads
 * numberField and codeField, and the button is enabled only when the edited text and both fields
 * are non-empty.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.ui.customview.BaseTextWatcher;
import com.fennonia.sugarcoach.utils.CommonUtils;

class NumberChangeWatcher extends BaseTextWatcher {
    final ModifyPhoneNumberActivity activity;

    NumberChangeWatcher(ModifyPhoneNumberActivity modifyPhoneNumberActivity) {
        super();
        activity = modifyPhoneNumberActivity;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        String number = activity.numberField.getText().toString();
        String code = activity.codeField.getText().toString();
        // Example: numberField filled and codeField empty with any non-empty edit leads to
        // disableSubmitButton; clearing the edited field always disables it.
        if (text != null && text.length() > 0) {
            if (!CommonUtils.isEmpty(number)
                    && !CommonUtils.isEmpty(code)) {

                activity.enableSubmitButton();
            } else {

                activity.disableSubmitButton();
            }
        } else {

            activity.disableSubmitButton();
        }
    }
}

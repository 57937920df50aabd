/*
 * Text watcher that keeps the submit button of ModifyPhoneNumberActivity in step with the form,
 * calling enableSubmitButton or disableSubmitButton on every text change.
 */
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
        // Both fields are reread from the views on each call rather than taken from text, so the
        // check sees the current form even when text belongs to one of them.
        String number = activity.numberField.getText().toString();
        String psd = activity.oldPsdField.getText().toString();
        // Submit is enabled only when numberField and oldPsdField both hold text; emptying the
        // edited field disables it.
        if (text != null && text.length() > 0) {
            if (!CommonUtils.isEmpty(number)
                    && !CommonUtils.isEmpty(psd)) {

                activity.enableSubmitButton();
            } else {

                activity.disableSubmitButton();
            }
        } else {

            activity.disableSubmitButton();
        }
    }
}

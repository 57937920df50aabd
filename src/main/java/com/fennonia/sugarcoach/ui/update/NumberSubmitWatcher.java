/*
 * Text watcher for ModifyPhoneNumberActivity that drives submitButton in two ways: it sets the
 * button's alpha and click listener directly, then calls enableSubmitButton or disableSubmitButton
 * from the state of codeField and oldPsdField.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.ui.customview.BaseTextWatcher;
import com.fennonia.sugarcoach.utils.CommonUtils;

class NumberSubmitWatcher extends BaseTextWatcher {
    final ModifyPhoneNumberActivity activity;

    NumberSubmitWatcher(ModifyPhoneNumberActivity modifyPhoneNumberActivity) {
        super();
        activity = modifyPhoneNumberActivity;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Both fields are reread on each change. For example, code "1234" with an empty password
        // leaves the button opaque and listening to activity.self, but disableSubmitButton is
        // still called afterwards.
        String code = activity.codeField.getText().toString();
        String psd = activity.oldPsdField.getText().toString();
        // Non-empty text first makes submitButton opaque and clickable; the codeField and
        // oldPsdField check then enables or disables submit.
        if (text != null && text.length() > 0) {

            activity.submitButton.setAlpha(1f);
            activity.submitButton.setOnClickListener(activity.self);


            if (!CommonUtils.isEmpty(code)
                    && !CommonUtils.isEmpty(psd)) {

                activity.enableSubmitButton();
            } else {

                activity.disableSubmitButton();
            }
        } else {

            activity.submitButton.setAlpha(0.6f);
            activity.submitButton.setOnClickListener(null);

            activity.disableSubmitButton();
        }
    }
}

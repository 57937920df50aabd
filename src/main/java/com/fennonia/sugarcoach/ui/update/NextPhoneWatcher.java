/*
 * Text watcher for ModifyPhoneNextActivity that also controls passcodeLayout: non-empty text makes
 * it opaque and clickable, and empty text dims it and removes its listener. The sure button is
 * enabled only when the text, codeField and oldPsdField all hold text.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.ui.customview.BaseTextWatcher;
import com.fennonia.sugarcoach.utils.CommonUtils;

class NextPhoneWatcher extends BaseTextWatcher {
    final ModifyPhoneNextActivity activity;

    NextPhoneWatcher(ModifyPhoneNextActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        String psd = activity.oldPsdField.getText().toString();
        String code = activity.codeField.getText().toString();
        if (text != null && text.length() > 0) {

            activity.passcodeLayout.setAlpha(1f);
            // activity.self receives the click, so the activity's own handler decides what a tap
            // does.
            activity.passcodeLayout.setOnClickListener(activity.self);

            if (!CommonUtils.isEmpty(code)
                    && !CommonUtils.isEmpty(psd)) {
                activity.enableSureButton();
            } else {
                activity.disableSureButton();
            }
        } else {
            activity.passcodeLayout.setAlpha(0.6f);
            activity.passcodeLayout.setOnClickListener(null);
            activity.disableSureButton();
        }
    }
}

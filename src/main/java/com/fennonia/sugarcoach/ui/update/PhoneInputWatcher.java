/*
 * Text watcher for ModifyPhoneActivity that makes the sure button opaque and clickable, with
 * activity.activity as its listener, while the edited text is non-empty. When the text is empty it
 * dims the button to 0.6 alpha and removes the listener.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.ui.customview.BaseTextWatcher;

class PhoneInputWatcher extends BaseTextWatcher {
    final ModifyPhoneActivity activity;

    PhoneInputWatcher(ModifyPhoneActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (text != null && text.length() > 0) {
            activity.sure.setAlpha(1f);
            activity.sure.setOnClickListener(activity.activity);
        } else {
            activity.sure.setAlpha(0.6f);
            activity.sure.setOnClickListener(null);
        }
    }
}

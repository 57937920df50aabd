/*
 * Click handler that closes the activity's picker popup without reading any wheel. The isShowing
 * check makes a click on an already hidden popup do nothing.
 */
package com.fennonia.sugarcoach.ui.personal;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class PopupDismissClickListener implements android.view.View.OnClickListener {
    final PersonalActivity activity;

    PopupDismissClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        if (activity.pickerPopup.isShowing()) {
            activity.pickerPopup.dismiss();
        }
    }
}

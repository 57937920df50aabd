/*
 * Closes the dialog it was built with when clicked, leaving the photo list and the activity
 * untouched.
 */
package com.fennonia.sugarcoach.utils.album;

import android.app.AlertDialog;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class DismissClickListener implements View.OnClickListener {
    final PhotoActivity activity;
    final AlertDialog dialog;

    DismissClickListener(PhotoActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // This is the dialog's cancel path; nothing is deleted.
        dialog.dismiss();
    }
}

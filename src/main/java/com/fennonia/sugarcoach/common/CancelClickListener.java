/*
 * Click handler for the dialog's cancel button: it records the click for the NBS agent and closes
 * the dialog without calling back into the owner.
 */
package com.fennonia.sugarcoach.common;

import android.app.AlertDialog;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class CancelClickListener implements View.OnClickListener {

    final PhotoPickerDialog owner;
    final AlertDialog dialog;

    CancelClickListener(PhotoPickerDialog owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);

        dialog.cancel();
    }
}

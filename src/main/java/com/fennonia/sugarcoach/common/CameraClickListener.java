/*
 * Click handler for the dialog's camera button: it records the click for the NBS agent, asks the
 * owning PhotoPickerDialog to launch the camera, then closes the dialog.
 */
package com.fennonia.sugarcoach.common;

import android.app.AlertDialog;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class CameraClickListener implements View.OnClickListener {

    final PhotoPickerDialog owner;
    final AlertDialog dialog;

    CameraClickListener(PhotoPickerDialog owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        owner.openCamera();
        dialog.cancel();
    }
}

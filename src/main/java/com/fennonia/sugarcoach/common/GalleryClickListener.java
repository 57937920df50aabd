/*
 * Click handler for the dialog's gallery button: it records the click for the NBS agent, asks the
 * owning PhotoPickerDialog to open the image picker, then closes the dialog.
 */
package com.fennonia.sugarcoach.common;

import android.app.AlertDialog;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class GalleryClickListener implements View.OnClickListener {

    final PhotoPickerDialog owner;
    final AlertDialog dialog;

    GalleryClickListener(PhotoPickerDialog owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);

        owner.openGallery();
        dialog.cancel();
    }
}

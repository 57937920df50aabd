/*
 * Click handler for the negative button built by CustomDialog.Builder: it reports the click to
 * NBSEventTrace and forwards it to the builder's negativeListener with BUTTON_NEGATIVE, leaving
 * the dialog open.
 */
package com.fennonia.sugarcoach.utils;

import android.content.DialogInterface;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class NegativeClickListener implements View.OnClickListener {
    final CustomDialog.Builder builder;
    final CustomDialog dialog;

    NegativeClickListener(CustomDialog.Builder builder, CustomDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        builder.negativeListener.onClick(dialog,
                DialogInterface.BUTTON_NEGATIVE);
    }
}

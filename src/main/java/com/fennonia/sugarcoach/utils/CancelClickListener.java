/*
 * Cancel-button handler for OrderSubmitDialog: it reports the click to NBSEventTrace, dismisses
 * the dialog, then calls the listener's onCancel.
 */
package com.fennonia.sugarcoach.utils;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class CancelClickListener implements View.OnClickListener {
    final OrderSubmitDialog dialog;

    CancelClickListener(OrderSubmitDialog orderSubmitDialog) {
        dialog = orderSubmitDialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        dialog.dialog.dismiss();
        dialog.listener.onCancel();
    }
}

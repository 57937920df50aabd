package com.fennonia.sugarcoach.ui.binding;

import com.fennonia.sugarcoach.utils.OrderSubmitDialog;

/**
 * bindId is captured when the dialog is built and used only if the user confirms.
 */
class ConfirmDialogCallback implements OrderSubmitDialog.OrderSubmitListener {
    final GymDetailActivity activity;
    final int bindId;

    ConfirmDialogCallback(GymDetailActivity activity, int bindId) {
        this.activity = activity;
        this.bindId = bindId;
    }

    @Override
    public void onSubmit() {
        // The bind request is sent before the dialog closes. Cancel only closes it.
        activity.bindGym(bindId);
        activity.dialog.dismiss();
    }

    @Override
    public void onCancel() {
        activity.dialog.dismiss();
    }
}

package com.fennonia.sugarcoach.ui.binding;

import com.fennonia.sugarcoach.utils.OrderSubmitDialog;

/**
 * gymId is captured when the dialog is built and used only if the user confirms.
 */
class ConfirmDialogCallback implements OrderSubmitDialog.OrderSubmitListener {
    final GymDetailActivity activity;
    final int gymId;

    ConfirmDialogCallback(GymDetailActivity activity, int gymId) {
        this.activity = activity;
        this.gymId = gymId;
    }

    @Override
    public void onSubmit() {
        // The bind request is sent before the dialog closes. Cancel only closes it.
        activity.bindGym(gymId);
        activity.dialog.dismiss();
    }

    @Override
    public void onCancel() {
        activity.dialog.dismiss();
    }
}

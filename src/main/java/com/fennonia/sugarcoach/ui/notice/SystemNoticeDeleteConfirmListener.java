/*
 * Handles the two buttons of the notice delete dialog. Confirming deletes the notice at the
 * position captured at long-press time and then closes the dialog. Cancelling only closes the
 * dialog.
 */
package com.fennonia.sugarcoach.ui.notice;

import com.fennonia.sugarcoach.utils.OrderSubmitDialog;

class SystemNoticeDeleteConfirmListener implements OrderSubmitDialog.OrderSubmitListener {
  final SystemNoticeItemLongClickListener itemListener;
  final int position;

  SystemNoticeDeleteConfirmListener(SystemNoticeItemLongClickListener itemListener, int position) {
    this.itemListener = itemListener;
    this.position = position;
  }

  @Override
  public void onSubmit() {
    itemListener.activity.deleteNotice(position);
    itemListener.activity.deleteDialog.dismiss();
  }

  @Override
  public void onCancel() {
    itemListener.activity.deleteDialog.dismiss();
  }
}

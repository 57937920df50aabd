package com.fennonia.sugarcoach.ui.notice;

import android.view.View;
import android.widget.AdapterView;

import com.fennonia.sugarcoach.utils.OrderSubmitDialog;

class SystemNoticeItemLongClickListener implements AdapterView.OnItemLongClickListener {
  final SystemNoticeActivity activity;

  SystemNoticeItemLongClickListener(SystemNoticeActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
    // The delete dialog is offered only while the list is not refreshing. Either way the long
    // press is consumed.
    if (!activity.ptrFrame.isRefreshing()) {
      // Kept on the activity so the confirm listener can dismiss it later.
      activity.deleteDialog = new OrderSubmitDialog.Builder()
          .setContext(activity)
          .setMessage("是否确定删除该消息？")
          .setListener(new SystemNoticeDeleteConfirmListener(this, position))
          .build()
          .show();
    }
    return true;
  }
}

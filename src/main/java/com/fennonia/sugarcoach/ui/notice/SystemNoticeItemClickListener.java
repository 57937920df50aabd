/*
 * Opens the tapped notice in StudentMessage, passing its MessageWrapperTable row under the
 * "wrapperTable" extra, then sets the row's state to 1, writes it back by xid and redraws the
 * list.
 */
package com.fennonia.sugarcoach.ui.notice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.fennonia.sugarcoach.table.MessageWrapperTable;

class SystemNoticeItemClickListener implements AdapterView.OnItemClickListener {
  final SystemNoticeActivity activity;

  SystemNoticeItemClickListener(SystemNoticeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    MessageWrapperTable table = (MessageWrapperTable) adapterView.getAdapter().getItem(position);
    Intent intent = new Intent(activity, StudentMessage.class);
    Bundle extras = new Bundle();
    extras.putSerializable("wrapperTable", table);
    intent.putExtras(extras);
    activity.startActivity(intent);
    // The detail screen is already started at this point, so a failing database update or redraw
    // is swallowed and only leaves the row's stored state unchanged.
    try {
      // mark the message as read
      table.setSate(1);
      activity.app.dbHelper.update("MessageWrapperTable", table, "xid", table.getXid());
      activity.adapter.notifyDataSetChanged();
    } catch (Exception e) {
    }
  }
}

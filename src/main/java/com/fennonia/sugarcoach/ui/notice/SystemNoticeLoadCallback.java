/*
 * Merges a page of notices from the server into the local MessageWrapperTable and the activity's
 * list. For each wrapper it looks up the row with the same xid. An existing row gets state 0 and a
 * fresh creation time; otherwise a new row is inserted with xid, type, state 0, the current time
 * and, when present, the display avatar and name. Both paths add the wrapper through addNotice. A
 * failure on one item is printed and the loop moves on to the next.
 */
package com.fennonia.sugarcoach.ui.notice;

import com.fennonia.sugarcoach.entity.SFMessageWrapper;
import com.fennonia.sugarcoach.table.MessageWrapperTable;
import com.fennonia.sugarcoach.utils.DateFormatUtils;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;

import java.util.List;

class SystemNoticeLoadCallback implements CoachApiClient.MessageListCallback {
  final SystemNoticeActivity activity;

  SystemNoticeLoadCallback(SystemNoticeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMessagesLoaded(List<SFMessageWrapper> messageWrappers) {
    if (messageWrappers != null && messageWrappers.size() > 0) {
      for (int index = 0; index < messageWrappers.size(); index++) {
        try {
          SFMessageWrapper wrapper = messageWrappers.get(index);
          String sql = "select * from MessageWrapperTable where xid=" + wrapper.getXid();
          List<MessageWrapperTable> tables = activity.app.dbHelper
              .queryBySql(sql, MessageWrapperTable.class);

          if (tables != null && tables.get(0) != null) {
            MessageWrapperTable table = tables.get(0);
            // State 0 is the value the item click replaces with 1 when the message is opened, so a
            // notice returned again counts as unread.
            table.setSate(0);
            table.setCreatTime(DateFormatUtils.now());
            activity.app.dbHelper.update("MessageWrapperTable", table, "xid", table.getXid());
            activity.addNotice(wrapper);
          } else {
            MessageWrapperTable newTable = new MessageWrapperTable();
            newTable.setXid(wrapper.getXid());
            newTable.setType(wrapper.getType());
            newTable.setSate(0);
            newTable.setCreatTime(DateFormatUtils.now());
            if (wrapper.getDisplay() != null) {
              newTable.setAvatar(wrapper.getDisplay().getAvatar());
              newTable.setName(wrapper.getDisplay().getName());
            }
            activity.app.dbHelper.insert(newTable);
            activity.addNotice(wrapper);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    // These three calls run even for a null or empty list, so the refresh and load-more indicators
    // stop on every call.
    activity.updateList();
    activity.ptrFrame.refreshComplete();
    activity.listView.onLoadComplete();
  }
}

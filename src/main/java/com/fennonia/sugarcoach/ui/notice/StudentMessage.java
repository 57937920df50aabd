/*
 * Builds a read-only list for one conversation: the wrapper from the intent gives the title and
 * the xid, the local database gives that xid's messages, and each message becomes a time/text row
 * bound through a SimpleAdapter.
 */
package com.fennonia.sugarcoach.ui.notice;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;
import com.fennonia.sugarcoach.table.MessageTable;
import com.fennonia.sugarcoach.table.MessageWrapperTable;
import com.fennonia.sugarcoach.utils.DateFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The messages of one conversation (extra "wrapperTable"), as the local store holds them for its
 * xid, in the order they were stored.
 */
public class StudentMessage extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studentmsg);
        MyApplication app = (MyApplication) getApplication();
        app.addActivity(this);
        // The extra must be present, since the title and the query both read from it.
        MessageWrapperTable table = (MessageWrapperTable) getIntent().getSerializableExtra("wrapperTable");
        ((TextView) findViewById(R.id.tv_title)).setText(table.getName());

        List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
        // The xid goes in as a string bind argument; a null result skips the loop, so the list is
        // empty.
        List<MessageTable> messages = app.dbHelper.queryBySql("select * from MessageTable where xid=?",
                MessageTable.class, String.valueOf(table.getXid()));
        if (messages != null) {
            for (MessageTable message : messages) {
                Map<String, String> row = new HashMap<String, String>();
                String time = message.getTime();
                // Shown as the notice list shows it: "MM月dd日-HH:mm" from yyyyMMddHHmm.
                if (time != null && time.length() > 8) {
                    // Values of eight characters or fewer stay as they are; for a twelve-character
                    // value, characters 4 to 8 (month, day) go to formatDate and 8 to 12 (hour,
                    // minute) to formatTime.
                    time = DateFormatUtils.formatDate(time, 4, 8) + "-" + DateFormatUtils.formatTime(time, 8, time.length());
                }
                row.put("time", time);
                row.put("text", message.getText());
                // The keys "time" and "text" are the ones the adapter below maps onto R.id.time
                // and R.id.content.
                rows.add(row);
            }
        }
        ((ListView) findViewById(R.id.lv_msg)).setAdapter(new SimpleAdapter(this, rows, R.layout.item_studentmsg,
                new String[]{"time", "text"}, new int[]{R.id.time, R.id.content}));
    }
}

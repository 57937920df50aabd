/*
 * Robolectric tests of the notices list. open stores a coach id, builds SystemNoticeActivity, sets
 * the pull-to-refresh durations to zero, advances the clock and waits for the first page; settle
 * then lets the header close before a test acts. Loaded notices are stored in MessageWrapperTable,
 * and stored reads that table with raw SQL through app.dbHelper so tests can check read state in
 * its sate column and row counts. The tests cover paging and refresh, opening a notice into its
 * StudentMessage conversation backed by MessageTable, deleting behind a long-press dialog, and the
 * query refused for id -1.
 */
package com.fennonia.sugarcoach.ui.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.table.MessageWrapperTable;
import com.fennonia.sugarcoach.utils.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SystemNoticeActivityTest {
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();

    /** The notices screen of this coach, once its first page arrived. */
    private SystemNoticeActivity open(int coach) {
        PrefsUtils.putInt(app, "id", coach);
        SystemNoticeActivity notices = Robolectric.buildActivity(SystemNoticeActivity.class).setup().get();
        // Robolectric's clock stands still while the refresh header's scroll reposts itself, so
        // the header moves at once.
        notices.ptrFrame.setDurationToClose(0);
        notices.ptrFrame.setDurationToCloseHeader(0);
        // Advancing a second lets the first refresh start.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Waits for the adapter to hold the first page.
        Steps.until(() -> notices.adapter.getCount() > 0);
        settle();
        return notices;
    }

    /** Lets the refresh header close after a load. */
    private static void settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private List<MessageWrapperTable> stored(String where, String... args) {
        // where is appended straight after the table name, so it must begin with a space; an empty
        // string reads the whole table and args fill its ? marks.
        return app.dbHelper.queryBySql("select * from MessageWrapperTable" + where, MessageWrapperTable.class, args);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void noticesLoadPageByPageAndAreStoredUnread() {
        SystemNoticeActivity notices = open(1);
        // The first page holds ten notices.
        assertEquals(10, notices.adapter.getCount());
        View first = notices.listView.getChildAt(0);
        assertEquals("系统通知", text(first, R.id.name));
        // A visible state marker marks an unread row.
        assertEquals(View.VISIBLE, first.findViewById(R.id.state).getVisibility());
        // All ten loaded notices are stored with sate 0, unread.
        assertEquals(10, stored(" where sate=0").size());

        // Loading more fetches the next page, which adds two notices for twelve in all.
        notices.onLoadMore();
        Steps.until(() -> notices.adapter.getCount() == 12);
        // Index 11 is the last row of the second page.
        assertEquals("郑浩", notices.noticeList.get(11).getName());

        // A refresh reloads only the first page, replacing the list and setting page back to 1.
        notices.ptrFrame.autoRefresh();
        Steps.until(() -> notices.adapter.getCount() == 10);
        settle();
        assertFalse(notices.ptrFrame.isRefreshing());
        assertEquals(1, notices.page);
    }

    @Test
    public void openedNoticeShowsItsMessagesAndIsReadUntilItComesAgain() {
        // Two messages for notice xid 102 go into MessageTable before the screen opens, so its row
        // shows the later one and the conversation lists both.
        app.dbHelper.getWritableDatabase().execSQL("insert into MessageTable (xid, text, time) values (?, ?, ?), (?, ?, ?)",
                new Object[]{102, "请问周六有课吗", "201706011230", 102, "明天上午的课改到十点", "201706021905"});
        SystemNoticeActivity notices = open(1);
        ListView list = notices.listView;
        View row = list.getChildAt(1);
        assertEquals("明天上午的课改到十点", text(row, R.id.desc));
        // The stored twelve-digit time is shown as month and day, then hour and minute.
        assertEquals("06月02日-19:05", text(row, R.id.date));

        // Position 1 is the notice for xid 102.
        list.performItemClick(row, 1, list.getItemIdAtPosition(1));
        StudentMessage conversation = Steps.next(notices, StudentMessage.class);
        assertEquals("张伟", text(conversation.getWindow().getDecorView(), R.id.tv_title));
        ListView messages = (ListView) conversation.findViewById(R.id.lv_msg);
        assertEquals(2, messages.getCount());
        assertEquals("请问周六有课吗", text(messages.getChildAt(0), R.id.content));
        assertEquals("06月01日-12:30", text(messages.getChildAt(0), R.id.time));
        // Opening the notice marks its stored row read with sate 1.
        assertEquals(1, stored(" where xid=?", "102").get(0).getSate());
        // The list redraws through the looper, after which the row's state marker turns INVISIBLE.
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, list.getChildAt(1).findViewById(R.id.state).getVisibility());

        notices.ptrFrame.autoRefresh();
        Steps.until(() -> notices.adapter.getCount() == 10);
        // The refreshed notice arrives again and is stored unread once more, while the table keeps
        // ten rows rather than adding duplicates.
        assertEquals(0, stored(" where xid=?", "102").get(0).getSate());
        assertEquals(10, stored("").size());
    }

    @Test
    public void longPressAsksAndOnlySubmitDeletes() {
        SystemNoticeActivity notices = open(1);
        ListView list = notices.listView;
        // The long-click listener is called directly on the third row.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(2), 2, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("是否确定删除该消息？", text(dialog.getWindow().getDecorView(), R.id.tv_content));
        dialog.findViewById(R.id.bn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel deletes nothing.
        assertEquals(10, notices.adapter.getCount());

        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(2), 2, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.bn_submit).performClick();
        // Submit removes the row at once, with no wait, and the next notice moves up to position
        // 2.
        assertEquals(9, notices.adapter.getCount());
        assertEquals("王芳", notices.noticeList.get(2).getName());
    }

    @Test
    public void refusedQueryIsToldAndEndsTheRefresh() {
        // With id -1 the notices query is refused with a uid error.
        PrefsUtils.putInt(app, "id", -1);
        SystemNoticeActivity notices = Robolectric.buildActivity(SystemNoticeActivity.class).setup().get();
        notices.ptrFrame.setDurationToClose(0);
        notices.ptrFrame.setDurationToCloseHeader(0);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The error must be toasted exactly once.
        Steps.until(() -> "uid is null".equals(ShadowToast.getTextOfLatestToast()) && ShadowToast.shownToastCount() == 1);
        settle();
        // The refresh ends even though the query failed.
        assertFalse(notices.ptrFrame.isRefreshing());
        assertEquals(0, notices.adapter.getCount());
        // queryBySql answers null here rather than an empty list, because nothing was stored.
        assertNull(stored(""));
    }
}

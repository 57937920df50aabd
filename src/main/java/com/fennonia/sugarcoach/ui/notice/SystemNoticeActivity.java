package com.fennonia.sugarcoach.ui.notice;

import android.os.Bundle;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.adapter.MessageListAdapter;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;
import com.fennonia.sugarcoach.entity.SFMessageWrapper;
import com.fennonia.sugarcoach.table.MessageWrapperTable;
import com.fennonia.sugarcoach.ui.customview.PinnedSectionListView;
import com.fennonia.sugarcoach.utils.OrderSubmitDialog;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of system notices: one row per conversation, as the local store keeps it. The first
 * page loads through the refresh header; a pull reloads from page 1, the list's end loads the next
 * page.
 */
public class SystemNoticeActivity extends BaseFragmentActivity implements PinnedSectionListView.OnLoadMoreListener {
    MyApplication app;
    PtrClassicFrameLayout ptrFrame;
    PinnedSectionListView listView;
    MessageListAdapter adapter;
    OrderSubmitDialog deleteDialog;
    List<MessageWrapperTable> noticeList = new ArrayList<MessageWrapperTable>();
    int page = 1;
    int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_system);
        app = (MyApplication) getApplication();
        app.addActivity(this);
        ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.ptyFrame);
        ptrFrame.setPtrHandler(new SystemNoticeRefreshListener(this));
        listView = (PinnedSectionListView) findViewById(R.id.lv_book);
        adapter = new MessageListAdapter(this, noticeList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new SystemNoticeItemClickListener(this));
        listView.setOnItemLongClickListener(new SystemNoticeItemLongClickListener(this));
        listView.setIsLoadMoreEnable(true);
        listView.setOnLoadMoreListener(this);
        // The first page loads through the refresh header, once the screen is laid out.
        ptrFrame.postDelayed(new SystemNoticeAutoRefreshTask(this), 100);
    }

    @Override
    public void onLoadMore() {
        listView.post(new SystemNoticePageIncrementTask(this));
    }

    void refresh() {
        page = 1;
        loadNotices();
    }

    void loadNotices() {
        new CoachApiClient(this).queryMessages(PrefsUtils.getInt(this, "id", -1), page, pageSize,
                new SystemNoticeLoadCallback(this), new SystemNoticeErrorCallback(this));
    }

    /** Shows the notice's conversation as the store now holds it. */
    void addNotice(SFMessageWrapper wrapper) {
        noticeList.add(app.dbHelper.queryBySql("select * from MessageWrapperTable where xid=?",
                MessageWrapperTable.class, String.valueOf(wrapper.getXid())).get(0));
    }

    void updateList() {
        adapter.notifyDataSetChanged();
    }

    /** Takes the notice off the list; the server has no call to delete one, so a reload shows it again. */
    void deleteNotice(int position) {
        noticeList.remove(position);
        adapter.notifyDataSetChanged();
    }
}

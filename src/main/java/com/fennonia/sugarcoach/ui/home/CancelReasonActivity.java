/*
 * Lists the cancel reasons fetched for the signed-in coach and returns the chosen text to the
 * caller. onCreate wires the adapter to the items list and registers the item click listener and
 * both buttons. It then starts FilterReasonApi.queryFilterReasons behind a loading dialog, with
 * the coach id stored under "id" (-1 if absent). The loaded and failed callbacks and the click
 * listener all receive this activity. On commit, selectedIndex picks the entry of items whose text
 * goes back.
 */
package com.fennonia.sugarcoach.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.adapter.CancelReasonAdapter;
import com.fennonia.sugarcoach.adapter.CancelReasonAdapter.CancelReason;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.FilterReasonApi;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one cancel reason from the server's list; the current one (extra REASON) starts checked.
 * The tapped reason goes back as REASON; without a tap the current one stays.
 */
public class CancelReasonActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * The same list object is handed to the adapter and indexed by selectedIndex on commit.
     */
    List<CancelReason> items = new ArrayList<>();
    CancelReasonAdapter adapter;
    String selectedReason;
    /**
     * -1 means no row is chosen; commit then sets no result.
     */
    int selectedIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_reason);
        MyApplication.getInstance().addActivity(this);
        selectedReason = getIntent().getStringExtra("REASON");
        adapter = new CancelReasonAdapter(items, this);
        ListView listView = (ListView) findViewById(R.id.lv_cancel_reason);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CancelReasonItemClickListener(this));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);

        ToastUtils.showLoading(this);
        new FilterReasonApi(this).queryFilterReasons(PrefsUtils.getInt(this, "id", -1),
                new CancelReasonsLoadedCallback(this), new CancelReasonsFailedCallback(this));
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Back and commit both finish here. Only a commit with a chosen row sets RESULT_OK;
        // otherwise the caller gets the default RESULT_CANCELED.
        if (v.getId() == R.id.tv_commit && selectedIndex >= 0) {
            setResult(RESULT_OK, new Intent().putExtra("REASON", items.get(selectedIndex).text));
        }
        finish();
    }
}

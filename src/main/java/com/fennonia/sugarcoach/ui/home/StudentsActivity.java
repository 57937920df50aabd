/*
 * Lists the receipts of the lesson whose id arrives in LESSON_ID, fetched through
 * LessonApi.fetchReceipts behind a loading dialog. The adapter is built over items. The loaded and
 * failed callbacks and the item click listener are each handed this activity. The only view given
 * this click listener is the back arrow, which finishes the screen.
 */
package com.fennonia.sugarcoach.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.adapter.StudentReceiptAdapter;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;
import com.fennonia.sugarcoach.entity.SFReceipt;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.LessonApi;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.util.ArrayList;
import java.util.List;

/**
 * The students booked on a lesson (extra LESSON_ID); a tap calls the student.
 */
public class StudentsActivity extends BaseFragmentActivity implements View.OnClickListener {

    Context context;
    /**
     * This list object is passed to the adapter in onCreate.
     */
    List<SFReceipt> items = new ArrayList<>();
    StudentReceiptAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_students);
        MyApplication.getInstance().addActivity(this);
        context = this;
        adapter = new StudentReceiptAdapter(items, context);
        ListView listView = (ListView) findViewById(R.id.lv_students);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new StudentCallClickListener(this));
        findViewById(R.id.iv_back).setOnClickListener(this);

        ToastUtils.showLoading(context);
        // A missing extra sends -1 as the lesson id.
        new LessonApi(context).fetchReceipts(getIntent().getIntExtra("LESSON_ID", -1),
                new StudentsLoadedCallback(this), new StudentsLoadFailedCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Only iv_back is registered here, so any click that arrives finishes the screen.
        NBSEventTrace.onClickEvent(v);
        finish();
    }
}

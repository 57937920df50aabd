/*
 * Collects a cancel reason and sends the cancellation for one booking. Tapping the reason row
 * opens CancelReasonActivity with the current reason, and a RESULT_OK answer replaces both the
 * field and its label. Commit reads the trimmed detail text and shows a loading dialog. It then
 * calls ReceiptApi.cancelReceipt with the coach id stored under "id", the booking id and the
 * joined text. The outcome goes to the success and failed callback objects, both given this
 * activity.
 */
package com.fennonia.sugarcoach.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;
import com.fennonia.sugarcoach.entity.SFReceipt;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ReceiptApi;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Cancels a booking (extra RECEIPT) with a reason chosen from the server's list and an optional
 * detail; the reason sent is both, joined.
 */
public class CancelLessonActivity extends BaseFragmentActivity implements View.OnClickListener {

    Context context;
    SFReceipt receipt;
    /**
     * Starts empty, so a commit made before any reason is picked sends only the detail.
     */
    String reason = "";
    private TextView reasonView;
    private EditText detailInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_lesson);
        MyApplication.getInstance().addActivity(this);
        context = this;
        // The booking to cancel; commit reads only its id.
        receipt = (SFReceipt) getIntent().getSerializableExtra("RECEIPT");
        reasonView = (TextView) findViewById(R.id.tv_cancel_reason);
        detailInput = (EditText) findViewById(R.id.et_cancel_reason_detail);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);
        findViewById(R.id.rl_cancel_reason).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_cancel_reason:
                startActivityForResult(new Intent(this, CancelReasonActivity.class).putExtra("REASON", reason), 1);
                break;
            case R.id.tv_commit:
                String detail = detailInput.getText().toString().trim();
                ToastUtils.showLoading(context);
                // A full-width comma joins reason and detail only when both are non-empty;
                // otherwise plain concatenation yields whichever one is present, or "" when both
                // are blank. Example: reason "Sick" with detail "fever" gives "Sick，fever", and
                // reason "Sick" with an empty detail gives "Sick". The coach id falls back to -1
                // when no "id" is stored.
                new ReceiptApi(context).cancelReceipt(PrefsUtils.getInt(context, "id", -1), receipt.getId(),
                        reason.equals("") || detail.equals("") ? reason + detail : reason + "，" + detail,
                        new CancelLessonSuccessCallback(this), new CancelLessonFailedCallback(this));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving the reason screen by back, keeps the earlier reason
        // and label.
        if (resultCode == RESULT_OK) {
            reason = data.getStringExtra("REASON");
            reasonView.setText(reason);
        }
    }
}

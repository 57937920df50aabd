/*
 * Lets the coach rewrite a summary text and save it. onCreate fills the field from the launching
 * intent and wires the close and sure buttons. onClick either finishes at once or shows a loading
 * indicator and sends the text through CoachApiClient.updateCoach, with one callback for success
 * and one for failure.
 */
package com.fennonia.sugarcoach.ui.update;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;

/**
 * Edits the coach's summary (description), starting from the text in the "desc" extra. Saving
 * sends it through updateCoach; the saved coach is posted on the event bus and the screen closes.
 */
public class ModifySummaryActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * The same object as this; it is passed as the context to ToastUtils and CoachApiClient.
     */
    ModifySummaryActivity activity;
    private EditText desc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifysummary);
        MyApplication.getInstance().addActivity(this);
        activity = this;
        desc = findViewById(R.id.desc);
        // A missing extra gives null, which setText shows as an empty field.
        desc.setText(getIntent().getStringExtra("desc"));
        desc.setOnEditorActionListener(new EnterKeyListener(this));
        findViewById(R.id.ll_close).setOnClickListener(this);
        findViewById(R.id.sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.sure:
                ToastUtils.showLoading(activity);
                // The coach is chosen by the int stored under "id" in preferences, or -1 if none
                // is stored. The six nulls fill the other parameters of updateCoach, and only the
                // summary is passed as text.
                new CoachApiClient(activity).updateCoach(PrefsUtils.getInt(activity, "id", -1), null, null, null, null, null, null,
                        desc.getText().toString(), new SummarySaveCallback(this), new SummarySaveFailCallback(this));
                break;
        }
    }
}

/*
 * Sends the trimmed feedback text through CoachApiClient.suggest with the coach id stored under
 * "id" (-1 if none), after showing a loading dialog. The success and failed callbacks receive this
 * activity. Any click other than commit, which here can only be the back arrow, closes the screen.
 */
package com.fennonia.sugarcoach.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Sends the coach's feedback.
 */
public class SuggestActivity extends BaseFragmentActivity implements View.OnClickListener {

    Context context;
    private EditText suggestInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        MyApplication.getInstance().addActivity(this);
        context = this;
        suggestInput = (EditText) findViewById(R.id.et_suggest);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (v.getId() == R.id.tv_commit) {
            ToastUtils.showLoading(context);
            // Nothing here checks the text, so an empty field is sent as an empty string.
            new CoachApiClient(context).suggest(PrefsUtils.getInt(context, "id", -1),
                    suggestInput.getText().toString().trim(),
                    new SuggestSuccessCallback(this), new SuggestFailedCallback(this));
        } else {
            finish();
        }
    }
}

/*
 * Screen that shows the agreement layout and closes when the back area is tapped. onCreate
 * registers the activity with the application object, and each click is reported to the NBS event
 * tracer before its view id is checked.
 */
package com.fennonia.sugarcoach.ui;

import android.os.Bundle;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;

/**
 * Shows the user agreement.
 */
public class AgreementActivity extends BaseFragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        MyApplication.getInstance().addActivity(this);
        findViewById(R.id.ll_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // Only the back area is given this listener, so every other id falls through and nothing
        // happens.
        if (v.getId() == R.id.ll_back) {
            finish();
        }
    }
}

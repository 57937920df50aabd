/*
 * Click handler that records the click with NBSEventTrace, then closes the activity's dialog and
 * does nothing else.
 */
package com.fennonia.sugarcoach.ui.home;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class DismissClickListener implements View.OnClickListener {
    final MainActivity self;

    // 点击对话框的 监听器
    DismissClickListener(MainActivity activity) {
        self = activity;
    } // DismissClickListener

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        self.dialog.dismiss();
    }
}

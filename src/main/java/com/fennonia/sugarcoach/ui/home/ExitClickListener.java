/*
 * Click handler that records the click with NBSEventTrace, closes the activity's dialog and then
 * calls the application's onTerminate.
 */
package com.fennonia.sugarcoach.ui.home;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.fennonia.sugarcoach.app.MyApplication;

class ExitClickListener implements View.OnClickListener {

    final MainActivity self;

    ExitClickListener(MainActivity activity) {
        self = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        self.dialog.dismiss();
        MyApplication.getInstance().onTerminate();
    } // onClick
}

/*
 * Closes the image grid screen when the view it is attached to is clicked, after the click is
 * passed to NBSEventTrace.
 */
package com.fennonia.sugarcoach.utils.album;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class BackClickListener implements View.OnClickListener {
    final ImageGridActivity activity;

    BackClickListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        activity.finish();
    }
}

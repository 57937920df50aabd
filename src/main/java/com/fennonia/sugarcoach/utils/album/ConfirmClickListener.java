/*
 * Handles the confirm tap in PhotoActivity: with nothing selected it empties the activity's image
 * list and closes the screen, otherwise it hands off to handleConfirm.
 */
package com.fennonia.sugarcoach.utils.album;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class ConfirmClickListener implements View.OnClickListener {
    final PhotoActivity activity;

    ConfirmClickListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (activity.selectedList.size() == 0) {
            activity.imageList.clear();
            activity.finish();
        } else
            activity.handleConfirm();
    }
}

/*
 * Opens GymDetailActivity for the gym behind an info window, passing the third title line as the
 * String extra "gymid". For example, parts Gym, Road 1 and 12 send "12". With fewer than three
 * parts the click does nothing.
 */
package com.fennonia.sugarcoach.ui.binding;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class NavigationClickListener implements View.OnClickListener {
    final SearchGymActivity activity;
    final String[] parts;

    NavigationClickListener(SearchGymActivity activity, String[] parts) {
        this.activity = activity;
        this.parts = parts;
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        if (parts != null && parts.length > 2) {
            Intent intent = new Intent(activity, GymDetailActivity.class);
            intent.putExtra("gymid", parts[2]);
            activity.startActivity(intent);
        }
    }
}

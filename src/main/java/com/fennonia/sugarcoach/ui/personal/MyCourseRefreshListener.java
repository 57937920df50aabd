package com.fennonia.sugarcoach.ui.personal;

import android.view.View;

import com.ultrapulltorefresh.c_2;
import com.ultrapulltorefresh.d;
import com.ultrapulltorefresh.g;

/**
 * Holds the course activity so its sport types can be reset and reloaded from here.
 */
class MyCourseRefreshListener implements g {
  final MyCourseActivity activity;

  MyCourseRefreshListener(MyCourseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(d refreshView) {
    // Emptied before refresh() so reloaded sport types are not appended to the old ones.
    activity.sportTypes.clear();
    activity.refresh();
  }

  @Override
  public boolean a(d refreshView, View content, View footer) {
    return c_2.b(refreshView, content, footer);
  }
}

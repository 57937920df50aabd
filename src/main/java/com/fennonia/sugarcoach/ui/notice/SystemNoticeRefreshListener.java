package com.fennonia.sugarcoach.ui.notice;

import android.view.View;

import com.ultrapulltorefresh.c_2;
import com.ultrapulltorefresh.d;
import com.ultrapulltorefresh.g;

/**
 * Holds the notice activity so the list can be reset and reloaded from here.
 */
class SystemNoticeRefreshListener implements g {
  final SystemNoticeActivity activity;

  SystemNoticeRefreshListener(SystemNoticeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(d refreshView) {
    // Cleared before refresh() so reloaded notices are not added on top of the old entries.
    activity.noticeList.clear();
    activity.refresh();
  }

  @Override
  public boolean a(d refreshView, View content, View footer) {
    return c_2.b(refreshView, content, footer);
  }
}

/*
 * Pull-to-refresh handler for the notice list. It empties noticeList before refresh() because the
 * load callback appends through addNotice, and it allows a pull only when the library's default
 * check says the content can be pulled down.
 */
package com.fennonia.sugarcoach.ui.notice;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class SystemNoticeRefreshListener implements PtrHandler {
  final SystemNoticeActivity activity;

  SystemNoticeRefreshListener(SystemNoticeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout refreshView) {
    activity.noticeList.clear();
    activity.refresh();
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout refreshView, View content, View footer) {
    return PtrDefaultHandler.checkContentCanBePulledDown(refreshView, content, footer);
  }
}

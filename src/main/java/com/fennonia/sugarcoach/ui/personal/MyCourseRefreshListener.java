/*
 * Pull-to-refresh handler for the course list. It empties sportTypes before refresh() because the
 * load callback appends to that list, and it allows a pull only when the library's default check
 * says the content can be pulled down.
 */
package com.fennonia.sugarcoach.ui.personal;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class MyCourseRefreshListener implements PtrHandler {
  final MyCourseActivity activity;

  MyCourseRefreshListener(MyCourseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onRefreshBegin(PtrFrameLayout refreshView) {
    activity.sportTypes.clear();
    activity.refresh();
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout refreshView, View content, View footer) {
    return PtrDefaultHandler.checkContentCanBePulledDown(refreshView, content, footer);
  }
}

package com.fennonia.sugarcoach.ui.personal;

/**
 * Wraps ptrFrame.autoRefresh() as a Runnable so it can be run later.
 */
class MyCourseStopRefreshTask implements Runnable {
  final MyCourseActivity activity;

  MyCourseStopRefreshTask(MyCourseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.ptrFrame.autoRefresh();
  }
}

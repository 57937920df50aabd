package com.fennonia.sugarcoach.ui.personal;

/**
 * Wraps ptrFrame.autoRefresh() as a Runnable so it can be run later.
 */
class MyCourseAutoRefreshTask implements Runnable {
  final MyCourseActivity activity;

  MyCourseAutoRefreshTask(MyCourseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.ptrFrame.autoRefresh();
  }
}

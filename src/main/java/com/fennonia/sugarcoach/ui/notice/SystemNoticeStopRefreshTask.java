package com.fennonia.sugarcoach.ui.notice;

/**
 * Wraps ptrFrame.autoRefresh() as a Runnable so it can be run later.
 */
class SystemNoticeStopRefreshTask implements Runnable {
  final SystemNoticeActivity activity;

  SystemNoticeStopRefreshTask(SystemNoticeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.ptrFrame.autoRefresh();
  }
}

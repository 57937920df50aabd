package com.fennonia.sugarcoach.ui.notice;

/**
 * Wraps ptrFrame.autoRefresh() as a Runnable so it can be run later.
 */
class SystemNoticeAutoRefreshTask implements Runnable {
  final SystemNoticeActivity activity;

  SystemNoticeAutoRefreshTask(SystemNoticeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.ptrFrame.autoRefresh();
  }
}

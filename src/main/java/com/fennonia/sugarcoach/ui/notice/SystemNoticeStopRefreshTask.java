package com.fennonia.sugarcoach.ui.notice;

/**
 * Wraps ptrFrame.d() as a Runnable so it can be run later.
 */
class SystemNoticeStopRefreshTask implements Runnable {
  final SystemNoticeActivity activity;

  SystemNoticeStopRefreshTask(SystemNoticeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.ptrFrame.d();
  }
}

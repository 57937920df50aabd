/*
 * Advances the activity's page counter before calling loadNotices, so the load asks for the next
 * page.
 */
package com.fennonia.sugarcoach.ui.notice;

class SystemNoticePageIncrementTask implements Runnable {
  final SystemNoticeActivity activity;

  SystemNoticePageIncrementTask(SystemNoticeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.page++;
    activity.loadNotices();
  }
}

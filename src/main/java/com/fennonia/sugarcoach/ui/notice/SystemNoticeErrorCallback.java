/*
 * On a failed notice load, shows the error text as a toast, then redraws the list and ends both
 * the pull-to-refresh animation and the load-more footer, so neither stays in its loading state.
 */
package com.fennonia.sugarcoach.ui.notice;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class SystemNoticeErrorCallback implements ErrorCallback {
  final SystemNoticeActivity activity;

  SystemNoticeErrorCallback(SystemNoticeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(String error) {
    ToastUtils.showToast(activity, error);
    activity.updateList();
    activity.ptrFrame.refreshComplete();
    activity.listView.onLoadComplete();
  }
}

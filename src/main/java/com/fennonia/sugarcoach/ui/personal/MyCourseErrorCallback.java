/*
 * On a failed course load, stops the pull-to-refresh animation and shows a fixed failure toast;
 * the error text passed in is not shown.
 */
package com.fennonia.sugarcoach.ui.personal;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class MyCourseErrorCallback implements ErrorCallback {
  final MyCourseActivity activity;

  MyCourseErrorCallback(MyCourseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(String error) {
    this.activity.ptrFrame.refreshComplete();
    ToastUtils.showToast(this.activity.self, "获取数据失败");
  }
}

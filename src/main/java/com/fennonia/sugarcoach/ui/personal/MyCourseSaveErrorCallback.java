/*
 * On a failed save of the chosen courses, shows a fixed failure toast and hides the loading
 * indicator; the error text is not shown.
 */
package com.fennonia.sugarcoach.ui.personal;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class MyCourseSaveErrorCallback implements ErrorCallback {
  final MyCourseActivity activity;

  MyCourseSaveErrorCallback(MyCourseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onError(String error) {
    ToastUtils.showToast(activity.self, "设置擅长课程失败");
    ToastUtils.hideLoading(activity.self);
  }
}

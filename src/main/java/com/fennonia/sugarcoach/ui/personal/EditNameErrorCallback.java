/*
 * On a failed name update, shows a fixed failure toast whatever the error text, and hides the
 * loading indicator shown by submitCoach; the dialog stays open.
 */
package com.fennonia.sugarcoach.ui.personal;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class EditNameErrorCallback implements ErrorCallback {
  final EditNameDialogFragment fragment;

  EditNameErrorCallback(EditNameDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(String error) {
    ToastUtils.showToast(fragment.getActivity(), "修改姓名失败");
    ToastUtils.hideLoading(fragment.getActivity());
  }
}

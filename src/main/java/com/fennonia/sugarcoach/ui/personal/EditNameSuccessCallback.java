package com.fennonia.sugarcoach.ui.personal;

import com.fennonia.sugarcoach.entity.SFCoach;
import com.fennonia.sugarcoach.holder.NameChangedEvent;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;

class EditNameSuccessCallback implements CoachApiClient.CoachCallback {
  final EditNameDialogFragment fragment;

  EditNameSuccessCallback(EditNameDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCoachLoaded(SFCoach coach) {
    // Only a non-null result is passed on as a NameChangedEvent and closes the dialog. Progress is
    // dismissed either way.
    if (coach != null) {
      de.greenrobot.event.EventBus.getDefault().post(new NameChangedEvent(coach));
      fragment.dismiss();
    }
    ToastUtils.hideLoading(fragment.getActivity());
  }
}

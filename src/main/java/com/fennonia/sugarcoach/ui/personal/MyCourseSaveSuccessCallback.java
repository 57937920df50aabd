package com.fennonia.sugarcoach.ui.personal;

import com.fennonia.sugarcoach.entity.SFCoach;
import com.fennonia.sugarcoach.holder.CoursesChangedEvent;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;

class MyCourseSaveSuccessCallback implements CoachApiClient.CoachCallback {
  final MyCourseActivity activity;

  MyCourseSaveSuccessCallback(MyCourseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCoachLoaded(SFCoach coach) {
    // On a non-null result, the activity's coach is wrapped in a CoursesChangedEvent and passed
    // on. self finishes whatever the result.
    if (coach != null) {
      de.greenrobot.event.EventBus.getDefault().post(new CoursesChangedEvent(activity.coach));
      activity.finish();
    }
    ToastUtils.hideLoading(activity.self);
    activity.self.finish();
  }
}

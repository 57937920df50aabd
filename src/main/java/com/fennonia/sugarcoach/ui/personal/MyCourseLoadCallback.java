/*
 * Appends the loaded sport types to the activity's list, then builds a fresh CourseAdapter and
 * attaches it. Any exception, such as addAll throwing on a null list, is swallowed, and
 * refreshComplete runs either way.
 */
package com.fennonia.sugarcoach.ui.personal;

import com.fennonia.sugarcoach.entity.SFSportType;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;

import java.util.List;

class MyCourseLoadCallback implements CoachApiClient.SportTypeListCallback {
  final MyCourseActivity activity;

  MyCourseLoadCallback(MyCourseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSkillsLoaded(List<SFSportType> sportTypes) {
    try {
      this.activity.sportTypes.addAll(sportTypes);
      this.activity.adapter = this.activity.new CourseAdapter();
      this.activity.listView.setAdapter(this.activity.adapter);
    } catch (Exception e) {
    }
    this.activity.ptrFrame.refreshComplete();
  }
}

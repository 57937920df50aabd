/*
 * Receives a coach load result, closes the loading indicator, stores any non-null coach on the
 * activity, and then refreshes one label chosen by loadMode. Mode 1 redraws the gender label and
 * mode 3 redraws the teaching-history label. Any other mode only stores the coach.
 */
package com.fennonia.sugarcoach.ui.personal;

import com.fennonia.sugarcoach.entity.SFCoach;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;

class CoachLoadCallback implements CoachApiClient.CoachCallback {
    final PersonalActivity activity;
    final int loadMode;

    CoachLoadCallback(PersonalActivity activity, int loadMode) {
        this.activity = activity;
        this.loadMode = loadMode;
    }

    @Override
    public void onCoachLoaded(SFCoach coach) {
        // Loading is dismissed first, so it also closes when coach is null.
        ToastUtils.hideLoading(activity.self);
        if (coach != null) {
            activity.coach = coach;
            if (loadMode == 1) {
                if (coach.getGender().intValue() == 1) {
                    activity.genderText.setText("\u7537");
                } else {
                    activity.genderText.setText("\u5973");
                }
            } else if (loadMode != 2 && loadMode == 3) {
                // The stored hours are appended unchanged plus a unit suffix, so a value of 500
                // shows as 500 followed by that suffix.
                activity.teachHistoryText.setText(coach.getTeachHistory() + "\u5C0F\u65F6");
                return;
            }
        }
    }
}

/*
 * Handles the result of saving a coach summary: it hides the loading indicator and, when a coach
 * comes back, posts a SummaryChangedEvent with it and closes ModifySummaryActivity.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.entity.SFCoach;
import com.fennonia.sugarcoach.holder.SummaryChangedEvent;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;

class SummarySaveCallback implements CoachApiClient.CoachCallback {
    final ModifySummaryActivity activity;

    SummarySaveCallback(ModifySummaryActivity self) {
        activity = self;
    }

    @Override
    public void onCoachLoaded(SFCoach coach) {
        ToastUtils.hideLoading(activity.activity);
        // A null coach only hides the loading indicator; the screen stays open and no event is
        // posted.
        if (coach != null) {
            de.greenrobot.event.EventBus.getDefault().post(new SummaryChangedEvent(coach));
            activity.finish();
        }
    }
}

/*
 * Stores a loaded gym on the activity before showGym renders it, so later handlers such as
 * ApplyBindCallback can read it. A null result changes nothing.
 */
package com.fennonia.sugarcoach.ui.binding;

import com.fennonia.sugarcoach.entity.SfGym;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;

class GymLoadCallback implements CoachApiClient.GymCallback {
    final GymDetailActivity activity;

    GymLoadCallback(GymDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGymLoaded(SfGym gym) {
        if(gym != null) {
            activity.gym = gym;
            activity.showGym(gym);
        }
    }
}

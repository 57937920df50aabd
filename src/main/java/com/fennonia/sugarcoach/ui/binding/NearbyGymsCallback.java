package com.fennonia.sugarcoach.ui.binding;

import com.fennonia.sugarcoach.entity.SfGym;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;

import java.util.List;

/**
 * Result of the location-driven query. Unlike KeywordSearchCallback, it does not clear the map
 * first.
 */
class NearbyGymsCallback implements CoachApiClient.GymListCallback {
    final SearchGymActivity activity;

    NearbyGymsCallback(SearchGymActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGymsLoaded(List<SfGym> gyms) {
        activity.showGyms(gyms);
    }
}

package com.fennonia.sugarcoach.ui.binding;

import com.fennonia.sugarcoach.entity.SfGym;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;

import java.util.List;

/**
 * Result of the location-driven query. Unlike SearchSuccessCallback, it does not clear the map
 * first.
 */
class SearchResultCallback implements CoachApiClient.GymListCallback {
    final SearchGymActivity activity;

    SearchResultCallback(SearchGymActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGymsLoaded(List<SfGym> gyms) {
        activity.showGyms(gyms);
    }
}

/*
 * Replaces the map's contents with the keyword results. clear runs first, so the new markers are
 * the only ones left; then the submit button is re-enabled for the next search.
 */
package com.fennonia.sugarcoach.ui.binding;

import com.fennonia.sugarcoach.entity.SfGym;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;

import java.util.List;

class KeywordSearchCallback implements CoachApiClient.GymListCallback {
    final SearchGymActivity activity;

    KeywordSearchCallback(SearchGymActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGymsLoaded(List<SfGym> gyms) {
        activity.map.clear();
        activity.showGyms(gyms);
        activity.submitButton.setClickable(true);
    }
}

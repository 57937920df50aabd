/*
 * Shows the loaded coach's avatar in the holder's image view through the shared Universal Image
 * Loader instance, using the holder's display options.
 */
package com.fennonia.sugarcoach.ui.home;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.fennonia.sugarcoach.entity.SFCoach;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient.CoachCallback;

class CoachLoadedCallback implements CoachCallback {
    final CoachViewHolder holder;

    CoachLoadedCallback(CoachViewHolder holder) {
        this.holder = holder;
    } // CoachLoadedCallback

    @Override
    public void onCoachLoaded(SFCoach coach) {
        // A null coach leaves the view untouched.
        if (coach != null) {
            ImageLoader.getInstance().displayImage(coach.getAvatar(), holder.avatarView, holder.displayOptions);
        } // if
    } // onCoachLoaded
}

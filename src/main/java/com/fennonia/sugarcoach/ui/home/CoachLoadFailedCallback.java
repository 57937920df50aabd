/*
 * Error callback for a coach lookup that does nothing, so the avatar view keeps whatever image it
 * already shows.
 */
package com.fennonia.sugarcoach.ui.home;

import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class CoachLoadFailedCallback implements ErrorCallback {
    final CoachViewHolder holder;

    CoachLoadFailedCallback(CoachViewHolder holder) {
        this.holder = holder;
    } // CoachLoadFailedCallback

    @Override
    public void onError(String message) {

    } // onError
}

/*
 * Ties the home screen's avatar view to a request for the signed-in coach. load asks
 * CoachApiClient for the coach whose id is stored under "id" (-1 if none). It passes this holder,
 * with the view, the context and the display options it carries, to both the loaded and the failed
 * callback.
 */
package com.fennonia.sugarcoach.ui.home;

import android.content.Context;
import android.widget.ImageView;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.utils.CommonUtils;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The signed-in coach's avatar on the home screen, fetched from the server.
 */
class CoachViewHolder {
    final Context context;
    final ImageView avatarView;
    /**
     * Built once per holder around the defaultphoto drawable and reused for every load.
     */
    final DisplayImageOptions displayOptions = CommonUtils.createDisplayOptions(R.drawable.defaultphoto);

    CoachViewHolder(Context context, ImageView avatarView) {
        this.context = context;
        this.avatarView = avatarView;
    }

    /**
     * Each call starts a fresh request; the home screen calls it on every resume.
     */
    void load() {
        new CoachApiClient(context).getCoach(PrefsUtils.getInt(context, "id", -1),
                new CoachLoadedCallback(this), new CoachLoadFailedCallback(this));
    }
}

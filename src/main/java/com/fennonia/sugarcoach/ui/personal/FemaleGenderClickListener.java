/*
 * Click handler for the female choice in the gender dialog. It swaps the icons, closes the dialog
 * and sets the label. It then sets gender 0 on both the activity and its coach, and finally calls
 * refreshCoach with mode 1.
 */
package com.fennonia.sugarcoach.ui.personal;

import android.view.View;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

class FemaleGenderClickListener implements android.view.View.OnClickListener {
    final PersonalActivity activity;
    final ImageView femaleIcon;
    final ImageView maleIcon;

    FemaleGenderClickListener(PersonalActivity activity, ImageView maleIcon, ImageView femaleIcon) {
        this.activity = activity;
        this.maleIcon = maleIcon;
        this.femaleIcon = femaleIcon;
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        PersonalActivity.selectFemaleIcon(activity, maleIcon, femaleIcon);
        activity.genderDialog.dismiss();
        activity.genderText.setText("\u5973");
        // Gender 0 goes with this label, while the male listener uses 1. CoachLoadCallback shows
        // this same label for any gender other than 1.
        activity.gender = 0;
        activity.coach.setGender(activity.gender);
        PersonalActivity.refreshCoach(activity, 1);
    }
}

package com.fennonia.sugarcoach.ui.personal;

import android.view.View;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

/**
 * Click handler for the male choice in the gender dialog. It updates the icons, closes the dialog
 * and sets the label. It then stores gender 1 on the activity and its coach and calls refreshCoach
 * with mode 1.
 */
class MaleGenderClickListener implements android.view.View.OnClickListener {
    final PersonalActivity activity;
    final ImageView femaleIcon;
    final ImageView maleIcon;

    MaleGenderClickListener(PersonalActivity activity, ImageView maleIcon, ImageView femaleIcon) {
        this.activity = activity;
        this.maleIcon = maleIcon;
        this.femaleIcon = femaleIcon;
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        activity.selectMaleIcon(maleIcon, femaleIcon);
        activity.genderDialog.dismiss();
        activity.genderText.setText("\u7537");
        // Gender 1 must match CoachLoadCallback, which shows this same label when gender is 1.
        activity.gender = 1;
        activity.coach.setGender(activity.gender);
        PersonalActivity.refreshCoach(activity, 1);
    }
}

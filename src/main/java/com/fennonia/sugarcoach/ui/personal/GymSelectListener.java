/*
 * Takes a gym from GymApi and stores it on the activity reached through the owner's coach holder.
 * It then redraws the gym info from that activity's coach, gym and contract.
 */
package com.fennonia.sugarcoach.ui.personal;

import com.fennonia.sugarcoach.entity.SfGym;
import com.fennonia.sugarcoach.utils.coach.GymApi;

class GymSelectListener implements GymApi.GymCallback {
    final PersonalContractCallback owner;

    GymSelectListener(PersonalContractCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onGym(SfGym gym) {
        owner.coachHolder.activity.self.gym = gym;
        PersonalActivity.showGymInfo(owner.coachHolder.activity, owner.coachHolder.activity.self.coach, owner.coachHolder.activity.self.gym, owner.coachHolder.activity.self.contract);
    }
}

/*
 * First step of the profile load. It stores the fetched coach on the activity, then queries
 * contracts for coachId, handing itself to the next callbacks so they can reach the activity.
 */
package com.fennonia.sugarcoach.ui.personal;

import com.fennonia.sugarcoach.entity.SFCoach;
import com.fennonia.sugarcoach.utils.coach.CoachApi;
import com.fennonia.sugarcoach.utils.coach.ContractApi;

class PersonalCoachCallback implements CoachApi.CoachGetCallback {
  final PersonalActivity activity;

  PersonalCoachCallback(PersonalActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCoach(SFCoach coach) {
    this.activity.self.coach = coach;
    new ContractApi(this.activity.self).queryContracts(
        this.activity.coachId,
        null,
        new PersonalContractCallback(this),
        new FetchErrorToastFromHolder(this)
    );
  }
}

/*
 * Second step of the profile load. With a null or empty contract list, the gym info is filled at
 * once from the activity's current coach, gym and contract. Otherwise the first contract is stored
 * and its gym is queried, continuing in GymSelectListener.
 */
package com.fennonia.sugarcoach.ui.personal;

import com.fennonia.sugarcoach.entity.SFContract;
import com.fennonia.sugarcoach.utils.coach.ContractApi;
import com.fennonia.sugarcoach.utils.coach.GymApi;

import java.util.List;

class PersonalContractCallback implements ContractApi.ContractCallback {
  final PersonalCoachCallback coachHolder;

  PersonalContractCallback(PersonalCoachCallback coachHolder) {
    this.coachHolder = coachHolder;
  }

  @Override
  public void onContracts(List<SFContract> contracts) {
    if (contracts == null || contracts.size() == 0) {
      PersonalActivity.fillGymInfo(
          this.coachHolder.activity,
          this.coachHolder.activity.self.coach,
          this.coachHolder.activity.self.gym,
          this.coachHolder.activity.self.contract
      );
    } else {
      // The assignment inside the argument runs before getGymId, so contract is already set when
      // the gym query starts.
      new GymApi(this.coachHolder.activity.self).queryGym(
          (this.coachHolder.activity.self.contract = contracts.get(0)).getGymId(),
          new GymSelectListener(this),
          new FetchErrorToast(this)
      );
    }
  }
}

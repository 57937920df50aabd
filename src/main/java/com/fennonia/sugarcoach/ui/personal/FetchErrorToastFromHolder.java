package com.fennonia.sugarcoach.ui.personal;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

/**
 * Error callback that reaches the activity through a PersonalCoachCallback and shows one fixed
 * toast.
 */
class FetchErrorToastFromHolder implements ErrorCallback {
    final PersonalCoachCallback owner;

    FetchErrorToastFromHolder(PersonalCoachCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String message) {
        // The message is dropped, so every failure shows the same message.
        ToastUtils.showToast(owner.activity.self, "\u83B7\u53D6\u6570\u636E\u5931\u8D25");
    }
}

package com.fennonia.sugarcoach.ui.personal;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

/**
 * Error callback that ignores the error text and always shows one fixed toast.
 */
class FetchErrorToast implements ErrorCallback {
    final PersonalContractCallback owner;

    FetchErrorToast(PersonalContractCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onError(String message) {
        // The message is not used, so every failure shows the same message.
        ToastUtils.showToast(owner.coachHolder.activity.self, "\u83B7\u53D6\u6570\u636E\u5931\u8D25");
    }
}

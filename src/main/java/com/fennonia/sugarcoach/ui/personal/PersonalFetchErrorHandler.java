/*
 * Error callback that shows a fixed fetch-failure toast on the activity. It ignores the message
 * and leaves any loading indicator as it is.
 */
package com.fennonia.sugarcoach.ui.personal;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class PersonalFetchErrorHandler implements ErrorCallback {
    final PersonalActivity activity;

    PersonalFetchErrorHandler(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(activity.self, "\u83B7\u53D6\u6570\u636E\u5931\u8D25");
    }
}

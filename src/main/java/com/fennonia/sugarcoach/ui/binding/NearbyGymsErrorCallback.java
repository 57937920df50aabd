/*
 * On a failed nearby query, toasts the message and then the GPS tips, both through the application
 * context. The map is left as it was.
 */
package com.fennonia.sugarcoach.ui.binding;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class NearbyGymsErrorCallback implements ErrorCallback {
    final SearchGymActivity activity;

    NearbyGymsErrorCallback(SearchGymActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        ToastUtils.showToast(activity.getApplicationContext(), message);
        ToastUtils.showGpsTips(activity.getApplicationContext());
    }
}

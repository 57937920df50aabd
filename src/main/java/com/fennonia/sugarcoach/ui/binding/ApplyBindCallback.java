/*
 * Handles a successful bind request. It shows the server's message, posts a GymAppliedEvent for
 * activity.gym on the default EventBus, marks the button as pending and saves the gym id under
 * "gymid". It relies on activity.gym, which GymLoadCallback sets.
 */
package com.fennonia.sugarcoach.ui.binding;

import com.fennonia.sugarcoach.holder.GymAppliedEvent;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.PasscodeCallback;

class ApplyBindCallback implements PasscodeCallback {
    final GymDetailActivity activity;

    ApplyBindCallback(GymDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String message) {
        ToastUtils.showToast(activity, message);
        de.greenrobot.event.EventBus.getDefault().post(new GymAppliedEvent(activity.gym));
        activity.agreeBindingText.setText("正在申请");
        PrefsUtils.putInt(activity, "gymid", activity.gym.getId());
    }
}

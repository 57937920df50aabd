package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.holder.PhoneChangedEvent;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.PasscodeCallback;

/**
 * The result is ignored. Any success posts a PhoneChangedEvent of activity.newPhone, shows a fixed
 * message and closes the screen.
 */
class PhoneChangeSuccessCallback implements PasscodeCallback {
    final ModifyPhoneNumberActivity activity;

    PhoneChangeSuccessCallback(ModifyPhoneNumberActivity self) {
        activity = self;
    }

    @Override
    public void onSuccess(String result) {
        de.greenrobot.event.EventBus.getDefault().post(new PhoneChangedEvent(activity.newPhone));
        ToastUtils.showToast(activity.getApplicationContext(), "修改成功");
        activity.finish();
    }
}

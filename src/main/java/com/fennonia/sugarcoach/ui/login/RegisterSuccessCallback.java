/*
 * Finishes a registration that the server answered: a non-null coach gets a success toast, has its
 * id and mobile stored, and the user moves to MainActivity. A null coach gets a failure toast and
 * stays on the form.
 */
package com.fennonia.sugarcoach.ui.login;

import android.content.Intent;

import com.fennonia.sugarcoach.entity.SFCoach;
import com.fennonia.sugarcoach.ui.home.MainActivity;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.CoachAccountApi;

class RegisterSuccessCallback implements CoachAccountApi.CoachCallback {

    final RegisterActivity activity;

    RegisterSuccessCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCoach(SFCoach coach) {
        // Loading is hidden before the null check, so both outcomes clear it.
        ToastUtils.hideLoading(activity.self);
        if (coach != null) {
            ToastUtils.showToast(activity.self, "注册成功！");
            try {
                // Storing the id here makes LaunchNavigator route to MainActivity on later
                // launches.
                PrefsUtils.putInt(activity.self, "id", coach.getId());
                PrefsUtils.putString(activity.self, "mobile", coach.getMobile());
                // jump to home if success
                Intent intent = new Intent(activity.self, MainActivity.class);
                activity.startActivity(intent);
                // Finishing after starting MainActivity keeps the register screen out of the back
                // stack.
                activity.finish();
            } catch (Exception e) {
            }
        } else {
            // show toast if failed
            ToastUtils.showToast(activity.self, "注册失败！");
        }
    }
}

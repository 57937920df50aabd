/*
 * After a successful password change, shows the server's result text on ModifyPsdActivity and then
 * logs the user out through its logout method, which leads to the login screen.
 */
package com.fennonia.sugarcoach.ui.update;

import com.fennonia.sugarcoach.utils.coach.PasscodeCallback;

class PsdChangeSuccessCallback implements PasscodeCallback {
    final ModifyPsdActivity activity;

    PsdChangeSuccessCallback(ModifyPsdActivity self) {
        activity = self;
    }

    @Override
    public void onSuccess(String result) {
        // Any exception is swallowed. If showMessage throws, logout never runs.
        try {
            activity.showMessage(result);
            activity.logout();
        }catch (Exception e){

        }
    }
}

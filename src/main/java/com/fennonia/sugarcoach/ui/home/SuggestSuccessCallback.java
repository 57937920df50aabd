/*
 * After a successful suggestion submit, closes the loading dialog, finishes the activity and then
 * shows the success toast through the activity's context.
 */
package com.fennonia.sugarcoach.ui.home;

import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient.SuggestCallback;

class SuggestSuccessCallback implements SuggestCallback {
    final SuggestActivity self;

    SuggestSuccessCallback(SuggestActivity activity) {
        self = activity;
    }

    @Override
    public void onSuggested() {
        ToastUtils.hideLoading(self.context);
        self.finish();
        ToastUtils.showToast(self.context, "成功提交建议");
    }
}

package com.fennonia.sugarcoach.ui.home;

import com.fennonia.sugarcoach.utils.ToastUtils2;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient.SuggestCallback;

class SuggestSuccessCallback implements SuggestCallback {
    final SuggestActivity self;

    SuggestSuccessCallback(SuggestActivity activity) {
        self = activity;
    }

    @Override
    public void onSuggested() {
        ToastUtils2.dismissLoading(self.context);
        // The toast is raised through self.context after finish() has already been called.
        self.finish();
        ToastUtils2.showToast(self.context, "成功提交建议");
    }
}

/*
 * Ends a failed receipt load: hides loading, steps page back unless it is 1, and ends the list and
 * refresh states with the layout shown again.
 */
package com.fennonia.sugarcoach.ui.home;

import android.view.View;

import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

class ReceiptsLoadFailedCallback implements ErrorCallback {
    final PrivateLessonFragment self;

    ReceiptsLoadFailedCallback(PrivateLessonFragment fragment) {
        self = fragment;
    }

    @Override
    public void onError(String message) {
        self.hideLoading();

        if (self.page > 1) {
            self.page--;
        } // if

        self.listView.onLoadComplete();
        self.refreshLayout.refreshComplete();
        self.refreshLayout.setVisibility(View.VISIBLE);
    }
}

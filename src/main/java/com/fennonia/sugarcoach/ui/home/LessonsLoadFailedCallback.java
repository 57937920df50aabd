/*
 * Ends a failed lesson load: hides loading, steps page back by one unless it is already 1, marks
 * the list and the refresh layout as done, and makes the layout visible again.
 */
package com.fennonia.sugarcoach.ui.home;

import android.view.View;

import com.fennonia.sugarcoach.utils.coach.ErrorCallback;

// 根据条件加载排课表失败后的回调
class LessonsLoadFailedCallback implements ErrorCallback {
    final GroupLessonFragment self;

    LessonsLoadFailedCallback(GroupLessonFragment fragment) {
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
    } // onError
}

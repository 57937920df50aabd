/*
 * Pull-to-refresh handler for the group-lesson list: clears items and starts a fresh load from
 * page 1 with the current time filter.
 */
package com.fennonia.sugarcoach.ui.home;

import android.view.View;

class LessonRefreshListener implements in.srain.cube.views.ptr.PtrHandler {
    final GroupLessonFragment self;

    LessonRefreshListener(GroupLessonFragment fragment) {
        self = fragment;
    }


    @Override
    public void onRefreshBegin(in.srain.cube.views.ptr.PtrFrameLayout frame) {
        self.items.clear();
        self.page = 1;
        self.adapter.notifyDataSetChanged();
        // Hidden during the load; LessonsLoadFailedCallback is one place that shows it again.
        self.refreshLayout.setVisibility(View.GONE);
        self.loadLessons(self.userId, self.timeFilterFragment.getSelectedFilter(), self.page, self.pageSize);
    }

    @Override
    public boolean checkCanDoRefresh(in.srain.cube.views.ptr.PtrFrameLayout frame, View content, View header) {
        // A pull is allowed only when the content cannot scroll further up.
        return in.srain.cube.views.ptr.PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }
}

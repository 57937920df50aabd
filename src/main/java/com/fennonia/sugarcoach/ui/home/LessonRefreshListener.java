package com.fennonia.sugarcoach.ui.home;

import android.view.View;

class LessonRefreshListener implements com.ultrapulltorefresh.g {
    final GroupLessonFragment self;

    LessonRefreshListener(GroupLessonFragment fragment) {
        self = fragment;
    }


    @Override
    public void a(com.ultrapulltorefresh.d frame) {
        // Start again from page 1 with an empty list.
        self.items.clear();
        self.pageNo = 1;
        self.adapter.notifyDataSetChanged();
        // Hidden while reloading; LessonsLoadFailedCallback sets it back to VISIBLE.
        self.refreshLayout.setVisibility(View.GONE);
        self.loadLessons(self.groupId, self.timeFilterFragment.getSelectedFilter(), self.pageNo, self.pageSize);
    }

    @Override
    public boolean a(com.ultrapulltorefresh.d frame, View content, View header) {
        return com.ultrapulltorefresh.c_2.b(frame, content, header);
    }
}

package com.fennonia.sugarcoach.ui.home;

import android.view.View;

class ReceiptRefreshListener implements com.ultrapulltorefresh.g {
    final PrivateLessonFragment self;

    ReceiptRefreshListener(PrivateLessonFragment fragment) {
        self = fragment;
    }

    @Override
    public void a(com.ultrapulltorefresh.d frame) {
        // Start again from page 1 with an empty list.
        self.items.clear();
        self.page = 1;

        self.adapter.notifyDataSetChanged();
        // Hidden during the reload; both receipt load callbacks set it back to VISIBLE.
        self.refreshLayout.setVisibility(View.GONE);
        self.loadPrivateLessons(self.userId, self.timeFilterFragment.getSelectedFilter(), self.page, self.pageSize);
    }

    @Override
    public boolean a(com.ultrapulltorefresh.d frame, View content, View header) {
        return com.ultrapulltorefresh.c_2.b(frame, content, header);
    }
}

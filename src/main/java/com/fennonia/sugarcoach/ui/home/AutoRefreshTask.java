/*
 * Runnable that restarts the fragment's list from page 1 with the current time filter, or hands
 * off to the pull-to-refresh layout when a refresh is already running.
 */
package com.fennonia.sugarcoach.ui.home;

class AutoRefreshTask implements Runnable {
    final PrivateLessonFragment self;

    AutoRefreshTask(PrivateLessonFragment fragment) {
        self = fragment;
    }

    @Override
    public void run() {
        // While refreshing, only autoRefresh is called; items and page are left as they are.
        if (self.refreshLayout.isRefreshing()) {
            self.refreshLayout.autoRefresh();
        } else {
            // 清理原有的数据
            self.items.clear();

            self.adapter.notifyDataSetChanged();
            self.page = 1;
            self.loadPrivateLessons(self.userId, self.timeFilterFragment.getSelectedFilter(), self.page, self.pageSize);
        } // if
    } // run
}

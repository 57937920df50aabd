package com.fennonia.sugarcoach.ui.home;

/**
 * Reloads the host list every time the time filter changes.
 */
class TimeFilterCallback2 implements TimeFilterFragment.OnFilterChangedListener {

    final PrivateLessonFragment host;

    TimeFilterCallback2(PrivateLessonFragment host) {
        this.host = host;
    }

    @Override
    public void onFilterChanged(String sql) {

        host.loadData();
    }
}

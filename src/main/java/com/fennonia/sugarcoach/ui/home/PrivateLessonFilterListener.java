/*
 * Reloads the host fragment's receipts whenever the time filter changes.
 */
package com.fennonia.sugarcoach.ui.home;

class PrivateLessonFilterListener implements TimeFilterFragment.OnFilterChangedListener {

    final PrivateLessonFragment host;

    PrivateLessonFilterListener(PrivateLessonFragment host) {
        this.host = host;
    }

    @Override
    public void onFilterChanged(String selectedFilter) {

        // The selected filter string is not read here; the reload goes through the host.
        host.loadData();
    }
}

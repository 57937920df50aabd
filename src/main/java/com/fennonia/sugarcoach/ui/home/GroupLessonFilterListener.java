/*
 * Reloads the group-lesson list whenever the time filter changes; refreshData reads the chosen
 * value back from the filter fragment, not from the argument.
 */
package com.fennonia.sugarcoach.ui.home;

class GroupLessonFilterListener implements TimeFilterFragment.OnFilterSelectedListener {
    final GroupLessonFragment self;

    GroupLessonFilterListener(GroupLessonFragment fragment) {
        self = fragment;
    }

    @Override
    public void onFilterSelected(String selectedFilter) {
        self.refreshData();
    }
}

/*
 * Adjusts the pinned header view of the group-lesson list by hiding its holder child whenever the
 * list reports a created pinned view.
 */
package com.fennonia.sugarcoach.ui.home;

import android.view.View;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.ui.customview.PinnedSectionListView;

class PinnedHeaderCallback implements PinnedSectionListView.IPinnedShow {
    final GroupLessonFragment self;

    PinnedHeaderCallback(GroupLessonFragment fragment) {
        self = fragment;
    }

    @Override
    public void onCreatePinnedView(View headerView) {
        headerView.findViewById(R.id.holder).setVisibility(View.GONE);
    }
}

/*
 * Hides the view with id holder inside each pinned section header that the list creates, so the
 * pinned copy of a header is shown without that part.
 */
package com.fennonia.sugarcoach.ui.home;

import android.view.View;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.ui.customview.PinnedSectionListView;

class PinnedHolderHider implements PinnedSectionListView.IPinnedShow {

    final PrivateLessonFragment host;

    PinnedHolderHider(PrivateLessonFragment host) {
        this.host = host;
    }

    @Override
    public void onCreatePinnedView(View pinnedView) {
        // Runs once for each pinned view the list creates, so each header copy gets this view
        // hidden.
        View holder = pinnedView.findViewById(R.id.holder);
        holder.setVisibility(View.GONE);
    }
}

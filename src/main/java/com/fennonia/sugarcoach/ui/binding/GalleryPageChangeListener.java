/*
 * Keeps the gallery's page counter and indicator dots in step with the pager, and records the new
 * page in selectedDot and currentPage. The scroll callbacks do nothing.
 */
package com.fennonia.sugarcoach.ui.binding;

import android.support.v4.view.ViewPager;

import com.fennonia.sugarcoach.R;

class GalleryPageChangeListener implements ViewPager.OnPageChangeListener {
    final GymDetailActivity activity;

    GalleryPageChangeListener(GymDetailActivity activity) {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int state) {

    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Shows a one-based index over the page count: position 2 of 5 pages gives "3/5". A null
        // pagerViews shows 0 as the total.
        activity.indexText
                .setText((position + 1)
                        + "/"
                        + (activity.pagerViews == null ? 0 : activity.pagerViews.size()));
        // selectedDot still holds the previous page here, so the old dot is reset before the new
        // one is highlighted.
        if (activity.dotImages != null && activity.dotImages.size() > 0) {
            activity.dotImages.get(activity.selectedDot)
                    .setImageResource(R.drawable.no_select);
            // dotImages needs an entry for every page index the pager can select.
            activity.dotImages.get(position)
                    .setImageResource(R.drawable.gym_select);
        }
        activity.selectedDot = position;
        activity.currentPage = position;
    }
}

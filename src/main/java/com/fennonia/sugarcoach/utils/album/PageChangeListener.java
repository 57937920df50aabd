/*
 * Keeps PhotoActivity.currentPosition in step with the page the pager selects, so the delete flow
 * acts on the photo being shown. Scroll progress and state changes are ignored.
 */
package com.fennonia.sugarcoach.utils.album;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoActivity activity;

    PageChangeListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
    }
}

package com.fennonia.sugarcoach.utils.album;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final PhotoActivity activity;

    PageChangeListener(PhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // Tracks the visible page so that deleting acts on the image being shown.
        activity.currentPosition = arg0;
    }
}

/*
 * Backs a ViewPager with a fixed list of ready-made ImageViews, one page per entry.
 * instantiateItem attaches the view at that position and returns that same view as the page key,
 * so isViewFromObject compares by identity and destroyItem casts the key back to a View.
 */
package com.fennonia.sugarcoach.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * One page per image view.
 */
public class ImagePagerAdapter extends PagerAdapter {
    private final List<ImageView> views;

    public ImagePagerAdapter(List<ImageView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

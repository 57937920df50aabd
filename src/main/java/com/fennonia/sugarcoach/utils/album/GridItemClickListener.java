/*
 * On an item click it asks the grid adapter to rebind its visible cells, so each cell redraws from
 * its item's selected flag.
 */
package com.fennonia.sugarcoach.utils.album;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final ImageGridActivity activity;

    GridItemClickListener(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.gridAdapter.notifyDataSetChanged();
    }
}

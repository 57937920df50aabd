/*
 * Single-choice handler for the cancel-reason list.
 */
package com.fennonia.sugarcoach.ui.home;

import android.view.View;
import android.widget.AdapterView;

import com.fennonia.sugarcoach.adapter.CancelReasonAdapter.CancelReason;

class CancelReasonItemClickListener implements AdapterView.OnItemClickListener {


    final CancelReasonActivity self;

    CancelReasonItemClickListener(CancelReasonActivity activity) {
        self = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        for (CancelReason item : self.items) {
            item.selected = false;
        } // for

        // position is used directly as the index into items, so each row must map to one item; for
        // example, tapping row 2 clears all flags and then selects items.get(2).
        self.items.get(position).selected = true;
        self.selectedIndex = position;
        self.adapter.notifyDataSetChanged();
    } // onItemClick
}

/*
 * Opens OrderActivity for a tapped receipt row, passing the SFReceipt under the RECEIPT extra.
 */
package com.fennonia.sugarcoach.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fennonia.sugarcoach.entity.SFReceipt;

class ReceiptItemClickListener implements AdapterView.OnItemClickListener {
    final PrivateLessonFragment self;

    ReceiptItemClickListener(PrivateLessonFragment fragment) {
        self = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int itemViewType = self.adapter.getItemViewType(position);
        // Pinned-type rows do nothing; any other row is cast to SFReceipt, so the adapter must
        // hold receipts at those positions.
        if (!self.adapter.isItemViewTypePinned(itemViewType)) {
            Intent intent = new Intent(self.getActivity(), OrderActivity.class);
            intent.putExtra("RECEIPT", (SFReceipt) self.adapter.getItem(position));
            self.startActivity(intent);
        } // if
    } // onItemClick
}

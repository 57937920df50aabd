/*
 * Appends a loaded page of receipts to the fragment's items as pinned sections built by
 * PinnedListBuilder, then ends the loading, list and refresh states.
 */
package com.fennonia.sugarcoach.ui.home;

import android.view.View;

import com.fennonia.sugarcoach.common.PinnedListBuilder;
import com.fennonia.sugarcoach.entity.SFReceipt;
import com.fennonia.sugarcoach.utils.coach.ReceiptApi.ReceiptQueryCallback;

import java.util.List;

class ReceiptsLoadedCallback implements ReceiptQueryCallback {
    final PrivateLessonFragment self;

    ReceiptsLoadedCallback(PrivateLessonFragment fragment) {
        self = fragment;
    }

    @Override
    public void onReceipts(List<SFReceipt> receipts) {
        self.hideLoading();

        PinnedListBuilder builder = new PinnedListBuilder();
        // Appends rather than replaces, so later pages add to earlier ones; refresh paths clear
        // items before loading page 1.
        self.items.addAll(builder.pinReceipts(receipts));
        self.adapter.notifyDataSetChanged();

        // Steps back a page when this page brought no receipts, and never below 1.
        if (self.page > 1 && (receipts == null || receipts.size() == 0)) {
            self.page--;
        } // if

        // Layout visibility is restored here after ReceiptRefreshListener hid it.
        self.listView.onLoadComplete();
        self.refreshLayout.refreshComplete();
        self.refreshLayout.setVisibility(View.VISIBLE);
    } // onReceipts
}

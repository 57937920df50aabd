/*
 * Closes the loading dialog, then replaces the student list with the loaded receipts and redraws
 * it.
 */
package com.fennonia.sugarcoach.ui.home;

import com.fennonia.sugarcoach.entity.SFReceipt;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.LessonApi.ReceiptsCallback;

import java.util.List;

class StudentsLoadedCallback implements ReceiptsCallback {
    final StudentsActivity self;

    StudentsLoadedCallback(StudentsActivity activity) {
        self = activity;
    }

    @Override
    public void onReceipts(List<SFReceipt> receipts) {
        ToastUtils.hideLoading(self.context);
        // Clear followed by addAll keeps the same items list object and drops rows from any
        // earlier load.
        self.items.clear();
        self.items.addAll(receipts);
        self.adapter.notifyDataSetChanged();
    } // onReceipts
}

/*
 * Turns loaded reason strings into selectable rows, pre-selecting any equal to the activity's
 * selectedReason, then replaces the list contents.
 */
package com.fennonia.sugarcoach.ui.home;

import com.fennonia.sugarcoach.adapter.CancelReasonAdapter.CancelReason;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.FilterReasonApi.FilterReasonCallback;

import java.util.ArrayList;
import java.util.List;

class CancelReasonsLoadedCallback implements FilterReasonCallback {
    final CancelReasonActivity self;

    CancelReasonsLoadedCallback(CancelReasonActivity activity) {
        self = activity;
    }

    @Override
    public void onReasons(List<String> reasons) {
        List<CancelReason> result = new ArrayList<>();
        for (String reason : reasons) {
            // With selectedReason null nothing is pre-selected; if the same text appears twice,
            // both rows are marked.
            if (self.selectedReason != null && self.selectedReason.equals(reason)) {
                result.add(CancelReason.create(reason, true));
            } else {
                result.add(CancelReason.create(reason, false));
            } // if
        } // for

        // Rows are built before items is touched, so the list changes only once the whole result
        // is ready.
        ToastUtils.hideLoading(self);
        self.items.clear();
        self.items.addAll(result);
        self.adapter.notifyDataSetChanged();
    } // onReasons
}

package com.fennonia.sugarcoach.ui.binding;

import android.view.View;

import com.fennonia.sugarcoach.entity.SFContract;
import com.fennonia.sugarcoach.utils.coach.ContractApi;

import java.util.List;

/**
 * Sets the bind button from the coach's contracts with this gym; contracts with other gyms leave
 * it as it is, and of this gym's contracts the last one processed decides the final state.
 */
class ContractListCallback implements ContractApi.ContractCallback {
    final GymDetailActivity activity;

    ContractListCallback(GymDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContracts(List<SFContract> contracts) {
        // Both branches end with loadBindingStatus, so it runs whether or not any contracts exist.
        if (contracts != null && contracts.size() != 0) {
            for (int i = 0, size = contracts.size(); i < size; i++) {
                int status = contracts.get(i).getStatus();
                int id = contracts.get(i).getGymId();
                if (Integer.valueOf(activity.gymId) == id) {
                    if (status == SFContract.STATUS_SPONSED) {
                        activity.agreeBindingText.setText("正在申请");
                        // A pending application removes the click listener so it cannot be sent
                        // twice.
                        activity.bindingLayout.setOnClickListener(null);
                    } else if (status == SFContract.STATUS_AGREED) {
                        activity.bindingLayout.setVisibility(View.GONE);
                    } else {
                        activity.agreeBindingText.setText("申请绑定");
                        activity.bindingLayout.setOnClickListener(activity);
                    }
                }
            }
            activity.loadBindingStatus();
        } else {
            activity.agreeBindingText.setText("申请绑定");
            activity.bindingLayout.setOnClickListener(activity);
            activity.loadBindingStatus();
        }
    }
}

/*
 * Confirms a wheel picker: it closes the popup if it is showing, then writes the chosen value as
 * text into the activity's pickedValue. Type 1 reads one wheel. For the duration view it also
 * saves teaching hours and calls refreshCoach with mode 3. Type 3 builds a year-month-day string
 * from three wheels. Any other type only closes the popup.
 */
package com.fennonia.sugarcoach.ui.personal;

import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.utils.DateFormatUtils;

class PickerConfirmListener implements android.view.View.OnClickListener {
    final PersonalActivity activity;
    final int pickerType;
    final TextView pickerView;

    PickerConfirmListener(PersonalActivity activity, int pickerType, TextView pickerView) {
        this.activity = activity;
        this.pickerType = pickerType;
        this.pickerView = pickerView;
    }

    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        if (activity.pickerPopup.isShowing()) {
            activity.pickerPopup.dismiss();
        }
        if (pickerType == 1) {
            activity.pickedValue = activity.firstWheel.getCurrentItem() + activity.unitLabels[0];
            if (pickerView.getId() == R.id.duration) {
                // Hours are the wheel index plus one, times 100. Wheel item 4 saves 500 hours,
                // while pickedValue shows 4 with its unit.
                activity.coach.setTeachHistory((activity.firstWheel.getCurrentItem() + 1) * 100);
                PersonalActivity.refreshCoach(activity, 3);
            }
        } else if (pickerType == 3) {
            try {
                // The year wheel's index is offset from 1950, so item 30 gives 1980. Any exception
                // while formatting is printed and leaves pickedValue unchanged.
                String year = (activity.firstWheel.getCurrentItem() + 1950) + activity.unitLabels[0];
                String month = DateFormatUtils.formatMonth(activity.secondWheel.getCurrentItem()) + activity.unitLabels[1];
                String day = DateFormatUtils.formatMonth(activity.thirdWheel.getCurrentItem()) + activity.unitLabels[2];
                activity.pickedValue = year + "-" + month + "-" + day;
                return;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }
}

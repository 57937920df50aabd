/*
 * Offers seven consecutive days as radio buttons and reports the chosen day as a yyyyMMddHHmm
 * string at midnight. The days are computed once, when the fragment object is constructed. The
 * selection is kept in selectedFilter, so a rebuilt view checks the same button again before the
 * group listener is attached. Each later check updates selectedFilter, then calls the selected
 * listener and after it the changed listener; either listener may be absent. Hosts read the value
 * through getSelectedFilter.
 */
package com.fennonia.sugarcoach.ui.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fennonia.sugarcoach.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The day chooser above the lesson lists: today and the six days after it. The selected day is
 * sent as beginTime, its start in yyyyMMddHHmm; today is selected until a button is checked.
 */
public class TimeFilterFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {

    public interface OnFilterSelectedListener {
        void onFilterSelected(String selectedFilter);
    }

    public interface OnFilterChangedListener {
        void onFilterChanged(String selectedFilter);
    }

    /**
     * Index i of this array is the button for days[i], today first, so the two arrays must keep
     * the same order and length.
     */
    private static final int[] BUTTONS = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7};

    private final Date[] days = new Date[BUTTONS.length];
    private String selectedFilter;
    private OnFilterSelectedListener onFilterSelectedListener;
    private OnFilterChangedListener onFilterChangedListener;

    /**
     * Calendar.add rolls over month and year ends, so days near a month end continue into the next
     * month. The time of day is kept in each Date, but format drops it.
     */
    public TimeFilterFragment() {
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < days.length; i++) {
            days[i] = calendar.getTime();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Defaults to today, so a host that reads getSelectedFilter before any tap gets today's
        // midnight.
        selectedFilter = format(days[0]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_filter, container, false);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        for (int i = 0; i < BUTTONS.length; i++) {
            RadioButton button = (RadioButton) view.findViewById(BUTTONS[i]);
            DateHelper.getInstance().setButtonText(button, DateHelper.getInstance().splitDate(days[i]));
            // Matching by the formatted day checks the button of the stored selection whenever the
            // view is rebuilt.
            if (format(days[i]).equals(selectedFilter)) {
                button.setChecked(true);
            }
        }
        // Set after the first check, so showing the selected day reloads nothing.
        radioGroup.setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < BUTTONS.length; i++) {
            // A checked id that is not in BUTTONS leaves the earlier value but still notifies both
            // listeners.
            if (BUTTONS[i] == checkedId) {
                selectedFilter = format(days[i]);
            }
        }
        if (onFilterSelectedListener != null) {
            onFilterSelectedListener.onFilterSelected(selectedFilter);
        }
        if (onFilterChangedListener != null) {
            onFilterChangedListener.onFilterChanged(selectedFilter);
        }
    }

    private static String format(Date day) {
        // Only the date is formatted, and "0000" supplies hours and minutes, so any moment of a
        // day maps to that day's midnight.
        return new SimpleDateFormat("yyyyMMdd").format(day) + "0000";
    }

    public String getSelectedFilter() {
        return selectedFilter;
    }

    /**
     * One listener per kind: a new call replaces the earlier listener, and null turns it off.
     */
    public void setOnFilterSelectedListener(OnFilterSelectedListener listener) {
        onFilterSelectedListener = listener;
    }

    public void setOnFilterChangedListener(OnFilterChangedListener listener) {
        onFilterChangedListener = listener;
    }
}

/*
 * Lets the coach mark courses in a grid and saves the marks as one bit mask. refresh asks the
 * server for the course list with the saved id; the adapter reads the starting marks from
 * coach.skillsNum, and save folds the marks back into an int, stores it on the coach and sends it
 * with updateCoach.
 */
package com.fennonia.sugarcoach.ui.personal;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;
import com.fennonia.sugarcoach.entity.SFCoach;
import com.fennonia.sugarcoach.entity.SFSportType;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.ToastUtils;
import com.fennonia.sugarcoach.utils.coach.CoachApiClient;

import java.util.ArrayList;
import java.util.List;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * The courses the coach is good at, chosen from the server's list (extra "coach"). The choice is
 * kept in the coach's skillsNum, one bit per course in the list's order.
 */
public class MyCourseActivity extends BaseFragmentActivity implements View.OnClickListener {

    MyCourseActivity self;
    SFCoach coach;
    PtrClassicFrameLayout ptrFrame;
    GridView listView;
    CourseAdapter adapter;
    /**
     * Bit i of skillsNum belongs to the entry at index i here, so the list's order must be the
     * same at load and at save.
     */
    List<SFSportType> sportTypes = new ArrayList<SFSportType>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycourse);
        MyApplication.getInstance().addActivity(this);
        self = this;
        coach = (SFCoach) getIntent().getSerializableExtra("coach");
        listView = (GridView) findViewById(R.id.gv_course);
        listView.setOnItemClickListener(new MyCourseItemClickListener(this));
        findViewById(R.id.save).setOnClickListener(this);
        ptrFrame = (PtrClassicFrameLayout) findViewById(R.id.ptyFrame);
        ptrFrame.setPtrHandler(new MyCourseRefreshListener(this));
        // The refresh is started 100 ms after onCreate, through the frame's own autoRefresh.
        ptrFrame.postDelayed(new MyCourseAutoRefreshTask(this), 100);
    }

    /**
     * Uses the saved id, -1 when none is stored.
     */
    void refresh() {
        new CoachApiClient(self).getSkills(PrefsUtils.getInt(self, "id", -1),
                new MyCourseLoadCallback(this), new MyCourseErrorCallback(this));
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        // adapter is not assigned in onCreate, so a tap on save before it exists does nothing.
        if (v.getId() == R.id.save && adapter != null) {
            int skills = 0;
            for (int i = 0; i < sportTypes.size(); i++) {
                if (adapter.getSelected().get(i)) {
                    // Example: marks at 0 and 2 give 1 | 4 = 5. An int holds 32 bits, and Java
                    // uses only the low five bits of the shift count, so index 32 would land on
                    // bit 0 again.
                    skills |= 1 << i;
                }
            }
            // The coach object takes the new mask before the server answers.
            coach.setSkillsNum(skills);
            ToastUtils.showLoading(self);
            new CoachApiClient(self).updateCoach(PrefsUtils.getInt(self, "id", -1), null, null, null, null, null,
                    skills, null, new MyCourseSaveSuccessCallback(this), new MyCourseSaveErrorCallback(this));
        }
    }

    /**
     * The courses as cells; a chosen one is marked. It starts from the coach's skillsNum.
     */
    class CourseAdapter extends BaseAdapter {
        private final SparseBooleanArray selected = new SparseBooleanArray();

        CourseAdapter() {
            // A null skillsNum means no course is marked.
            int skills = coach.getSkillsNum() == null ? 0 : coach.getSkillsNum();
            for (int i = 0; i < sportTypes.size(); i++) {
                // Example: skills 5 (binary 101) marks positions 0 and 2 and leaves 1 unmarked.
                selected.put(i, (skills >> i & 1) == 1);
            }
        }

        SparseBooleanArray getSelected() {
            return selected;
        }

        @Override
        public int getCount() {
            return sportTypes.size();
        }

        @Override
        public Object getItem(int position) {
            return sportTypes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // A recycled cell is reused, so every field below is set each time.
                convertView = View.inflate(self, R.layout.comm_textview, null);
            }
            TextView name = (TextView) convertView.findViewById(R.id.tv_comm);
            name.setText(sportTypes.get(position).getName());
            // Resource 0 clears the background, so a recycled cell doesn't keep an old mark.
            name.setBackgroundResource(selected.get(position) ? R.drawable.sport_select : 0);
            return convertView;
        }
    }
}

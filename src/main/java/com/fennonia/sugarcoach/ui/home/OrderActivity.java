/*
 * Shows one lesson's details, filled once in onCreate from either a booking or a bare lesson. With
 * RECEIPT, the lesson comes from the booking, the student's name, phone and booking time are
 * shown, and cancelling is enabled. Without it, the LESSON extra is used, the students row shows
 * booked over limit, and the cancel button, phone row and booking time are hidden. Missing values
 * get fixed placeholder texts, and times pass through formatTime. The students row opens
 * StudentsActivity with the lesson id, and cancel opens CancelLessonActivity with the booking.
 */
package com.fennonia.sugarcoach.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.common.BaseFragmentActivity;
import com.fennonia.sugarcoach.entity.SFLesson;
import com.fennonia.sugarcoach.entity.SFReceipt;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Details of a private lesson's booking (extra RECEIPT) or of a group lesson (extra LESSON). The
 * students row opens the lesson's students; a booking can be cancelled.
 */
public class OrderActivity extends BaseFragmentActivity implements View.OnClickListener {

    SFReceipt receipt;
    SFLesson lesson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        MyApplication.getInstance().addActivity(this);
        receipt = (SFReceipt) getIntent().getSerializableExtra("RECEIPT");
        // RECEIPT wins when both extras are present; lesson must be non-null after this, since
        // every line below reads it.
        lesson = receipt != null ? receipt.getLesson() : (SFLesson) getIntent().getSerializableExtra("LESSON");

        // Course name and price both fall back to placeholders when the lesson has no course.
        boolean hasCourse = lesson.getCourse() != null;
        setText(R.id.tv_course_name, hasCourse ? lesson.getCourse().getTitle() : "未设置课程名");
        setText(R.id.tv_course_type, receipt != null ? "私教课" : "团体课");
        setText(R.id.tv_course_time, "上课时间 " + formatTime(lesson.getBeginTime()));
        setText(R.id.tv_course_duration, "时长 " + lesson.getDuration() + "分钟");
        setText(R.id.tv_course_price, "价格 " + (hasCourse ? lesson.getCourse().getPrice() : "未设置"));
        if (receipt != null) {
            setText(R.id.tv_students, receipt.getMember() != null ? receipt.getMember().getName() : "未设置姓名");
            String mobile = receipt.getMember() != null ? receipt.getMember().getMobile() : null;
            // A null or empty phone shows the placeholder, while the name only falls back when the
            // member itself is missing.
            setText(R.id.tv_student_mobile, mobile == null || mobile.equals("") ? "未设置电话" : mobile);
            setText(R.id.tv_order_time, formatTime(receipt.getCreatedTime()));
            findViewById(R.id.tv_cancel).setOnClickListener(this);
        } else {
            // Example: 3 booked against a limit of 8 shows "3/8".
            setText(R.id.tv_students, lesson.getNumberBooked() + "/" + lesson.getNumberLimit());
            findViewById(R.id.tv_cancel).setVisibility(View.GONE);
            findViewById(R.id.rl_student_mobile).setVisibility(View.GONE);
            findViewById(R.id.ll_order_time).setVisibility(View.GONE);
        }
        findViewById(R.id.rl_students).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /**
     * yyyyMMddHHmm as "MM月dd日HH:mm"; a missing or unreadable time as "未设置".
     */
    static String formatTime(String time) {
        try {
            // The string is parsed as yyyyMMddHHmm and reprinted with month, day, hour and minute
            // only, so the year is dropped. Both formats are created anew on each call.
            return time == null ? "未设置" : new SimpleDateFormat("MM月dd日HH:mm").format(new SimpleDateFormat("yyyyMMddHHmm").parse(time));
        } catch (ParseException e) {
            // An unparseable string ends with the same text as a missing one.
            return "未设置";
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_students:
                // The lesson id is passed rather than the booking, so the students screen covers
                // the whole lesson.
                startActivity(new Intent(this, StudentsActivity.class).putExtra("LESSON_ID", lesson.getId()));
                break;
            case R.id.tv_cancel:
                // Reached only with a booking, since tv_cancel gets this listener only in the
                // receipt branch and is hidden otherwise.
                startActivity(new Intent(this, CancelLessonActivity.class).putExtra("RECEIPT", receipt));
                break;
        }
    }
}

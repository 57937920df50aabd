/*
 * Robolectric tests of the lesson detail screen and the booked-students screen for coach 1. open
 * walks the real path: it clicks a home tab, waits until plv_content holds five rows, clicks one
 * and returns the OrderActivity started from it. The detail tests check the shown names and counts
 * and the extras handed on to the students and cancel screens. students builds StudentsActivity
 * directly from a "LESSON_ID" and waits for its items, and the call tests check the ACTION_CALL
 * intent or the toast shown when a phone number is missing.
 */
package com.fennonia.sugarcoach.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.entity.SFReceipt;
import com.fennonia.sugarcoach.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A lesson's details, opened from the home lists of coach 1, and the students booked on it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderActivityTest {

    @Before
    public void signedIn() {
        // The stored id makes every home list load the lessons of coach 1.
        PrefsUtils.putInt(RuntimeEnvironment.getApplication(), "id", 1);
    }

    /** Opens the row at the position of today's list on the given tab. */
    private OrderActivity open(int tab, int position) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(tab).performClick();
        // Idling runs the tab's fragment switch before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Both tabs put their list under plv_content, so one lookup serves either tab.
        ListView list = home.findViewById(R.id.plv_content);
        // Five is the size of today's list on each tab for coach 1; clicking before the rows
        // arrive would hit an empty list.
        Steps.until(() -> list.getCount() == 5);
        // No row view is needed; the position also serves as the row id.
        list.performItemClick(null, position, position);
        return Steps.next(home, OrderActivity.class);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void bookingShowsItsStudentAndLeadsToStudentsAndCancel() {
        // Position 1 of the private tab is a booked private lesson with one student.
        OrderActivity order = open(R.id.rbn_private_lesson, 1);
        assertEquals("增肌私教", text(order, R.id.tv_course_name));
        // For a private booking tv_students holds the student's name, while a group lesson shows
        // booked over capacity.
        assertEquals("李华", text(order, R.id.tv_students));
        assertEquals("13900000012", text(order, R.id.tv_student_mobile));

        order.findViewById(R.id.rl_students).performClick();
        // The students row hands the lesson id, 102 here, to the next screen as "LESSON_ID".
        assertEquals(102, shadowOf(order).getNextStartedActivity().getIntExtra("LESSON_ID", -1));
        order.findViewById(R.id.tv_cancel).performClick();
        Intent cancel = shadowOf(order).getNextStartedActivity();
        // Cancel sends the whole SFReceipt serialised under "RECEIPT", so the receipt id 1002 is
        // read back from it.
        assertEquals(1002, ((SFReceipt) cancel.getSerializableExtra("RECEIPT")).getId().intValue());
    }

    @Test
    public void groupLessonShowsItsBookingsWithoutCancel() {
        OrderActivity order = open(R.id.rbn_group_lesson, 4);
        assertEquals("动感单车", text(order, R.id.tv_course_name));
        // Two booked out of twenty places.
        assertEquals("2/20", text(order, R.id.tv_students));
        // Group lessons hide the cancel button with GONE, not just INVISIBLE.
        assertEquals(View.GONE, order.findViewById(R.id.tv_cancel).getVisibility());
    }

    private static StudentsActivity students(int lessonId) {
        // The same "LESSON_ID" extra the detail screen sends, so the students screen opens without
        // going through home.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentsActivity.class).putExtra("LESSON_ID", lessonId);
        StudentsActivity students = Robolectric.buildActivity(StudentsActivity.class, intent).setup().get();
        Steps.until(() -> students.items.size() > 0);
        return students;
    }

    @Test
    public void tapOnAStudentCallsThem() {
        StudentsActivity students = students(201);
        assertEquals(2, students.items.size());
        ListView list = students.findViewById(R.id.lv_students);
        // Position 1 is the second of lesson 201's two students.
        list.performItemClick(null, 1, 1);
        Intent call = shadowOf(students).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call is placed directly with ACTION_CALL and a tel: URI holding that student's
        // number.
        assertEquals("tel:13900000022", call.getDataString());
    }

    @Test
    public void studentWithoutPhoneIsNotCalled() {
        StudentsActivity students = students(103);
        ((ListView) students.findViewById(R.id.lv_students)).performItemClick(null, 0, 0);
        // A student with no phone gets a toast instead of a call.
        assertEquals("电话未设置", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(students).getNextStartedActivity());
    }
}

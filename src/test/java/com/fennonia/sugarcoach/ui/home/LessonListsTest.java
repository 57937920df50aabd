/*
 * Robolectric tests of the home screen's lesson lists for seeded coach 1, who is signed in before
 * each test. Each list mixes header rows with lesson rows. rows turns them into strings, a
 * header's pinned time text or the course title of the lesson inside a receipt or lesson entity.
 * loaded waits until a list has the expected count and its parent is visible. The tests cover the
 * starting date filter, private bookings by day, pull-to-refresh and the group lessons.
 */
package com.fennonia.sugarcoach.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.entity.SFLesson;
import com.fennonia.sugarcoach.entity.SFReceipt;
import com.fennonia.sugarcoach.entity.inside.IPinnedData;
import com.fennonia.sugarcoach.entity.inside.LessonEntity;
import com.fennonia.sugarcoach.entity.inside.PinnedEntrty;
import com.fennonia.sugarcoach.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The home screen's lesson lists of the seed (coach 1): today three private bookings and three
 * group lessons, tomorrow one booking, nothing on the fourth day.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonListsTest {

    @Before
    public void signedIn() {
        PrefsUtils.putInt(RuntimeEnvironment.getApplication(), "id", 1);
    }

    /** Each row as text: a header's time, or a lesson's title. */
    private static List<String> rows(List<IPinnedData> items) {
        List<String> rows = new ArrayList<>();
        for (IPinnedData item : items) {
            // Receipts are private bookings and lesson entities are group lessons; anything else
            // is treated as a header.
            SFLesson lesson = item instanceof SFReceipt ? ((SFReceipt) item).getLesson()
                    : item instanceof LessonEntity ? ((LessonEntity) item).getLesson() : null;
            // An item with no lesson must be a PinnedEntrty header, or this cast throws.
            rows.add(lesson == null ? ((PinnedEntrty) item).pinned : lesson.getCourse().getTitle());
        }
        return rows;
    }

    private static void loaded(ListView list, int count) {
        // The count alone is not enough: refreshing hides the frame around the list, so its parent
        // must be visible again.
        Steps.until(() -> list.getCount() == count && list.getParent() != null && ((View) list.getParent()).getVisibility() == View.VISIBLE);
    }

    @Test
    public void filterStartsTodayBeforeItsViewExists() {
        // Today's date as yyyyMMdd with "0000" appended, the first minute of the day.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date()) + "0000";
        // A fragment that was never attached already answers with today.
        assertEquals(today, new TimeFilterFragment().getSelectedFilter());
    }

    @Test
    public void privateLessonsOfTheChosenDayUnderTheirTimes() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrivateLessonFragment fragment = (PrivateLessonFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        // Five rows: two time headers and three bookings.
        loaded(fragment.listView, 5);
        assertEquals(List.of("上课时间09:00", "增肌私教", "体态矫正", "上课时间14:30", "减脂私教"), rows(fragment.items));

        // Position 1 is the first booking under the 09:00 header; its receipt goes to the next
        // screen as the RECEIPT extra.
        fragment.listView.performItemClick(null, 1, 1);
        SFReceipt receipt = (SFReceipt) shadowOf(home).getNextStartedActivity().getSerializableExtra("RECEIPT");
        assertEquals(1002, receipt.getId().intValue());

        // btn2 picks the second day of the filter and btn4 the fourth, which has no bookings.
        home.findViewById(R.id.btn2).performClick();
        loaded(fragment.listView, 2);
        // One header and one booking.
        assertEquals(List.of("上课时间10:00", "增肌私教"), rows(fragment.items));
        home.findViewById(R.id.btn4).performClick();
        loaded(fragment.listView, 0);
    }

    @Test
    public void pullToRefreshReloadsTheDay() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrivateLessonFragment fragment = (PrivateLessonFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        loaded(fragment.listView, 5);
        // As a pull does, with the frame's scrolling made instant: the looper here runs no frames.
        fragment.refreshLayout.setDurationToCloseHeader(0);
        fragment.refreshLayout.autoRefresh(true, 0);
        // While the reload is under way the refresh layout is hidden and the items are cleared.
        assertEquals(View.GONE, fragment.refreshLayout.getVisibility());
        assertEquals(0, fragment.items.size());
        loaded(fragment.listView, 5);
        // The frame shows "refreshing" for at least half a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(fragment.refreshLayout.isRefreshing());
    }

    @Test
    public void groupLessonsInLessonOrderWithTheirCovers() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching tabs replaces the fragment in fl_content; idling lets the transaction run
        // before the fragment is looked up.
        home.findViewById(R.id.rbn_group_lesson).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GroupLessonFragment fragment = (GroupLessonFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        loaded(fragment.listView, 5);
        assertEquals(List.of("上课时间10:00", "流瑜伽", "拳击入门", "上课时间19:00", "动感单车"), rows(fragment.items));
        // Row 4, the 19:00 lesson, carries two cover images.
        assertEquals(2, ((LessonEntity) fragment.items.get(4)).getImages().size());

        // The lesson goes to the next screen as the LESSON extra, with its booked count.
        fragment.listView.performItemClick(null, 4, 4);
        SFLesson lesson = (SFLesson) shadowOf(home).getNextStartedActivity().getSerializableExtra("LESSON");
        assertEquals(201, lesson.getId().intValue());
        assertEquals(2, lesson.getNumberBooked().intValue());
    }
}

/*
 * Robolectric tests of the gym search map, signed in as coach 2 before each test, with any
 * injected location fix cleared after it. Gym markers carry a title of name, address and id on
 * three lines, while the position marker has no title, so gymsInView collects titled markers only.
 * One test searches near a fix and opens a gym's details from its info window. The other has no
 * fix, so locating fails, and it searches by keyword instead.
 */
package com.fennonia.sugarcoach.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.model.Marker;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.utils.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchGymActivityTest {

    @Before
    public void signedIn() {
        PrefsUtils.putInt(RuntimeEnvironment.getApplication(), "id", 2);
    }

    @After
    public void noFix() {
        System.clearProperty(LocationManagerProxy.SETTING);
    }

    /** The titles (name, address and id on their lines) of the gym markers in view. */
    private static List<String> gymsInView(SearchGymActivity search) {
        List<String> titles = new ArrayList<>();
        for (Marker marker : search.map.getMapScreenMarkers()) {
            // Markers without a title, such as the position marker, are left out.
            if (marker.getTitle() != null) {
                titles.add(marker.getTitle());
            }
        }
        return titles;
    }

    @Test
    public void gymsNearTheFixAreShownAndOpenTheirDetails() {
        System.setProperty(LocationManagerProxy.SETTING, "30.2600,120.1620");
        SearchGymActivity search = Robolectric.buildActivity(SearchGymActivity.class).setup().get();
        Steps.until(() -> gymsInView(search).size() == 2);
        assertTrue(gymsInView(search).contains("西湖运动中心\n杭州市西湖区南山路200号\n4"));
        assertTrue(gymsInView(search).contains("武林健身会所\n杭州市拱墅区武林广场1号\n5"));
        // Three markers in all: the two gyms plus the untitled position marker.
        assertEquals(3, search.map.getMapScreenMarkers().size());

        // Index 1 is taken to be a gym marker, since its title is split below.
        Marker gym = search.map.getMapScreenMarkers().get(1);
        search.getInfoWindow(gym).findViewById(R.id.navigation).performClick();
        GymDetailActivity detail = Steps.next(search, GymDetailActivity.class);
        // The third line of the title is the gym id the detail screen receives.
        assertEquals(gym.getTitle().split("\n")[2], detail.gymId);
    }

    @Test
    public void keywordSearchShowsMatchesOrSaysNone() {
        SearchGymActivity search = Robolectric.buildActivity(SearchGymActivity.class).setup().get();
        // No fix is set in this test, so locating fails and a toast reports it.
        Steps.until(() -> "定位失败，请检查网络或打开GPS".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is no longer showing once locating has failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ((TextView) search.findViewById(R.id.searchkey)).setText("西湖");
        search.submitButton.performClick();
        // The button stays unclickable while a search is in flight and becomes clickable again
        // when its answer arrives.
        assertFalse(search.submitButton.isClickable());
        Steps.until(search.submitButton::isClickable);
        assertEquals(List.of("西湖运动中心\n杭州市西湖区南山路200号\n4"), gymsInView(search));

        ((TextView) search.findViewById(R.id.searchkey)).setText("溜冰场");
        search.submitButton.performClick();
        Steps.until(search.submitButton::isClickable);
        // A keyword with no matches shows a toast and leaves no markers at all.
        assertEquals("没有找到相关数据", ShadowToast.getTextOfLatestToast());
        assertTrue(search.map.getMapScreenMarkers().isEmpty());
    }
}

/*
 * Robolectric test of the single-gym map screen. The location fix is injected through a system
 * property named by LocationManagerProxy and cleared after each test. The test passes a gym in the
 * intent, waits for two markers, and checks that the camera starts on the gym and moves to the fix
 * on the locate button, and that the navigation button in the info window answers with a toast. A
 * pause and a resume with a new fix show the position is read again after resuming.
 */
package com.fennonia.sugarcoach.ui.binding;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.entity.SfGym;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GymOnMapActivityTest {

    @After
    public void noFix() {
        System.clearProperty(LocationManagerProxy.SETTING);
    }

    @Test
    public void showsGymAndMyPositionAndSendsToAMapApp() {
        // Latitude and longitude as text; the locate button later moves the camera to this
        // latitude.
        System.setProperty(LocationManagerProxy.SETTING, "30.2520,120.1600");
        SfGym gym = new SfGym();
        gym.setName("西湖运动中心");
        gym.setAddress("杭州市西湖区南山路200号");
        gym.setLat(30.25);
        gym.setLng(120.16);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GymOnMapActivity.class).putExtra("gym", gym);
        ActivityController<GymOnMapActivity> controller = Robolectric.buildActivity(GymOnMapActivity.class, intent).setup();
        GymOnMapActivity onMap = controller.get();
        AMap map = ((MapView) onMap.findViewById(R.id.map)).getMap();
        // Two markers: the gym and the current position.
        Steps.until(() -> map.getMapScreenMarkers().size() == 2);
        assertEquals(30.25, map.getCameraPosition().target.latitude, 1e-5);

        onMap.findViewById(R.id.clickme).performClick();
        assertEquals(30.252, map.getCameraPosition().target.latitude, 1e-5);

        // The first marker is the gym's; its info window shows the gym's name.
        View window = onMap.getInfoWindow(map.getMapScreenMarkers().get(0));
        assertEquals("西湖运动中心", ((TextView) window.findViewById(R.id.gymName)).getText().toString());
        window.findViewById(R.id.navigation).performClick();
        assertEquals("请安装高德地图进行查看", ShadowToast.getTextOfLatestToast());

        controller.pause();
        // Changed while paused, so only location requests made after resume can see it.
        System.setProperty(LocationManagerProxy.SETTING, "30.2700,120.1700");
        controller.resume();
        // The click is repeated in each round because the camera goes to whichever fix arrived
        // last; performClick returns true when a listener ran, so the latitude check follows.
        Steps.until(() -> onMap.findViewById(R.id.clickme).performClick()
                && Math.abs(map.getCameraPosition().target.latitude - 30.27) < 1e-5);
        controller.pause();
    }
}

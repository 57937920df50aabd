package com.fennonia.sugarcoach.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.utils.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GymDetailActivityTest {

    private static GymDetailActivity open(int coach, String gymId) {
        // The screen reads the coach id from preferences, so it is stored before the activity is
        // built.
        PrefsUtils.putInt(RuntimeEnvironment.getApplication(), "id", coach);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GymDetailActivity.class).putExtra("gymid", gymId);
        GymDetailActivity detail = Robolectric.buildActivity(GymDetailActivity.class, intent).setup().get();
        // Runs the main looper, where the gym's answer is delivered, until the screen holds it.
        Steps.until(() -> detail.gym != null);
        return detail;
    }

    private static String text(GymDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheGym() {
        GymDetailActivity detail = open(2, "4");
        assertEquals("西湖运动中心", text(detail, R.id.gym_name));
        assertEquals("杭州市西湖区南山路200号", text(detail, R.id.gym_address));
        assertEquals(3, ((GridView) detail.findViewById(R.id.gv_class)).getAdapter().getCount());
        // Counts the children of the first child of the service view: two for this gym.
        assertEquals(2, ((ViewGroup) ((ViewGroup) detail.findViewById(R.id.gv_service)).getChildAt(0)).getChildCount());
        assertEquals("申请绑定", detail.agreeBindingText.getText().toString());

        // The label is the page position plus one over the number of pictures, so "1/2" on the
        // first of two.
        assertEquals("1/2", text(detail, R.id.tv_indexPic));
        // The served picture, not the placeholder shown while it loads.
        Steps.until(() -> {
            // Also advances main-looper time, so delayed image-loading work can run in each round.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The second page must show a bitmap whose corner pixel has the expected value, which
            // the placeholder does not.
            return detail.pagerViews.get(1).getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) detail.pagerViews.get(1).getDrawable()).getBitmap().getPixel(0, 0) == 0xFF00897B;
        });
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals("2/2", text(detail, R.id.tv_indexPic));

        detail.findViewById(R.id.ll_more).performClick();
        assertTrue(detail.isExpanded);
        detail.findViewById(R.id.rl_phone).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone row starts a dial intent carrying the gym's number; it does not place a call.
        assertEquals("tel:0571-80000004", dial.getDataString());
    }

    private static void applyToBind(GymDetailActivity detail) {
        // Opens the confirmation dialog; its submit button sends the application.
        detail.bindingLayout.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bn_submit).performClick();
        Steps.until(() -> "正在申请".equals(detail.agreeBindingText.getText().toString()));
    }

    @Test
    public void applyingToBindStaysPendingOnReload() {
        GymDetailActivity detail = open(1, "4");
        applyToBind(detail);
        // After the application, the gym id is kept in preferences as an int.
        assertEquals(4, PrefsUtils.getInt(detail, "gymid", -1));
        // The same coach applies to a second gym.
        applyToBind(open(1, "5"));

        GymDetailActivity reload = open(1, "4");
        assertEquals("正在申请", reload.agreeBindingText.getText().toString());
        // While an application is pending, the bind button has no click listener.
        assertFalse(reload.bindingLayout.hasOnClickListeners());
        // For coach 1, gym 1 shows no bind button at all.
        assertEquals(View.GONE, open(1, "1").bindingLayout.getVisibility());
    }
}

/*
 * Robolectric tests drive the settings screen through its clicks and check what each click leaves
 * behind: the push preference and push agent state, the feedback and about screens it opens, and
 * the stored sign-in that logout clears. Each test opens the screen through openSettings, which
 * stores a coach id first, so the screen starts as if the coach with id 1 were signed in.
 */
package com.fennonia.sugarcoach.ui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.ui.home.SuggestActivity;
import com.fennonia.sugarcoach.ui.login.LoginActivity;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.umeng.message.PushAgent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity openSettings() {
        // The id is stored before setup because setup creates and starts the activity, so the id
        // must already be there when that happens.
        PrefsUtils.putInt(RuntimeEnvironment.getApplication(), "id", 1);
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void pushSwitchTurnsPushOffAndOn() {
        Application app = RuntimeEnvironment.getApplication();
        SettingActivity settings = openSettings();
        TextView push = (TextView) settings.findViewById(R.id.push);
        // The first click must switch both the stored flag and the push agent off, so push starts
        // enabled here; the second click must turn both back on.
        push.performClick();
        assertFalse(PrefsUtils.getBoolean(app, "PUSHABLE"));
        assertFalse(PushAgent.getInstance(app).isEnabled());
        push.performClick();
        assertTrue(PrefsUtils.getBoolean(app, "PUSHABLE"));
        assertTrue(PushAgent.getInstance(app).isEnabled());
    }

    @Test
    public void feedbackAndAboutOpen() {
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.rl_suggest).performClick();
        // Steps.next only confirms that the feedback screen was started; its result is not needed.
        Steps.next(settings, SuggestActivity.class);
        settings.findViewById(R.id.rl_about).performClick();
        AboutUsActivity about = Steps.next(settings, AboutUsActivity.class);
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_version_name)).getText().toString());
        about.findViewById(R.id.rl_more).performClick();
        // The more row is expected to start an activity whose data string is the web address
        // checked below.
        Intent site = shadowOf(about).getNextStartedActivity();
        assertEquals("http://www.company.example", site.getDataString());
        about.findViewById(R.id.ll_close).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void logoutReturnsToLogin() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsUtils.putString(app, "mobile", "13800000001");
        SettingActivity settings = openSettings();
        settings.findViewById(R.id.quit).performClick();
        // Reading with -1 as the default and getting -1 back shows that id 1 is no longer stored.
        assertEquals(-1, PrefsUtils.getInt(app, "id", -1));
        assertNull(PrefsUtils.getString(app, "mobile"));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // The server's answer logs out again, now for no coach, which the server refuses.
        Steps.until(() -> "退出登录失败".equals(ShadowToast.getTextOfLatestToast()));
    }
}

/*
 * Drives MyPushIntentService with a pushed body and reads what it writes to the log under its
 * class name as tag. One case delivers a full message and expects both the raw body and its custom
 * field to be logged; another delivers a body without the message part and expects an error
 * mentioning body and no custom line. The third case takes the click handler held by PushAgent,
 * taps a notification through it, and follows the started MainActivity on to SystemNoticeActivity.
 */
package com.fennonia.sugarcoach.utils.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.ui.home.MainActivity;
import com.fennonia.sugarcoach.ui.notice.SystemNoticeActivity;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MyPushIntentServiceTest {
    private static final String TAG = MyPushIntentService.class.getName();
    private static final String PUSHED = "{\"msg_id\":\"m1\",\"body\":{\"title\":\"新消息\",\"custom\":\"学员张伟给您留言\"}}";

    private void deliver(String body) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPushIntentService.class).putExtra("body", body);
        // Arguments are the start flags and the start id; the service handles the body extra on
        // this start.
        Robolectric.buildService(MyPushIntentService.class, intent).create().startCommand(0, 1);
    }

    private boolean logged(String message) {
        // Needs an exact match of the whole log message, so a prefix or extra text does not count.
        return ShadowLog.getLogsForTag(TAG).stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void pushedMessageIsParsedAndLogged() {
        deliver(PUSHED);
        Steps.until(() -> logged("custom=学员张伟给您留言"));
        assertTrue(logged("message=" + PUSHED));
    }

    @Test
    public void bodyWithoutMessageIsLoggedAsError() {
        deliver("{\"msg_id\":\"m2\"}");
        // The error text is only known to mention body, so this waits on a substring rather than
        // an exact message.
        Steps.until(() -> ShadowLog.getLogsForTag(TAG).stream().anyMatch(log -> log.msg.contains("body")));
        assertTrue(ShadowLog.getLogsForTag(TAG).stream().noneMatch(log -> log.msg.startsWith("custom=")));
    }

    @Test
    public void tapOnNotificationOpensTheNoticesThroughHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefsUtils.putInt(app, "id", 1);
        // The click handler is read by reflection from the agent's package-private field; it must
        // have been set through setNotificationClickHandler beforehand, or launchApp is called on
        // null and throws NullPointerException.
        Field handler = PushAgent.class.getDeclaredField("clickHandler");
        handler.setAccessible(true);
        ((UmengNotificationClickHandler) handler.get(PushAgent.getInstance(app))).launchApp(app, new UMessage(new JSONObject(PUSHED)));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("TO_SYSTEM", started.getStringExtra("NOTIFICATION"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        // Runs work posted to the main looper by the home screen, which is what starts the next
        // activity checked below.
        ShadowLooper.idleMainLooper();
        Steps.next(home, SystemNoticeActivity.class);
    }
}

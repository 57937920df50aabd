/*
 * Checks that the app declares the WeChat callback activity under the package name plus
 * .wxapi.WXEntryActivity, so the package manager can resolve it, and that the activity finishes
 * itself once it is started.
 */
package com.fennonia.sugarcoach.utils.author;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void weChatCallbackIsDeclaredWhereWeChatLooksStartsAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        // WeChat calls back <package>.wxapi.WXEntryActivity.
        Intent callback = new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXEntryActivity");
        assertNotNull(app.getPackageManager().resolveActivity(callback, 0));
        // The activity is built from the same intent that was resolved, and it must already be
        // finishing once setup returns.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, callback).setup().get().isFinishing());
    }
}

package com.fennonia.sugarcoach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests do as a user would: wait for the servers' answers, read a passcode from the
 * SMS stand-in's outbox, follow the screen a tap opened.
 */
public final class Steps {
    private Steps() {
    }

    /** Runs the main looper, where Volley delivers answers, until the condition holds. */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The last passcode the stand-in sent to this phone. */
    public static String passcodeSentTo(String mobile) throws Exception {
        File outbox = new File(System.getProperty("standin.dir", "target/standin"), "outbox.log");
        String code = null;
        List<String> lines = Files.readAllLines(outbox.toPath(), StandardCharsets.UTF_8);
        for (String line : lines) {
            if (line.startsWith(mobile + " ")) {
                code = line.substring(mobile.length() + 1).trim();
            }
        }
        assertNotNull("no passcode sent to " + mobile, code);
        return code;
    }

    /** Starts the screen that the given one started last, as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}

/*
 * Checks that FileLog appends timestamped lines and an exception's stack details to today's log
 * file, and that clrLog deletes that file.
 */
package com.fennonia.sugarcoach.utils.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FileLogTest {

    @Test
    public void linesGoToTodaysFileUntilCleared() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FileLog.flog("coach 1 signed in");
        FileLog.fLogException(new IllegalStateException("no gym"));

        File today = FileLog.getLog(1)[0];
        String text = new String(Files.readAllBytes(today.toPath()), StandardCharsets.UTF_8);
        // Each line is a 19-character timestamp, "##", the text and CRLF; the exception writes its
        // toString, then a frame naming this test class and file, and (?s).* accepts any remaining
        // lines.
        assertTrue(text, text.matches("\\d{4}-\\d\\d-\\d\\d-\\d\\d:\\d\\d:\\d\\d##coach 1 signed in\r\n"
                + ".{19}##java.lang.IllegalStateException: no gym\r\n"
                + ".{19}##ClassName" + FileLogTest.class.getName() + "FileNameFileLogTest.java(?s).*"));

        // clrLog returns how many files it deleted, here the one file written by this test.
        assertEquals(1, FileLog.clrLog(0));
        assertFalse(today.exists());
    }
}

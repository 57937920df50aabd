/*
 * Checks that, with external storage mounted, DirsUtil builds its folder paths under SDFileDir
 * plus /Cloudy/sixmillion and creates each folder as a directory.
 */
package com.fennonia.sugarcoach.utils.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DirsUtilTest {

    @Test
    public void appFoldersAreMadeOnMountedStorage() {
        // Storage is set to mounted before any getter runs, since the folders are only expected to
        // exist in that state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String root = DirsUtil.SDFileDir + "/Cloudy/sixmillion";
        assertEquals(root, DirsUtil.getSD_DIRS());

        assertEquals(root + "/photos", DirsUtil.getSD_PHOTOS());
        // The case folder name is "case_" plus the given id, so "12" gives case_12.
        assertEquals(root + "/case_12", DirsUtil.getSD_CASE("12"));
        // Unlike the other paths, the downloads path ends with a slash.
        assertEquals(root + "/downloads/", DirsUtil.getSD_DOWNLOADS());
        assertEquals(DirsUtil.SDFileDir + "/DCIM/Camera", DirsUtil.getSD_DOWNLOADSPhoto());
        for (String folder : new String[]{"/photos", "/case_12", "/downloads"}) {
            assertTrue(folder, new File(root + folder).isDirectory());
        }
        assertTrue(new File(DirsUtil.SDFileDir + "/DCIM/Camera").isDirectory());
    }
}

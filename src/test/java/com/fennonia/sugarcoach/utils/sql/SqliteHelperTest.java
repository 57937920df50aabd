/*
 * Checks the app's shared SqliteHelper by inserting a T_Attachment row and reading it back with a
 * parameterized query, including what a query that matches no row returns.
 */
package com.fennonia.sugarcoach.utils.sql;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.fennonia.sugarcoach.app.MyApplication;
import com.fennonia.sugarcoach.table.T_Attachment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SqliteHelperTest {

    @Test
    public void attachmentTableTakesRowsAndAnswersByParameterOrNull() {
        SqliteHelper db = ((MyApplication) RuntimeEnvironment.getApplication()).dbHelper;
        T_Attachment attachment = new T_Attachment();
        attachment.setFileName("教练证书.jpg");
        attachment.setOwnerObjectId(7);
        db.insert(attachment);

        // The owner id is bound as the string "7" and still matches the integer stored through
        // setOwnerObjectId.
        List<T_Attachment> found = db.queryBySql("select * from T_Attachment where OwnerObjectId=?", T_Attachment.class, "7");
        assertEquals(1, found.size());
        assertEquals("教练证书.jpg", found.get(0).getFileName());
        // A query with no matching row returns null rather than an empty list, so callers must
        // check for null.
        assertNull(db.queryBySql("select * from T_Attachment where OwnerObjectId=?", T_Attachment.class, "8"));
    }
}

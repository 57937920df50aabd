/*
 * Tests the feedback screen of coach 1, built fresh before each test: a non-empty text sent
 * through tv_commit finishes the screen with a success toast, while an empty text leaves it open
 * with a failure toast.
 */
package com.fennonia.sugarcoach.ui.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.utils.PrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuggestActivityTest {
    private SuggestActivity suggest;

    @Before
    public void open() {
        PrefsUtils.putInt(RuntimeEnvironment.getApplication(), "id", 1);
        suggest = Robolectric.buildActivity(SuggestActivity.class).setup().get();
    }

    @Test
    public void feedbackIsSent() {
        ((EditText) suggest.findViewById(R.id.et_suggest)).setText("希望增加课程提醒");
        suggest.findViewById(R.id.tv_commit).performClick();
        // The answer arrives later, so finishing is awaited before the toast is read.
        Steps.until(suggest::isFinishing);
        assertTrue("成功提交建议".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyFeedbackIsRefused() {
        suggest.findViewById(R.id.tv_commit).performClick();
        // A refusal arrives as a toast; the screen must stay open afterwards.
        Steps.until(() -> "提交建议失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(suggest.isFinishing());
    }
}

/*
 * Robolectric tests of cancelling a booking. pickReason drives the round trip the cancel screen
 * starts for a result: it builds the reason screen from the started intent, waits for its five
 * reasons, taps one if asked, commits, and hands the result code and intent back through
 * receiveResult. The tests cancel a booking from the home list, try to cancel a booking that is
 * already cancelled, and call the receipt and contract APIs with missing ids. Each missing id is
 * expected as one error through the error callback, with no answer.
 */
package com.fennonia.sugarcoach.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.fennonia.sugarcoach.R;
import com.fennonia.sugarcoach.Steps;
import com.fennonia.sugarcoach.entity.SFReceipt;
import com.fennonia.sugarcoach.utils.PrefsUtils;
import com.fennonia.sugarcoach.utils.coach.ContractApi;
import com.fennonia.sugarcoach.utils.coach.ReceiptApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Cancelling a booking with a reason. Coach 2's bookings are cancelled here and nowhere else.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelLessonActivityTest {

    /** Picks the reason at the position on the reason screen the cancel screen opened. */
    private static CancelReasonActivity pickReason(CancelLessonActivity cancel, int position) {
        cancel.findViewById(R.id.rl_cancel_reason).performClick();
        // The same intent is passed back with the result, so the cancel screen receives the result
        // of the request it made.
        Intent intent = shadowOf(cancel).getNextStartedActivityForResult().intent;
        CancelReasonActivity reasons = Robolectric.buildActivity(CancelReasonActivity.class, intent).setup().get();
        // The reasons arrive from the servers, and the list must be filled before a position can
        // be tapped.
        Steps.until(() -> reasons.items.size() == 5);
        // A negative position commits without tapping, which checks that the screen keeps the
        // reason chosen before.
        if (position >= 0) {
            ((ListView) reasons.findViewById(R.id.lv_cancel_reason)).performItemClick(null, position, position);
        }
        reasons.findViewById(R.id.tv_commit).performClick();
        // Delivers the reason screen's result code and intent to the cancel screen's
        // onActivityResult.
        shadowOf(cancel).receiveResult(intent, shadowOf(reasons).getResultCode(), shadowOf(reasons).getResultIntent());
        return reasons;
    }

    @Test
    public void cancelledBookingLeavesThePrivateList() {
        PrefsUtils.putInt(RuntimeEnvironment.getApplication(), "id", 2);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = home.findViewById(R.id.plv_content);
        // Four rows before cancelling; two rows fewer once the list reloads at the end.
        Steps.until(() -> list.getCount() == 4);
        // Position 1 is the first booking, under the first time header.
        list.performItemClick(null, 1, 1);
        OrderActivity order = Steps.next(home, OrderActivity.class);
        order.findViewById(R.id.tv_cancel).performClick();
        CancelLessonActivity cancel = Steps.next(order, CancelLessonActivity.class);

        pickReason(cancel, 1);
        // Position 1 picks the second of the five reasons.
        assertEquals("教练临时有事", cancel.reason);
        // Opened again, the reason screen shows the chosen reason checked and keeps it.
        CancelReasonActivity again = pickReason(cancel, -1);
        assertTrue(again.items.get(1).selected);
        assertEquals("教练临时有事", cancel.reason);

        ((EditText) cancel.findViewById(R.id.et_cancel_reason_detail)).setText("改到下周");
        cancel.findViewById(R.id.tv_commit).performClick();
        // The screen finishes only after a successful cancel.
        Steps.until(cancel::isFinishing);
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        Steps.until(() -> list.getCount() == 2);
    }

    @Test
    public void cancelledBookingCannotBeCancelledAgain() {
        PrefsUtils.putInt(RuntimeEnvironment.getApplication(), "id", 1);
        SFReceipt cancelled = new SFReceipt();
        // Receipt 2003 is a booking the servers hold as already cancelled, so the cancel is
        // refused.
        cancelled.setId(2003);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CancelLessonActivity.class).putExtra("RECEIPT", cancelled);
        CancelLessonActivity cancel = Robolectric.buildActivity(CancelLessonActivity.class, intent).setup().get();
        cancel.findViewById(R.id.tv_commit).performClick();
        Steps.until(() -> "取消订单失败".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the screen stays open.
        assertFalse(cancel.isFinishing());
    }

    @Test
    public void callsMissingAFieldReportItOnceAndSendNothing() {
        PrefsUtils.putInt(RuntimeEnvironment.getApplication(), "id", 1);
        List<String> errors = new ArrayList<>();
        List<Object> answers = new ArrayList<>();
        ReceiptApi receipts = new ReceiptApi(RuntimeEnvironment.getApplication());
        // The first argument, null here, is the uid that is checked.
        receipts.queryReceipts(null, "2026-12-17", null, 3, answers::add, errors::add);
        receipts.cancelReceipt(1, null, "教练临时有事", () -> answers.add("cancelled"), errors::add);
        new ContractApi(RuntimeEnvironment.getApplication()).queryContracts(null, null, answers::add, errors::add);
        // A complete call sent after them: by its answer, theirs would have come too.
        AtomicBoolean answered = new AtomicBoolean();
        // Either callback ends the wait; this call's own outcome is not checked.
        receipts.queryReceipts(1, "2026-12-17", null, 3, r -> answered.set(true), e -> answered.set(true));
        Steps.until(answered::get);
        // Each incomplete call reports exactly once, in call order: both queries lack the uid and
        // the cancel lacks the booking id.
        assertEquals(List.of("uid is null", "id is null", "uid is null"), errors);
        assertTrue(answers.isEmpty());
    }
}

/*
 * Follows a duty make-up request end to end through the screens and the stub server. On a past
 * duty's clock, the missed slot shows only its 申请补卡 button, and a tap on it starts the form for a
 * result. Saving the form stores a ybbkInfo record and finishes the form after a delay. Feeding
 * the form's result back to the clock turns the slot to 待审核. The 申请 tab then lists the request,
 * and deleting it there removes the record, the row and the pending state.
 */
package com.velterio.lhygkq.app.duty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.Attend1Activity;
import com.velterio.lhygkq.app.activity.AttendSqbk1Activity;
import com.velterio.lhygkq.app.activity.CalendarActivity;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.fragment.AttendClock1Fragment;
import com.velterio.lhygkq.app.fragment.AttendSQ1Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Map;

/**
 * A duty make-up: 李伟 missed slot 2 (下班 20:00) of his duty three days ago (seed duty 203), asks
 * for it from the duty's clock, then finds it among his duty make-ups and deletes it.
 */
public class DutyMakeUpTest extends DutyTest {

    /**
     * The same path as in the clock test: locate waits for the clock to request it after a fix.
     */
    private static final String PICK = path(ServerAddress.ZBKQ_TIME);

    @Test
    public void aMissedDutySlotIsAskedForFromTheClockAndDeletedFromTheList() throws Exception {
        String day = LocalDate.now().minusDays(3).toString();
        signIn("liwei");
        allowLocation();
        CalendarActivity month = start(CalendarActivity.class);
        click(row(month.findViewById(R.id.rv), R.id.tv_rq, day));
        Attend1Activity duty = next(month, Attend1Activity.class);
        AttendClock1Fragment clock = fragment(duty, AttendClock1Fragment.class);
        locate(PICK, GROUP_1);
        RecyclerView slots = clock.getView().findViewById(R.id.rv);
        // Index 1 is the second slot, the missed 下班 one; a missed slot hides its normal sign box
        // and shows only the make-up button.
        View out = rows(slots).get(1);
        assertEquals(View.GONE, out.findViewById(R.id.rl_normal).getVisibility());
        assertEquals(View.VISIBLE, out.findViewById(R.id.tv_sqbk).getVisibility());

        click(out.findViewById(R.id.tv_sqbk));
        // The button starts the form for a result, so the request is read from the shadow and the
        // form is built from that same intent.
        ShadowActivity.IntentForResult asked = shadowOf(duty).getNextStartedActivityForResult();
        AttendSqbk1Activity form = start(AttendSqbk1Activity.class, asked.intent);
        assertEquals(day, text(form, R.id.tv_time));
        // The form is filled from the slot: its day and its set time.
        assertEquals("20:00", text(form, R.id.tv_select_time));
        type(form, R.id.et_comment, "值班签退时手机没电");
        click(form, R.id.tv_save);
        settle();
        assertEquals("提交成功", snackbar(form));
        Map<String, Object> makeUp = record("ybbkInfo", "bksm", "值班签退时手机没电");
        assertNotNull(makeUp);
        assertEquals(day, makeUp.get("bkdate"));
        assertEquals("20:00", makeUp.get("bktime"));
        // ydkcs carries the slot number, 2, and calId carries the duty; a new request's status is
        // "0".
        assertEquals("2", makeUp.get("ydkcs"));
        assertEquals("203", makeUp.get("calId"));
        assertEquals("0", makeUp.get("status"));
        // The form finishes on a delayed post, so the main looper's clock is run two seconds ahead
        // before the check.
        pass(Duration.ofSeconds(2));
        assertEquals(true, form.isFinishing());
        // Robolectric does not pass the result back by itself; handing the form's result intent to
        // the clock makes it reload the slot.
        shadowOf(duty).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        settle();
        assertEquals("待审核", text(rows(slots).get(1), R.id.tv_sqbk));

        click(duty, R.id.tv_sq);
        AttendSQ1Fragment mine = fragment(duty, AttendSQ1Fragment.class);
        settle();
        View row = row(mine.getView().findViewById(R.id.rv), R.id.tv_result, "值班签退时手机没电");
        assertEquals("李伟的补卡申请", text(row, R.id.tv_name));
        assertEquals(day + "  20:00", text(row, R.id.tv_bk_time));
        assertEquals("审批中", text(row, R.id.tv_status));
        click(row.findViewById(R.id.tv_delete));
        // The delete asks for confirmation in a dialog, and tv_ok confirms it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        settle();
        assertEquals("补卡已删除", snackbar(duty));
        assertNull(record("ybbkInfo", "bksm", "值班签退时手机没电"));
        assertNull(row(mine.getView().findViewById(R.id.rv), R.id.tv_result, "值班签退时手机没电"));
        // With the request gone, the slot offers 申请补卡 again, so the clock refreshes after a delete
        // made on the other tab.
        assertEquals("申请补卡", text(rows(slots).get(1), R.id.tv_sqbk));
    }
}

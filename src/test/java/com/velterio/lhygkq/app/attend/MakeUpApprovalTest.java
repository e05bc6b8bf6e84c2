/*
 * Exercises the approver's pending and handled lists for make-up requests, both ordinary and duty.
 * Each test seeds requests or reads seeded ones and opens the host activity signed in as an
 * approver. It finds rows by the reason text in tv_result and decides them through decide(). It
 * then checks both the server record (status, approver id, reason) and the two lists. Status "1"
 * follows an approval and "2" a rejection.
 */
package com.velterio.lhygkq.app.attend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.AttendWaitDetal1Activity;
import com.velterio.lhygkq.app.activity.AttendWaitDetalActivity;
import com.velterio.lhygkq.app.fragment.AttendWaitDetal1Fragment;
import com.velterio.lhygkq.app.fragment.AttendWaitDetalFragment;
import com.velterio.lhygkq.app.fragment.AttendWaitDetalWith1Fragment;
import com.velterio.lhygkq.app.fragment.AttendWaitDetalWithFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 待办 (AttendWaitDetalActivity, started without extras from the clock screen and the 更多 tab)
 * and its duty twin AttendWaitDetal1Activity: 待处理 rows are approved or rejected, 已处理 lists
 * what the user decided.
 */
public class MakeUpApprovalTest extends AttendTest {

    /**
     * The hit count on this path shows that a rejection without a reason sends nothing.
     */
    private static final String CHECK = "/app/appKqSign/checkBkInfo";

    /**
     * Finds the tab by its fragment class; each tab's list has the id rv_gudie. A missing tab
     * fails with its class name rather than a null dereference.
     */
    private static RecyclerView list(FragmentActivity host, Class<? extends Fragment> tab) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(R.id.rv_gudie);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /**
     * Returns the first row whose reason matches, or null. The duty test relies on null to show
     * that a row has left the list.
     */
    private static View row(RecyclerView list, String reason) {
        for (View row : rows(list)) {
            if (reason.equals(text(row, R.id.tv_result))) {
                return row;
            }
        }
        return null;
    }

    private static List<String> reasons(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (View row : rows(list)) {
            shown.add(text(row, R.id.tv_result));
        }
        return shown;
    }

    /** Taps a row's button and then 确定 in the reason dialog, with this reason typed when not null. */
    private static Dialog decide(View row, int button, String reason) {
        click(row.findViewById(button));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null reason leaves the field untouched, so an empty reason can be submitted.
        if (reason != null) {
            ((EditText) dialog.findViewById(R.id.et_reason)).setText(reason);
        }
        click(dialog.findViewById(R.id.ll_ok));
        settle();
        return dialog;
    }

    @Test
    public void theKqyApprovesOneRejectsAnotherWithAReasonAndTheHandledListShowsBoth() throws Exception {
        // This seeds eleven requests, one more than a page, for May 1 to 11. Each reason ends in
        // its day number.
        for (int day = 1; day <= 11; day++) {
            asked("chenjing", String.format("2025-05-%02d", day), 1, "08:20", "陈静补卡" + day);
        }
        signIn("wugang");
        AttendWaitDetalActivity host = Robolectric.buildActivity(AttendWaitDetalActivity.class).setup().get();
        settle();
        RecyclerView waiting = list(host, AttendWaitDetalFragment.class);
        // A page holds ten rows.
        assertEquals("the first page", 10, rows(waiting).size());
        settle(); // the footer's request for the second page
        View first = row(waiting, "陈静补卡11");
        assertEquals("陈静的补卡申请", text(first, R.id.tv_title));
        // tv_content joins the requested date and time with one space.
        assertEquals("2025-05-11 08:20", text(first, R.id.tv_content));

        decide(first, R.id.tv_ok, null);
        assertEquals("审批通过", snackbar(host));
        Map<String, Object> approved = makeUp("陈静补卡11");
        assertEquals("1", approved.get("status"));
        // The approver is recorded as the signed-in user's id.
        assertEquals(id("wugang"), approved.get("sprId"));

        int sent = server.hits(CHECK);
        // This rejection is sent without a reason, which must be refused.
        Dialog dialog = decide(row(waiting, "陈静补卡10"), R.id.tv_cancel, null);
        assertEquals("拒绝原因必填", snackbar(host));
        assertTrue("the dialog stays", dialog.isShowing());
        // No decision request was sent.
        assertEquals(sent, server.hits(CHECK));
        ((EditText) dialog.findViewById(R.id.et_reason)).setText("当天未到岗");
        click(dialog.findViewById(R.id.ll_ok));
        settle();
        assertEquals("审批驳回", snackbar(host));
        Map<String, Object> rejected = makeUp("陈静补卡10");
        assertEquals("2", rejected.get("status"));
        assertEquals("当天未到岗", rejected.get("spReason"));

        List<String> left = reasons(waiting);
        // Both decided rows have left the pending list, while an undecided one (day 9) is still
        // there.
        assertTrue(left.toString(), !left.contains("陈静补卡11") && !left.contains("陈静补卡10") && left.contains("陈静补卡9"));
        // Rows must not repeat after the list reloads its pages.
        assertEquals("no row twice", new HashSet<>(left).size(), left.size());
        RecyclerView handled = list(host, AttendWaitDetalWithFragment.class);
        assertEquals("审批完成", text(row(handled, "陈静补卡11"), R.id.tv_status));
        assertEquals("驳回", text(row(handled, "陈静补卡10"), R.id.tv_status));
        // The handled row shows the record's sqtime.
        assertEquals(approved.get("sqtime"), text(row(handled, "陈静补卡11"), R.id.tv_time));
    }

    @Test
    public void aPendingDutyMakeUpIsApprovedAndMovesToTheHandledList() throws Exception {
        // The seeded duty make-up is found by its bksm text.
        Map<String, Object> duty = server.records("ybbkInfo").stream()
                .filter(r -> "值班交接时忘记签到".equals(r.get("bksm"))).findFirst().orElse(null);
        signIn("zhouqiang");
        AttendWaitDetal1Activity host = Robolectric.buildActivity(AttendWaitDetal1Activity.class).setup().get();
        settle();
        RecyclerView waiting = list(host, AttendWaitDetal1Fragment.class);
        View row = row(waiting, "值班交接时忘记签到");
        assertNotNull("the seed's duty make-up of liwei waits", row);
        assertEquals("李伟的补卡申请", text(row, R.id.tv_title));
        // tv_content is the record's bkdate followed by " 08:00".
        assertEquals(duty.get("bkdate") + " 08:00", text(row, R.id.tv_content));

        decide(row, R.id.tv_ok, "交接记录属实");
        assertEquals("审批通过", snackbar(host));
        Map<String, Object> decided = server.records("ybbkInfo").stream()
                .filter(r -> duty.get("id").equals(r.get("id"))).findFirst().get();
        assertEquals("1", decided.get("status"));
        assertEquals(id("zhouqiang"), decided.get("sprId"));
        assertEquals("交接记录属实", decided.get("spReason"));
        // The decided row is gone from the pending list.
        assertNull(row(waiting, "值班交接时忘记签到"));
        assertEquals("审批完成", text(row(list(host, AttendWaitDetalWith1Fragment.class), "值班交接时忘记签到"), R.id.tv_status));
    }
}

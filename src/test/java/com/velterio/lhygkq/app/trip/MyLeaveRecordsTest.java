/*
 * Tests an employee's own leave list. Leaves are applied for and decided through direct server
 * calls made as the applying and approving accounts, then the list fragment is added to a bare
 * FragmentActivity. A row button's click is taken from the host's shadow as an Intent, and that
 * Intent builds the change or 销假 screen, so those screens get the extras the rows pass. Results
 * are checked in toasts, in the stored workLeave records found by reason, and in the reloaded list
 * rows.
 */
package com.velterio.lhygkq.app.trip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.AppTest;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.MeQingjiaXiaojActivity;
import com.velterio.lhygkq.app.activity.MeQingjiaXiugActivity;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.fragment.MeQingJiaFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * 我的请假 (MeQingJiaFragment, which no screen hosts yet, in a plain activity): liwei changes a
 * leave that 刘洋 returned (MeQingjiaXiugActivity) and asks for the 销假 of an approved one
 * (MeQingjiaXiaojActivity).
 */
public class MyLeaveRecordsTest extends AppTest {

    /**
     * Finds a leave by its reason text, so each leave in a test needs its own reason; returns null
     * if none matches.
     */
    private static Map<String, Object> leave(String reason) {
        for (Map<String, Object> record : server.records("workLeave")) {
            if (reason.equals(record.get("leaveReason"))) {
                return record;
            }
        }
        return null;
    }

    private static void answered(JSONObject answer) throws Exception {
        // Fails with the whole answer as the message when flag is false.
        assertTrue(answer.toString(), answer.getBoolean("flag"));
    }

    /** liwei's leave for 刘洋 (三级) and 赵敏 (二级), as WorkQingjiaActivity sends it; its id. */
    private static String applied(String start, String end, String total, String reason) throws Exception {
        // Four slots hold the code and name of the first approver and then of the second: i = 0
        // fills 0 and 1, and i = 1 fills 2 and 3.
        String[] approvers = new String[4];
        for (int i = 0; i < 2; i++) {
            Map<String, Object> user = server.user(i == 0 ? "liuyang" : "zhaomin");
            approvers[2 * i] = (String) user.get("per_code");
            approvers[2 * i + 1] = (String) user.get("per_name");
        }
        // The leave is sent as its applicant with type key 1, leaveLocal N and an empty third
        // approver.
        answered(callAs("liwei", ServerAddress.WORKQINGJIASAVE, "userId", (String) server.user("liwei").get("id"),
                "leaveTypeKey", "1", "leaveTypeName", "事假", "leaveStartTime", start, "leaveEndTime", end,
                "leaveReason", reason, "total", total, "leaveLocal", "N", "approve1Id", approvers[0],
                "approve1Person", approvers[1], "approve2Id", approvers[2], "approve2Person", approvers[3],
                "approve3Id", "", "approve3Person", ""));
        // The new leave's id is read back from the stored record, matched by reason.
        return (String) leave(reason).get("id");
    }

    private static void reviewed(String account, String id, String decision) throws Exception {
        // Y approves with empty content; any other decision, such as B for returning, is sent with
        // a remark.
        answered(callAs(account, ServerAddress.WORKQINGJIASHTONGYI, "leaveInfoId", id, "spStatus", decision,
                "content", "Y".equals(decision) ? "" : "请补充说明"));
    }

    /** The row whose start (请假 or, once asked for, 销假) is this day. */
    private static View row(MeQingJiaFragment list, String start) {
        for (View row : rows((RecyclerView) list.getView().findViewById(R.id.rv))) {
            // Matching on the end of the start text lets one finder serve both the 请假 start and
            // the 销假 start that replaces it once a 销假 is asked for.
            if (text(row, R.id.tv_start_date).endsWith("开始时间：" + start)) {
                return row;
            }
        }
        // Throws instead of returning null, since every caller needs the row.
        throw new AssertionError("no row from " + start);
    }

    private static String toastAfter(View button) {
        // The reset comes first so an earlier toast cannot pass for this click's toast.
        ShadowToast.reset();
        click(button);
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void aReturnedLeaveIsChangedAndAnApprovedOneIsCancelled() throws Exception {
        String returned = applied("2029-03-05", "2029-03-06", "2", "被退回的请假");
        // The first approver returns this leave with B.
        reviewed("liuyang", returned, "B");
        String approved = applied("2029-03-12", "2029-03-14", "3", "已批准的请假");
        // Both levels approve, first-level approver before second.
        reviewed("liuyang", approved, "Y");
        reviewed("zhaomin", approved, "Y");
        signIn("liwei");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // No screen hosts the fragment, so it is added to android.R.id.content, and commitNow runs
        // the transaction before settle.
        MeQingJiaFragment list = MeQingJiaFragment.newInstance("");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        settle();

        View back = row(list, "2029-03-05");
        assertEquals("已驳回", text(back, R.id.tv_status));
        // A returned leave offers tv_xiug to change it but no 销假.
        assertEquals(View.GONE, back.findViewById(R.id.tv_xiaoj).getVisibility());
        click(back.findViewById(R.id.tv_xiug));
        Intent started = shadowOf(host).getNextStartedActivity();
        MeQingjiaXiugActivity change = Robolectric.buildActivity(MeQingjiaXiugActivity.class, started).setup().get();
        settle();
        // The change form shows the first approver it received.
        assertEquals("刘洋", text(change.getWindow().getDecorView(), R.id.tv_three));
        click(change, R.id.ll_end_time);
        // Moving the end to the 7th makes the shown day count 3, the 5th through the 7th counted
        // inclusively.
        pick(change, TimePickerView.TAG, 2029, 3, 7);
        settle();
        assertEquals("the days come from the stand-in", "3", text(change.getWindow().getDecorView(), R.id.et_days));
        type(change, R.id.et_result, "补充说明后重新提交");
        assertEquals("申请成功", toastAfter(change.findViewById(R.id.tv_submit)));
        Map<String, Object> resubmitted = leave("补充说明后重新提交");
        // Resubmitting keeps the same leave id, stores the new end and total, and sets status key
        // "1".
        assertEquals(returned, resubmitted.get("id"));
        assertEquals("2029-03-07", resubmitted.get("leaveEndTime"));
        assertEquals("3", resubmitted.get("total"));
        assertEquals("it waits for 刘洋 again", "1", resubmitted.get("leaveStatusKey"));

        View done = row(list, "2029-03-12");
        // An approved leave offers 销假 but no change.
        assertEquals(View.GONE, done.findViewById(R.id.tv_xiug).getVisibility());
        click(done.findViewById(R.id.tv_xiaoj));
        started = shadowOf(host).getNextStartedActivity();
        MeQingjiaXiaojActivity cancel = Robolectric.buildActivity(MeQingjiaXiaojActivity.class, started).setup().get();
        settle();
        // The 销假 form shows the three approved days.
        assertEquals("3天", text(cancel.getWindow().getDecorView(), R.id.tv_days));
        click(cancel, R.id.ll_sj_end_time);
        // An actual end on the 13th gives 2 days, the 12th and the 13th.
        pick(cancel, TimePickerView.TAG, 2029, 3, 13);
        settle();
        assertEquals("2", text(cancel.getWindow().getDecorView(), R.id.et_sj_days));
        type(cancel, R.id.et_xiaoj_result, "提前一天返岗");
        assertEquals("申请成功", toastAfter(cancel.findViewById(R.id.tv_submit)));
        Map<String, Object> revoked = leave("已批准的请假");
        // The 销假 stores the actual end and day count, names the first approver, and sets status
        // key "6", which the reloaded list shows as 销假待三级审核.
        assertEquals("2029-03-13", revoked.get("leaveOffFinishDate"));
        assertEquals("2", revoked.get("leaveTotal1"));
        assertEquals("刘洋", revoked.get("desApprove1Person"));
        assertEquals("the 销假 waits for 刘洋", "6", revoked.get("leaveStatusKey"));
        assertEquals("the list was loaded again", "销假待三级审核", text(row(list, "2029-03-12"), R.id.tv_status));
    }
}

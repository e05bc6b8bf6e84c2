/*
 * Exercises the attendance leave screens against the stub server's attendLeave and leaveBack
 * records. Leaves are made either through the form built by form() or straight on the server by
 * asked(), and decided() records a decision on one. leave() and mine() read the stored records
 * back. The tests cover the form's duration and checks, the paged list of one's own leaves with
 * its date filter and delete, and closing the loading dialog when a load fails. They also cancel
 * part of an approved leave and use the approver's tabs, where open() finds a waiting leave's
 * detail by id.
 */
package com.velterio.lhygkq.app.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.AppTest;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.CancellationLeaveActivity;
import com.velterio.lhygkq.app.activity.LeaveApprovalActivity;
import com.velterio.lhygkq.app.activity.LeaveDetailActivity;
import com.velterio.lhygkq.app.activity.LeaveManagementActivity;
import com.velterio.lhygkq.app.activity.MyChangeLeaveDetailyActivity;
import com.velterio.lhygkq.app.activity.MyLeaveActivity;
import com.velterio.lhygkq.app.activity.MyLeaveDetailyActivity;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.fragment.WaitApprovalFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Map;

import stubserver.TestServer;

/**
 * The attendance module's leave: liwei asks, wangfang (the leader of his group) approves.
 */
public class AttendLeaveTest extends AppTest {

    /**
     * The first attendLeave record with this reason, or null; each test uses its own reasons, so a
     * reason serves as a key.
     */
    private static Map<String, Object> leave(String reason) {
        for (Map<String, Object> record : server.records("attendLeave")) {
            if (reason.equals(record.get("leaveReason"))) {
                return record;
            }
        }
        return null;
    }

    /**
     * liwei's leave as LeaveManagementActivity sends it; its id.
     */
    private static String asked(String start, String end, String reason) throws Exception {
        // Posts the request as the asker without going through the form; total "2" and isday "N"
        // are sent as given, not worked out from the times.
        JSONObject answer = callAs("liwei", ServerAddress.SAVE_LEAVE, "userId", (String) server.user("liwei").get("id"),
                "leaveTypeName", "事假", "leaveStartTime", start, "leaveEndTime", end, "total", "2",
                "leaveReason", reason, "isday", "N");
        assertTrue(answer.toString(), answer.getBoolean("flag"));
        // The new record's id is found by its reason, so a reason reused within one test would
        // return the older leave.
        return (String) leave(reason).get("id");
    }

    /**
     * Posts the approver's decision on one leave; the tests pass "1" for a leave they then treat
     * as approved and "2" for one the list shows as 已驳回.
     */
    private static void decided(String id, String status, String reason) throws Exception {
        JSONObject answer = callAs("wangfang", ServerAddress.AUDIT_LEAVE, "userId", (String) server.user("wangfang").get("id"),
                "id", id, "status", status, "reason", reason);
        assertTrue(answer.toString(), answer.getBoolean("flag"));
    }

    /**
     * Signs in as the asker and opens the form with leave type id "1" and its name; setup() runs
     * create, start and resume, and settle() lets the startup requests finish.
     */
    private static LeaveManagementActivity form() throws Exception {
        signIn("liwei");
        Intent intent = new Intent().putExtra("id", "1").putExtra("text", "事假");
        LeaveManagementActivity activity = Robolectric.buildActivity(LeaveManagementActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void leaveIsAskedByTheHourAndByTheDayWithTheServersDuration() throws Exception {
        LeaveManagementActivity activity = form();
        click(activity, R.id.ll_start_time);
        // In hour mode the picker takes year, month, day, hour and minute.
        pick(activity, TimePickerView.TAG, 2027, 7, 5, 9, 0);
        click(activity, R.id.ll_end_time);
        pick(activity, TimePickerView.TAG, 2027, 7, 5, 12, 30);
        settle();
        // The duration comes back from the server once both times are set: 09:00 to 12:30 is 3.5
        // hours.
        assertEquals("3.5", text(activity.getWindow().getDecorView(), R.id.et_sum_day));
        type(activity, R.id.et_result, "按小时请假");
        click(activity, R.id.tv_save);
        settle();
        assertEquals("保存成功", snackbar(activity));
        Map<String, Object> byHour = leave("按小时请假");
        assertEquals("2027-07-05 09:00", byHour.get("leaveStartTime"));
        assertEquals("3.5", byHour.get("total"));
        assertEquals("N", byHour.get("isday"));

        LeaveManagementActivity days = form();
        // rb2 switches the form to whole days, so the pickers take only a date.
        click(days, R.id.rb2);
        click(days, R.id.ll_start_time);
        pick(days, TimePickerView.TAG, 2027, 7, 12);
        click(days, R.id.ll_end_time);
        pick(days, TimePickerView.TAG, 2027, 7, 14);
        settle();
        // Days count inclusively, so the 12th to the 14th is 3.
        assertEquals("3", text(days.getWindow().getDecorView(), R.id.et_sum_day));
        type(days, R.id.et_result, "按天请假");
        click(days, R.id.tv_save);
        settle();
        Map<String, Object> byDay = leave("按天请假");
        // A day leave is stored from 00:00 on its first day to 23:59 on its last.
        assertEquals("2027-07-12 00:00", byDay.get("leaveStartTime"));
        assertEquals("2027-07-14 23:59", byDay.get("leaveEndTime"));
        assertEquals("Y", byDay.get("isday"));
    }

    @Test
    public void aByDayLeaveWithOnlyItsEndPickedIsStoredByDay() throws Exception {
        LeaveManagementActivity days = form();
        click(days, R.id.rb2);
        // Only the end is picked, so the start stays at today.
        LocalDate end = LocalDate.now().plusDays(2);
        click(days, R.id.ll_end_time);
        pick(days, TimePickerView.TAG, end.getYear(), end.getMonthValue(), end.getDayOfMonth());
        // Today through two days ahead counts inclusively as 3.
        assertEquals("3", text(days.getWindow().getDecorView(), R.id.et_sum_day));
        type(days, R.id.et_result, "只选结束日");
        click(days, R.id.tv_save);
        settle();
        assertEquals("保存成功", snackbar(days));
        // The start that was never picked is stored as today at 00:00.
        assertEquals(LocalDate.now() + " 00:00", leave("只选结束日").get("leaveStartTime"));
        assertEquals("Y", leave("只选结束日").get("isday"));
    }

    @Test
    public void aFormSwitchedToDaysAndBackWithOnlyItsEndPickedIsStoredByHour() throws Exception {
        LeaveManagementActivity hours = form();
        click(hours, R.id.rb2);
        // Going back to rb1 restores the hour form, so the last choice decides how the leave is
        // stored.
        click(hours, R.id.rb1);
        click(hours, R.id.ll_end_time);
        pick(hours, TimePickerView.TAG, 2028, 9, 20, 18, 0);
        settle();
        type(hours, R.id.et_result, "按天又按小时");
        click(hours, R.id.tv_save);
        settle();
        assertEquals("保存成功", snackbar(hours));
        // The end keeps its picked hour, and isday is "N" even though the form was once in day
        // mode.
        assertEquals("2028-09-20 18:00", leave("按天又按小时").get("leaveEndTime"));
        assertEquals("N", leave("按天又按小时").get("isday"));
    }

    @Test
    public void theFormNeedsADurationAndAReason() throws Exception {
        LeaveManagementActivity activity = form();
        // Hits on the save path before the taps; the count must be the same at the end, so neither
        // warning sent anything.
        int sent = server.hits("/app/appKqSign/saveLeaveInfo");
        click(activity, R.id.tv_save);
        // With no times there is no duration, and that is checked before the reason.
        assertEquals("请输入请假时长", snackbar(activity));
        // The end is picked before the start, so the duration must also come out when the times
        // are set in that order.
        click(activity, R.id.ll_end_time);
        pick(activity, TimePickerView.TAG, 2027, 8, 2, 18, 0);
        click(activity, R.id.ll_start_time);
        pick(activity, TimePickerView.TAG, 2027, 8, 2, 14, 0);
        settle();
        click(activity, R.id.tv_save);
        assertEquals("请输入请假事由", snackbar(activity));
        assertEquals(sent, server.hits("/app/appKqSign/saveLeaveInfo"));
    }

    @Test
    public void myLeavesAreListedByDateAndPagedAndOneIsDeleted() throws Exception {
        // Twelve one-day leaves on consecutive days, more than one page of ten.
        for (int i = 1; i <= 12; i++) {
            asked("2027-09-" + (10 + i) + " 09:00", "2027-09-" + (10 + i) + " 11:00", "我的请假" + i);
        }
        signIn("liwei");
        MyLeaveActivity activity = Robolectric.buildActivity(MyLeaveActivity.class).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.rv);
        // Only the first page of ten shows right after loading.
        assertEquals("the first page", 10, rows(list).size());
        settle(); // laying the page out showed its footer, which asked for the next page
        int all = rows(list).size();
        assertTrue("a second page came: " + all, all > 10);

        click(activity, R.id.tv_time);
        // The picked day comes before every stored leave, so the filtered list is empty.
        pick(activity, TimePickerView.TAG, 2013, 1, 23);
        settle();
        assertEquals("nothing was asked for by then", 0, rows(list).size());

        // A fresh screen starts over without the date filter.
        activity = Robolectric.buildActivity(MyLeaveActivity.class).setup().get();
        settle();
        RecyclerView again = activity.findViewById(R.id.rv);
        // The returned rows are not used; the call lays the list out so that its footer asks for
        // the next page.
        rows(again);
        settle(); // the second page, as before
        // The ids of the asker's stored leaves before the delete, to show that exactly one is
        // removed.
        java.util.Set<Object> before = mine();
        View first = rows(again).get(0);
        // The newest leave heads the list, and tv_content shows its type.
        assertEquals("事假", text(first, R.id.tv_content));
        click(first.findViewById(R.id.iv_del));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The delete is confirmed through the AlertDialog's positive button.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        assertEquals("删除成功", snackbar(activity));
        assertEquals("one of mine is gone", before.size() - 1, mine().size());
        // After a delete the list reloads from its first page instead of keeping the rows it had,
        // so it holds ten with none repeated.
        assertEquals("the list starts again at its first page, no row twice", 10, rows(again).size());
    }

    @Test
    public void myLeavesThatCouldNotLoadCloseTheLoadingDialog() throws Exception {
        signIn("liwei");
        // The load path fails only while the block runs; even on that failure the screen must
        // close its 正在加载 dialog.
        TestServer.failing("/app/appKqSign/getSelfLeaveInfo", () -> {
            Robolectric.buildActivity(MyLeaveActivity.class).setup();
            settle();
            assertFalse("正在加载 is closed", ShadowDialog.getLatestDialog().isShowing());
        });
    }

    /**
     * The ids of the attendLeave records whose userId is the asker's id.
     */
    private static java.util.Set<Object> mine() {
        java.util.Set<Object> ids = new java.util.HashSet<>();
        for (Map<String, Object> record : server.records("attendLeave")) {
            if (server.user("liwei").get("id").equals(record.get("userId"))) {
                ids.add(record.get("id"));
            }
        }
        return ids;
    }

    @Test
    public void anApprovedLeaveIsCancelledFromItsDetailWithinItsTimes() throws Exception {
        String id = asked("2027-10-11 09:00", "2027-10-11 17:00", "待销假");
        // The leave is approved on the server, so its detail offers tv_change.
        decided(id, "1", "");
        signIn("liwei");
        MyLeaveActivity list = Robolectric.buildActivity(MyLeaveActivity.class).setup().get();
        settle();
        // The first row is the newest leave; its tap starts the detail, which is read from the
        // shadow and built from the same intent.
        click(rows((RecyclerView) list.findViewById(R.id.rv)).get(0));
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals("the newest is this one", "待销假", started.getStringExtra("result"));
        MyLeaveDetailyActivity detail = Robolectric.buildActivity(MyLeaveDetailyActivity.class, started).setup().get();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_change).getVisibility());
        click(detail, R.id.tv_change);
        started = shadowOf(detail).getNextStartedActivity();
        // The change screen takes the leave from the started intent and shows its times.
        CancellationLeaveActivity cancel = Robolectric.buildActivity(CancellationLeaveActivity.class, started).setup().get();
        settle();
        assertEquals("2027-10-11 09:00", text(cancel.getWindow().getDecorView(), R.id.tv_start_time));

        click(cancel, R.id.ll_start_time);
        // 18:00 is later than the leave's 17:00 end, so the pick is refused with a toast and the
        // start keeps 09:00.
        pick(cancel, TimePickerView.TAG, 2027, 10, 11, 18, 0);
        assertEquals("开始时间不能大于结束时间", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("2027-10-11 09:00", text(cancel.getWindow().getDecorView(), R.id.tv_start_time));
        click(cancel, R.id.ll_start_time);
        pick(cancel, TimePickerView.TAG, 2027, 10, 11, 13, 0);
        assertEquals("2027-10-11 13:00", text(cancel.getWindow().getDecorView(), R.id.tv_start_time));
        click(cancel, R.id.ll_end_time);
        // 12:00 is earlier than the new 13:00 start, so the end keeps 17:00.
        pick(cancel, TimePickerView.TAG, 2027, 10, 11, 12, 0);
        assertEquals("2027-10-11 17:00", text(cancel.getWindow().getDecorView(), R.id.tv_end_time));
        type(cancel, R.id.et_bz, "下午返岗");
        click(cancel, R.id.tv_save);
        settle();
        assertEquals("保存成功", snackbar(cancel));
        // The cancellation is stored as a leaveBack record tied to the leave by leaveId; if none
        // was stored, back is null and the next line fails.
        Map<String, Object> back = server.records("leaveBack").stream()
                .filter(b -> id.equals(b.get("leaveId"))).findFirst().orElse(null);
        assertEquals("2027-10-11 13:00", back.get("newStartDate"));
        assertEquals("下午返岗", back.get("remark"));

        // The change detail is opened by the leave's id and shows the old and the new start.
        MyChangeLeaveDetailyActivity shown = Robolectric.buildActivity(MyChangeLeaveDetailyActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        settle();
        View screen = shown.getWindow().getDecorView();
        assertEquals("2027-10-11 09:00", text(screen, R.id.tv_old_start_time));
        assertEquals("2027-10-11 13:00", text(screen, R.id.tv_new_start_time));
        assertEquals("下午返岗", text(screen, R.id.tv_bz));
    }

    /**
     * Finds the host's WaitApprovalFragment whose "type" argument matches, and throws if there is
     * none; the tests read "0" for waiting leaves and "1" for decided ones.
     */
    private static WaitApprovalFragment tab(Activity host, String type) {
        for (Fragment f : ((android.support.v4.app.FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (f instanceof WaitApprovalFragment && type.equals(f.getArguments().getString("type"))) {
                return (WaitApprovalFragment) f;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    @Test
    public void theApproverApprovesOneAndRejectsAnotherWithAReason() throws Exception {
        String first = asked("2027-11-01 09:00", "2027-11-01 12:00", "待审批一");
        String second = asked("2027-11-02 09:00", "2027-11-02 12:00", "待审批二");
        signIn("wangfang");
        LeaveApprovalActivity host = Robolectric.buildActivity(LeaveApprovalActivity.class).setup().get();
        settle();
        // Tab "0" holds the waiting leaves; the seed may hold more, so the check is for at least
        // two rows.
        WaitApprovalFragment waiting = tab(host, "0");
        RecyclerView list = waiting.getView().findViewById(R.id.rv);
        assertTrue("both wait", rows(list).size() >= 2);

        LeaveDetailActivity approve = open(waiting, first);
        click(approve, R.id.tv_audit);
        settle();
        // Approving from the detail stores status "30".
        assertEquals("30", leave("待审批一").get("status"));

        LeaveDetailActivity reject = open(waiting, second);
        click(reject, R.id.tv_reject);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with an empty reason only warns, and the leave stays at "0".
        click(dialog.findViewById(R.id.ll_ok));
        assertEquals("请输入驳回理由", snackbar(reject));
        assertEquals("0", leave("待审批二").get("status"));
        ((android.widget.EditText) dialog.findViewById(R.id.et_reason)).setText("人手紧张");
        click(dialog.findViewById(R.id.ll_ok));
        settle();
        // A rejection with a reason stores "31" and keeps the text as refuseReason.
        assertEquals("31", leave("待审批二").get("status"));
        assertEquals("人手紧张", leave("待审批二").get("refuseReason"));

        LeaveApprovalActivity again = Robolectric.buildActivity(LeaveApprovalActivity.class).setup().get();
        settle();
        // A new screen loads again, and both decided leaves now sit in tab "1".
        assertTrue(rows((RecyclerView) tab(again, "1").getView().findViewById(R.id.rv)).size() >= 2);
    }

    @Test
    public void theApprovalListShowsTheStatusOfEachLeave() throws Exception {
        // Rejected on the server with a reason, so the newest row in tab "1" is this leave.
        decided(asked("2027-12-01 09:00", "2027-12-01 12:00", "列表显示状态"), "2", "人手紧张");
        signIn("wangfang");
        LeaveApprovalActivity host = start(LeaveApprovalActivity.class);
        View newest = rows((RecyclerView) tab(host, "1").getView().findViewById(R.id.rv)).get(0);
        assertEquals("李伟", text(newest, R.id.tv_name));
        assertEquals("状态：已驳回", text(newest, R.id.tv_type));
    }

    /**
     * Opens the detail of the waiting leave with this id, as a tap on its row does.
     */
    private static LeaveDetailActivity open(WaitApprovalFragment waiting, String id) {
        RecyclerView list = waiting.getView().findViewById(R.id.rv);
        java.util.List<View> shown = rows(list);
        for (int i = 0; i < shown.size(); i++) {
            // Each tap starts one activity and getNextStartedActivity takes it off the queue, so
            // the intent read next belongs to this row's tap.
            click(shown.get(i));
            Intent started = shadowOf(waiting.getActivity()).getNextStartedActivity();
            // The row's leave travels as a serializable "leave" extra, and its id tells whether
            // this is the wanted row.
            com.velterio.lhygkq.app.entity.Leave leave = (com.velterio.lhygkq.app.entity.Leave) started.getSerializableExtra("leave");
            if (id.equals(leave.getId())) {
                LeaveDetailActivity detail = Robolectric.buildActivity(LeaveDetailActivity.class, started).setup().get();
                settle();
                return detail;
            }
        }
        // No row's leave had this id.
        throw new AssertionError("no row for " + id);
    }
}

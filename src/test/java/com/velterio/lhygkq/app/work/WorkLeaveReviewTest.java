/*
 * Robolectric tests of leave applications and their review. A leave comes either from the form as
 * liwei (form) or from a direct save call naming 刘洋 as the first approver and 赵敏 as the second
 * (applied). Reviewers then sign in and act on the list, detail, look and cancellation screens,
 * and each outcome is checked against the stored workLeave record's leaveStatusKey and opinion
 * fields. The statuses asserted are 1 after applying, 2 after the first approval, -1 when refused,
 * -2 when returned, 4 after both approve, 8 while a cancellation awaits its factory reviewer and 9
 * once a cancellation without one is agreed. Each test uses its own day and reason, because
 * leave() and row() find records only by those.
 */
package com.velterio.lhygkq.app.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.AppTest;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.SearchActivity;
import com.velterio.lhygkq.app.activity.WorkQingjiaActivity;
import com.velterio.lhygkq.app.activity.WorkQingjiaShDetailActivity;
import com.velterio.lhygkq.app.activity.WorkQingjiaShLookActivity;
import com.velterio.lhygkq.app.activity.WorkQingjiaSpActivity;
import com.velterio.lhygkq.app.activity.WorkXiaojShActivity;
import com.velterio.lhygkq.app.activity.WorkXiaojiaShActivity;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.fragment.WorkQingjiaUnshFragment;
import com.velterio.lhygkq.app.fragment.WorkQingjiashFragment;
import com.velterio.lhygkq.app.fragment.WorkXiaojiaUnshFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

/**
 * The work tab's leave: liwei applies with 刘洋 (三级) and 赵敏 (二级) as approvers, who review it.
 */
public class WorkLeaveReviewTest extends AppTest {

    /**
     * Returns the first stored leave whose reason equals the argument, or null. The null is what
     * shows that a refused form stored nothing.
     */
    private static Map<String, Object> leave(String reason) {
        for (Map<String, Object> record : server.records("workLeave")) {
            if (reason.equals(record.get("leaveReason"))) {
                return record;
            }
        }
        return null;
    }

    /**
     * The approver id and name that applied and revoked send are read from the server's user
     * record, so they match what the form would pick for that person.
     */
    private static String code(String account) {
        return (String) server.user(account).get("per_code");
    }

    private static String name(String account) {
        return (String) server.user(account).get("per_name");
    }

    /**
     * liwei's leave on that day, sent to 刘洋 and 赵敏 as WorkQingjiaActivity sends it.
     */
    private static String applied(LocalDate day, String reason) throws Exception {
        // A one-day 事假 (total "1") with the third approver left empty. On failure, the whole
        // answer is printed in the assertion message.
        JSONObject answer = callAs("liwei", ServerAddress.WORKQINGJIASAVE, "userId", (String) server.user("liwei").get("id"),
                "leaveTypeKey", "1", "leaveTypeName", "事假", "leaveStartTime", day.toString(), "leaveEndTime", day.toString(),
                "leaveReason", reason, "total", "1", "leaveLocal", "N", "approve1Id", code("liuyang"),
                "approve1Person", name("liuyang"), "approve2Id", code("zhaomin"), "approve2Person", name("zhaomin"),
                "approve3Id", "", "approve3Person", "");
        assertTrue(answer.toString(), answer.getBoolean("flag"));
        // The id is found by reason, so a reason reused by another leave would return the wrong
        // record; a missing record throws NullPointerException here.
        return (String) leave(reason).get("id");
    }

    /**
     * The host is cast to FragmentActivity to reach the support fragment manager; a missing
     * fragment fails as an AssertionError naming the type.
     */
    private static <T extends Fragment> T fragment(Activity host, Class<T> type) {
        for (Fragment f : ((android.support.v4.app.FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The row whose start ("请假开始时间：…" or, in the 销假 lists, "销假开始时间：…") ends with that day.
     */
    private static View row(Fragment list, String start) {
        for (View row : rows((RecyclerView) list.getView().findViewById(R.id.rv))) {
            // The suffix match covers both the 请假 and 销假 labels. Because it must match exactly to
            // the end, passing just the date matches only a label that ends with that date.
            if (text(row, R.id.tv_start_date).endsWith("开始时间：" + start)) {
                return row;
            }
        }
        return null;
    }

    private static String toastAfter(Activity activity, int button) {
        // Resetting first makes getTextOfLatestToast return null when the click shows no toast,
        // instead of some earlier toast's text.
        ShadowToast.reset();
        click(activity, button);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * liwei's form with the type and the days of that month picked; the days come from the stand-in.
     */
    private static WorkQingjiaActivity form(String type, int month, int first, int last) throws Exception {
        signIn("liwei");
        WorkQingjiaActivity activity = Robolectric.buildActivity(WorkQingjiaActivity.class).setup().get();
        settle();
        // A null type first checks the form's empty-type warning, then falls back to 其他. This is
        // how the missing-field test reaches the 其他 rule.
        if (type == null) {
            assertEquals("请选择请假类型", toastAfter(activity, R.id.tv_submit));
            type = "其他";
        }
        click(activity, R.id.ll_type);
        choose(activity, OptionsPickerView.TAG, type);
        click(activity, R.id.ll_start_time);
        // Start and end days are both picked in the given month of 2027. For example, days 1 to 3
        // make a three-day leave.
        pick(activity, TimePickerView.TAG, 2027, month, first);
        click(activity, R.id.ll_end_time);
        pick(activity, TimePickerView.TAG, 2027, month, last);
        settle();
        return activity;
    }

    @Test
    public void aLeaveIsAppliedForWithItsRequiredApprovers() throws Exception {
        WorkQingjiaActivity activity = form("事假", 1, 11, 12);
        // Picking the 11th to the 12th counts both days, so the days field shows 2.
        assertEquals("2", text(activity.getWindow().getDecorView(), R.id.et_days));
        type(activity, R.id.et_result, "工作台请假");

        // The approvers are checked in order: the 三级 reviewer is demanded first, and the 二级
        // reviewer only once 刘洋 is chosen.
        assertEquals("请选择三级单位审核人员", toastAfter(activity, R.id.tv_submit));
        click(activity, R.id.ll_three);
        choose(activity, OptionsPickerView.TAG, "刘洋");
        assertEquals("请选择二级单位审核人员", toastAfter(activity, R.id.tv_submit));
        click(activity, R.id.ll_two);
        choose(activity, OptionsPickerView.TAG, "赵敏");
        click(activity, R.id.tv_submit);
        // The save answer arrives asynchronously, so the test polls for the success toast before
        // reading the stored record.
        waitFor("the answer", () -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> stored = leave("工作台请假");
        assertEquals("2027-01-11", stored.get("leaveStartTime"));
        assertEquals("刘洋", stored.get("approve1Person"));
        // A newly applied leave is stored with status 1.
        assertEquals("1", stored.get("leaveStatusKey"));
    }

    @Test
    public void theFormRefusesMissingFieldsAndOtherLeaveOverTwoDays() throws Exception {
        // February 1 to 3 is three days, and the type has fallen back to 其他.
        WorkQingjiaActivity activity = form(null, 2, 1, 3);
        // The reason is checked before the day limit, so the 其他-over-two-days warning is reached
        // only after a reason is typed.
        assertEquals("请输入请假原因", toastAfter(activity, R.id.tv_submit));
        type(activity, R.id.et_result, "其他三天");
        assertEquals("超过两天的假期，请申请其余请假类型", toastAfter(activity, R.id.tv_submit));
        assertNull(leave("其他三天"));
    }

    @Test
    public void theReviewListsShowWhatWaitsAndSearchNarrowsThem() throws Exception {
        LocalDate day = LocalDate.of(2027, 3, 8);
        // 刘洋 is the leave's first approver, so it waits in his pending list with the applicant's
        // name as the row title.
        applied(day, "待审列表");
        signIn("liuyang");
        WorkQingjiaSpActivity host = Robolectric.buildActivity(WorkQingjiaSpActivity.class,
                new Intent().putExtra("title", "请假审核")).setup().get();
        settle();
        WorkQingjiaUnshFragment waiting = fragment(host, WorkQingjiaUnshFragment.class);
        assertNotNull(row(waiting, day.toString()));
        assertEquals("李伟", text(row(waiting, day.toString()), R.id.tv_title));

        click(waiting.getView().findViewById(R.id.tv_search));
        // The search screen is started for a result. The test builds it from that intent, and
        // after it finishes, hands its result back to the host with receiveResult, as the system
        // would.
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        type(search, R.id.et_name, "王");
        click(search, R.id.tv_search);
        assertTrue(search.isFinishing());
        shadowOf(host).receiveResult(started, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        settle();
        // Filtering by 王 hides liwei's leave.
        assertNull("nobody called 王 applied", row(waiting, day.toString()));

        // tv_return clears the filter, and the leave is listed again.
        click(waiting.getView().findViewById(R.id.tv_return));
        settle();
        assertNotNull(row(waiting, day.toString()));
    }

    @Test
    public void reviewersAgreeRefuseOrReturnAndAnOpinionIsNeededToSayNo() throws Exception {
        // Three leaves on separate days, so each outcome can be found by its own reason and its
        // own row.
        String agreed = applied(LocalDate.of(2027, 4, 5), "审核同意");
        String refused = applied(LocalDate.of(2027, 4, 6), "审核拒绝");
        String returned = applied(LocalDate.of(2027, 4, 7), "审核驳回");
        signIn("liuyang");

        WorkQingjiaShDetailActivity first = detail(agreed);
        click(first, R.id.tv_ty);
        waitFor("the answer", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first approver's agreement moves the status from 1 to 2.
        assertEquals("2", leave("审核同意").get("leaveStatusKey"));

        WorkQingjiaShDetailActivity second = detail(refused);
        click(second, R.id.tv_jj);
        // Refusing goes through a confirm dialog. Confirming with no opinion shows a warning and
        // leaves the status at 1.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals("请输入审核意见", ShadowToast.getTextOfLatestToast());
        assertEquals("1", leave("审核拒绝").get("leaveStatusKey"));
        type(second, R.id.et_three, "人手不足");
        click(second, R.id.tv_jj);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // Once an opinion is typed, refusing sets the status to -1 and stores the opinion as the
        // first approver's content.
        waitFor("the refusal", () -> "-1".equals(leave("审核拒绝").get("leaveStatusKey")));
        assertEquals("人手不足", leave("审核拒绝").get("approve1Content"));

        WorkQingjiaShDetailActivity third = detail(returned);
        type(third, R.id.et_three, "日期写错");
        click(third, R.id.tv_bh);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // Returning (驳回) with an opinion sets the status to -2.
        waitFor("the return", () -> "-2".equals(leave("审核驳回").get("leaveStatusKey")));

        WorkQingjiaSpActivity host = Robolectric.buildActivity(WorkQingjiaSpActivity.class,
                new Intent().putExtra("title", "请假审核")).setup().get();
        settle();
        // All three leaves, whatever their outcome, are listed among the reviewed ones.
        WorkQingjiashFragment done = fragment(host, WorkQingjiashFragment.class);
        for (String day : new String[]{"2027-04-05", "2027-04-06", "2027-04-07"}) {
            assertNotNull("reviewed: " + day, row(done, day));
        }
    }

    /**
     * Builds the review screen for the leave whose id is passed as the extra "id", and settles so
     * its data has loaded before the caller clicks.
     */
    private static WorkQingjiaShDetailActivity detail(String id) {
        WorkQingjiaShDetailActivity activity = Robolectric.buildActivity(WorkQingjiaShDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        settle();
        return activity;
    }

    @Test
    public void aReviewedLeaveShowsEachLevelsDecision() throws Exception {
        String id = applied(LocalDate.of(2027, 5, 10), "查看已审");
        // spStatus Y agrees and N refuses. Each call acts as the signed-in approver's own level,
        // so 刘洋's opinion goes to the 三级 fields and 赵敏's to the 二级 fields.
        JSONObject answer = callAs("liuyang", ServerAddress.WORKQINGJIASHTONGYI, "leaveInfoId", id, "spStatus", "Y", "content", "可以");
        assertTrue(answer.toString(), answer.getBoolean("flag"));
        answer = callAs("zhaomin", ServerAddress.WORKQINGJIASHTONGYI, "leaveInfoId", id, "spStatus", "N", "content", "不行");
        assertTrue(answer.toString(), answer.getBoolean("flag"));
        signIn("liuyang");
        WorkQingjiaSpActivity host = Robolectric.buildActivity(WorkQingjiaSpActivity.class,
                new Intent().putExtra("title", "请假审核")).setup().get();
        settle();
        WorkQingjiashFragment done = fragment(host, WorkQingjiashFragment.class);
        click(row(done, "2027-05-10").findViewById(R.id.ll_item));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WorkQingjiaShLookActivity.class.getName(), started.getComponent().getClassName());
        WorkQingjiaShLookActivity look = Robolectric.buildActivity(WorkQingjiaShLookActivity.class, started).setup().get();
        settle();

        View screen = look.getWindow().getDecorView();
        assertEquals("李伟", text(screen, R.id.tv_name));
        assertEquals("可以", text(screen, R.id.et_three));
        assertEquals("不行", text(screen, R.id.et_two));
        // The icons are compared by the drawable resource they were created from: the pass icon
        // for the 三级 level, which agreed, and the refuse icon for the 二级 level, which refused.
        assertEquals(R.drawable.ic_tg_one, shadowOf(((ImageView) look.findViewById(R.id.iv_ytg3)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_jj_one, shadowOf(((ImageView) look.findViewById(R.id.iv_ytg2)).getDrawable()).getCreatedFromResId());
        // The third approver was left empty, so its section is hidden.
        assertEquals(View.GONE, look.findViewById(R.id.rl_leader1).getVisibility());
    }

    /**
     * liwei's leave on that day, approved by 刘洋 and 赵敏, then its 销假 of that many days sent to 刘洋 (三级) and, when
     * named, that 厂 reviewer.
     */
    private static String revoked(LocalDate day, String reason, String days, String leader) throws Exception {
        // Both approvers agree with empty opinions, which must bring the leave to status 4 before
        // the cancellation (销假) is sent. The cancellation names 刘洋 first, leaves the second
        // reviewer empty, and adds the factory reviewer only when leader is not null.
        String id = applied(day, reason);
        callAs("liuyang", ServerAddress.WORKQINGJIASHTONGYI, "leaveInfoId", id, "spStatus", "Y", "content", "");
        callAs("zhaomin", ServerAddress.WORKQINGJIASHTONGYI, "leaveInfoId", id, "spStatus", "Y", "content", "");
        assertEquals("4", leave(reason).get("leaveStatusKey"));
        JSONObject answer = callAs("liwei", ServerAddress.MEQINGJIAXIAOJ, "id", id, "leaveOffBeginDate", day.toString(),
                "leaveOffFinishDate", day.toString(), "leaveOffReason", "提前返岗", "leaveTotal1", days,
                "desApprove1Id", code("liuyang"), "desApprove1Person", name("liuyang"), "desApprove2Id", "", "desApprove2Person", "",
                "desApprove3Id", leader == null ? "" : code(leader), "desApprove3Person", leader == null ? "" : name(leader));
        assertTrue(answer.toString(), answer.getBoolean("flag"));
        return id;
    }

    @Test
    public void aCancellationWaitsForItsReviewerWhoAgrees() throws Exception {
        // Without a factory reviewer, 刘洋's agreement alone completes the cancellation, with status
        // 9.
        revoked(LocalDate.of(2027, 6, 14), "销假审核用", "1", null);
        signIn("liuyang");
        WorkXiaojiaShActivity host = Robolectric.buildActivity(WorkXiaojiaShActivity.class,
                new Intent().putExtra("title", "销假审核")).setup().get();
        settle();
        WorkXiaojiaUnshFragment waiting = fragment(host, WorkXiaojiaUnshFragment.class);
        View row = row(waiting, "2027-06-14");
        assertNotNull(row);
        click(row.findViewById(R.id.ll_item));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(WorkXiaojShActivity.class.getName(), started.getComponent().getClassName());
        WorkXiaojShActivity review = Robolectric.buildActivity(WorkXiaojShActivity.class, started).setup().get();
        settle();
        click(review, R.id.tv_ty);
        waitFor("the answer", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("9", leave("销假审核用").get("leaveStatusKey"));
    }

    @Test
    public void theFactoryReviewerOfACancellationIsOfferedNoOpinionButItsOwn() throws Exception {
        String id = revoked(LocalDate.of(2027, 7, 12), "厂审销假", "1", "wangfang");
        callAs("liuyang", ServerAddress.WORKQINGJIASHTONGYI, "leaveInfoId", id, "spStatus", "Y", "content", "三级同意");
        // With wangfang named, 刘洋's agreement stops at status 8, and the cancellation waits for
        // her.
        assertEquals("8", leave("厂审销假").get("leaveStatusKey"));

        signIn("wangfang");
        WorkXiaojShActivity review = start(WorkXiaojShActivity.class, new Intent().putExtra("id", id));
        // The factory reviewer sees the 三级 opinion already given, and an empty field for her own
        // opinion.
        assertEquals("三级同意", text(review.getWindow().getDecorView(), R.id.et_three_result));
        assertEquals("", text(review.getWindow().getDecorView(), R.id.et_leader_result));
        click(review, R.id.tv_bh);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // Returning without an opinion is refused, and no content is stored for her level.
        assertEquals("请输入审核意见", ShadowToast.getTextOfLatestToast());
        assertEquals("", leave("厂审销假").get("desApprove3Content"));
    }

    @Test
    public void aCancellationOfTwoDecimalsOpensWithOneAndOneThatCouldNotLoadSendsNoDecision() throws Exception {
        String id = revoked(LocalDate.of(2027, 8, 9), "一天一刻销假", "1.25", null);
        signIn("liuyang");
        WorkXiaojShActivity review = start(WorkXiaojShActivity.class, new Intent().putExtra("id", id));
        // A cancellation of 1.25 days opens showing 1.2 in the days field.
        assertEquals("1.2", text(review.getWindow().getDecorView(), R.id.et_sj_days));

        // Keeps only the path from "/app/" on, the form the server's hit counter is read with.
        // Counting before and after shows whether the agree click sent a decision.
        String decide = ServerAddress.WORKQINGJIASHTONGYI.substring(ServerAddress.WORKQINGJIASHTONGYI.indexOf("/app/"));
        int sent = server.hits(decide);
        // A review screen opened with id "0", which this test expects to fail to load. Clicking
        // agree on it must send no decision, so the count stays unchanged.
        WorkXiaojShActivity missing = start(WorkXiaojShActivity.class, new Intent().putExtra("id", "0"));
        click(missing, R.id.tv_ty);
        settle();
        assertEquals(sent, server.hits(decide));
    }
}

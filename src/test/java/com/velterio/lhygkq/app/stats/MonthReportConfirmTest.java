/*
 * Tests of month report confirmation: the 考勤员 or a leader confirms chosen or all members of a
 * group's month from WorkKqzybqrActivity, or one month from WorkTenOneDetailActivity, and a person
 * confirms their own month in MeFourDetailActivity. Each role writes its own fields of the
 * server's 'monthReport' record (personQr; kqyQr and kqyName; ldQr and ldName), and the tests
 * check that one role's confirmation leaves the others' at "n". Helpers sign in and set a tab to a
 * month, open a member's detail from a row, and count requests by path. The tests use months five,
 * six and seven back, plus the current month, which isn't over and so is refused.
 */
package com.velterio.lhygkq.app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.MeFourActivity;
import com.velterio.lhygkq.app.activity.MeFourDetailActivity;
import com.velterio.lhygkq.app.activity.WorkKqzybqrActivity;
import com.velterio.lhygkq.app.activity.WorkTenOneDetailActivity;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.fragment.WorkKqzybFragment;
import com.velterio.lhygkq.app.fragment.WorkUnKqzybFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.TemporalAdjusters;
import java.util.Map;

/**
 * 月报确认 (WorkKqzybqrActivity: 待确认 / 已确认 of a group's month) as the group's 考勤员 or a
 * leader, confirming chosen members at once or one month from its detail; and the person's own
 * month (MeFourActivity, MeFourDetailActivity). Each test has months of its own: only an issued
 * month, one that is over, can be confirmed.
 */
public class MonthReportConfirmTest extends StatsBase {

    private static RecyclerView list(View screen) {
        return screen.findViewById(R.id.rv);
    }

    private static void pickMonth(Activity activity, View screen, YearMonth month) {
        click(screen.findViewById(R.id.ll_time));
        pick(activity, TimePickerView.TAG, month.getYear(), month.getMonthValue());
        settle();
    }

    /** The 待确认 list of the month, as the account opens 月报确认. */
    private static View todo(String account, YearMonth month) throws Exception {
        signIn(account);
        WorkKqzybqrActivity activity = start(WorkKqzybqrActivity.class);
        View todo = fragments(activity, WorkUnKqzybFragment.class).get(0).getView();
        pickMonth(activity, todo, month);
        return todo;
    }

    /** Opens the member's month from the list's row (its 确认 label). */
    private static WorkTenOneDetailActivity detail(View list, String name) {
        // The cast takes the list view's context to be its activity, from which the detail is
        // expected to start.
        click(row(list(list), R.id.tv_name, name).findViewById(R.id.tv_sure));
        return next((Activity) list.getContext(), WorkTenOneDetailActivity.class);
    }

    private static Map<String, Object> report(String userId, YearMonth month) {
        for (Map<String, Object> report : server.records("monthReport")) {
            if ((userId + "-" + month).equals(report.get("key"))) {
                return report;
            }
        }
        return null;
    }

    /**
     * ServerAddress constants carry more than the path, and the server counts by the path from
     * "/app/" on; a value without "/app/" makes indexOf return -1 and substring throw.
     */
    private static int hits(String url) {
        return server.hits(url.substring(url.indexOf("/app/")));
    }

    @Test
    public void theKqyConfirmsTheMonthOfTheChosenMembersAtOnce() throws Exception {
        YearMonth month = YearMonth.now().minusMonths(5);
        signIn("zhouqiang");
        WorkKqzybqrActivity activity = start(WorkKqzybqrActivity.class);
        View todo = fragments(activity, WorkUnKqzybFragment.class).get(0).getView();
        // Both tabs are kept and set to the same month, so confirmed members can be seen leaving
        // 待确认 and showing in 已确认.
        View done = fragments(activity, WorkKqzybFragment.class).get(0).getView();
        assertEquals("东城考勤组", text(todo, R.id.tv_title));
        pickMonth(activity, todo, month);
        pickMonth(activity, done, month);
        View liwei = row(list(todo), R.id.tv_name, "李伟");
        assertEquals("待确认", text(liwei, R.id.tv_sure));
        assertEquals(month.getMonthValue() + "月考勤存在缺勤", text(liwei, R.id.tv_title));

        // tv_duoxuan enters multi-select; two members are ticked and iv_btn1 confirms them at
        // once.
        click(activity, R.id.tv_duoxuan);
        click(liwei.findViewById(R.id.check_box));
        click(row(list(todo), R.id.tv_name, "王芳").findViewById(R.id.check_box));
        rows(list(todo));
        click(todo.findViewById(R.id.iv_btn1));
        settle();
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertNull(row(list(todo), R.id.tv_name, "李伟"));
        assertNull(row(list(todo), R.id.tv_name, "王芳"));
        // The unticked member stays waiting.
        assertNotNull(row(list(todo), R.id.tv_name, "赵敏"));
        assertEquals("已确认", text(row(list(done), R.id.tv_name, "李伟"), R.id.tv_sure));
        assertNotNull(row(list(done), R.id.tv_name, "王芳"));
        // A 考勤员 confirmation writes kqyQr and kqyName and leaves ldQr at "n".
        assertEquals("y", report("1001", month).get("kqyQr"));
        assertEquals("周强", report("1002", month).get("kqyName"));
        assertEquals("n", report("1002", month).get("ldQr"));
    }

    @Test
    public void aLeaderConfirmsAllOfAnotherGroupsMonthButNothingUnchosen() throws Exception {
        // 王芳 leads the company: both groups are hers, 东城考勤组 comes first.
        YearMonth month = YearMonth.now().minusMonths(5);
        signIn("wangfang");
        WorkKqzybqrActivity activity = start(WorkKqzybqrActivity.class);
        View todo = fragments(activity, WorkUnKqzybFragment.class).get(0).getView();
        assertEquals("东城考勤组", text(todo, R.id.tv_title));
        // A leader of both groups switches group through the options picker opened from rl.
        click(todo.findViewById(R.id.rl));
        choose(activity, OptionsPickerView.TAG, "朝阳考勤组");
        assertEquals("朝阳考勤组", text(todo, R.id.tv_title));
        pickMonth(activity, todo, month);
        assertNotNull(row(list(todo), R.id.tv_name, "陈静"));
        String batch = ServerAddress.WORK_TEN_ONE_DETAIL_PLQR_LD_NEW;
        // Baseline count of the leader's batch request: a tap with nothing chosen must only toast
        // 请多选.
        int sent = hits(batch);
        click(todo.findViewById(R.id.iv_btn1));
        assertEquals("请多选", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, hits(batch));

        // After two taps the label reads 全选, and the batch below empties the list, so every member
        // of the group was confirmed.
        click(activity, R.id.tv_duoxuan);
        click(activity, R.id.tv_duoxuan);
        assertEquals("全选", text(activity.getWindow().getDecorView(), R.id.tv_duoxuan));
        click(todo.findViewById(R.id.iv_btn1));
        settle();
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, todo.findViewById(R.id.ll_no_data).getVisibility());
        // A leader confirmation writes ldQr and ldName and leaves kqyQr at "n".
        assertEquals("y", report("1004", month).get("ldQr"));
        assertEquals("王芳", report("1006", month).get("ldName"));
        assertEquals("n", report("1006", month).get("kqyQr"));
    }

    @Test
    public void aMonthIsConfirmedByThePersonTheKqyAndALeaderFromItsDetail() throws Exception {
        YearMonth month = YearMonth.now().minusMonths(6);
        // The first Tuesday of the month is a working day.
        LocalDate day = month.atDay(1).with(TemporalAdjusters.firstInMonth(DayOfWeek.TUESDAY));
        // 周强 adjusts 赵敏's missed start of that day: her one attended day of the month.
        assertTrue(callAs("zhouqiang", ServerAddress.TIAOZHENGKQ, "userId", "1003", "signDate", day.toString(),
                "kqNum", "1", "adjustorId", "1005", "adjustorName", "周强").getBoolean("flag"));
        // substring(5) drops the year and its dash, leaving the month-day text shown in the first
        // detail row.
        String cell = day.toString().substring(5);

        signIn("zhaomin");
        MeFourActivity months = start(MeFourActivity.class);
        click(months, R.id.ll_time);
        pick(months, TimePickerView.TAG, month.getYear());
        View row = row(list(months.getWindow().getDecorView()), R.id.tv_name, month.getMonthValue() + "月考勤月报");
        assertEquals("待确认", text(row, R.id.tv_sure));
        click(row.findViewById(R.id.ll_item));
        MeFourDetailActivity mine = next(months, MeFourDetailActivity.class);
        View screen = mine.getWindow().getDecorView();
        assertEquals("赵敏", text(screen, R.id.tv_name));
        assertEquals("东城考勤组", text(screen, R.id.tv_group));
        assertEquals(month.getMonthValue() + "月份考勤详情", text(screen, R.id.tv_title));
        assertEquals("1天", text(screen, R.id.tv_day));
        assertEquals(cell, text(rows(list(screen)).get(0), R.id.tv_one));
        // tv_submit is the person's own 确认; it sets personQr, and her list row then reads 已确认.
        click(mine, R.id.tv_submit);
        settle();
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已确认", text(screen, R.id.tv_wait));
        assertEquals("y", report("1003", month).get("personQr"));
        row = row(list(months.getWindow().getDecorView()), R.id.tv_name, month.getMonthValue() + "月考勤月报");
        assertEquals("已确认", text(row, R.id.tv_sure));

        View todo = todo("zhouqiang", month);
        WorkTenOneDetailActivity kqy = detail(todo, "赵敏");
        screen = kqy.getWindow().getDecorView();
        assertEquals("赵敏", text(screen, R.id.tv_name));
        // The 考勤员 still sees 待确认 after the person confirmed, since each role has its own status.
        assertEquals("待确认", text(screen, R.id.tv_wait));
        assertEquals("1天", text(screen, R.id.tv_day));
        assertEquals(cell, text(rows(list(screen)).get(0), R.id.tv_one));
        click(kqy, R.id.iv_sure);
        settle();
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已确认", text(screen, R.id.tv_wait));
        assertEquals("周强", report("1003", month).get("kqyName"));
        // The same 待确认 view is read again; the confirmed member has left it.
        assertNull(row(list(todo), R.id.tv_name, "赵敏"));

        // The leader account finds the member waiting in her own 待确认 list.
        todo = todo("wangfang", month);
        WorkTenOneDetailActivity leader = detail(todo, "赵敏");
        click(leader, R.id.iv_sure);
        settle();
        assertEquals("确认成功", ShadowToast.getTextOfLatestToast());
        assertEquals("王芳", report("1003", month).get("ldName"));
        assertEquals("y", report("1003", month).get("ldQr"));
        assertNull(row(list(todo), R.id.tv_name, "赵敏"));
    }

    @Test
    public void aMonthNotOverIsNotConfirmedAndAConfirmedOneOffersNoConfirmation() throws Exception {
        YearMonth now = YearMonth.now();
        View todo = todo("zhouqiang", now);
        WorkTenOneDetailActivity open = detail(todo, "李伟");
        click(open, R.id.iv_sure);
        settle();
        // The current month isn't over, so the server refuses and the status stays 待确认.
        assertEquals("该月考勤尚未结束，不能确认", ShadowToast.getTextOfLatestToast());
        assertEquals("待确认", text(open.getWindow().getDecorView(), R.id.tv_wait));
        Map<String, Object> report = report("1001", now);
        // The month may have no report yet, so null is accepted as well as "n".
        assertTrue(report == null || "n".equals(report.get("kqyQr")));

        // 周强's own month of seven months ago, confirmed by himself as the 考勤员: the 已确认 tab
        // opens it without 确认.
        YearMonth month = now.minusMonths(7);
        // Member 1005's month of seven months back is confirmed as the 考勤员 through the API, so its
        // detail opened from 已确认 hides iv_sure.
        assertTrue(callAs("zhouqiang", ServerAddress.WORK_TEN_ONE_DETAIL_QR, "userId", "1005", "kqYm", month.toString(),
                "groupId", "1", "kqyName", "周强").getBoolean("flag"));
        WorkKqzybqrActivity activity = start(WorkKqzybqrActivity.class);
        View done = fragments(activity, WorkKqzybFragment.class).get(0).getView();
        pickMonth(activity, done, month);
        WorkTenOneDetailActivity confirmed = detail(done, "周强");
        assertEquals(View.GONE, confirmed.findViewById(R.id.iv_sure).getVisibility());
        assertEquals("已确认", text(confirmed.getWindow().getDecorView(), R.id.tv_wait));

        // His own month not yet issued: 确认 sends nothing.
        MeFourActivity months = start(MeFourActivity.class);
        // The current month is not issued: tv_submit sends nothing, so the hit count stays and the
        // status stays 待确认.
        View row = row(list(months.getWindow().getDecorView()), R.id.tv_name, now.getMonthValue() + "月考勤月报");
        click(row.findViewById(R.id.ll_item));
        MeFourDetailActivity mine = next(months, MeFourDetailActivity.class);
        int sent = hits(ServerAddress.ME_FOUR_DETAIL_QR);
        click(mine, R.id.tv_submit);
        settle();
        assertEquals(sent, hits(ServerAddress.ME_FOUR_DETAIL_QR));
        assertEquals("待确认", text(mine.getWindow().getDecorView(), R.id.tv_wait));
    }
}

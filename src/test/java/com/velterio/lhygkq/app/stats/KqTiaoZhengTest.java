/*
 * Robolectric tests that drive WorkKqTiaoZhengActivity and WorkTiaozhengActivity as the group's
 * 考勤员 and check the toasts and lists shown as well as the 'sign' and 'monthReport' records the
 * stub server keeps. pickMonth and choose put the 未调整 tab into a given month and into multi-select
 * with one member ticked. report looks up a month report by its key. The second test compares hit
 * counts on the one-key endpoint to show that a refused action sends no request.
 */
package com.velterio.lhygkq.app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.WorkKqTiaoZhengActivity;
import com.velterio.lhygkq.app.activity.WorkTiaozhengActivity;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.fragment.WorkUnKqtzFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;
import java.util.Map;

/**
 * 考勤调整 as 周强, 考勤员 of group 1: the 未调整 / 已调整 lists of a month, one day's adjustment
 * through WorkTiaozhengActivity, and 一键调整 of the chosen members' month.
 */
public class KqTiaoZhengTest extends StatsBase {

    /**
     * Path of the one-key adjustment request; server.hits counts requests by this path, which
     * shows whether a tap reached the server.
     */
    private static final String ONE_KEY = "/app/appKqSign/getYCKaoQPerNew";

    private static RecyclerView list(WorkUnKqtzFragment tab) {
        return tab.getView().findViewById(R.id.rv);
    }

    /**
     * Opens the time picker from the tab's ll_time, picks year and month, then settles so the
     * reloaded list is in place before the caller reads its rows.
     */
    private static void pickMonth(WorkKqTiaoZhengActivity activity, WorkUnKqtzFragment tab, YearMonth month) {
        click(tab.getView().findViewById(R.id.ll_time));
        pick(activity, TimePickerView.TAG, month.getYear(), month.getMonthValue());
        settle();
    }

    /** Enters 多选 and ticks the member's row. */
    private static void choose(WorkKqTiaoZhengActivity activity, WorkUnKqtzFragment tab, String name) {
        click(activity, R.id.tv_duoxuan);
        click(row(list(tab), R.id.tv_name, name).findViewById(R.id.check_box));
        rows(list(tab));
    }

    /**
     * The key is the user id, a dash and YearMonth.toString(), which prints the year, a dash and a
     * two-digit month, so user 1001 in March gives "1001-" followed by the year and "-03"; returns
     * null when the server holds no such report.
     */
    private static Map<String, Object> report(String userId, YearMonth month) {
        for (Map<String, Object> report : server.records("monthReport")) {
            if ((userId + "-" + month).equals(report.get("key"))) {
                return report;
            }
        }
        return null;
    }

    @Test
    public void theKqyAdjustsOneDayOfAMemberAndThenAWholeMonthOfAnother() throws Exception {
        // 李伟 signed in at 09:05 two working days ago (迟到).
        LocalDate day = workdaysAgo(2);
        YearMonth last = YearMonth.now().minusMonths(1);
        signIn("zhouqiang");
        WorkKqTiaoZhengActivity activity = start(WorkKqTiaoZhengActivity.class);
        List<WorkUnKqtzFragment> tabs = fragments(activity, WorkUnKqtzFragment.class);
        WorkUnKqtzFragment todo = tabs.get(0);
        assertEquals("东城考勤组", text(todo.getView(), R.id.tv_title));
        View liwei = row(list(todo), R.id.tv_name, "李伟");
        // The 未调整 tab opens on the current month, so the row's title carries this month's number.
        assertEquals(YearMonth.now().getMonthValue() + "月考勤存在缺勤", text(liwei, R.id.tv_title));

        click(liwei.findViewById(R.id.tv_tiaozheng));
        WorkTiaozhengActivity adjust = next(activity, WorkTiaozhengActivity.class);
        click(dayCell(adjust, day));
        settle();
        RecyclerView slots = adjust.findViewById(R.id.rv);
        assertEquals("迟到", text(rows(slots).get(0), R.id.tv_status));
        // The first slot row is the day's first slot; tapping its iv_tzkq adjusts it, after which
        // it reads 正常 and its button is hidden so it can't be adjusted twice.
        click(rows(slots).get(0).findViewById(R.id.iv_tzkq));
        settle();
        assertEquals("调整成功", ShadowToast.getTextOfLatestToast());
        assertEquals("正常", text(rows(slots).get(0), R.id.tv_status));
        assertEquals(View.GONE, rows(slots).get(0).findViewById(R.id.iv_tzkq).getVisibility());
        // Slot 1 of the day is rewritten to the schedule's 09:00:00 with kqdd set to 考勤调整, and the
        // month report of that day is flagged as adjusted.
        Map<String, Object> sign = sign("1001", day, 1);
        assertEquals("正常", sign.get("signStatus"));
        assertEquals("09:00:00", sign.get("signTime"));
        assertEquals("考勤调整", sign.get("kqdd"));
        // YearMonth.from(day), not the current month, because two working days ago can fall in the
        // month before.
        assertEquals("y", report("1001", YearMonth.from(day)).get("adjusted"));

        pickMonth(activity, todo, last);
        choose(activity, todo, "赵敏");
        // iv_btn is 一键调整; it acts on the members ticked in the month picked on the tab.
        click(todo.getView().findViewById(R.id.iv_btn));
        settle();
        assertEquals("调整成功", ShadowToast.getTextOfLatestToast());
        assertNull(row(list(todo), R.id.tv_name, "赵敏"));
        // tabs.get(1) is the 已调整 tab; member 1001 shows there because one day of his was adjusted
        // earlier in this test.
        assertNotNull(row(list(tabs.get(1)), R.id.tv_name, "李伟"));
        assertEquals("y", report("1003", last).get("adjusted"));
        // Every sign of member 1003 in last month must read 正常; those with dktype "3" are counted
        // as adjusted slots, and at least one is required.
        int adjusted = 0;
        for (Map<String, Object> s : server.records("sign")) {
            // signDate is matched by prefix, so the year-dash-month text of last month selects all
            // of that month's days.
            if ("1003".equals(s.get("userId")) && ((String) s.get("signDate")).startsWith(last.toString())) {
                assertEquals("正常", s.get("signStatus"));
                adjusted += "3".equals(s.get("dktype")) ? 1 : 0;
            }
        }
        assertTrue("赵敏's missed slots of " + last + " were adjusted", adjusted > 0);
    }

    @Test
    public void oneKeyAdjustmentNeedsAChoiceAndAMonthNotYetConfirmed() throws Exception {
        // Two months back is a month the first test doesn't touch.
        YearMonth month = YearMonth.now().minusMonths(2);
        // Confirms member 1007's month through the API first, so the one-key adjustment below
        // meets a month already confirmed.
        assertTrue(callAs("zhouqiang", ServerAddress.WORK_TEN_ONE_DETAIL_QR, "userId", "1007", "kqYm", month.toString(),
                "groupId", "1", "kqyName", "周强").getBoolean("flag"));
        signIn("zhouqiang");
        WorkKqTiaoZhengActivity activity = start(WorkKqTiaoZhengActivity.class);
        WorkUnKqtzFragment todo = fragments(activity, WorkUnKqtzFragment.class).get(0);
        pickMonth(activity, todo, month);
        // Baseline count: a tap with nothing chosen must only toast 请多选 and leave the count
        // unchanged.
        int sent = server.hits(ONE_KEY);

        click(todo.getView().findViewById(R.id.iv_btn));
        assertEquals("请多选", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, server.hits(ONE_KEY));

        choose(activity, todo, "刘洋");
        click(todo.getView().findViewById(R.id.iv_btn));
        settle();
        // The refusal leaves the member in 未调整 and the report's adjusted flag at "n".
        assertEquals("刘洋的该月考勤已确认，不能调整", ShadowToast.getTextOfLatestToast());
        assertNotNull(row(list(todo), R.id.tv_name, "刘洋"));
        assertEquals("n", report("1007", month).get("adjusted"));
    }
}

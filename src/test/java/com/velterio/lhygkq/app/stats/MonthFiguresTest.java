/*
 * Tests of a person's own month figures: SapActivity's figure rows for the current and a picked
 * month, MeDaibanActivity's to-do of unconfirmed month reports leading into MeFourActivity's list
 * of a year, and empty screens for an account with no group. Expected counts are worked out at run
 * time from the calendar by days(), since which month a sign of one, two or three working days ago
 * falls in depends on today. figures() flattens the SAP list into one string so a whole month can
 * be compared at once.
 */
package com.velterio.lhygkq.app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.MeDaibanActivity;
import com.velterio.lhygkq.app.activity.MeFourActivity;
import com.velterio.lhygkq.app.activity.MeFourDetailActivity;
import com.velterio.lhygkq.app.activity.SapActivity;
import com.velterio.lhygkq.app.constants.ServerAddress;

import org.junit.Test;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.stream.Stream;

/**
 * A person's own month figures: SAP数据 of a picked month (吴刚), the to-do list of unconfirmed month
 * reports and 个人月报 of a picked year (周强, whose months no other test confirms).
 */
public class MonthFiguresTest extends StatsBase {

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rv);
    }

    /** The month's working days up to today, and how many of them are among the days given. */
    private static long[] days(YearMonth month, LocalDate... signed) {
        // A month not yet over ends at today, so days still to come are not counted as due.
        LocalDate end = month.atEndOfMonth().isAfter(LocalDate.now()) ? LocalDate.now() : month.atEndOfMonth();
        // datesUntil excludes its end, hence end.plusDays(1); getValue below 6 keeps Monday to
        // Friday. If today is Wednesday the 3rd of a month that began on Monday, due is 3.
        long due = month.atDay(1).datesUntil(end.plusDays(1)).filter(d -> d.getDayOfWeek().getValue() < 6).count();
        // Only the given days inside the month count; when yesterday's working day was in last
        // month, it adds to last month's figure and not to this one's.
        return new long[]{due, Stream.of(signed).filter(d -> YearMonth.from(d).equals(month)).count()};
    }

    /** The SAP rows as "name=days", joined by spaces. */
    private static String figures(RecyclerView list) {
        StringBuilder shown = new StringBuilder();
        for (View row : rows(list)) {
            // The space goes before every row but the first, giving "a=1 b=2".
            shown.append(shown.length() == 0 ? "" : " ").append(text(row, R.id.tv_name)).append('=').append(text(row, R.id.tv_day));
        }
        return shown.toString();
    }

    @Test
    public void sapShowsTheMonthsFiguresOfThePickedMonth() throws Exception {
        // 吴刚 (group 2, 08:30-17:30) signed 08:41/17:31 one and 08:29/17:30 two working days ago.
        YearMonth now = YearMonth.now();
        YearMonth last = now.minusMonths(1);
        // Of the two signs only the 08:41 one is after the 08:30 start; whether its day is in the
        // current month decides which month shows one 迟到.
        boolean lateThisMonth = YearMonth.from(workdaysAgo(1)).equals(now);
        signIn("wugang");
        SapActivity sap = start(SapActivity.class);
        View screen = sap.getWindow().getDecorView();
        assertEquals("姓名：吴刚", text(screen, R.id.tv_name));
        assertEquals("员工编号：20230106", text(screen, R.id.tv_code));
        assertEquals(now.toString(), text(screen, R.id.tv_time));
        long[] d = days(now, workdaysAgo(1), workdaysAgo(2));
        // startsWith because only the first four figures are checked for the current month; the
        // full text is the failure message.
        assertTrue(figures(list(sap)), figures(list(sap)).startsWith("应出勤天数=" + d[0] + " 实际出勤天数=" + d[1]
                + " 迟到次数=" + (lateThisMonth ? 1 : 0) + " 早退次数=0"));

        click(sap, R.id.ll_time);
        pick(sap, TimePickerView.TAG, last.getYear(), last.getMonthValue());
        assertEquals(last.toString(), text(screen, R.id.tv_time));
        // Last month counts the same two signed days only where they fall in it, and 旷工天数 below is
        // due minus attended.
        d = days(last, workdaysAgo(1), workdaysAgo(2));
        // 早退 stays 0 as neither 17:31 nor 17:30 is before the 17:30 end.
        assertEquals("应出勤天数=" + d[0] + " 实际出勤天数=" + d[1] + " 迟到次数=" + (lateThisMonth ? 0 : 1)
                + " 早退次数=0 缺卡次数=0 旷工天数=" + (d[0] - d[1]) + " 外勤次数=0 外出天数=0 事假天数=0 病假天数=0 年假天数=0 其他天数=0",
                figures(list(sap)));
    }

    @Test
    public void aToDoLeadsToTheMonthReportsOfAPickedYear() throws Exception {
        // 周强 has confirmed last year's December himself; the months since are waiting for him.
        YearMonth december = YearMonth.of(LocalDate.now().getYear() - 1, 12);
        // Normally last month; in January last month is December itself, confirmed below, so the
        // month before it is used instead.
        YearMonth open = YearMonth.now().minusMonths(1).equals(december) ? december.minusMonths(1) : YearMonth.now().minusMonths(1);
        // Member 1005's December of last year is confirmed through the API, so it must not show
        // among the to-dos.
        assertTrue(callAs("zhouqiang", ServerAddress.ME_FOUR_DETAIL_QR, "userId", "1005", "kqYm", december.toString(),
                "groupId", "1", "kqryName", "周强").getBoolean("flag"));
        signIn("zhouqiang");
        MeDaibanActivity todos = start(MeDaibanActivity.class);
        assertEquals(View.GONE, todos.findViewById(R.id.ll_no_data).getVisibility());
        assertNull(row(list(todos), R.id.tv_title, december.getYear() + "年12月考勤月报待确认"));
        View todo = row(list(todos), R.id.tv_title, open.getYear() + "年" + open.getMonthValue() + "月考勤月报待确认");
        // The to-do's tv_data is expected to be the first day of the month after the open one.
        assertEquals(open.plusMonths(1).atDay(1).toString(), text(todo, R.id.tv_data));

        click(todo.findViewById(R.id.ll_item));
        MeFourActivity reports = next(todos, MeFourActivity.class);
        assertEquals(String.valueOf(LocalDate.now().getYear()), text(reports.getWindow().getDecorView(), R.id.tv_time));
        // The current year shows one row for each month up to now.
        assertEquals(YearMonth.now().getMonthValue(), rows(list(reports)).size());

        click(reports, R.id.ll_time);
        pick(reports, TimePickerView.TAG, december.getYear());
        assertEquals(String.valueOf(december.getYear()), text(reports.getWindow().getDecorView(), R.id.tv_time));
        assertEquals(12, rows(list(reports)).size());
        View row = row(list(reports), R.id.tv_name, "12月考勤月报");
        assertEquals("已确认", text(row, R.id.tv_sure));
        assertEquals("本月考勤存在缺勤", text(row, R.id.tv_title));
        // tv_one and tv_two are checked against December's due and attended days, counting the
        // signs of two and three working days ago only if they fall in that December.
        long[] d = days(december, workdaysAgo(2), workdaysAgo(3));
        assertEquals(d[0] + " " + d[1], text(row, R.id.tv_one) + " " + text(row, R.id.tv_two));
        // December's text names the 2nd of January of the next year at 17:30; November's names the
        // 2nd of December, so the time given is the 2nd of the following month.
        assertTrue(text(row, R.id.tv_show), text(row, R.id.tv_show).contains("将在 " + (december.getYear() + 1) + "年1月2日 17:30"));
        View november = row(list(reports), R.id.tv_name, "11月考勤月报");
        assertEquals("待确认", text(november, R.id.tv_sure));
        assertTrue(text(november, R.id.tv_show).contains("将在12月2日 17:30"));

        click(row.findViewById(R.id.ll_item));
        // getNextStartedActivity returns the intent without running it, so its extras can be read;
        // qrzt is "y" since December is confirmed.
        Intent detail = shadowOf(reports).getNextStartedActivity();
        assertEquals(MeFourDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(String.valueOf(december.getYear()), detail.getStringExtra("time"));
        assertEquals("12", detail.getStringExtra("yf"));
        assertEquals("y", detail.getStringExtra("qrzt"));
    }

    @Test
    public void someoneWithoutAGroupHasNoToDosAndNoMonthReports() throws Exception {
        // The stub user has an empty groupId, which the screens below treat as no group.
        assertEquals("", server.user("xuming").get("groupId"));
        signIn("xuming");
        MeDaibanActivity todos = start(MeDaibanActivity.class);
        assertEquals(View.VISIBLE, todos.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(View.GONE, list(todos).getVisibility());
        MeFourActivity reports = start(MeFourActivity.class);
        assertEquals(View.VISIBLE, reports.findViewById(R.id.ll_no_data).getVisibility());
        assertEquals(0, rows(list(reports)).size());
    }
}

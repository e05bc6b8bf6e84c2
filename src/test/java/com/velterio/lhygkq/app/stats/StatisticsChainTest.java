/*
 * Drives the attendance-statistics screens under Robolectric against the seeded server: each test
 * signs in an account, opens a screen, picks a date and reads the counts its lists show. The first
 * test follows one click at a time from the company hub through the unit, department and group
 * lists to the late people, one person's month and her day in the calendar. Each `next` call takes
 * the activity that the previous screen started, so values have to be passed down level by level.
 * The second test starts the unit, department and group screens directly with today's date in
 * their extras and checks that the picked date decides what is queried. The third checks which
 * level an account of another role opens on.
 */
package com.velterio.lhygkq.app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.WorkTongjiActivity;
import com.velterio.lhygkq.app.activity.WorkTongjiFiveActivity;
import com.velterio.lhygkq.app.activity.WorkTongjiFourActivity;
import com.velterio.lhygkq.app.activity.WorkTongjiSevenActivity;
import com.velterio.lhygkq.app.activity.WorkTongjiSixActivity;
import com.velterio.lhygkq.app.activity.WorkTongjiThreeActivity;
import com.velterio.lhygkq.app.activity.WorkTongjiTwoActivity;
import com.velterio.lhygkq.app.fragment.WorkTongjiSjFragment;

import org.junit.Test;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.List;

/**
 * 统计: the company's counts of a seeded day, down through unit, department and group to the
 * people late that day, one person's month and her calendar day.
 */
public class StatisticsChainTest extends StatsBase {

    /**
     * Label texts in the order the expected count strings use, so "7 2 2 1 1 1 1" reads 应到人数 7, 正常
     * 2, 迟到 2, and so on; counts fails its assertion if any label has no row.
     */
    private static final String[] LABELS = {"应到人数", "正常", "迟到", "早退", "缺卡", "旷工", "外勤"};

    /**
     * Every statistics screen in these tests keeps its list under the id rv, so one lookup serves
     * all levels.
     */
    private static RecyclerView list(android.app.Activity activity) {
        return activity.findViewById(R.id.rv);
    }

    /** Opens the header row (a unit or department) and returns the counts under it. */
    private static String expanded(RecyclerView list, String header) {
        // The header is clicked first because the labelled count rows are looked up afterwards
        // among the list's rows, and counts asserts that each label has one.
        click(row(list, R.id.text_view, header));
        return counts(list, R.id.text_book, LABELS);
    }

    /**
     * Group rows show five count cells instead of labelled rows; the seed's group 2 giving "1 1 0
     * 0 0" and ll_two and ll_five leading to the 迟到 and 旷工 lists fit the order 正常, 迟到, 早退, 缺卡, 旷工.
     */
    private static String groupCounts(View row) {
        return text(row, R.id.tv_one) + " " + text(row, R.id.tv_two) + " " + text(row, R.id.tv_three) + " "
                + text(row, R.id.tv_four) + " " + text(row, R.id.tv_five);
    }

    /**
     * Each screen is reached only through a click on the screen before it, so a date or id that a
     * level fails to pass on shows up as a wrong count further along.
     */
    @Test
    public void aSeededDayLeadsFromTheCompanyToTheDayOfOneLatePerson() throws Exception {
        // 1 working day ago: 李伟 正常, 王芳 迟到, 赵敏 早退, 刘洋 缺卡 (slot 2), 周强 旷工 in group 1;
        // 陈静 正常 外勤, 吴刚 迟到 in group 2.
        LocalDate day = workdaysAgo(1);
        // The signed-in account decides which company the hub shows.
        signIn("wangfang");
        WorkTongjiActivity hub = start(WorkTongjiActivity.class);
        // The hub holds its counts in a fragment; the first fragment of that class supplies the
        // date row, the unit name and the list.
        WorkTongjiSjFragment sj = fragments(hub, WorkTongjiSjFragment.class).get(0);
        // The seeded day may fall in the previous month or before a weekend, so it is always
        // picked instead of relying on the hub's default date.
        pickDay(hub, sj.getView(), day);
        assertEquals(day.toString(), text(sj.getView(), R.id.tv_time));
        assertEquals("星河物业北京分公司", text(sj.getView(), R.id.tv_unit));
        RecyclerView company = sj.getView().findViewById(R.id.rv);
        // Seven seeded people: five in group 1 and two in group 2. Two are 正常, two 迟到, and one
        // each 早退, 缺卡, 旷工 and 外勤 (the on-time person of group 2), giving "7 2 2 1 1 1 1".
        assertEquals("7 2 2 1 1 1 1", counts(company, R.id.tv_title, LABELS));

        // Clicking the 迟到 count's ll_item starts the unit screen.
        click(row(company, R.id.tv_title, "迟到").findViewById(R.id.ll_item));
        WorkTongjiTwoActivity two = next(hub, WorkTongjiTwoActivity.class);
        // The unit screen must show the picked day, not today.
        assertEquals(day.toString(), text(two.getWindow().getDecorView(), R.id.tv_time));
        // 物业服务部 holds group 1's five people, one in each of 正常, 迟到, 早退, 缺卡 and 旷工 and none 外勤,
        // hence "5 1 1 1 1 1 0".
        assertEquals("5 1 1 1 1 1 0", expanded(list(two), "物业服务部"));

        // The 迟到 row under the expanded department starts the department screen.
        click(row(list(two), R.id.text_book, "迟到"));
        WorkTongjiThreeActivity three = next(two, WorkTongjiThreeActivity.class);
        assertEquals("物业服务部", text(three.getWindow().getDecorView(), R.id.tv_unit));
        // The station holds the same five people, so its counts equal the department's.
        assertEquals("5 1 1 1 1 1 0", expanded(list(three), "东城服务站"));

        click(row(list(three), R.id.text_book, "迟到"));
        WorkTongjiFourActivity four = next(three, WorkTongjiFourActivity.class);
        View group = row(list(four), R.id.tv_name, "东城考勤组");
        // One person each in the five states counted per group.
        assertEquals("1 1 1 1 1", groupCounts(group));

        // ll_two is the late cell; it starts the list of that group's late people.
        click(group.findViewById(R.id.ll_two));
        WorkTongjiFiveActivity five = next(four, WorkTongjiFiveActivity.class);
        // The title joins the ISO date with the count, for example the day followed by 迟到1人.
        assertEquals(day + "迟到1人", text(five.getWindow().getDecorView(), R.id.tv_title));
        List<View> late = rows(list(five));
        assertEquals(1, late.size());
        assertEquals("王芳", text(late.get(0), R.id.tv_name));
        // 1次 is her late count for that day.
        assertEquals("1次", text(late.get(0), R.id.tv_status));

        click(late.get(0).findViewById(R.id.ll_item));
        WorkTongjiSixActivity six = next(five, WorkTongjiSixActivity.class);
        // The anomaly flag is checked before any month is picked, so it comes from the screen's
        // first load.
        assertEquals("本月考勤存在异常", text(six.getWindow().getDecorView(), R.id.tv_kqyc));
        click(six, R.id.ll_time);
        // The month picker takes only year and month; the day is picked explicitly because one
        // working day back can fall in the previous month early in a month.
        pick(six, TimePickerView.TAG, day.getYear(), day.getMonthValue());
        settle();
        // Under the month view, the 迟到 header shows the month's late count and expands to its days
        // when clicked.
        View header = row(list(six), R.id.text_view, "迟到");
        assertEquals("1次", text(header, R.id.tv_num));
        click(header);
        // Header rows have no text_book view, which is why the null check comes first; day rows
        // start with the ISO date followed by the weekday, and the loop keeps the last row that
        // matches.
        View detail = null;
        for (View r : rows(list(six))) {
            detail = r.findViewById(R.id.text_book) != null && text(r, R.id.text_book).startsWith(day.toString()) ? r : detail;
        }
        assertNotNull("the late day under 迟到", detail);

        // The day row starts the calendar; slot rows appear only after the day's cell is clicked
        // and the load settles.
        click(detail);
        WorkTongjiSevenActivity seven = next(six, WorkTongjiSevenActivity.class);
        click(dayCell(seven, day));
        settle();
        assertEquals("王芳", text(seven.getWindow().getDecorView(), R.id.tv_name));
        List<View> slots = rows(list(seven));
        // Slots come in the day's order: the first is the late punch at 09:12 and the second is a
        // normal one.
        assertEquals("迟到", text(slots.get(0), R.id.tv_status));
        assertEquals("打卡时间 09:12:00", text(slots.get(0), R.id.tv_content));
        assertEquals("正常", text(slots.get(1), R.id.tv_status));
        // v_mark is shown on the anomalous day; the first Saturday of that month is not a working
        // day, so its mark stays gone.
        assertEquals(View.VISIBLE, dayCell(seven, day).findViewById(R.id.v_mark).getVisibility());
        LocalDate weekend = day.with(TemporalAdjusters.firstInMonth(DayOfWeek.SATURDAY));
        assertEquals(View.GONE, dayCell(seven, weekend).findViewById(R.id.v_mark).getVisibility());
    }

    /**
     * The unit, department and group screens are started directly, each given today in its time
     * extra, as the screen before it would pass it.
     */
    @Test
    public void aDatePickedOnTheUnitDepartmentAndGroupScreensIsTheDateQueried() throws Exception {
        // Each screen comes with today's date, as the one before starts it; group 2 on the seeded
        // day: 陈静 正常 外勤, 吴刚 迟到.
        LocalDate day = workdaysAgo(1);
        // Because today is passed, only the picked day can make the seeded counts appear.
        String today = LocalDate.now().toString();
        signIn("wangfang");
        WorkTongjiTwoActivity two = start(WorkTongjiTwoActivity.class,
                new Intent().putExtra("unit", "星河物业北京分公司").putExtra("time", today));
        pickDay(two, two.getWindow().getDecorView(), day);
        // 工程维修部 holds group 2: two people, one on time who is also 外勤 and one late, hence "2 1 1 0
        // 0 0 1".
        assertEquals("2 1 1 0 0 0 1", expanded(list(two), "工程维修部"));

        WorkTongjiThreeActivity three = start(WorkTongjiThreeActivity.class,
                new Intent().putExtra("id", "120").putExtra("deptName", "工程维修部").putExtra("time", today));
        pickDay(three, three.getWindow().getDecorView(), day);
        assertEquals("2 1 1 0 0 0 1", expanded(list(three), "朝阳维修组"));

        WorkTongjiFourActivity four = start(WorkTongjiFourActivity.class,
                new Intent().putExtra("id", "121").putExtra("deptName", "朝阳维修组").putExtra("time", today));
        pickDay(four, four.getWindow().getDecorView(), day);
        // Group 2's cells: one 正常, one 迟到, none otherwise.
        assertEquals("1 1 0 0 0", groupCounts(row(list(four), R.id.tv_name, "朝阳考勤组")));
        // the next level gets the picked date
        click(row(list(four), R.id.tv_name, "朝阳考勤组").findViewById(R.id.ll_two));
        WorkTongjiFiveActivity five = next(four, WorkTongjiFiveActivity.class);
        // Only the late person is listed, which holds only if the picked day reached the late list
        // instead of the extra's today.
        assertEquals("吴刚", text(rows(list(five)).get(0), R.id.tv_name));
    }

    @Test
    public void aSecondAndAThirdLeaderStartFromTheirOwnUnitAndDepartment() throws Exception {
        // WorkFragment's 统计 starts Three for sysRole second and Four for third, with no extras.
        signIn("zhaomin");
        WorkTongjiThreeActivity three = start(WorkTongjiThreeActivity.class);
        assertEquals("物业服务部", text(three.getWindow().getDecorView(), R.id.tv_unit));
        // The department has one station, so the leader sees no other rows.
        assertEquals(1, rows(list(three)).size());
        assertNotNull(row(list(three), R.id.text_view, "东城服务站"));

        // Signing in again switches the account before the next screen starts.
        signIn("liuyang");
        WorkTongjiFourActivity four = start(WorkTongjiFourActivity.class);
        // The third-role account sees only its own group.
        assertEquals(1, rows(list(four)).size());
        assertNotNull(row(list(four), R.id.tv_name, "东城考勤组"));
    }
}

/*
 * Drives CheckInActivity under Robolectric for the account's own calendar tab and the department
 * tab. open() signs in, passes that account's participation as a serializable extra and builds the
 * activity. Each test then reads views by id and compares them with the seeded signs of the last
 * weekday before today. Day cells are looked up by a year-month-day view tag that tag() rebuilds
 * from a LocalDate.
 */
package com.velterio.lhygkq.app.attend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.ldf.calendar.view.MonthPager;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.CheckInActivity;
import com.velterio.lhygkq.app.fragment.CheckInDeptFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.TemporalAdjusters;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考勤资料 (CheckInActivity, started from the 更多 tab with the participation): 我的 is the user's
 * month calendar with a mark on each counted day and the sign times of the tapped day, 部门 the
 * signs of everyone in the participation's department on a picked day.
 */
public class CheckInTest extends AttendTest {

    /** The seed's last signed working day before today (liwei 08:52 and 18:03). */
    private static LocalDate lastWorkday() {
        // Starts from yesterday, so today's signs never count. The loop steps back over weekends:
        // on a Monday, yesterday is Sunday, then Saturday, and Friday is returned. Holidays are
        // not skipped.
        LocalDate day = LocalDate.now().minusDays(1);
        while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY) {
            day = day.minusDays(1);
        }
        return day;
    }

    private static String tag(LocalDate day) {
        // Fields are unpadded, so 2025-07-08 becomes "2025-7-8", unlike LocalDate.toString(). If
        // the calendar cells carry a different format, findViewWithTag returns null and the test
        // fails on the next call.
        return day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth();
    }

    private static CheckInActivity open() throws Exception {
        // Sign in before building, so the activity's requests go out as this account.
        signIn("liwei");
        Bundle bundle = new Bundle();
        // The key "participation" is the extra name the activity reads the participation from.
        bundle.putSerializable("participation", participation("liwei"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInActivity.class).putExtras(bundle);
        // setup() runs the activity through create, start and resume, so its views exist before
        // settle().
        CheckInActivity activity = Robolectric.buildActivity(CheckInActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    @Test
    public void myCalendarMarksTheCountedDaysAndShowsTheSignTimesOfATappedDay() throws Exception {
        CheckInActivity activity = open();
        View screen = activity.getWindow().getDecorView();
        MonthPager pager = activity.findViewById(R.id.calendar_view);
        YearMonth last = YearMonth.now().minusMonths(1);
        pager.setCurrentItem(pager.getCurrentItem() - 1); // swiped back a month
        settle();
        // tv_month holds the month number without padding, for example "6" for June.
        assertEquals(String.valueOf(last.getMonthValue()), text(screen, R.id.tv_month));
        // Every day of the shown month is checked. Weekdays must show v_mark, and Saturdays and
        // Sundays must have it GONE, not just INVISIBLE.
        for (int day = 1; day <= last.lengthOfMonth(); day++) {
            LocalDate date = last.atDay(day);
            boolean workday = date.getDayOfWeek() != DayOfWeek.SATURDAY && date.getDayOfWeek() != DayOfWeek.SUNDAY;
            View cell = pager.findViewWithTag(tag(date));
            assertEquals(date + " marked", workday ? View.VISIBLE : View.GONE, cell.findViewById(R.id.v_mark).getVisibility());
        }

        LocalDate signed = lastWorkday();
        click(pager.findViewWithTag(tag(signed)));
        settle();
        // Only the date prefix is checked, with unpadded month and day, for example 2025年7月8日 for
        // 2025-07-08.
        assertTrue(text(screen, R.id.tv_selected_date).startsWith(signed.getYear() + "年" + signed.getMonthValue() + "月" + signed.getDayOfMonth() + "日"));
        assertEquals("值班签到时间：08:52:00", text(screen, R.id.tv_sign_time1));
        assertEquals("值班签退时间：18:03:00", text(screen, R.id.tv_sign_time2));

        // This is the first Saturday of the shown month. For a month that begins on a Saturday it
        // is the 1st.
        LocalDate saturday = last.atDay(1).with(TemporalAdjusters.firstInMonth(DayOfWeek.SATURDAY));
        click(pager.findViewWithTag(tag(saturday)));
        settle();
        // A weekend tap gives a snackbar instead of times, and the sign-in line is left empty.
        assertEquals("当天无需考勤", snackbar(activity));
        assertEquals("", text(screen, R.id.tv_sign_time1));
    }

    @Test
    public void theDepartmentTabListsEveryonesSignsOfThePickedDay() throws Exception {
        CheckInActivity activity = open();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        settle();
        CheckInDeptFragment dept = null;
        // Keeps the last CheckInDeptFragment among the manager's fragments. It stays null when
        // there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            dept = f instanceof CheckInDeptFragment ? (CheckInDeptFragment) f : dept;
        }
        LocalDate signed = lastWorkday();
        click(dept.getView().findViewById(R.id.tv_time));
        // The date is chosen through the picker tagged TimePickerView.TAG. The tv_time click
        // before it opens that picker.
        pick(activity, TimePickerView.TAG, signed.getYear(), signed.getMonthValue(), signed.getDayOfMonth());
        settle();
        assertEquals(signed.toString(), text(dept.getView(), R.id.tv_time));
        // Rows are keyed by the shown name, so two rows with the same name would collapse into one
        // entry.
        Map<String, View> byName = new HashMap<>();
        for (View row : rows((RecyclerView) dept.getView().findViewById(R.id.rv))) {
            byName.put(text(row, R.id.tv_name), row);
        }
        // Sorting uses String natural order, which is the order the expected names are written in.
        assertEquals("the department's five", List.of("刘洋", "周强", "李伟", "王芳", "赵敏"), byName.keySet().stream().sorted().toList());
        View liwei = byName.get("李伟");
        // These are the status, sign-in time and sign-out time of the signed-in account's row, in
        // that order.
        assertEquals(List.of("状态：正常", "08:52:00", "18:03:00"),
                List.of(text(liwei, R.id.tv_status), text(liwei, R.id.tv_time), text(liwei, R.id.tv_time2)));
    }
}

/*
 * Drives a duty from the month list to its clock and on to a picked day, against the stub server.
 * The first test finds today's night-duty row and opens its clock. It then waits in locate until a
 * GPS fix makes the screen ask PICK, signs slots 1 and 2, re-signs slot 2, and checks each stored
 * dutySign record. tapAndGiveReason fills the reason dialog only when nowAfter says the current
 * minute falls outside the slot's time. The second test picks an earlier month and checks that its
 * one row opens the duty sent as zbId.
 */
package com.velterio.lhygkq.app.duty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.Attend1Activity;
import com.velterio.lhygkq.app.activity.CalendarActivity;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.fragment.AttendClock1Fragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Map;

/**
 * The duty month list and a duty's clock. 陈静's night duty today (seed duty 206, 夜班值班 20:00 →
 * 08:00 the next morning) keeps slot 1 open all day, so the clock always offers 上班 first and
 * 下班 next; only whether the app asks a reason depends on the time of day: 迟到 after 20:00 for
 * 上班, 早退 before 08:00 for 下班 (the app compares HH:mm with the slot's time of day).
 */
public class DutyClockTest extends DutyTest {

    /**
     * The clock's request path, cut from the full address at "/app/" so that it matches what
     * server.hits counts; locate waits for one more hit on it.
     */
    private static final String PICK = path(ServerAddress.ZBKQ_TIME);

    /** Taps the view, then answers the reason dialog when the slot's time asks for one. */
    private static void tapAndGiveReason(View view, boolean asked, String reason) {
        // The latest dialog is remembered first, so a dialog left over from an earlier tap does
        // not count as a new question.
        Dialog before = ShadowDialog.getLatestDialog();
        click(view);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A reason counts as asked only when the tap raised a different dialog that is showing;
        // asserting both ways also catches a dialog that appears when none is expected.
        assertEquals("a reason is asked", asked, dialog != before && dialog != null && dialog.isShowing());
        if (asked) {
            ((EditText) dialog.findViewById(R.id.et_reason)).setText(reason);
            click(dialog.findViewById(R.id.tv_ok));
        }
        // Runs the queued work, such as the sign request and the list refresh, before the caller
        // reads the rows.
        settle();
    }

    /**
     * Truncating to minutes matches the app's HH:mm comparison: at 20:00:40 the time becomes
     * 20:00, which is not after 20:00, so there is no lateness; at 20:01 there is.
     */
    private static boolean nowAfter(String time) {
        return LocalTime.now().truncatedTo(ChronoUnit.MINUTES).isAfter(LocalTime.parse(time));
    }

    @Test
    public void aDutyPickedInTheMonthListIsSignedOnItsClockAndSignedAgain() throws Exception {
        signIn("chenjing");
        allowLocation();
        CalendarActivity month = start(CalendarActivity.class);
        assertEquals(YearMonth.now().toString(), text(month, R.id.tv_time));
        View night = null;
        // Keeps the last row with today's date and the night-duty name; if no row matches, night
        // stays null and the next assertion fails.
        for (View row : rows(month.findViewById(R.id.rv))) {
            if (LocalDate.now().toString().equals(text(row, R.id.tv_rq)) && "夜班值班".equals(text(row, R.id.tv_pbmc))) {
                night = row;
            }
        }
        assertNotNull("today's night duty is listed", night);
        assertEquals("朝阳维修组夜间值班", text(night, R.id.tv_des));

        click(night);
        Attend1Activity duty = next(month, Attend1Activity.class);
        AttendClock1Fragment clock = fragment(duty, AttendClock1Fragment.class);
        // GROUP_2 is the position near the second group's point, so the sign below stores that
        // group's address as kqdd.
        locate(PICK, GROUP_2);
        RecyclerView slots = clock.getView().findViewById(R.id.rv);
        assertEquals("夜班值班", text(clock.getView(), R.id.tv_group));
        // The night duty has two slots: index 0 is 上班 at 20:00 and index 1 is 下班.
        assertEquals(2, rows(slots).size());
        assertEquals("规定上班时间： 20:00", text(rows(slots).get(0), R.id.tv_title));
        assertEquals(View.VISIBLE, rows(slots).get(0).findViewById(R.id.ll_dk_box).getVisibility());
        assertEquals("上班打卡", text(rows(slots).get(0), R.id.tv_dk));

        boolean late = nowAfter("20:00");
        tapAndGiveReason(rows(slots).get(0).findViewById(R.id.ll_dk), late, "路上堵车");
        assertEquals("打卡成功", snackbar(duty));
        // record compares through String.valueOf, so the server may store kqcs or calId as numbers
        // and still match "1" and "206".
        Map<String, Object> in = record("dutySign", "userId", id("chenjing"), "calId", "206", "kqcs", "1");
        assertEquals("N", in.get("isOut"));
        assertEquals("北京市朝阳区工人体育场北路8号", in.get("kqdd"));
        // An on-time sign stores an empty reason.
        assertEquals(late ? "路上堵车" : "", in.get("reason"));
        assertEquals(late ? "迟到" : "正常", text(rows(slots).get(0), R.id.tv_status));
        assertEquals(View.VISIBLE, rows(slots).get(1).findViewById(R.id.ll_dk_box).getVisibility());

        // Early means the minute is 07:59 or before: at 07:59 nowAfter("07:59") is false, so a
        // reason is expected; from 08:00 on it is true and no dialog should appear.
        boolean early = !nowAfter("07:59");
        tapAndGiveReason(rows(slots).get(1).findViewById(R.id.ll_dk), early, "交接提前");
        assertEquals("早退", text(rows(slots).get(1), R.id.tv_status));
        View again = rows(slots).get(1).findViewById(R.id.tv_change_dk);
        assertEquals(View.VISIBLE, again.getVisibility());
        // The re-sign button is expected to ask for a reason under the same rule as the first 下班
        // tap.
        tapAndGiveReason(again, early, "再次签退");
        assertEquals("更新打卡成功", snackbar(duty));
        Map<String, Object> out = record("dutySign", "userId", id("chenjing"), "calId", "206", "kqcs", "2");
        assertEquals(early ? "再次签退" : "", out.get("reason"));
        // Exactly two dutySign records for this duty, so the re-sign of slot 2 did not add a
        // third.
        assertEquals(2, server.records("dutySign").stream().filter(s -> "206".equals(s.get("calId"))).count());

        // The date row (ll_time) shows the picker; the picked day is shown.
        LocalDate yesterday = LocalDate.now().minusDays(1);
        click(clock.getView().findViewById(R.id.ll_time));
        // The day picker takes year, month and day, with the month as LocalDate's 1 to 12 value.
        pick(duty, TimePickerView.TAG, yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth());
        settle();
        // The chosen day shows with dots, four-digit year first.
        assertEquals(yesterday.format(DateTimeFormatter.ofPattern("yyyy.MM.dd")), text(clock.getView(), R.id.tv_time));
    }

    /** 李伟's month two months ago holds one duty (seed duty 201); after picking it, its row opens that duty. */
    @Test
    public void aRowOfAPickedMonthOpensThatMonthsDuty() throws Exception {
        signIn("liwei");
        CalendarActivity month = start(CalendarActivity.class);
        RecyclerView list = month.findViewById(R.id.rv);
        // Before any pick, the list opens on the current month and must hold a row dated today.
        assertNotNull("today's duty is listed", row(list, R.id.tv_rq, LocalDate.now().toString()));

        YearMonth earlier = YearMonth.now().minusMonths(2);
        click(month, R.id.ll_time);
        // The month picker takes only a year and a month.
        pick(month, TimePickerView.TAG, earlier.getYear(), earlier.getMonthValue());
        assertEquals(earlier.toString(), text(month, R.id.tv_time));
        // The seed holds one duty in that month, so the list shrinks to a single row.
        assertEquals(1, rows(list).size());
        click(rows(list).get(0));
        // started reads the intent that the row tap launched; its zbId extra carries the duty's
        // id.
        assertEquals("201", started(month, Attend1Activity.class).getStringExtra("zbId"));
    }
}

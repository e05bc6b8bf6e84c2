/*
 * Exercises the going-out form and the make-up flow of the work tab for one signed-in account. The
 * going-out tests pick start and end times, check the derived hour total and the stored record,
 * and check that a second submit sends nothing before the screen finishes. The first make-up test
 * opens a missed sign from last month's list and submits a corrected time through the form that
 * the list starts. It then expects the row to show as pending once the paused list resumes.
 * Records are looked up by their free-text reason, so each test uses its own text.
 */
package com.velterio.lhygkq.app.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.AppTest;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.AttendSqbkActivity;
import com.velterio.lhygkq.app.activity.WorkShenqingActivity;
import com.velterio.lhygkq.app.activity.WorkWaichuActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.TemporalAdjusters;
import java.util.Map;

/**
 * Going out (外出) and make-up (补卡) requests from the work tab; liwei (group 1, 白班, signs at
 * 09:00 and 18:00) applies.
 */
public class GoOutAndMakeUpTest extends AppTest {

    /**
     * Save paths whose hit counts show whether a refused submit reached the server.
     */
    private static final String SAVE_OUT = "/app/appKqSign/saveSignOutInfo";
    private static final String SAVE_BK = "/app/appKqSign/saveBkInfo";

    /**
     * Returns the first record of that kind whose field equals the value, or null. Callers use
     * null to show that nothing was stored.
     */
    private static Map<String, Object> stored(String kind, String field, String value) {
        for (Map<String, Object> record : server.records(kind)) {
            if (value.equals(record.get(field))) {
                return record;
            }
        }
        return null;
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Toasts are cleared first so that the returned text comes from this click. settle lets the
     * save answer arrive before the toast is read.
     */
    private static String toastAfter(Activity activity, int button) {
        ShadowToast.reset();
        click(activity, button);
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** The month list's row of that day and sign time, or null. */
    private static View row(RecyclerView list, LocalDate day, String time) {
        for (View row : rows(list)) {
            // A row's text starts with the day, two spaces, the sign time and an opening
            // parenthesis.
            if (text(row, R.id.tv_data).startsWith(day + "  " + time + "(")) {
                return row;
            }
        }
        return null;
    }

    private static WorkWaichuActivity openWaichu() throws Exception {
        signIn("liwei");
        // An explicit intent with no extras starts a blank form.
        WorkWaichuActivity activity = Robolectric.buildActivity(WorkWaichuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkWaichuActivity.class)).setup().get();
        settle();
        return activity;
    }

    private static void pickTime(Activity activity, int field, int... values) {
        click(activity, field);
        pick(activity, TimePickerView.TAG, values);
        settle();
    }

    @Test
    public void aGoingOutIsPickedAndSubmittedOnce() throws Exception {
        WorkWaichuActivity activity = openWaichu();
        pickTime(activity, R.id.ll_start_time, 2026, 10, 12, 9, 0);
        pickTime(activity, R.id.ll_end_time, 2026, 10, 12, 11, 30);
        assertEquals("2026-10-12 09:00", shown(activity, R.id.tv_start_time));
        assertEquals("2026-10-12 11:30", shown(activity, R.id.tv_end_time));
        // From 09:00 to 11:30 gives 2.5 hours.
        assertEquals("2.5", shown(activity, R.id.tv_total_time));
        type(activity, R.id.et_result, "外出拜访客户甲");

        assertEquals("保存成功", toastAfter(activity, R.id.tv_submit));
        Map<String, Object> out = stored("signOut", "outReason", "外出拜访客户甲");
        assertNotNull(out);
        assertEquals("1001", out.get("userId"));
        assertEquals("2026-10-12 09:00", out.get("outStartTime"));
        assertEquals("2026-10-12 11:30", out.get("outEndTime"));
        assertEquals("2.5", out.get("outHours"));

        // After a successful save, a further submit is ignored, so the hit count stays the same.
        int sent = server.hits(SAVE_OUT);
        click(activity, R.id.tv_submit);
        settle();
        assertEquals(sent, server.hits(SAVE_OUT));
        // Advancing the main looper by two seconds lets the delayed finish run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void goingOutNeedsItsHoursAReasonAndAnEndAfterTheStart() throws Exception {
        WorkWaichuActivity activity = openWaichu();
        int sent = server.hits(SAVE_OUT);
        // With no times picked, the first failing check is the going-out time.
        assertEquals("请输入外出时间", toastAfter(activity, R.id.tv_submit));

        pickTime(activity, R.id.ll_start_time, 2026, 9, 14, 10, 0);
        pickTime(activity, R.id.ll_end_time, 2026, 9, 14, 12, 0);
        assertEquals("2", shown(activity, R.id.tv_total_time));
        assertEquals("请输入外出事由", toastAfter(activity, R.id.tv_submit));

        type(activity, R.id.et_result, "外出规则检查");
        // An end equal to the start gives a total of 0 and is refused on submit.
        pickTime(activity, R.id.ll_end_time, 2026, 9, 14, 10, 0);
        assertEquals("0", shown(activity, R.id.tv_total_time));
        assertEquals("结束时间不能小于或等于开始日期", toastAfter(activity, R.id.tv_submit));

        ShadowToast.reset();
        // An end before the start is refused at pick time with its own toast, and submit still
        // reports the end-after-start rule.
        pickTime(activity, R.id.ll_end_time, 2026, 9, 14, 8, 0);
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertEquals("结束时间不能小于或等于开始日期", toastAfter(activity, R.id.tv_submit));
        assertEquals(sent, server.hits(SAVE_OUT));
        assertNull(stored("signOut", "outReason", "外出规则检查"));
    }

    @Test
    public void aMissedSignOfLastMonthIsMadeUpAndThenShowsAsPending() throws Exception {
        YearMonth month = YearMonth.now().minusMonths(1);
        // The first Tuesday of the previous month gives a weekday inside the month that the list
        // is switched to.
        LocalDate day = month.atDay(1).with(TemporalAdjusters.firstInMonth(DayOfWeek.TUESDAY));
        signIn("liwei");
        ActivityController<WorkShenqingActivity> controller = Robolectric.buildActivity(WorkShenqingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WorkShenqingActivity.class)).setup();
        WorkShenqingActivity list = controller.get();
        settle();
        click(list, R.id.ll_time);
        // This picker takes only a year and a month.
        pick(list, TimePickerView.TAG, month.getYear(), month.getMonthValue());
        settle();
        assertEquals(month.toString(), shown(list, R.id.tv_time));
        RecyclerView rv = list.findViewById(R.id.rv);
        for (View r : rows(rv)) {
            // Every listed row must belong to the picked month.
            assertTrue(text(r, R.id.tv_data), text(r, R.id.tv_data).startsWith(month.toString()));
        }
        View missed = row(rv, day, "18:00");
        assertNotNull("a row for " + day + " 18:00", missed);
        assertEquals("缺卡:", text(missed, R.id.tv_title));

        click(missed.findViewById(R.id.tv_shenqing));
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(AttendSqbkActivity.class.getName(), started.getComponent().getClassName());
        // The list is paused while the form runs, so the resume below must refresh its rows.
        controller.pause();
        AttendSqbkActivity form = Robolectric.buildActivity(AttendSqbkActivity.class, started).setup().get();
        // The form is prefilled from the row's extras: its day and the sign time.
        assertEquals(day.toString(), shown(form, R.id.tv_time));
        assertEquals("18:00", shown(form, R.id.tv_select_time));
        click(form, R.id.ll_select_time);
        // The prefilled 18:00 is replaced by 17:45, which is the time the stored record must
        // carry.
        pick(form, TimePickerView.TAG, 17, 45);
        assertEquals("17:45", shown(form, R.id.tv_select_time));
        type(form, R.id.et_comment, "下班忘记打卡-工作补卡");

        assertEquals("提交成功", toastAfter(form, R.id.tv_save));
        Map<String, Object> bk = stored("bkInfo", "bksm", "下班忘记打卡-工作补卡");
        assertNotNull(bk);
        assertEquals("1001", bk.get("userId"));
        assertEquals(day.toString(), bk.get("bkdate"));
        assertEquals("17:45", bk.get("bktime"));
        // ydkcs, pblx and maxtime come from the row's extras; the test never types them.
        assertEquals("2", bk.get("ydkcs"));
        assertEquals("白班", bk.get("pblx"));
        assertEquals("2", bk.get("maxtime"));
        // The form finishes after a short delay and sets RESULT_OK for the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        controller.resume();
        settle();
        // Only the made-up 18:00 row turns pending. The same day's 09:00 row still shows as
        // missed.
        assertEquals("补卡审批中:", text(row(rv, day, "18:00"), R.id.tv_title));
        assertEquals("缺卡:", text(row(rv, day, "09:00"), R.id.tv_title));
    }

    @Test
    public void aMakeUpNeedsATimeAndAnExplanation() throws Exception {
        signIn("liwei");
        // As AttendClockFragment's 补卡 starts it: no time extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendSqbkActivity.class)
                .putExtra("pblx", "白班").putExtra("daytimes", "2").putExtra("ydkcs", "1")
                .putExtra("bkdate", YearMonth.now().minusMonths(2).atDay(10).toString());
        AttendSqbkActivity form = Robolectric.buildActivity(AttendSqbkActivity.class, intent).setup().get();
        int sent = server.hits(SAVE_BK);
        // Without a time extra the time field starts empty, so the first check is the time.
        assertEquals("", shown(form, R.id.tv_select_time));
        assertEquals("请选择申诉具体时间", toastAfter(form, R.id.tv_save));
        click(form, R.id.ll_select_time);
        pick(form, TimePickerView.TAG, 8, 55);
        assertEquals("请输入申诉说明", toastAfter(form, R.id.tv_save));
        // Neither refused save reached the server, and the form stays open.
        assertEquals(sent, server.hits(SAVE_BK));
        assertTrue(!form.isFinishing());
    }
}

/*
 * Checks that a missed evening slot of a past working day, picked on the home tab's calendar, can
 * be requested as a make-up and then shows as waiting. The test walks back to the day and opens
 * its card. It follows the make-up link into AttendSqbkActivity with the extras the home tab
 * fills, submits a comment and checks the stored record. Then the form's delayed result reaches
 * the home tab by two paths, each of which reloads the day's status once.
 */
package com.velterio.lhygkq.app.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.AttendSqbkActivity;
import com.velterio.lhygkq.app.activity.MainActivity;
import com.velterio.lhygkq.app.constants.ServerAddress;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.Map;

/**
 * A make-up (申请补卡) asked from the home tab for a missed slot of a past day picked on its
 * calendar. 王芳 (group 1, 09:00 and 18:00) signed nothing three working days ago.
 */
public class MakeUpTest extends ModuleBase {

    @Test
    public void aMissedSlotOfAPickedDayIsMadeUpAndTheDayShowsItWaiting() throws Exception {
        LocalDate day = LocalDate.now();
        // Steps back one day per pass and counts only weekdays, so the loop stops on the third
        // working day before today; from a Monday it visits Sunday, Saturday, Friday (2 left),
        // Thursday (1 left) and Wednesday (0 left), and keeps Wednesday.
        for (int n = 3; n > 0; n -= day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY ? 0 : 1) {
            day = day.minusDays(1);
        }
        signIn("wangfang");
        MainActivity main = start(MainActivity.class, new Intent());
        ViewPager calendar = main.findViewById(R.id.calendar_view);
        // The calendar opens on the current month, so a day in the previous month can only be
        // found after paging back one item.
        if (!YearMonth.from(day).equals(YearMonth.now())) {
            calendar.setCurrentItem(calendar.getCurrentItem() - 1); // a swipe to last month
        }
        // Cell tags are built from unpadded numbers, so month 3 and day 5 give ...-3-5, unlike the
        // 03-05 that LocalDate.toString gives for the extras below.
        click(calendar.findViewWithTag(day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth()));
        settle();
        RecyclerView card = main.findViewById(R.id.rv);
        // Row 1 is the day's second slot, the 18:00 sign-off; row 0 is the 09:00 sign-on.
        View leave = rows(card).get(1);
        assertEquals("规定下班时间： 18:00", text(leave, R.id.tv_title));
        // A past slot with no sign hides the normal result and the punch box and offers only the
        // make-up link.
        assertEquals(View.GONE, leave.findViewById(R.id.rl_normal).getVisibility());
        assertEquals(View.GONE, leave.findViewById(R.id.ll_dk_box).getVisibility());
        assertEquals(View.VISIBLE, leave.findViewById(R.id.tv_sqbk).getVisibility());

        click(leave.findViewById(R.id.tv_sqbk));
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AttendSqbkActivity.class.getName(), request.getComponent().getClassName());
        assertEquals("18:00", request.getStringExtra("time"));
        // ydkcs is the slot's number within the day and daytimes is the day's slot count, both 2
        // for group 1's evening slot.
        assertEquals("2", request.getStringExtra("ydkcs"));
        assertEquals("2", request.getStringExtra("daytimes"));
        assertEquals("白班", request.getStringExtra("pblx"));
        assertEquals(day.toString(), request.getStringExtra("bkdate"));
        assertEquals("北京市东城区东长安街1号", request.getStringExtra("kqdd"));

        AttendSqbkActivity form = start(AttendSqbkActivity.class, request);
        assertEquals(day.toString(), text(form.getWindow().getDecorView(), R.id.tv_time));
        assertEquals("18:00", text(form.getWindow().getDecorView(), R.id.tv_select_time));
        // Status loads are counted from here, so the refreshes the submission causes can be told
        // apart from those caused by starting the screens.
        int loads = hits(ServerAddress.ATTEND_STATUS);
        type(form, R.id.et_comment, "下班抢修后忘记签退-王芳");
        click(form, R.id.tv_save);
        settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The record is found by its comment text, which no other record shares.
        Map<String, Object> bk = record("bkInfo", "bksm", "下班抢修后忘记签退-王芳");
        assertEquals(server.user("wangfang").get("id"), bk.get("userId"));
        assertEquals(day.toString(), bk.get("bkdate"));
        assertEquals("18:00", bk.get("bktime"));
        assertEquals("2", bk.get("ydkcs"));
        assertEquals("北京市东城区东长安街1号", bk.get("kqdd"));

        // 200 ms on the form hands its result back, tells the home tab (action.Receiver1) and closes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        settle();
        assertTrue(form.isFinishing());
        assertEquals(loads + 1, hits(ServerAddress.ATTEND_STATUS));
        leave = rows(card).get(1);
        assertEquals("待审核", text(leave, R.id.tv_sqbk));
        // Once the slot is waiting, its link is disabled so a second request for it can't be sent.
        assertTrue("no second request", !leave.findViewById(R.id.tv_sqbk).isEnabled());
        // Only the requested slot changes; the morning slot still offers its own make-up.
        assertEquals("申请补卡", text(rows(card).get(0), R.id.tv_sqbk));

        // Robolectric doesn't route a finished screen's result back, so it is handed to the main
        // screen here; handling it reloads the status once more and keeps the waiting mark.
        shadowOf(main).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        settle();
        assertEquals(loads + 2, hits(ServerAddress.ATTEND_STATUS));
        assertEquals("待审核", text(rows(card).get(1), R.id.tv_sqbk));
    }
}

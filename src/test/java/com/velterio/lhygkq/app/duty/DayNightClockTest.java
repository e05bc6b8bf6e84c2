/*
 * Hosts AttendClockDayNightFragment in AttendActivity for a signed-in account with location
 * allowed. It checks today's two duty slots and signs whichever is open at the current time. The
 * result is verified both in the stored dutySign record and in the slot row's normal view.
 */
package com.velterio.lhygkq.app.duty;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.AttendActivity;
import com.velterio.lhygkq.app.constants.ServerAddress;
import com.velterio.lhygkq.app.fragment.AttendClockDayNightFragment;

import org.junit.Test;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.Map;

/**
 * The day/night clock (白班值班), which only AttendActivity can host (it casts its host). 李伟's duty
 * today is seed duty 205 (08:00 → 20:00): slot 1 is open until 20:00, after that it is 缺卡 and
 * slot 2 is open, and neither tap asks anything (早退 only before 20:00 on slot 2).
 */
public class DayNightClockTest extends DutyTest {

    /**
     * This is the request path whose location is served before the slots are read.
     */
    private static final String DAY = path(ServerAddress.YB_DK);

    @Test
    public void todaysDutyCardIsListedAndItsOpenSlotSigned() throws Exception {
        signIn("liwei");
        allowLocation();
        AttendActivity host = start(AttendActivity.class);
        AttendClockDayNightFragment clock = AttendClockDayNightFragment.newInstance("打卡");
        // commitNow makes the fragment's view exist before it is read below.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.frame_content, clock).commitNow();
        locate(DAY, GROUP_1);
        RecyclerView slots = clock.getView().findViewById(R.id.rv);
        assertEquals(View.VISIBLE, slots.getVisibility());
        assertEquals("东城考勤组", text(clock.getView(), R.id.tv_group));
        assertEquals(2, rows(slots).size());
        assertEquals("规定上班时间： 08:00", text(rows(slots).get(0), R.id.tv_title));
        assertEquals("规定下班时间： 20:00", text(rows(slots).get(1), R.id.tv_title));

        // The open slot is chosen by the clock. At 19:59 it is slot 0, and at exactly 20:00
        // isBefore is false, so it is slot 1.
        int open = LocalTime.now().isBefore(LocalTime.of(20, 0)) ? 0 : 1;
        View slot = rows(slots).get(open);
        assertEquals(View.VISIBLE, slot.findViewById(R.id.ll_dk_box).getVisibility());
        assertEquals(open == 0 ? "上班打卡" : "下班打卡", text(slot, R.id.tv_dk));
        assertEquals("北京市东城区东长安街1号", text(slot, R.id.tv_location2));
        click(slot.findViewById(R.id.ll_dk));
        settle();
        assertEquals("打卡成功", snackbar(host));
        // kqcs is the slot number, 1 or 2, and calId ties the sign to duty 205.
        Map<String, Object> sign = record("dutySign", "userId", id("liwei"), "calId", "205", "kqcs", String.valueOf(open + 1));
        assertEquals(LocalDate.now().toString(), sign.get("signDate"));
        assertEquals(View.VISIBLE, rows(slots).get(open).findViewById(R.id.rl_normal).getVisibility());
        // The row shows the signTime stored by the server.
        assertEquals("打卡时间： " + sign.get("signTime"), text(rows(slots).get(open), R.id.tv_content));
    }
}

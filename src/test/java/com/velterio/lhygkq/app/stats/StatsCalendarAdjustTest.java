package com.velterio.lhygkq.app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.WorkTongjiSevenActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Map;

/**
 * Adjusting a punch from the statistics calendar (WorkTongjiSevenActivity): a tap on a slot row
 * asks the server to adjust it, which only the person's 考勤员 may, and only for an anomaly.
 */
public class StatsCalendarAdjustTest extends StatsBase {

    /** The person's calendar as WorkTongjiSixAdapter starts it, on the day tapped in it. */
    private static RecyclerView day(String perId, String perName, LocalDate day) {
        WorkTongjiSevenActivity seven = start(WorkTongjiSevenActivity.class, new Intent().putExtra("perId", perId)
                .putExtra("perName", perName).putExtra("GName", "东城考勤组").putExtra("deptId", "110").putExtra("deptId2", "111"));
        click(dayCell(seven, day));
        settle();
        return seven.findViewById(R.id.rv);
    }

    @Test
    public void theGroupsKqyTurnsAMissedSlotIntoANormalOne() throws Exception {
        // Nothing is seeded 4 working days ago: both of 刘洋's slots are missed.
        LocalDate day = workdaysAgo(4);
        signIn("zhouqiang");
        RecyclerView slots = day("1007", "刘洋", day);
        assertEquals(View.GONE, rows(slots).get(0).findViewById(R.id.rl_normal).getVisibility());

        click(rows(slots).get(0));
        settle();
        assertEquals("调整成功", ShadowToast.getTextOfLatestToast());
        View slot = rows(slots).get(0);
        assertEquals(View.VISIBLE, slot.findViewById(R.id.rl_normal).getVisibility());
        assertEquals("正常", text(slot, R.id.tv_status));
        assertEquals("打卡时间 09:00:00", text(slot, R.id.tv_content));
        assertEquals("考勤调整", text(slot, R.id.tv_location));
        Map<String, Object> sign = sign("1007", day, 1);
        assertEquals("正常", sign.get("signStatus"));
        assertEquals("3", sign.get("dktype"));
        assertEquals("1005", sign.get("adjustorId"));
    }

    @Test
    public void aLeaderMayNotAdjustAndANormalSlotNeedsNoAdjustment() throws Exception {
        LocalDate missed = workdaysAgo(4);
        signIn("wangfang");
        RecyclerView slots = day("1007", "刘洋", missed);
        click(rows(slots).get(1));
        settle();
        assertEquals("只有该考勤组的考勤员可以调整考勤", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, rows(slots).get(1).findViewById(R.id.rl_normal).getVisibility());
        assertNull(sign("1007", missed, 2));

        // 李伟 signed in time 1 working day ago
        signIn("zhouqiang");
        slots = day("1001", "李伟", workdaysAgo(1));
        click(rows(slots).get(0));
        settle();
        assertEquals("该次考勤无需调整", ShadowToast.getTextOfLatestToast());
        assertEquals("1", sign("1001", workdaysAgo(1), 1).get("dktype"));
    }
}

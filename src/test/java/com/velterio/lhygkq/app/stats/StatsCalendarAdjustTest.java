/*
 * Checks the adjustment of punch slots from the statistics calendar against the seeded server. A
 * second-role leader reaches an absent person's missed slot through every statistics level, and
 * one tap turns it into a normal sign that is stored with dktype 3 and an adjustorId. An account
 * of another group is refused and nothing is stored, while a slot signed on time is answered as
 * needing no adjustment. Results are read both from the refreshed slot rows and toasts and from
 * the server's stored sign records.
 */
package com.velterio.lhygkq.app.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.WorkTongjiFiveActivity;
import com.velterio.lhygkq.app.activity.WorkTongjiFourActivity;
import com.velterio.lhygkq.app.activity.WorkTongjiSevenActivity;
import com.velterio.lhygkq.app.activity.WorkTongjiSixActivity;
import com.velterio.lhygkq.app.activity.WorkTongjiThreeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Locale;
import java.util.Map;

/**
 * Adjusting a punch from the statistics calendar (WorkTongjiSevenActivity): a tap on a slot row
 * asks the server to adjust it, which the person's 考勤员 or a leader of the group may, and only
 * for an anomaly.
 */
public class StatsCalendarAdjustTest extends StatsBase {

    /** The person's calendar as WorkTongjiSixAdapter starts it, on the day tapped in it. */
    private static RecyclerView day(String perId, String perName, LocalDate day) {
        // The extras are the person's id and name, the group name and two department ids, which is
        // what the calendar is given when it is reached from the month list.
        WorkTongjiSevenActivity seven = start(WorkTongjiSevenActivity.class, new Intent().putExtra("perId", perId)
                .putExtra("perName", perName).putExtra("GName", "东城考勤组").putExtra("deptId", "110").putExtra("deptId2", "111"));
        // Slot rows load only after a day cell is clicked and the load settles.
        click(dayCell(seven, day));
        settle();
        return seven.findViewById(R.id.rv);
    }

    @Test
    public void aLeaderDrillsDownToAMissedSlotAndTurnsItIntoANormalOne() throws Exception {
        // Nothing is seeded 4 working days ago: 刘洋 is 旷工. 赵敏 (second) leads his unit; WorkFragment's
        // 统计 starts Three for her.
        LocalDate day = workdaysAgo(4);
        // The second-role account opens on its own department, so Three is started without extras.
        signIn("zhaomin");
        WorkTongjiThreeActivity three = start(WorkTongjiThreeActivity.class);
        pickDay(three, three.getWindow().getDecorView(), day);
        click(row(three.findViewById(R.id.rv), R.id.text_view, "东城服务站"));
        // 旷工 under the expanded station leads to the group, and the group row's ll_five cell lists
        // the absent people.
        click(row(three.findViewById(R.id.rv), R.id.text_book, "旷工"));
        WorkTongjiFourActivity four = next(three, WorkTongjiFourActivity.class);
        click(row(four.findViewById(R.id.rv), R.id.tv_name, "东城考勤组").findViewById(R.id.ll_five));
        WorkTongjiFiveActivity five = next(four, WorkTongjiFiveActivity.class);
        click(row(five.findViewById(R.id.rv), R.id.tv_name, "刘洋").findViewById(R.id.ll_item));
        WorkTongjiSixActivity six = next(five, WorkTongjiSixActivity.class);
        click(six, R.id.ll_time);
        // The month picker takes only year and month.
        pick(six, TimePickerView.TAG, day.getYear(), day.getMonthValue());
        click(row(six.findViewById(R.id.rv), R.id.text_view, "旷工"));
        // Day rows read as the ISO date followed by the full Chinese weekday in brackets;
        // Locale.CHINA with TextStyle.FULL gives names such as 星期一.
        String week = day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.CHINA);
        click(row(six.findViewById(R.id.rv), R.id.text_book, day + "(" + week + ")"));
        WorkTongjiSevenActivity seven = next(six, WorkTongjiSevenActivity.class);
        click(dayCell(seven, day));
        settle();
        RecyclerView slots = seven.findViewById(R.id.rv);
        // A hidden rl_normal marks a slot that has no normal punch.
        assertEquals(View.GONE, rows(slots).get(0).findViewById(R.id.rl_normal).getVisibility());

        // The tap asks the server to adjust the slot; settle lets the answer and the list reload
        // finish before the toast and the row are read.
        click(rows(slots).get(0));
        settle();
        assertEquals("调整成功", ShadowToast.getTextOfLatestToast());
        View slot = rows(slots).get(0);
        assertEquals(View.VISIBLE, slot.findViewById(R.id.rl_normal).getVisibility());
        assertEquals("正常", text(slot, R.id.tv_status));
        // The adjusted slot shows the set time 09:00:00 and 考勤调整 in place of a location.
        assertEquals("打卡时间 09:00:00", text(slot, R.id.tv_content));
        assertEquals("考勤调整", text(slot, R.id.tv_location));
        // The stored sign for slot 1 of that day becomes 正常 with dktype 3, and adjustorId records
        // who made the change.
        Map<String, Object> sign = sign("1007", day, 1);
        assertEquals("正常", sign.get("signStatus"));
        assertEquals("3", sign.get("dktype"));
        assertEquals("1003", sign.get("adjustorId"));
    }

    @Test
    public void anotherGroupsKqyMayNotAdjustAndANormalSlotNeedsNoAdjustment() throws Exception {
        LocalDate missed = workdaysAgo(4);
        signIn("wugang");
        RecyclerView slots = day("1007", "刘洋", missed);
        // The account signed in here belongs to another group, so the tap on the second slot is
        // refused.
        click(rows(slots).get(1));
        settle();
        assertEquals("只有该考勤组的考勤员或领导可以调整考勤", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, rows(slots).get(1).findViewById(R.id.rl_normal).getVisibility());
        // Nothing was stored for slot 2, so the refused tap created no sign.
        assertNull(sign("1007", missed, 2));

        // 李伟 signed in time 1 working day ago
        signIn("zhouqiang");
        // A slot signed on time answers 无需调整, and its stored dktype stays 1.
        slots = day("1001", "李伟", workdaysAgo(1));
        click(rows(slots).get(0));
        settle();
        assertEquals("该次考勤无需调整", ShadowToast.getTextOfLatestToast());
        assertEquals("1", sign("1001", workdaysAgo(1), 1).get("dktype"));
    }
}

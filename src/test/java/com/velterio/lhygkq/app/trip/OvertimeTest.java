/*
 * Drives the personal overtime screen under Robolectric for one signed-in account and checks its
 * list against overtime records dated 2, 9 and 40 days before today. The test reads the date field
 * and each row's text. It then picks an earlier date on the time picker and checks that only the
 * older records remain.
 */
package com.velterio.lhygkq.app.trip;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velterio.lhygkq.app.AppTest;
import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.OvertimeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人加班 (OvertimeActivity, started without extras): liwei's seeded overtime (2, 9 and 40 days
 * ago) up to the picked date.
 */
public class OvertimeTest extends AppTest {

    private static List<String> starts(RecyclerView list) {
        List<String> shown = new ArrayList<>();
        for (View row : rows(list)) {
            // Keeps the ten characters that follow the start-time label, which is the yyyy-MM-dd
            // part. A label followed by a date and a time yields just the date.
            shown.add(text(row, R.id.tv_start).substring("加班开始时间:".length(), "加班开始时间:".length() + 10));
        }
        return shown;
    }

    @Test
    public void theOvertimeUpToThePickedDateIsListed() throws Exception {
        LocalDate today = LocalDate.now();
        signIn("liwei");
        OvertimeActivity activity = Robolectric.buildActivity(OvertimeActivity.class).setup().get();
        settle();
        RecyclerView list = activity.findViewById(R.id.rv);
        // Started without extras, the date field shows today.
        assertEquals(today.toString(), text(activity.getWindow().getDecorView(), R.id.tv_time));
        // Rows come newest first: 2, then 9, then 40 days back.
        assertEquals(List.of(today.minusDays(2).toString(), today.minusDays(9).toString(), today.minusDays(40).toString()),
                starts(list));
        View newest = rows(list).get(0);
        assertEquals("加班类型:工作日加班", text(newest, R.id.tv_type));
        assertEquals("加班结束时间:" + today.minusDays(2) + " 21:30", text(newest, R.id.tv_end));
        assertEquals("总时长(小时):3.5", text(newest, R.id.tv_total));
        assertEquals("配合物业设备年检", text(newest, R.id.tv_reason));

        // Five days back falls between the 2-day and 9-day records, so after the pick only the
        // 9-day and 40-day rows are expected.
        LocalDate picked = today.minusDays(5);
        click(activity, R.id.tv_time);
        pick(activity, com.bigkoo.pickerview.TimePickerView.TAG, picked.getYear(), picked.getMonthValue(), picked.getDayOfMonth());
        settle();
        assertEquals(picked.toString(), text(activity.getWindow().getDecorView(), R.id.tv_time));
        assertEquals(List.of(today.minusDays(9).toString(), today.minusDays(40).toString()), starts(list));
    }
}

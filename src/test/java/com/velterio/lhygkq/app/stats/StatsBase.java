package com.velterio.lhygkq.app.stats;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.velterio.lhygkq.app.AppTest;
import com.velterio.lhygkq.app.R;


import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.Map;

/**
 * What the statistics and adjustment tests share: the seed's working days, finding rows and day
 * cells, and following one screen to the next.
 */
abstract class StatsBase extends AppTest {

    /** The n-th working day before today, as StatsFlow's signSeed counts it. */
    static LocalDate workdaysAgo(int n) {
        LocalDate day = LocalDate.now();
        while (n > 0) {
            day = day.minusDays(1);
            n -= day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY ? 0 : 1;
        }
        return day;
    }

    /** The row of the list whose view id shows the text, or null. */
    static View row(RecyclerView list, int id, String text) {
        for (View row : rows(list)) {
            View view = row.findViewById(id);
            if (view != null && text.equals(text(row, id))) {
                return row;
            }
        }
        return null;
    }

    /** The numbers that the list shows beside each label, joined by spaces. */
    static String counts(RecyclerView list, int labelId, String... labels) {
        StringBuilder shown = new StringBuilder();
        for (String label : labels) {
            View row = row(list, labelId, label);
            assertNotNull("a row " + label, row);
            shown.append(shown.length() == 0 ? "" : " ").append(text(row, R.id.tv_num));
        }
        return shown.toString();
    }

    /** Opens the screen's date picker (ll_time) and picks the day. */
    static void pickDay(Activity activity, View screen, LocalDate day) {
        click(screen.findViewById(R.id.ll_time));
        pick(activity, TimePickerView.TAG, day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        settle();
    }

    /** The month calendar's cell of the day (each month page tags its days "yyyy-M-d"). */
    static View dayCell(Activity activity, LocalDate day) {
        View pager = activity.findViewById(R.id.calendar_view);
        View cell = pager.findViewWithTag(day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth());
        assertNotNull("a cell for " + day, cell);
        return cell;
    }

    /** The stored sign of the person's slot on the day, or null. */
    static Map<String, Object> sign(String userId, LocalDate day, int slot) {
        for (Map<String, Object> sign : server.records("sign")) {
            if (userId.equals(sign.get("userId")) && day.toString().equals(sign.get("signDate"))
                    && String.valueOf(slot).equals(sign.get("kqcs"))) {
                return sign;
            }
        }
        return null;
    }
}

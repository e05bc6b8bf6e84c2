/*
 * Starts the violation screen, checks that it lists three rows, and checks the first row's date,
 * fine and points. Because each value is read from its own view, a fine and points swapped between
 * tv_fine and tv_points would fail.
 */
package com.velterio.lhygkq.app.more;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velterio.lhygkq.app.R;
import com.velterio.lhygkq.app.activity.TrafficViolationActivity;

import org.junit.Test;

import java.util.List;

/** 违章查询: each violation shows its fine (200) and its points (6) in their own places. */
public class TrafficViolationTest extends MoreBase {

    @Test
    public void eachViolationShowsItsFineAndPointsInTheirPlaces() {
        TrafficViolationActivity screen = start(TrafficViolationActivity.class, new Intent());
        List<View> rows = rows((RecyclerView) screen.findViewById(R.id.rv));
        assertEquals(3, rows.size());
        // The date text is the dotted date, the weekday, then the time.
        assertEquals("2019.08.23 周五 18:10", text(rows.get(0), R.id.tv_date));
        assertEquals("200", text(rows.get(0), R.id.tv_fine));
        assertEquals("6", text(rows.get(0), R.id.tv_points));
    }
}

// Stand-in for com.ldf.calendar.view.Calendar (SuperCalendar 1.6), written from the app's callers.
package com.ldf.calendar.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;

import java.util.GregorianCalendar;
import java.util.Map;

/**
 * One month page: 6 Monday-first weeks of 7 day cells, neighbouring-month days included.
 * Each cell of the page's month has its date ("yyyy-M-d") as tag.
 */
public class Calendar extends LinearLayout {
    private static final int WEEKS = 6;
    private static final int DAYS = 7;
    private final IDayRenderer[] cells = new IDayRenderer[WEEKS * DAYS];
    private final Day[] days = new Day[WEEKS * DAYS];
    private CalendarDate seedDate;

    public Calendar(Context context, IDayRenderer renderer, final OnSelectDateListener onDayClick) {
        super(context);
        setOrientation(VERTICAL);
        for (int w = 0; w < WEEKS; w++) {
            LinearLayout week = new LinearLayout(context);
            addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            for (int d = 0; d < DAYS; d++) {
                final int index = w * DAYS + d;
                cells[index] = renderer.copy();
                View cell = (View) cells[index];
                week.addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Day day = days[index];
                        onDayClick.onSelectDate(day.getDate());
                        if (day.getState() == State.PAST_MONTH) {
                            onDayClick.onSelectOtherMonth(-1);
                        } else if (day.getState() == State.NEXT_MONTH) {
                            onDayClick.onSelectOtherMonth(1);
                        }
                    }
                });
            }
        }
    }

    /** The first day of the page's month. */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    /** Shows the month of {@code seed}, with {@code selected} in state SELECT and the marks of {@code markData}. */
    public void showMonth(CalendarDate seed, CalendarDate selected, Map<String, String> markData) {
        seedDate = new CalendarDate(seed.getYear(), seed.getMonth(), 1);
        GregorianCalendar c = new GregorianCalendar(seed.getYear(), seed.getMonth() - 1, 1);
        // days of the previous month before the 1st in a Monday-first week
        int lead = (c.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        for (int i = 0; i < cells.length; i++) {
            CalendarDate date = new CalendarDate(c.get(java.util.Calendar.YEAR),
                    c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
            State state;
            if (i < lead) {
                state = State.PAST_MONTH;
            } else if (date.getMonth() != seedDate.getMonth()) {
                state = State.NEXT_MONTH;
            } else {
                state = date.equals(selected) ? State.SELECT : State.CURRENT_MONTH;
            }
            days[i] = new Day(state, date, markData.get(date.toString()));
            boolean inMonth = state == State.CURRENT_MONTH || state == State.SELECT;
            ((View) cells[i]).setTag(inMonth ? date.toString() : null);
            cells[i].drawDay(days[i]);
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }
}

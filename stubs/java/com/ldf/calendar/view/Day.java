// Stand-in for com.ldf.calendar.view.Day (SuperCalendar 1.6), written from the app's callers.
package com.ldf.calendar.view;

import com.ldf.calendar.component.State;
import com.ldf.calendar.model.CalendarDate;

/** One cell of a month page: its date, state and mark value (null when the mark data has no entry). */
public class Day {
    private final State state;
    private final CalendarDate date;
    private final String mark;

    public Day(State state, CalendarDate date, String mark) {
        this.state = state;
        this.date = date;
        this.mark = mark;
    }

    public State getState() {
        return state;
    }

    public CalendarDate getDate() {
        return date;
    }

    public String getMark() {
        return mark;
    }
}

// Stand-in for com.ldf.calendar.component.State (SuperCalendar 1.6), written from the app's callers.
package com.ldf.calendar.component;

/** Where a cell's day lies relative to the page's month, or SELECT for the selected day of that month. */
public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}

// Stand-in for com.ldf.calendar.interf.IDayRenderer (SuperCalendar 1.6), written from the app's callers.
package com.ldf.calendar.interf;

import com.ldf.calendar.view.Day;

/** Renders one day cell; the month grids hold copy()s of the renderer given to the adapter, each a View. */
public interface IDayRenderer {
    /** Shows the given day. */
    void drawDay(Day day);

    /** Updates the cell's views from the current day. */
    void refreshContent();

    IDayRenderer copy();
}

// Stand-in for com.ldf.calendar.interf.OnSelectDateListener (SuperCalendar 1.6), written from the app's callers.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

/** Day taps: onSelectDate for the tapped day; onSelectOtherMonth(-1/+1) when it belongs to a neighbouring month. */
public interface OnSelectDateListener {
    void onSelectDate(CalendarDate date);

    void onSelectOtherMonth(int offset);
}

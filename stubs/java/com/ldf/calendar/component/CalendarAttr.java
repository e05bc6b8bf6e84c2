// Stand-in for com.ldf.calendar.component.CalendarAttr (SuperCalendar 1.6), written from the app's callers.
package com.ldf.calendar.component;

/** Calendar options; the app uses month pages with Monday-first weeks only. */
public class CalendarAttr {
    public enum CalendarType {
        MONTH
    }

    public enum WeekArrayType {
        Monday
    }
}

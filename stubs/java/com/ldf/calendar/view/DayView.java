// Stand-in for com.ldf.calendar.view.DayView (SuperCalendar 1.6), written from the app's callers.
package com.ldf.calendar.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ldf.calendar.interf.IDayRenderer;

/** Base day cell: inflates its layout into itself; subclasses show {@link #day} in refreshContent(). */
public abstract class DayView extends RelativeLayout implements IDayRenderer {
    protected Day day;
    protected Context context;
    protected int layoutResource;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    @Override
    public void drawDay(Day day) {
        this.day = day;
        refreshContent();
    }
}

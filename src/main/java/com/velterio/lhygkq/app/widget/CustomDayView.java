package com.velterio.lhygkq.app.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.ldf.calendar.component.State;
import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;
import com.velterio.lhygkq.app.R;

/**
 * Day cell of the attendance month calendars (layout custom_day). Shows the day number and,
 * when the calendar's mark data holds the day, the red mark v_mark under it. The selected day
 * sits on the primary colour with white text, today is written in the primary colour, and days
 * of the neighbouring months are grey.
 */
public class CustomDayView extends DayView {
    private final TextView tvDate;
    private final View vMark;

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvDate = (TextView) findViewById(R.id.tv_date);
        vMark = findViewById(R.id.v_mark);
    }

    @Override
    public void refreshContent() {
        CalendarDate date = day.getDate();
        State state = day.getState();
        int primary = ContextCompat.getColor(context, R.color.colorPrimary);
        tvDate.setText(String.valueOf(date.getDay()));
        if (state == State.SELECT) {
            setBackgroundColor(primary);
            tvDate.setTextColor(Color.WHITE);
        } else {
            setBackgroundColor(Color.TRANSPARENT);
            if (state == State.PAST_MONTH || state == State.NEXT_MONTH) {
                tvDate.setTextColor(Color.GRAY);
            } else if (date.equals(new CalendarDate())) {
                tvDate.setTextColor(primary);
            } else {
                tvDate.setTextColor(Color.BLACK);
            }
        }
        vMark.setVisibility(day.getMark() != null ? VISIBLE : GONE);
    }

    @Override
    public IDayRenderer copy() {
        return new CustomDayView(context, layoutResource);
    }
}

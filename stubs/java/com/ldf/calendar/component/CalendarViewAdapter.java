// Stand-in for com.ldf.calendar.component.CalendarViewAdapter (SuperCalendar 1.6), written from the app's callers.
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Month pages for a {@link MonthPager}: 3 reused {@link Calendar} pages, page {@code p} being
 * {@code getPagers().get(p % 3)}. The page at the anchor position shows the seed month (today, or
 * the date of notifyDataChanged(date)), each page further one month later. A tapped day becomes
 * the selected day.
 */
public class CalendarViewAdapter extends PagerAdapter {
    private static final int PAGES = 3;
    private final ArrayList<Calendar> pagers = new ArrayList<>();
    private final int[] positions = new int[PAGES];
    private final OnSelectDateListener onSelectDateListener;
    private HashMap<String, String> markData = new HashMap<>();
    private CalendarDate seedDate = new CalendarDate();
    private CalendarDate selectedDate = seedDate;
    private int seedPosition = MonthPager.CURRENT_DAY_INDEX;
    private int currentPosition = MonthPager.CURRENT_DAY_INDEX;

    public CalendarViewAdapter(Context context, OnSelectDateListener onSelectDateListener,
                               CalendarAttr.CalendarType calendarType,
                               CalendarAttr.WeekArrayType weekArrayType,
                               IDayRenderer dayRenderer) {
        this.onSelectDateListener = onSelectDateListener;
        OnSelectDateListener onDayClick = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                selectedDate = date;
                refresh();
                CalendarViewAdapter.this.onSelectDateListener.onSelectDate(date);
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                CalendarViewAdapter.this.onSelectDateListener.onSelectOtherMonth(offset);
            }
        };
        for (int i = 0; i < PAGES; i++) {
            pagers.add(new Calendar(context, dayRenderer, onDayClick));
        }
        for (int p = seedPosition - 1; p <= seedPosition + 1; p++) {
            positions[p % PAGES] = p;
        }
        refresh();
    }

    public ArrayList<Calendar> getPagers() {
        return pagers;
    }

    /** Marks keyed by "yyyy-M-d"; the day cells get the value of their date. */
    public void setMarkData(HashMap<String, String> markData) {
        this.markData = markData;
        refresh();
    }

    /** Redraws the pages. */
    public void notifyDataChanged() {
        refresh();
    }

    /** Shows the month of {@code date} on the current page, the neighbouring months beside it. */
    public void notifyDataChanged(CalendarDate date) {
        seedDate = date;
        seedPosition = currentPosition;
        refresh();
    }

    @Override
    public int getCount() {
        return MonthPager.CURRENT_DAY_INDEX * 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar page = pagers.get(position % PAGES);
        positions[position % PAGES] = position;
        page.showMonth(monthAt(position), selectedDate, markData);
        if (page.getParent() == null) {
            container.addView(page);
        }
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // the page may already serve another position (reused when paging back)
        if (positions[position % PAGES] == position) {
            container.removeView((View) object);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentPosition = position;
    }

    private CalendarDate monthAt(int position) {
        int months = seedDate.getYear() * 12 + seedDate.getMonth() - 1 + position - seedPosition;
        return new CalendarDate(months / 12, months % 12 + 1, 1);
    }

    private void refresh() {
        for (int i = 0; i < PAGES; i++) {
            pagers.get(i).showMonth(monthAt(positions[i]), selectedDate, markData);
        }
    }
}

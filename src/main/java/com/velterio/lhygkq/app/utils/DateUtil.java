/*
 * Gives a date's Chinese weekday name, read in the default time zone.
 */
package com.velterio.lhygkq.app.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Date wording.
 */
public class DateUtil {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    public static String getWeekOfDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so a Monday gives index 1, 星期一.
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}

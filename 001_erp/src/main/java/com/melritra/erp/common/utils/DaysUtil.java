package com.melritra.erp.common.utils;

import com.melritra.erp.bean.WeekData;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Day, week and month boundaries for the statistics jobs, and day arithmetic for deadlines.
 * Weeks run from Monday to Sunday.
 */
public class DaysUtil {

    /**
     * The date plus the given number of days, time of day kept; negative days go back. The
     * ParseException is part of the signature its callers catch; nothing is parsed here.
     */
    public static Date addDate(Date date, int days) throws ParseException {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTime();
    }

    /**
     * 00:00:00.000 of the date's day.
     */
    public static Date getStartTime(Date date) {
        // Uses the default time zone, so one instant can fall on different days on hosts in
        // different zones.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * 23:59:59.999 of the date's day.
     */
    public static Date getEndTime(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getStartTime(date));
        cal.add(Calendar.DAY_OF_MONTH, 1);
        // Next midnight minus one millisecond, so the end stays right on days of 23 or 25 hours.
        cal.add(Calendar.MILLISECOND, -1);
        return cal.getTime();
    }

    /**
     * The start of the first day of the date's month.
     */
    public static Date getMonthBegin(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getStartTime(date));
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return cal.getTime();
    }

    /**
     * The end of the last day of the date's month.
     */
    public static Date getMonthEnd(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getMonthBegin(date));
        // First day plus one month minus 1 ms. For February in a leap year this gives the 29th at
        // 23:59:59.999.
        cal.add(Calendar.MONTH, 1);
        cal.add(Calendar.MILLISECOND, -1);
        return cal.getTime();
    }

    /**
     * The Monday and the Sunday of the date's week (times as in the date) and the week's number
     * in its year, e.g. "23".
     */
    public static WeekData getWeekData(Date date) {
        Calendar cal = Calendar.getInstance();
        // Must precede the reads below. It makes Monday the week start for both the week number
        // and the move to Monday, so a Sunday maps to the Monday six days before.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(date);
        String windex = String.valueOf(cal.get(Calendar.WEEK_OF_YEAR));
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        Date stime = cal.getTime();
        cal.add(Calendar.DAY_OF_MONTH, 6);
        return new WeekData(stime, cal.getTime(), windex);
    }
}

// Stand-in for the maker's shared library (com.melritra.common), written for this project; see the README.
package com.melritra.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates to text and back. A null date gives null text.
 */
public final class DateUtil {

    public static final String LONG = "yyyy-MM-dd HH:mm:ss";
    public static final String SHORT = "yyyy-MM-dd";

    private DateUtil() {
    }

    public static String toDate() {
        return toDate(new Date());
    }

    public static String toDate(Date date) {
        return toDate(date, LONG);
    }

    public static String toDate(Date date, String pattern) {
        return toDate(date, pattern, Locale.getDefault());
    }

    public static String toDate(Date date, String pattern, Locale locale) {
        return date == null ? null : new SimpleDateFormat(pattern, locale).format(date);
    }

    public static String format(Date date) {
        return toDate(date);
    }

    public static String toDateShort(Date date) {
        return toDate(date, SHORT);
    }

    public static String toTime(Date date) {
        return toDate(date, "yyyy-MM-dd HH:mm");
    }

    public static String toDateYear(Date date) {
        return toDate(date, "yyyy");
    }

    public static String toDateStamp(Date date) {
        return toDate(date, "yyyyMMdd");
    }

    public static String toTimeStamp(Date date) {
        return toDate(date, "yyyyMMddHHmmss");
    }

    public static String currentTime() {
        return toTimeStamp(new Date());
    }

    /** The current year, four digits. */
    public static String getCurrentNumberByFourDigits() {
        return toDateYear(new Date());
    }

    /** Midnight at the start of today. */
    public static Date getCurrDateStartTime() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    /** Whether the first date is later than the second. */
    public static boolean compareDate(Date first, Date second) {
        return first.getTime() > second.getTime();
    }

    public static Date parseDate(String text, String pattern) {
        if (StringUtil.isBlank(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(text.trim());
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a date of the form " + pattern + ": " + text, e);
        }
    }

    public static Date stringToDate(String text) {
        return parseDate(text, SHORT);
    }

    public static Date stringToDateLong(String text) {
        return parseDate(text, LONG);
    }

    /** Whether the text is a real date of the pattern, read strictly. */
    public static boolean isValidDate(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            format.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    public static Date localDateTimeToDate(LocalDateTime time) {
        return time == null ? null : Date.from(time.atZone(ZoneId.systemDefault()).toInstant());
    }

    /** The same day at 23:59:59, the end of the day the date falls on. */
    public static Date to24Hour(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }
}

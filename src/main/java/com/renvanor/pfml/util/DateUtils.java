/*
 * Builds labels for the current week, month and year, plus start and end strings for the current
 * week or month, which dataOne turns into second timestamps. Week bounds come from firstDayOfWeek,
 * and lastDayOfWeek builds on it. Other methods format second timestamps for display and convert
 * between dates and a seconds count from a fixed base. All formatting and parsing use the device's
 * default time zone and locale.
 */
package com.renvanor.pfml.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具. 周从周一开始. 区间端点的格式为 yyyy-MM-dd-HH-mm-ss, 由 dataOne 转成秒级时间戳.
 * 欧万时间是从 2000-01-01 00:00:00 UTC 起的秒数.
 */
public class DateUtils {

    private static final String RANGE_PATTERN = "yyyy-MM-dd-HH-mm-ss";
    private static final long OWON_BASE_SECOND = 946684800L;  // 2000-01-01 00:00:00 UTC

    /**
     * A new SimpleDateFormat per call means no formatter state is shared between callers.
     */
    private static String format(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    private static Calendar firstDayOfWeek() {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (value + 5) % 7 gives Monday 0,
        // Saturday 5 and Sunday 6. On a Sunday the week therefore reaches back to the previous
        // Monday.
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;  // 距周一的天数
        // Subtracting days rolls across month and year boundaries; the time of day stays at the
        // current clock time.
        calendar.add(Calendar.DAY_OF_MONTH, -offset);
        return calendar;
    }

    private static Calendar lastDayOfWeek() {
        Calendar calendar = firstDayOfWeek();
        // Sunday, six days after Monday.
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return calendar;
    }

    private static Calendar firstDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // Only the date part matters here, because the callers' patterns write fixed time fields.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    private static Calendar lastDayOfMonth() {
        Calendar calendar = Calendar.getInstance();
        // getActualMaximum gives 28, 29, 30 or 31 for the current month, for example 29 in a
        // leap-year February.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return calendar;
    }

    /**
     * 本周, 如 2018.03.05-2018.03.11
     */
    public static String getWeek() {
        return format("yyyy.MM.dd", firstDayOfWeek().getTime()) + "-" + format("yyyy.MM.dd", lastDayOfWeek().getTime());
    }

    /**
     * 本月, 如 2018年03月
     */
    public static String getMonth() {
        return format("yyyy年MM月", new Date());
    }

    /**
     * 今年, 如 2018年
     */
    public static String getYear() {
        return format("yyyy年", new Date());
    }

    public static String getFirstDayOfWeek() {
        // The time fields are literal text in the pattern, so the current clock time is discarded
        // and the range starts at 00-00-00.
        return format("yyyy-MM-dd-00-00-00", firstDayOfWeek().getTime());
    }

    public static String getLastDayOfWeek() {
        // Ending at 23-59-59 makes the range cover the whole last day once dataOne converts it to
        // seconds.
        return format("yyyy-MM-dd-23-59-59", lastDayOfWeek().getTime());
    }

    public static String getFirstDayOfMonth() {
        return format("yyyy-MM-dd-00-00-00", firstDayOfMonth().getTime());
    }

    public static String getLastDayOfMonth() {
        return format("yyyy-MM-dd-23-59-59", lastDayOfMonth().getTime());
    }

    /**
     * yyyy-MM-dd-HH-mm-ss 转成秒级时间戳; 格式不对时返回 ""
     */
    public static String dataOne(String time) {
        try {
            // Parsing uses the default time zone and is lenient, so an out-of-range field such as
            // month 13 rolls over instead of failing. Integer division by 1000 drops the
            // milliseconds.
            return String.valueOf(new SimpleDateFormat(RANGE_PATTERN).parse(time).getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            // On bad text, callers get an empty string instead of an exception.
            return "";
        }
    }

    /**
     * 秒级时间戳转成 yyyy-MM-dd HH:mm
     */
    public static String timedate(String second) {
        // Long.parseLong throws NumberFormatException on non-numeric input; the seconds are scaled
        // to milliseconds before building the Date.
        return format("yyyy-MM-dd HH:mm", new Date(Long.parseLong(second) * 1000));
    }

    /**
     * 秒级时间戳转成 MM/dd
     */
    public static String timeslashMonthDay(String second) {
        return format("MM/dd", new Date(Long.parseLong(second) * 1000));
    }

    /**
     * 秒级时间戳转成 yyyy/MM/dd HH:mm
     */
    public static String timeslashData(String second) {
        return format("yyyy/MM/dd HH:mm", new Date(Long.parseLong(second) * 1000));
    }

    public static Date owonTimeSecond2Date(long second) {
        // Adds the base offset back before scaling to milliseconds: 0 maps to the base instant,
        // and 86400 maps to one day later.
        return new Date((second + OWON_BASE_SECOND) * 1000);
    }

    public static Calendar owonTimeSecond2Calendar(long second) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(owonTimeSecond2Date(second));
        return calendar;
    }

    /**
     * 某天 0 点的欧万时间, month 从 0 开始 (同 DatePicker)
     */
    public static long date2OwonTimeSecond(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, including hours, minutes and milliseconds, so the result is
        // exactly local midnight and not the current time.
        calendar.clear();
        calendar.set(year, month, day);
        // The midnight is local, so this differs from a UTC-midnight count by the zone offset;
        // passing the result to owonTimeSecond2Date gives the same local midnight back. Dates
        // before the base give negative values.
        return calendar.getTimeInMillis() / 1000 - OWON_BASE_SECOND;
    }
}

/*
 * Formats the current time with SimpleDateFormat patterns, converts between calendar fields and
 * second counts measured from 2000-01-01 or 1970-01-01, turns server second counts into
 * Asia/Shanghai strings, and gives a zone's current offset in fractional hours. LocalTimeToUTC and
 * UTCToLocalTime work as a pair on the 2000 epoch: the first takes a 0-based month, and the second
 * returns an android Time whose month is also 0-based. The string converters build on
 * UTCToLocalTime. All methods are static and share no state.
 */
package owon.sdk.util;

import android.content.Context;
import android.text.format.Time;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtil {
	/**
	 * Uses the default locale and time zone; the pattern puts Chinese year, month and day
	 * characters after the numbers, with two spaces before the clock part.
	 */
	public static String getDateCN(){
		String s = "yyyy年MM月dd日  HH:mm:ss";
		SimpleDateFormat format = new SimpleDateFormat(s);
		String date = format.format(new Date(System.currentTimeMillis()));
		return date;
	}

	public static String getDateEN(){
		String s = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat format = new SimpleDateFormat(s);
		String date = format.format(new Date(System.currentTimeMillis()));
		return date;
	}
	public static String getDate(){
		String s = "HH:mm";
		SimpleDateFormat format = new SimpleDateFormat(s);
		String date = format.format(new Date(System.currentTimeMillis()));
		return date;
	}
	/**
	 * The caller supplies the pattern; SimpleDateFormat throws IllegalArgumentException if the
	 * pattern is invalid.
	 */
	public static String getDate(String formatDate){
		SimpleDateFormat format = new SimpleDateFormat(formatDate);
		return format.format(new Date(System.currentTimeMillis()));
	}
	/**
	 * Reads the zone ID from the "owon_info" area preference, so the fields are taken as wall time
	 * there; an unknown ID falls back to GMT. The month is 0-based, as Calendar.set expects.
	 */
	public static long LoacalTimeToUTC1970(Context mContext,int year,int month,int day,
			int hour , int min , int sec){
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getTimeZone(new SharePreferenceUtil(mContext, "owon_info").getArea()));
        cal.set(year,month,day,hour,min,sec);

        // set() does not clear the milliseconds that getInstance() filled in, so dividing by 1000
        // drops them and the result is whole seconds since 1970.
        long day_1970 = (long)cal.getTimeInMillis()/1000;
		return day_1970;
	}
	/**
	 * Counts seconds from 2000-01-01 00:00 by hand, without any zone: whole years, then days
	 * before the month, then the day, hour, minute and second; month is 0-based.
	 */
	public static long LocalTimeToUTC(int year,int month,int day,
			int hour , int min , int sec){
        final int secondsInDay = 86400;
        final int secondsInHour = 3600;

		long day_return = 0;
		int cout_year = year - 2000;
		int i = month + 1;
		int year_day = 0;
		// Years up to 2000 add no whole years; later years add 365 each plus (n-1)/4+1 leap days,
		// e.g. 2005 gives 5*365 + 4/4 + 1 = 1827 days.
		if(cout_year-1< 0)
			year_day = 0;
		else
			year_day = (cout_year-1)/4 +1 + (cout_year) * 365 ;
		int sum = 0;
		// The two tables give days before each month in leap and common years; a month outside
		// 0..11 returns 0.
		if((year%4==0) && (year%100 != 0 || year%400 == 0))
		{
			switch (i) {
	        case 1: sum = 0;break;
	        case 2: sum = 31;break;
	        case 3: sum = 60;break;
	        case 4: sum = 91;break;
	        case 5: sum = 121;break;
	        case 6: sum = 152;break;
	        case 7: sum = 182;break;
	        case 8: sum = 213;break;
	        case 9: sum = 244;break;
	        case 10: sum = 274;break;
	        case 11: sum = 305;break;
	        case 12: sum = 335;break;
	        default: return 0;
	        }
		}
		else
		{
			switch (i) {
	        case 1: sum = 0;break;
	        case 2: sum = 31;break;
	        case 3: sum = 59;break;
	        case 4: sum = 90;break;
	        case 5: sum = 120;break;
	        case 6: sum = 151;break;
	        case 7: sum = 181;break;
	        case 8: sum = 212;break;
	        case 9: sum = 243;break;
	        case 10: sum = 273;break;
	        case 11: sum = 304;break;
	        case 12: sum = 334;break;
	        default: return 0;
	        }
		}
		// E.g. 2005, month 2 (March), day 1, 00:00:00: (1827 + 59 + 0) * 86400 = 162950400.
		day_return = (year_day + sum + day - 1) * secondsInDay + (hour) * secondsInHour + min * 60 + sec;
		return day_return;
	}

    /**
     * Inverse of LocalTimeToUTC: splits the count into whole days and seconds of the day, then
     * walks the calendar forward one day at a time from 2000-01-01, so its cost grows with the
     * date.
     */
    public static Time UTCToLocalTime(long utcTime) {
        final int[] monthDays = {31,28,31,30,31,30,31,31,30,31,30,31};
        final long secondsInDay = 86400;
        final int secondsInHour = 3600;
        long dayTemp = utcTime / secondsInDay;

        long secToday = utcTime - dayTemp * secondsInDay;

        int cal_year = 2000;
        int cal_month = 1;
        int cal_day = 1;

        // E.g. 90061 gives dayTemp 1 and secToday 3661, i.e. 01:01:01 on 2000-01-02.
        int cal_hour = (int) (secToday / secondsInHour);
        int cal_min = (int) ((secToday-cal_hour*secondsInHour) / 60);
        int cal_sec = (int) ((secToday-(cal_hour*secondsInHour + cal_min*60)));

        // 2000 is a leap year
        boolean isLeapYear = true;

        // For zero or negative input the loop never runs, so the date stays at the start date.
        for(long i = 0; i < dayTemp; ++i) {
            int maxDays;
            if(isLeapYear && cal_month==2) {
                maxDays = 29;
            } else {
                maxDays = monthDays[cal_month-1];
            }

            if(maxDays==cal_day) {
                ++cal_month;
                cal_day = 1;
            } else {
                ++cal_day;
            }

            // The leap flag is only recomputed when the month rolls over past December, which is
            // all that February needs.
            if(13 == cal_month) {
                ++cal_year;
                cal_month = 1;

                if(cal_year%4==0 && (cal_year%100!=0 || cal_year%400==0)) {
                    isLeapYear = true;
                } else {
                    isLeapYear = false;
                }
            }
        }
        Time time = new Time();
        time.year = cal_year;
        // Time counts months from 0, while cal_month counts from 1.
        time.month = cal_month - 1;
        time.monthDay = cal_day;
        time.hour = cal_hour;
        time.minute = cal_min;
        time.second = cal_sec;
        return time;
    }

    /**
     * Same day-by-day walk as UTCToLocalTime, but it starts from 1970-01-01.
     */
    public static Time UTCToLocalTime1970(long utcTime){
		final int[] monthDays = {31,28,31,30,31,30,31,31,30,31,30,31};
		final long secondsInDay = 86400;
		final int secondsInHour = 3600;
		long dayTemp = utcTime / secondsInDay;

		long secToday = utcTime - dayTemp * secondsInDay;

		int cal_year = 1970;
		int cal_month = 1;
		int cal_day = 1;

		int cal_hour = (int) (secToday / secondsInHour);
		int cal_min = (int) ((secToday-cal_hour*secondsInHour) / 60);
		int cal_sec = (int) ((secToday-(cal_hour*secondsInHour + cal_min*60)));

		// 1970 is not a leap year
		boolean isLeapYear = false;

		for(long i = 0; i < dayTemp; ++i) {
			int maxDays;
			if(isLeapYear && cal_month==2) {
				maxDays = 29;
			} else {
				maxDays = monthDays[cal_month-1];
			}

			if(maxDays==cal_day) {
				++cal_month;
				cal_day = 1;
			} else {
				++cal_day;
			}

			if(13 == cal_month) {
				++cal_year;
				cal_month = 1;

				if(cal_year%4==0 && (cal_year%100!=0 || cal_year%400==0)) {
					isLeapYear = true;
				} else {
					isLeapYear = false;
				}
			}
		}
		Time time = new Time();
		time.year = cal_year;
		time.month = cal_month - 1;
		time.monthDay = cal_day;
		time.hour = cal_hour;
		time.minute = cal_min;
		time.second = cal_sec;
		return time;
	}


	/**
	 * Time's fields are set as if they were wall time in its own zone, then switchTimezone
	 * re-expresses that instant in Asia/Shanghai; the result is zero-padded HH:mm:ss.
	 */
	public static String ServerConvertTo(long arg){
		String Time_data = "";
		Time time = UTCToLocalTime(arg);
		time.switchTimezone("Asia/Shanghai");
		String hour;
		String minute;
		String second;
		if(time.hour < 10){
			hour  = "0" + time.hour;
		}else{
			hour  = "" + time.hour;
		}
		if(time.minute < 10){
			minute = "0" + time.minute;
		}else{
			minute  = "" + time.minute;
		}
		if(time.second < 10){
			second = "0" + time.second;
		}else{
			second  = "" + time.second;
		}
		Time_data = hour + ":" + minute + ":" + second;
		return Time_data;
	}
	/**
	 * Same conversion as ServerConvertTo, formatted as yyyy-MM-dd HH:mm:ss with the month shifted
	 * back to 1-based.
	 */
	public static String ServerConvertToDate(long arg){
		String Time_data = "";
		Time time = UTCToLocalTime(arg);
		time.switchTimezone("Asia/Shanghai");
		String year;
		String month;
		String day;
		String hour;
		String minute;
		String second;
		year = "" + time.year;
		if(time.month + 1 < 10){
			month  = "0" + (time.month + 1);
		}else{
			month  = "" + (time.month + 1);
		}
		if(time.monthDay < 10){
			day  = "0" + time.monthDay;
		}else{
			day  = "" + time.monthDay;
		}
		if(time.hour < 10){
			hour  = "0" + time.hour;
		}else{
			hour  = "" + time.hour;
		}
		if(time.minute < 10){
			minute = "0" + time.minute;
		}else{
			minute  = "" + time.minute;
		}
		if(time.second < 10){
			second = "0" + time.second;
		}else{
			second  = "" + time.second;
		}
		Time_data = year + "-" + month + "-" + day + " "+ hour + ":" + minute + ":" + second;
		return Time_data;
	}
	/**
	 * Takes the zone's offset at the current instant, so DST is included; an unknown ID gives GMT
	 * and 0. E.g. an offset of -3h30m gives hour 3, min 210 % 60 = 30, and -3.0 - 0.5 = -3.5.
	 */
	public static float subTimezone(String gmt){
		TimeZone tz = TimeZone.getTimeZone(gmt);
		int offset = tz.getOffset(Calendar.getInstance().getTimeInMillis());
		float tzf = 0;
		int p = Math.abs(offset);
		int hour = p/(60*60*1000);
		int min = p/(60*1000);
		min = min%60;

		if(offset<0){
			String aa = "-" + String.valueOf(hour) + ".0";
			tzf = (float) (Float.valueOf(aa) - (float)(min/60.0));
		}else{
			String aa = String.valueOf(hour) + ".0";
			tzf = (float) (Float.valueOf(aa) + (float)(min/60.0));
		}
		return tzf;
	}
}

/*
 * Time helpers built on the JVM default time zone, which is read once into zone at class load.
 * They convert between epoch milliseconds, local day numbers, week and year checks, and formatted
 * strings. Shared SimpleDateFormat and Calendar instances are used only inside static synchronized
 * methods, so every such call is serialized on the class lock; the methods that need no shared
 * state create their own Calendar or formatter on each call. Day numbers from getDays and
 * getTimeIntValue count local days since 1970-01-01, found by adding the zone offset before
 * dividing by a day's milliseconds.
 */
package com.belrevex.centersdk.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 *
 * 时间处理类
 */
public final class TimeUtil {
    /**
     * Each constant is computed in int arithmetic; the largest, three days, is 259,200,000, which
     * still fits in an int.
     */
    public final static long MILLISECONDS_PER_DAY = 60*60*1000*24;
    public final static long MILLISECONDS_PER_TWO_DAY = 2 * 60*60*1000*24;
    public final static long MILLISECONDS_PER_THREE_DAY = 3 * 60*60*1000*24;
    public final static long MILLISECONDS_PER_MINITE = 60*1000;
    public final static long MILLISECONDS_PER_SECOND = 1000;
    /**
     * 300,000 ms.
     */
    public final static long FAULT_TOLERANCE_TIME = 1000 * 60 * 5; // 容差时间 5分钟;
    
    /**
     * Every offset-based day count here uses this zone, fixed when the class initializes.
     */
    private static TimeZone zone = TimeZone.getDefault();
    
    /**
     * SimpleDateFormat keeps mutable state, so these formatters are touched only from synchronized
     * methods.
     */
    private static SimpleDateFormat ymFormat = new SimpleDateFormat("yyyy-MM");
    private static SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat ymdhFormat = new SimpleDateFormat("yyyy-MM-dd HH");
    private static SimpleDateFormat ymdhmFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static SimpleDateFormat ymdhmsFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat ymdHmssSFormat = new SimpleDateFormat("yyyyMMddHHmmssS");
    private TimeUtil() {
        
    }
    
    /**
     * Expects "H:M:S" with exactly the hour, minute and second parts, e.g. "01:30:15" gives
     * 3,600,000 + 1,800,000 + 15,000 = 5,415,000; fewer than three parts throws
     * ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException.
     */
    public static long strToMillis(String hms) {
        String[] vec = hms.split(":");
        
        return Long.parseLong(vec[0]) * 60 * 60 * 1000
            + Long.parseLong(vec[1]) * 60 * 1000
            + Long.parseLong(vec[2]) * 1000;
    }
    public static String millisToStr(long millis) {
        Date date = new Date(millis);
        // Uses the default locale and time zone.
        return date.toLocaleString();
    }
    
    
    /**
     * 时间戳 精确到毫秒
     * @return
     */
    public static long currentTimeMillis() {
        long time = System.currentTimeMillis();
        // Adds the zone offset to the UTC instant, so the result is local wall-clock milliseconds
        // rather than a true epoch timestamp; do not mix it with timeMS values.
        return time + zone.getOffset(time);
    }
    
    /**
     * 时间戳 精确到秒
     * @return
     */
    public static int time() {
        // Truncates to whole seconds before narrowing to int.
        return (int)(System.currentTimeMillis()/1000);
    }
    
    /**
     * 时间戳 精确到毫秒
     * @return
     */
    public static long timeMS() {
        return System.currentTimeMillis();
    }
    
    /**
     * 与当前时间戳向对应的 int 值
     * @return
     */
    public static int getTodayIntValue() {
        return getTimeIntValue(System.currentTimeMillis());
    }
    
    public static int getDayOfYear(int year, int month, int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        // Calendar months are zero-based, so callers pass 1 to 12. The calendar is lenient, so an
        // out-of-range day rolls over: February 30 in a non-leap year becomes March 2.
        cal.set(Calendar.MONTH, month - 1);
        cal.set(Calendar.DATE, dayOfMonth);
        
        return cal.get(Calendar.DAY_OF_YEAR);
    }
    
    public static void main(String[] args) {
        int year = 2017;
        int month = 11;
        int dayOfMonth = 1;
        // 2017 is not a leap year, so November 1 follows 304 days and prints 305.
        int day = getDayOfYear(year, month, dayOfMonth);
        System.out.println(day);
    }
    
    /**
     * 根据时间戳获取从 1970年1月1号 到现在的天数
     * @param time 毫秒
     * @return
     */
    public static int getTimeIntValue(final long time) {
        // Applies the offset taken at the current moment, not at time, so around a daylight-saving
        // change it can differ from getDays(time).
        return (int)TimeUnit.MILLISECONDS.toDays(time + getOffset());
    }
    
    public static int getOffset() {
        return zone.getOffset(System.currentTimeMillis());
    }
    
    /**
     * 
     * 取给定时间相对于1970-01-01的天数
     * @param millis utc millis
     * @return days from epoch
     */
    public static int getDays(long millis) {
        // The offset is the one in force at millis itself. With a +8 hour zone (28,800,000),
        // millis 57,600,000 becomes 86,400,000 and gives day 1.
        return (int)((millis + zone.getOffset(millis)) / MILLISECONDS_PER_DAY);
    }
    
    public static boolean isSameDay(final long m1, final long m2) {
        return getDays(m1) == getDays(m2);
    }
    
    /**
     * days diff
     * @param m1 
     * @param m2
     * @return
     */
    public static int getSpaceDay(final long m1, final long m2) {
        // Positive when m1 falls on a later local day than m2.
        return getDays(m1) - getDays(m2);
    }
    
    public static boolean isSameWeek(long time1, long time2) {
        return isSameWeek(time1, time2, Calendar.MONDAY);
    }
    
    // weekParam should be one of the fields: Calendar.SUNDAY, Calendar.MONDAY, ...Calendar.SATURDAY
    public static synchronized boolean isSameWeek(long time1, long time2, int weekParam) {
        Calendar calendar = null;
        switch (weekParam) {
        case Calendar.SUNDAY:
            // Each week start has its own calendar, so setFirstDayOfWeek never has to change on a
            // shared instance; the method is synchronized because these calendars are mutated
            // below.
            calendar = shared_calendar;
            break;
        case Calendar.MONDAY:
            calendar = shared_calendar_monday;
            break;
        case Calendar.TUESDAY:
            calendar = shared_calendar_tuesday;
            break;
        case Calendar.WEDNESDAY:
            calendar = shared_calendar_wednesday;
            break;
        case Calendar.THURSDAY:
            calendar = shared_calendar_thursday;
            break;
        case Calendar.FRIDAY:
            calendar = shared_calendar_friday;
            break;
        case Calendar.SATURDAY:
            calendar = shared_calendar_saturday;
            break;
        default:
            // Any value outside Calendar.SUNDAY to Calendar.SATURDAY lands here.
            throw new UnsupportedOperationException("Please type the correct DAY_OF_WEEK(Calendar) field PARAM!!");
        }

        // The week and the year it belongs to are compared.
        calendar.setTimeInMillis(time1);
        int week_num1 = calendar.get(Calendar.WEEK_OF_YEAR);
        // The week year, not YEAR, is compared, because a late-December date can belong to week 1
        // of the following week year.
        int week_year1 = calendar.getWeekYear();
        calendar.setTimeInMillis(time2);
        int week_num2 = calendar.get(Calendar.WEEK_OF_YEAR);
        return week_num1 == week_num2 && week_year1 == calendar.getWeekYear();
    }
    
    public static boolean isNextDay(final long m1, final long m2) {
        // True only when m2 is exactly one local day after m1.
        return getDays(m1) + 1 == getDays(m2);
    }

    public static String convertToDate(long time) {
        // A new formatter per call, so this needs no lock.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(time);
    }


    public static String formatMs(final long time) {
        int ss = 1000;
        int mi = ss * 60;
        int hh = mi * 60;
        int dd = hh * 24;

        // Example: 90,061,000 ms gives 1 day, 1 hour, 1 minute, 1 second, formatted "01 01:01:01";
        // leftover milliseconds are dropped.
        long day = time / dd;
        long hour = (time - day * dd) / hh;
        long minute = (time - day * dd - hour * hh) / mi;
        long second = (time - day * dd - hour * hh - minute * mi) / ss;

        // Only one leading zero is added, so a day count of 100 or more prints in full.
        String strDay = day < 10 ? "0" + day : "" + day; //天
        String strHour = hour < 10 ? "0" + hour : "" + hour;//小时
        String strMinute = minute < 10 ? "0" + minute : "" + minute;//分钟
        String strSecond = second < 10 ? "0" + second : "" + second;//秒
        return strDay + " " + strHour + ":" + strMinute + ":" + strSecond;
    }

    public static String formatNowDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssS");
        return sdf.format(timeMS());
    } 

    public static synchronized String formatDateForYYYYMM(final long time) {
        // ymFormat, like every shared formatter, is used only in synchronized methods such as this
        // one.
        return ymFormat.format(time);
    }

    public static synchronized String formatDateForYYYYMMDD(final long time) {
        return ymdFormat.format(time);
    }

    public static synchronized String formatDateForYYYYMMDDHH(final long time) {
        return ymdhFormat.format(time);
    }

    public static synchronized String formatDateForYYYYMMDDHHMM(final long time) {
        return ymdhmFormat.format(time);
    }

    public static synchronized String formatDateForYYYYMMDDHHMMSS(final long time) {
        return ymdhmsFormat.format(time);
    }
    
    public static synchronized String convertToDateBYYYYYMMDDHHMMSS(final long time) {
        return ymdhmsFormat.format(time);
    }
    
    public static synchronized String convertToDateByymdHmssS(final long time) {
        return ymdHmssSFormat.format(time);
    }

    public static long getCurrentMonthFristDay() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timeMS());
        // Adding zero months leaves the date unchanged; the fields below reset it to midnight on
        // day 1 of the current local month.
        c.add(Calendar.MONTH, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        
        return c.getTimeInMillis();
    }

    // 时间戳， 毫秒
    public static long getMonday() {
        Calendar cal = Calendar.getInstance();

        // With Monday as the week start, setting DAY_OF_WEEK to MONDAY moves to the Monday of the
        // current Monday-first week.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date date = cal.getTime();

        return date.getTime();
    }

    // 时间戳， 毫秒
    public static long getDayStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Local midnight of today, as an epoch millisecond value.
        return calendar.getTime().getTime();
    }
    
    /**
     * 当前日期 (yyyyMMdd)
     * @return
     */
    public static String getDay(long timeMillis) {
        String formatTime = convertToDate(timeMillis);
    	// The first eight characters of yyyyMMddHHmmss are the yyyyMMdd part.
    	return formatTime.substring(0, 8);
    }


    public static Date getNextMonthSunday(int which) {
        // which picks the first, second or third Sunday of next month.
        if (which < 1 || which > 3) {
            throw new RuntimeException("TimeUtil::getNextMonthSunday param which must between 1 and 3!");
        }

        Calendar calendar = Calendar.getInstance();
        int month = calendar.get(Calendar.MONTH);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // December rolls over to January of the next year.
        if (++month >= 12) {
            month = 0;
            int year = calendar.get(Calendar.YEAR);
            calendar.set(Calendar.YEAR, ++year);
        }

        calendar.set(Calendar.MONTH, month);
        // DAY_OF_WEEK and DAY_OF_WEEK_IN_MONTH are set last, so they decide the day of the month.
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        calendar.set(Calendar.DAY_OF_WEEK_IN_MONTH, which);

        return calendar.getTime();
    }
    public static synchronized long strToSeconds(String dateStr) {
		Date date = null;
		try {
			// Returns the parsed epoch milliseconds, or -1 after printing the stack trace when the
			// text does not match yyyy-MM-dd HH:mm:ss.
			date = ymdhmsFormat.parse(dateStr);
			return date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return -1;
    }

    public static int getCurrYearLast(){
        Calendar currCal= Calendar.getInstance();
        return currCal.get(Calendar.YEAR);
    }


    public static int getYearLast(int year){
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // After clear() only the year is set, so the result is simply year + 1, e.g. 2020 gives
        // 2021.
        calendar.set(Calendar.YEAR, year + 1);
        return calendar.get(Calendar.YEAR);
    }
    
    public static boolean isSameYear(long time){
    	Calendar cal1 = Calendar.getInstance();
    	Calendar cal2 = Calendar.getInstance();
    	cal1.setTimeInMillis(time);
    	// Compares the local calendar year of time with the current year.
    	if(cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)){
    		return true;
    	}
    	return false;
    }
 
    /**
     * Positive when time lies in the past, negative when it lies ahead. Across years it counts the
     * days between the two dates: day 364 of a 365-day year to day 2 of the next gives 3.
     */
    public static int differOfDay(long time){
        int dayNum=0;
        Calendar c1=Calendar.getInstance();
        Calendar c2=Calendar.getInstance();
        c1.setTime(new Date());
        c2.setTimeInMillis(time);
        
        int day1=c1.get(Calendar.DAY_OF_YEAR);
        int day2=c2.get(Calendar.DAY_OF_YEAR);
        
        int year1=c1.get(Calendar.YEAR);
        int year2=c2.get(Calendar.YEAR);
        if(year1!=year2){  //不同一年
            dayNum=getDays(c1.getTimeInMillis())-getDays(time);
        }else {
            // Within one year only the day-of-year numbers are subtracted, so time of day has no
            // effect.
            dayNum=day1-day2;
        }
        return dayNum;
    }
    /**
     * 获取当前时间距离第二天的毫秒数
     * @return
     */
    public static long getDayEndTime(){
        Calendar curDate = Calendar.getInstance();  
        // The lenient GregorianCalendar rolls date + 1 past the month end, so January 31 becomes
        // February 1. The difference is the milliseconds left until local midnight.
        Calendar nextDayDate = new GregorianCalendar(curDate.get(Calendar.YEAR), curDate.get(Calendar.MONTH), curDate.get(Calendar.DATE) + 1, 0, 0, 0);  
        return nextDayDate.getTimeInMillis()-curDate.getTimeInMillis();
    }

    /**
     * Used only by isSameWeek under the class lock.
     */
    private static final Calendar shared_calendar = Calendar.getInstance();
    
    private static final Calendar shared_calendar_monday = Calendar.getInstance();
    private static final Calendar shared_calendar_tuesday = Calendar.getInstance();
    private static final Calendar shared_calendar_wednesday = Calendar.getInstance();
    private static final Calendar shared_calendar_thursday = Calendar.getInstance();
    private static final Calendar shared_calendar_friday = Calendar.getInstance();
    private static final Calendar shared_calendar_saturday = Calendar.getInstance();
    static {
        // Gives each of these calendars the week start it stands for in isSameWeek.
        shared_calendar_monday.setFirstDayOfWeek(Calendar.MONDAY);
        shared_calendar_tuesday.setFirstDayOfWeek(Calendar.TUESDAY);
        shared_calendar_wednesday.setFirstDayOfWeek(Calendar.WEDNESDAY);
        shared_calendar_thursday.setFirstDayOfWeek(Calendar.THURSDAY);
        shared_calendar_friday.setFirstDayOfWeek(Calendar.FRIDAY);
        shared_calendar_saturday.setFirstDayOfWeek(Calendar.SATURDAY);
    }
}

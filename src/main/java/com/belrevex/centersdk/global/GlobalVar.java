/*
 * Process-wide shared objects: one Random seeded from the clock at class load, and Calendar
 * instances that differ only in which weekday starts the week.
 */
package com.belrevex.centersdk.global;

import java.util.Calendar;
import java.util.Random;

public final class GlobalVar {

	/** 随机数（线程安全） */
	public static Random rand = new Random(System.currentTimeMillis());

	public static final Calendar shared_calendar = Calendar.getInstance();
	public static final Calendar shared_calendar_monday = Calendar.getInstance();
	public static final Calendar shared_calendar_tuesday = Calendar.getInstance();
	public static final Calendar shared_calendar_wednesday = Calendar.getInstance();
	public static final Calendar shared_calendar_thursday = Calendar.getInstance();
	public static final Calendar shared_calendar_friday = Calendar.getInstance();
	public static final Calendar shared_calendar_saturday = Calendar.getInstance();

	static {
		shared_calendar_monday.setFirstDayOfWeek(Calendar.MONDAY);
		shared_calendar_tuesday.setFirstDayOfWeek(Calendar.TUESDAY);
		shared_calendar_wednesday.setFirstDayOfWeek(Calendar.WEDNESDAY);
		shared_calendar_thursday.setFirstDayOfWeek(Calendar.THURSDAY);
		shared_calendar_friday.setFirstDayOfWeek(Calendar.FRIDAY);
		shared_calendar_saturday.setFirstDayOfWeek(Calendar.SATURDAY);
	}
}

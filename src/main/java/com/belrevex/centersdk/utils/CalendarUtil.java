/*
 * Compares one field of the current local Calendar with a value. equals tests for equality; differ
 * tests whether the absolute gap, with no wraparound, reaches param.
 */
package com.belrevex.centersdk.utils;

import java.util.Calendar;

public abstract class CalendarUtil {
	
	public static boolean equals(int type, int value){
		Calendar calendar = Calendar.getInstance();
		return value == calendar.get(type);
	}
	
	public static boolean differ(int type, int value, int param){
		Calendar calendar = Calendar.getInstance();
		return Math.abs(calendar.get(type) - value) >= param;
	}
	
}

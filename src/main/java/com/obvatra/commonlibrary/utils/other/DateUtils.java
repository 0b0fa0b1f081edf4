/*
 * Reads the current date and its parts from a new Calendar in the default time zone, and formats
 * it with SimpleDateFormat.
 */
package com.obvatra.commonlibrary.utils.other;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 功能：日期工具类
 */
public class DateUtils {
    public static final String FORMAT = "yyyy-MM-dd";

    public static String getCurDateStr() {
        return getCurDateStr(FORMAT);
    }

    public static String getCurDateStr(String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(Calendar.getInstance().getTime());
    }

    public static int getCurYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** 当前月份，1-12 */
    public static int getCurMonth() {
        // Calendar.MONTH counts from 0, so 1 is added to give 1 to 12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** months 个月前的今天 */
    public static String getBeforeMonthDateStr(int months) {
        Calendar calendar = Calendar.getInstance();
        // Calendar clamps the day when the target month is shorter: 3 months before May 31 gives
        // the last day of February.
        calendar.add(Calendar.MONTH, -months);
        return new SimpleDateFormat(FORMAT, Locale.getDefault()).format(calendar.getTime());
    }
}

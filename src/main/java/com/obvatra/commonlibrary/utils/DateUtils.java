/*
 * Gets the current date and its parts from other.DateUtils, and parses or compares dates in the
 * form yyyy-MM-dd with the default locale.
 */
package com.obvatra.commonlibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 功能：日期工具类（日期格式 yyyy-MM-dd）
 */
public class DateUtils {
    private static final String FORMAT = "yyyy-MM-dd";

    /** 当天，如 2019-03-05 */
    public static String getCurDateStr() {
        return com.obvatra.commonlibrary.utils.other.DateUtils.getCurDateStr();
    }

    /** "2019-3-5" 转为 "2019-03-05"；无法解析时原样返回 */
    public static String stringToDate(String date) {
        // SimpleDateFormat is not thread-safe, so each call builds its own.
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.getDefault());
        try {
            // Parsing is lenient by default: single-digit parts are accepted and padded when
            // formatted, and month 13 rolls into January of the next year.
            return format.format(format.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public static int getCurYear() {
        return com.obvatra.commonlibrary.utils.other.DateUtils.getCurYear();
    }

    /** 当前月份，1-12 */
    public static int getCurMonth() {
        return com.obvatra.commonlibrary.utils.other.DateUtils.getCurMonth();
    }

    public static int getCurDay() {
        return com.obvatra.commonlibrary.utils.other.DateUtils.getCurDay();
    }

    /** 开始日期不晚于结束日期（相同日期也可以）时返回 true */
    public static boolean isStartEndDate(String startDate, String endDate) {
        SimpleDateFormat format = new SimpleDateFormat(FORMAT, Locale.getDefault());
        try {
            // Using not-after lets equal dates pass. Input that fails to parse returns false
            // rather than throwing.
            return !format.parse(startDate).after(format.parse(endDate));
        } catch (ParseException e) {
            return false;
        }
    }
}

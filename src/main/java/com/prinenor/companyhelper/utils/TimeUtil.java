/*
 * Formats the device's current time as a date or date-time string.
 */
package com.prinenor.companyhelper.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 功能：时间工具类
 */
public class TimeUtil {
    /**
     * 当前时间，withTime 为 false 时只有日期
     */
    public static String getTimeNow(boolean withTime) {
        String pattern = withTime ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd";
        // A fresh SimpleDateFormat per call means no instance of that non-thread-safe class is
        // shared.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}

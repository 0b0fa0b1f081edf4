/*
 * Null and zero-length strings count as empty; whitespace counts as content.
 */
package com.obvatra.commonlibrary.utils;

/**
 * 功能：字符串工具类
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}

/*
 * A null or zero-length CharSequence counts as empty; spaces count as content.
 */
package com.obvatra.commonlibrary.utils.other;

/**
 * 功能：字符串工具类
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}

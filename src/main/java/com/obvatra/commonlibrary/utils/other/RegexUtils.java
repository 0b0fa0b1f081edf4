/*
 * Checks that a whole string matches fixed patterns for mobile numbers and vehicle plates.
 */
package com.obvatra.commonlibrary.utils.other;

import java.util.regex.Pattern;

/**
 * 功能：正则校验
 */
public class RegexUtils {
    /** 大陆手机号：1 开头，第二位 3-9，共 11 位 */
    private static final String REGEX_MOBILE_EXACT = "^1[3-9]\\d{9}$";
    /**
     * 车牌号：省份简称 + 字母 + 5 位字母数字（不含 I、O）；新能源为 D/F 开头或结尾的 6 位
     */
    private static final String REGEX_VEHICLE_NUMBER = "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]"
            + "[A-Z](?:[A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9挂学警港澳]|[DF][A-HJ-NP-Z0-9][0-9]{4}|[0-9]{5}[DF])$";

    public static boolean isMobileExact(CharSequence input) {
        // Pattern.matches compiles the expression on every call and requires the entire input to
        // match, so surrounding spaces fail.
        return Pattern.matches(REGEX_MOBILE_EXACT, input);
    }

    public static boolean isVehicleNumber(String input) {
        // The plate pattern is also compiled on every call.
        return Pattern.matches(REGEX_VEHICLE_NUMBER, input);
    }
}

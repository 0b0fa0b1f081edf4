package com.prinenor.companyhelper.config;

/**
 * 功能：PreferencesConstants
 */

public class PreferencesConstants {
    /** 定位信息 */
    public static final String LOCATION_INFO = "location_info";
    /** 引导页 */
    public static final String IS_ONCE = "is_once";
}

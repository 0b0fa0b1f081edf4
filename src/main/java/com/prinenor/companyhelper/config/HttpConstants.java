/*
 * Numeric and string codes exchanged in HTTP requests: field names, boolean flags, fence switches,
 * vehicle states and various type codes.
 */
package com.prinenor.companyhelper.config;

/**
 * 功能：HttpConstants
 */
public class HttpConstants {

    public static final String UPLOAD_SITE_ID = "UploadSiteId";//上传图片 id
    public static final String SITE_NAME = "SiteName";
    public static final String VEHICLE_ID = "VehicleId";//车辆id
    public static final String VEHICLE_NO = "VehicleNo";//车牌号
    public static final String DEVNO = "devNo";
    public static final String PHONE = "Phone";
    /**
     * Booleans are sent as 1 and 0 rather than as true and false.
     */
    public static final int TRUE = 1;
    public static final int FALSE = 0;

    /**
     * The fence switch uses 1 and 2, so 0 is neither state.
     */
    public static final int OPEN_FENCE = 1;//启用/开启围栏
    public static final int CLOSE_FENCE = 2;//关闭/禁用围栏

    /** 运动车辆状态 */
    public static final int STATE_TRAVEL = 1; //行驶
    public static final int STATE_STOP = 2; //停止
    public static final int STATE_FLAME_OUT = 3; //熄火
    public static final int STATE_FAILED_COMMUNICATION = 4; //通信失败
    public static final int STATE_FAILED_LOCATION = 5; //定位失败
    /**
     * 99 lies outside the 1 to 5 run of the live states.
     */
    public static final int STATE_UNINSTALL = 99; //未安装

    /** 各种类型 */
    public static final String MENU_TYPE = "MenuType";
    public static final int PHONE_TYPE = 2;
    public static final int ACCOUNT_TYPE = 1;
    /** 围栏通知类型 */
    public static final int INTO_FENCE = 2;//进入围栏
    public static final int OUT_FENCE = 3;//离开围栏


    /** 日期选择类型 */
    public static final int TYPE_CUSTOM = 0;
    public static final int TYPE_MONTH = 1;
    public static final int TYPE_YEAR = 2;

}

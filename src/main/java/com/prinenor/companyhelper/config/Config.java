/*
 * Holds fixed codes for home-page features and the labels of the vehicle info screen; the codes
 * are strings grouped by tens (11–14, 21–25, 31–34).
 */
package com.prinenor.companyhelper.config;

/**
 * 功能：功能配置
 */
public class Config {
    /*主页功能*/
    public static final String MAIN_ELECTRONIC_FENCE = "11";//电子围栏
    public static final String MAIN_HISTORICAL_TRACK = "12";//历史轨迹
    /**
     * Lacks the MAIN_ prefix but sits in the same 1x group as the other map features.
     */
    public static final String ALL_VEHICLE = "13";//所有车辆
    public static final String MAIN_VIDEO = "14";//视频
    public static final String MAIN_REAL_TIME_DATA = "21";//实时数据
    public static final String MAIN_ALARM_STATISTICS = "22";//报警统计
    public static final String MAIN_MILEAGE_STATISTICS = "23";//里程统计
    public static final String MAIN_INSTALL_PROGRESS_STATISTICS = "24";//安装进度统计
    public static final String MAIN_MUCK_TRADE = "25";//渣土交易
    public static final String MAIN_TRANSIT_VEHICLE = "31";//中转站车辆
    public static final String MAIN_EXCAVATION_VEHICLE = "32";//土方车辆
    public static final String MAIN_REPORT_VEHICLE = "33";//报表车辆
    public static final String MAIN_CENSUS_VEHICLE = "34";//普查车辆
    /**
     * Holds the same five labels as LOCATION through ALARM_SETTING, in the same order, so a change
     * to one must also be made to the other.
     */
    public static final String[] functionName = new String[]{//登录界面车辆个人信息
                                                            "位置", "轨迹", "报警记录", "数据统计", "报警设置"};
    public static final String LOCATION = "位置";
    public static final String TRAJECTORY = "轨迹";
    public static final String ALARM_LOG = "报警记录";
    public static final String DATA_STATISTICS = "数据统计";
    public static final String ALARM_SETTING = "报警设置";

    public static final String REGISTRATION_ID = "RegistrationID";//推送ID

}

/*
 * Holds the string constants the networking layer is built from: candidate base URLs for
 * development, test and release servers, a relative folder for user images, and one endpoint path
 * for each HttpApiService method. The endpoint paths are grouped by server module: user account
 * calls, per-vehicle statistics, enterprise reports, and site or installation uploads. Each
 * endpoint path is used by one annotation in HttpApiService. All values are public static final
 * String literals, which makes them compile-time constants that Java accepts inside annotation
 * values. The class has no state and no methods and serves only as a namespace for these
 * constants.
 */
package com.prinenor.companyhelper.api;

/**
 * The three base URLs end with "/" and carry no path of their own, so the endpoint paths, which
 * begin with "/", resolve directly under the host root. GET_USER_PIC has no leading slash, so
 * under standard URL resolution it is appended after whatever path the base URL carries. Its
 * trailing "/" means a name added after it forms a path inside that folder. Java inlines the
 * endpoint constants into HttpApiService's annotations at compile time, so changing one here takes
 * effect only after HttpApiService is recompiled too, not just this class.
 */
public class HttpGlobalUrls {

    /**
     * 图片
     */
    public static final String GET_USER_PIC = "Files/UserImage/";
    /**
     * 开发环境BOSS
     */
    public static final String DEVELOP_URL_BOSS = "http://192.168.1.200:10200/";
    /**
     * 测试服务器
     */
    public static final String DEVELOP_URL_MUCK = "http://192.168.1.200:8088/";

    /**
     * 正式
     */
    public static final String RELEASE_URL_BOSS = "https://backend.example/";

    /**
     * BOSS模块
     * ***********************************************************
     */

    /**
     * 用户登录
     */
    public static final String LOGIN = "/api/AppUserLogin/Login";
    /**
     * 用户注册
     */
    public static final String REGISTER = "/api/AppUserLogin/UserApply";
    /**
     * 获取用户资料
     */
    public static final String GET_USER_INFO = "/api/UserData/GetUserInfoEnterprise";
    /**
     * 用户获取验证码
     */
    public static final String GET_CODE = "/api/AppUserLogin/GetPhoneVerCode";
    /**
     * 忘记密码/修改密码
     */
    public static final String CHANGE_PASSWORD = "/api/UserData/ModifyPwd";
    /**
     * 意见反馈
     */
    public static final String FEED_BACK = "/api/AppUserLogin/UserFeedback";
    /**
     * 修改头像
     */
    public static final String UPLOAD_USER_PIC = "/api/AppUserLogin/UserAvaterUpLoad";
    /**
     * 获取工地列表
     */
    public static final String GET_SITE_LIST = "/api/Site/GetSiteList";
    /**
     * 获取用户企业下的车辆
     */
    public static final String GET_ALL_VEHICLE = "/api/UserData/GetUserEnterpriseVehicle";


    /**
     * 车辆信息模块
     * ***********************************************************
     */


    /**
     * 车辆最新离土点
     */
    public static final String LATEST_OUTSOIL_SITE = "/api/AppReports/GetVehicleLastUner";
    /**
     * 车辆运行数据概览
     */
    public static final String CAR_BASE_INFORMATION = "/api/AppVehicleData/GetDevVehicleState";
    /**
     * 里程统计
     */
    public static final String CAR_MILEAGE_STATISTICS = "/api/AppVehicleStat/DrivingMileageStat";
    /**
     * 历史轨迹统计
     */
    public static final String CAR_HISTORY_TRAJECTORY = "/api/AppVehicleStat/HisLocStat";
    /**
     * 历史轨迹详情
     */
    public static final String CAR_HISTORY_TRAJECTORY_DETAIL = "/api/AppVehicleStat/HisLocPay";
    /**
     * 报警信息统计
     */
    public static final String CAR_ALARM_INFORMATION = "/api/AppVehicleStat/QueryAlarmStat";
    /**
     * 报警详情
     */
    public static final String CAR_ALARM_DETAIL = "/api/AppVehicleStat/QueryAlarmDetail";
    /**
     * 取车辆信息
     */
    public static final String GET_VEHICLE_INFORMATION = "/api/Vehicle/GetBossVehicleInfoById";


    /**
     * 查询车辆匹配列表
     */
    public static final String SEARCH_CAR_LIST = "/api/EnterpriseReports/GetVehicleList";
    /**
     * 历史轨迹查询
     */
    public static final String GET_HISTORY_TRAJECTORY_SEARCH = "/api/EnterpriseReports/GetTotalVehHisLocList";
    /**
     * 历史轨迹模糊查询
     */
    public static final String GET_HISTORY_TRAJECTORY_SEARCH_LIST = "/api/EnterpriseReports/GetVehicleTips";


    /**************************统计报表****************************/
    /**
     * 获取主页地图上的车辆
     */
    public static final String MAP_CAR = "/api/EnterpriseReports/GetHomeMapVehicleList";
    /**
     * 累计里程及报警总数图表
     */
    public static final String GET_TOTAL_MILEAGE_STATISTICS_CHART = "/api/EnterpriseReports/GetVehTotalMileageChart";
    /**
     * 获取车辆里程明细
     */
    public static final String GET_MILEAGE_VEHICLE_LIST = "/api/EnterpriseReports/GetMileageVehDetail";
    /**
     * 获取报警统计图表
     */
    public static final String GET_ALARM_DATA_TOTAL = "/api/EnterpriseReports/GetAlarmDateTotal";
    /**
     * 报警详情列表
     */
    public static final String GET_ALARM_DATA_DETAIL = "/api/EnterpriseReports/GetAlarmDataDetail";
    /**
     * 报警订阅
     */
    public static final String GET_ALARM_SUBSCRIBE_REPORT = "/api/EnterpriseReports/AddUserAlarmType";
    /**
     * 获取报警类型列表
     */
    public static final String GET_ALARM_SUBSCRIBE_LIST = "/api/EnterpriseReports/GetAlarmTypeList";
    /**
     * 获取实时数据
     */
    public static final String GET_REAL_TIME_DATA = "/api/EnterpriseReports/GetRealData";

    /**
     * 获取菜单
     */
    public static final String GET_USER_MENU = "/api/SysUserInfo/GetUserMenuTree";

    /**
     * 电子围栏
     */
    public static final String ON_OFF_FENCE = "/api/EnterpriseReports/SetFenceRuleIsOpen";
    /**
     * 围栏列表
     */
    public static final String GET_FENCE = "/api/EnterpriseReports/GetFenceUserList";
    /**
     * 增加围栏
     */
    public static final String ADD_FENCE = "/api/EnterpriseReports/AddFenceUser";
    /**
     * 实时数据
     */
    public static final String GET_VEHICLE_REAL_TIME_DATA = "/api/EnterpriseReports/GetVehRealData";

    /**
     * 设置上报工地[取土]
     */
    public static final String VEHICLE_EXCAVATION = "/api/UploadSite/SetUploadSiteVehcles";
    /**
     * 上传安装信息[安装]
     */
    public static final String VEHICLE_INSTALL = "/api/Vehicle/SetUploadInstallVehcles";
    /**
     * 根据工地ID查询车辆
     */
    public static final String GET_VEHICLE_LIST = "/api/UploadSite/GetVehList";
    /**
     * 查询工地上报审核信息
     */

    public static final String GET_APPROVE_PROGRESS = "/api/UploadSite/QueryUploadSite";

    /**
     * 查询安装信息
     */

    public static final String GET_VEHICLE_INSTALL_REPORT = "/api/Vehicle/GetVehicleInstallReport";
}

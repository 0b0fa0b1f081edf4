/*
 * Holds shared string keys, request and result codes, map zoom levels and fixed text used across
 * the map screens. Every member is a public static final constant, so the class keeps no state and
 * needs no instance. The string values act as lookup keys wherever data is stored or passed, so
 * two constants with the same value name the same entry. The float levels match the float zoom
 * parameter that AMapUtil.animMap takes.
 */
package com.obvatra.amap.constant;

public class AMapConstants {

    public static final String BUGLY_APP_ID="YOUR_BUGLY_APP_ID";

    //首页初始加载数据的集合
    public static final String ALL_ENTERPRISE="all_enterprise";
    public static final String ALL_STATUS="all_status";

    //搜索关键字
    public static final String ALL_SEARCH_KEY_WORD="search_key_word";

    //定位城市编码
    public static final String LOCATION_CITY_CODE="location_city_code";
    public static final String LOCATION_CITY="location_city";


    //已选择的区域
    public static final String ALL_AREA="all_area";
    public static final String ALL_AREA_CODE="all_area_code";
    //已选择的城市
    public static final String ALL_CITY="all_city";
    public static final String ALL_CITY_CODE="all_city_code";


    public static final float HOME_FIRST_LEVEL=10.0f;

    //首页初始加载的集合 的条件
    public static final String ALL_ENTERPRISE_HISTORY="all_enterprise_history";
    public static final String ALL_STATUS_HISTORY="all_status_history";


    //传递进来的 首次加载的位置
    public static final String ALL_ENTERPRISE_INDEX="all_enterprise_index";
    public static final String ALL_STATUS_HISTORY_INDEX="all_status_history_index";
    public static final String ALL_ENTERPRISE_HISTORY_INDEX="all_enterprise_history_index";

    //统计信息的已选择企业
    public static final String CHOSED_COMPANY ="chosed_company";
    /**
     * Paired with COMPANY_RESULT_CODE, which is its digits reversed. All the int constants named
     * with CODE in this class have distinct values, so comparing a received code picks out exactly
     * one exchange.
     */
    public static final int COMPANY_CODE = 123;
    public static final int COMPANY_RESULT_CODE = 321;

    //统计信息的已选择状态

    public static final String CHOSED_STATUS="chosed_status";
    public static final int STATUS_CODE = 1234;
    public static final int STATUS_RESULT_CODE = 4321;
    public static final String STATUS_INDEX="status_index";//状态选中默认值


    //统计信息的已选择区域
    public static final String CHOSED_AREA="chosed_area";
    public static final String CHOSED_CITY="chosed_city";
    public static final int AREA_CODE=12345;
    public static final int AREA_RESULT_CODE=54321;
    //area区域选中城市position
    public static final String AREA_CLICK_POSITION="area_click_position";

    //传递进来的 已选中的企业数，状态数
    public static final String CHOSED_COMPANY_COUNT="chosed_company_count";
    public static final String CHOSED_STATUS_COUNT="chosed_status_count";

    //已选区域的名字和编码
    public static final String CHOSED_AREA_NAME="chosed_area_name";
    public static final String CHOSED_CITY_NAME="chosed_city_name";
    /**
     * This holds the same string as CHOSED_AREA_NAME, so both constants name one entry, and a
     * value written under either key is read back under the other.
     */
    public static final String SP_CHOSED_AREA_CODE="chosed_area_code";
    public static final String SP_CHOSED_AREA_NAME="chosed_area_name";

    //区域返回的状态值
    public static final String CITY_FOR_BACK_CODE="city_for_back_code";
    public static final String CITY_FOR_BACK_NAME="city_for_back_name";

    public static final String CONDITION_JUMP="condition_jump";

    //当前城市中心点
    public static final String CURRENT_CITY_CENTER_LAT="current_city_center_lat";
    public static final String CURRENT_CITY_CENTER_LNG="current_city_center_lng";
    public static final String ANIM_MAKER_LAT="anim_maker_lat";
    public static final String ANIM_MAKER_LNG="anim_maker_lng";

    /**
     * Only the key names for the login values live here, not the values themselves.
     */
    public static final String TOKEN="access_token";
    public static final String USERNAME="username";
    public static final String PASSWORD = "password";

    //平台信息
    public static final String PLAT_KEY="plat_key";
    public static final String PLAT_NAME="plat_name";
    public static final String PLAT_ID="plat_id";

    //提交申请帐号的电话号码
    public static final String APPLY_ACCOUNT_PHONE_NUMBER="apply_account_phone_number";


    //车辆列表的唯一标示码
    public static final String VEHICLE_NO ="vehicleNo" ;
    //车辆行驶记录的模型类
    public static final String HISTORY_VEHICLE_ENTITY ="historyVehicleEntity" ;
    //车辆行驶记录返回的records
    public static final String RECORDS = "records";

    //声音播报提示
    public static final String PARKING = "停车";
    /**
     * These lines and the one above hold literal Chinese text rather than keys, so editing them
     * changes the text the user gets, not where any data is stored.
     */
    public static final String ON_LINE = "行驶";
    public static final String OFF_LINE = "熄火";
    public static final String POSITIONING_FAILED = "定位失败";
    public static final String COMMUNICATION_INTERRUPTION = "通讯中断";



    public static final String ALARM_TYPE_ID = "alarm_type_id";
    public static final String ALARM_VEHICLE_NO = "alarm_vehicle_no";
    public static final String ALARM_END_DATE_TIME = "alarm_end_date_time";
    public static final String TAG_TEXT_FOR_VOICE= "tag_text_for_voice";


    //在线维护账号信息经纬度
    public static final String LNG="location_long";
    public static final String LAT="location_lat";

    //权限请求
    public static final String RECORD_REQUEST_CODE_PERMISSION="record_request_code_permission";
    public static final String REQUEST_CODE_PERMISSION="request_code_permission";

    //默认轨迹显示级别
    public static final float DEFAULT_TRAJECTORY_LEVEL=11f;

    /**
     * The zoom levels run from DEFAULT_TRAJECTORY_LEVEL at 11 up to DEFAULT_FENCE_LEVEL at 17, and
     * a larger number gives a closer view on the AMap camera.
     */
    public static final float DEFAULT_CAR_LEVEL = 14f;
    //围栏的显示级别
    public static final float DEFAULT_FENCE_LEVEL = 17f;

    public static final float DEFAULT_PEOPLE_LEVEL=13f;

    public static final float SINGLE_CAR_LEVEL = 15f;

    /**
     * Consecutive codes from 1010 to 1017, with NO_LOGIN in between, each kept unique so that one
     * handler can tell them apart.
     */
    public static final int CAMERA_REQUEST_CODE = 1010;

    public static final int LOCATION_REQUEST_CODE = 1011;

    public static final int SEND_MESSAGE_REQUEST_CODE = 1012;

    public static final int SEND_MMS_REQUEST_CODE = 1013;

    public static final int RECORD_REQUEST_CODE = 1014;

    public static final int NO_LOGIN = 7;

    public static final int WRITE_REQUEST_CODE= 1015;
    public static final int LOCATION_AND_WRITE_REQUEST_CODE= 1016;
    public static final int LOCATION_AND_WRITE_AND_RECORD_REQUEST_CODE= 1017;


    /**
     * Numbered LEFT 1, TOP 2, RIGHT 3, BOTTOM 4, which is not the order they are written in, so
     * code should compare by name and not rely on declaration order.
     */
    public static final int TOP = 2;
    public static final int LEFT = 1;
    public static final int RIGHT = 3;
    public static final int BOTTOM = 4;

    /**
     * Latitude and longitude are kept as decimal strings; AMapUtil.convertToLatLng(String, String)
     * parses a pair like this with Double.valueOf into a LatLng.
     */
    public static final String WUHAN_LAT="30.458849";
    public static final String WUHAN_LNG="114.412094";

}

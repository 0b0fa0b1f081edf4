/*
 * Collects app-wide constants: request field names, user messages, map zoom levels, permission
 * request codes, event and setting keys, index-aligned display arrays and device state codes.
 * Nothing here is computed; other classes read the values directly, so changing a key string
 * changes whatever request or stored data uses it.
 */
package com.prinenor.companyhelper.config;

import com.prinenor.companyhelper.R;

/**
 * 功能：静态变量配置
 */
@SuppressWarnings("all")
public class Constants {
    /** 代表 1 */
    public static final String DEFAULT_1 = "1";
    /** 代表 0 */
    public static final String DEFAULT_0 = "0";
    /** 状态码--字段 */
    public static final String USER_ID = "userId";
    /**
     * Field names for request parameters and user data; their exact spelling and case, as in
     * userName and passWord, must match what the receiving side expects.
     */
    public static final String PAGE_INDEX = "pageIndex";
    public static final String USERNAME = "userName";
    public static final String PASSWORD = "passWord";
    public static final String OLD_PASSWORD = "oldPassWord";
    public static final String NEW_PASSWORD = "newPassWord";
    public static final String PAGE_SIZE = "pageSize";
    public static final String DEVICE_ID = "deviceId";
    public static final String APP_REG_KEY = "appRegKey";
    public static final String GENDER = "gender";
    public static final String BIRTHDAY = "birthday";
    public static final String JOB = "job";
    public static final String ADDRESS = "address";
    /** 状态码int型 */
    public static final int STATUS_CODE = 1234;

    /** 请求码 */
    public static final int STATUS_RESULT_CODE = 4321;
    /** 正在加载 */
    public static final String LOADING = "正在加载";
    /** 暂无数据 */
    public static final String NO_DATA = "暂无数据";
    /** 用户名密码不能为空 */
    public static final String USERNAME_PASSWORD_IS_EMPTY = "账号密码不能为空";
    /** 密码不能为空 */
    public static final String PASSWORD_IS_EMPTY = "密码不能为空";
    /** 新旧密码不一致 */
    public static final String PASSWORD_UN_CONFORMITY = "新旧密码不一致，请重新输入";
    /** 密码修改成功 */
    public static final String PASSWORD_CHANGE_SUCCESS = "密码修改成功";
    /** 设备绑定成功 */
    public static final String DEVICE_BIND_SUCCESS = "设备绑定成功";
    /** 设备号不能为空 */
    public static final String DEVICE_NUMBER_IS_EMPTY = "设备号不能为空";
    /** 地图默认缩放级别 */
    public static final float HOME_FIRST_LEVEL = 10.0f;
    /** 历史轨迹默认缩放级别 */
    public static final float DEFAULT_TRAJECTORY_LEVEL = 11.0f;
    /** 车辆默认缩放级别 */
    public static final float DEFAULT_CAR_LEVEL = 14.0f;
    /** 人员默认缩放级别 */
    public static final float DEFAULT_PEOPLE_LEVEL = 13.0f;
    /** 单车缩放级别 */
    public static final float SINGLE_CAR_LEVEL = 15.0f;
    /** 数据未变动 */
    public static final String DATA_NOT_CHANGE = "数据未变动";
    /** 运营车辆在线状态 */
    public static final String[] title = new String[]{"运营车辆数", "在线车辆数", "离线车辆数"};
    /**
     * title, background and backgroundBig are parallel arrays of length three: index 0 is
     * operating vehicles, 1 is online and 2 is offline, so element i of each describes the same
     * item.
     */
    public static final int[] background = new int[]{R.drawable.shishishuju_yunyingche, R.drawable.shishishuju_zaixianche,
            R.drawable.shishishuju_lixianche};
    public static final int[] backgroundBig = new int[]{R.drawable.cheliangshuju_yunyingche_big, R.drawable.cheliangshuju_zaixianche_big,
            R.drawable.cheliangshuju_lixianche_big};
    /** 实时数据筛选日期 */
    public static final String[] chooseDate = new String[]{"每日", "每月", "自定义"};
    /** 拍照读写相关请求码 */
    public static final int CAMERA_REQUEST_CODE = 1010;
    /**
     * Each request code is distinct (1010 to 1017), so a permission result can be matched to the
     * request that made it; a new code must not reuse any of these.
     */
    public static final int LOCATION_REQUEST_CODE = 1011;
    public static final int LOCATION_AND_WRITE_REQUEST_CODE = 1016;
    public static final int LOCATION_AND_WRITE_AND_RECORD_REQUEST_CODE = 1017;
    public static final int SEND_MESSAGE_REQUEST_CODE = 1012;
    public static final int SEND_MMS_REQUEST_CODE = 1013;
    public static final int RECORD_REQUEST_CODE = 1014;
    public static final int WRITE_REQUEST_CODE = 1015;


    /** EvenBusInfo */
    public static final String CHOSED_STATUS = "chosed_status";
    /**
     * Key strings for event-bus messages; the sender and the receiver must use the same constant.
     */
    public static final String CHOSED_STATUS_COUNT = "chosed_status_count";

    /** 电子围栏 */
    public static final String ALERT_PUSH = "alertPush";
    public static final String ALERT_MONITOR = "alertMonitor";

    /** 报警设置 */
    public static final String SHAKE_ALERT = "shakeAlert";
    public static final String SHAKE_ALERT_SENSITIVITY = "shakeAlertSensitivity";
    public static final String CROSS_DOMAIN_ALERT = "crossDomainAlert";
    public static final String MOTION_ALERT = "motionAlert";
    public static final String POWER_DOWN_ALERT = "powerDownAlert";
    public static final String DOMAIN_LAT = "domainLat";
    public static final String DOMAIN_LNG = "domainLng";
    public static final String DOMAIN_ROUND = "domainRound";

    /** Home--车辆类型 */
    public static final String CAR_INFORMATION = "car_information";
    /**
     * CAR_INFORMATION and BASE_INFORMATION are identifier strings, while the next three are
     * Chinese labels.
     */
    public static final String BASE_INFORMATION = "base_information";
    public static final String INFORMATION = "活动资讯";
    public static final String ELECTROMBILE = "我的电动车";
    public static final String PERSONAL = "个人中心";
    /** 轨迹与马克点 */
    public static final String ANIM_MAKER_LAT = "anim_maker_lat";
    /**
     * Latitude and longitude keys that are used as a pair for an animated marker.
     */
    public static final String ANIM_MAKER_LNG = "anim_maker_lng";

    /** 语音识别 */
    public static final String TAG_TEXT_FOR_VOICE = "tag_text_for_voice";

    public static final String PHONE_NUMBER = "phone_number";
    /**
     * Key names for a phone number and a location; LAT and LONG are names, not coordinate values.
     */
    public static final String LAT = "location_lat";
    public static final String LONG = "location_long";
    /** 武汉经纬度 */
    public static final String WUHAN_LAT = "30.458849";
    /**
     * Coordinates are kept as decimal strings, so callers must parse them before use.
     */
    public static final String WUHAN_LNG = "114.412094";


    public static final String IMAGE_TEST = "https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1534245320&di=45f62769c74340b0ba94731e638cf402&src=http://imgsrc.baidu.com/imgad/pic/item/7acb0a46f21fbe09334115c061600c338644adc3.jpg";
    public static final String IMAGE_TEST1 = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1534254789355&di=679b6164f36ed052087de2c67d0c4334&imgtype=0&src=http%3A%2F%2Fpic41.nipic.com%2F20140524%2F18700253_191246595136_2.jpg";


    /** 当前经纬度 */
    public static final String CURRENT_CITY_CENTER_LAT = "current_city_center_lat";
    /**
     * Key names for the current city centre, unlike the WUHAN_ values, which are coordinates
     * themselves.
     */
    public static final String CURRENT_CITY_CENTER_LNG = "current_city_center_lng";
    /** 模拟器默认登录账号 */
    public static final String USER_ID_STR = "00000000-0000-0000-0000-000000000000";

    /** 设备状态 */
    public static final int RUNNING = 1; //行驶
    /**
     * These codes run from 1 to 5; HttpConstants has its own state codes, in which 4 and 5 are in
     * the opposite order, so compare a value only with the set it came from.
     */
    public static final int STOP = 2; //停止
    public static final int DOWN = 3; //熄火
    public static final int LOCATION_FAIL = 4; //定位失败
    public static final int COMMUNICATION_FAIL = 5; //通信失败

    /**
     * The first page is 1, not 0, and each page holds 20 rows; with these values, page 3 holds
     * rows 41 to 60.
     */
    public static final int PAGE_INDEX_CODE = 1;  //默认当前页
    public static final int PAGE_SIZE_CODE = 20;  //默认每页条数

}

/*
 * Initialises app-wide services once, when the process starts: a shared-preferences wrapper kept
 * in a static field, app utilities, the HTTP layer, location, iFlytek speech and Bugly crash
 * reporting.
 */
package com.prinenor.companyhelper.app;

import com.prinenor.companyhelper.api.HttpInitialize;
import com.prinenor.companyhelper.utils.LocationUtil;
import com.iflytek.cloud.SpeechUtility;
import com.obvatra.commonlibrary.base.BaseApplication;
import com.obvatra.commonlibrary.utils.AppUtils;
import com.obvatra.commonlibrary.utils.data.SharedPreferencesUtils;
import com.tencent.bugly.Bugly;

/**
 * 功能：自定义application类
 */
public class AppApplication extends BaseApplication {
    /**
     * Stays null until onCreate runs, so static readers must not use it before the application has
     * been created.
     */
    public static SharedPreferencesUtils preferencesUtils;//全局配置
    @Override
    public void onCreate() {
        super.onCreate();

        preferencesUtils = new SharedPreferencesUtils(this, "app_data");
        AppUtils.init(this);
        /* http初始化 */
        HttpInitialize.getInstance().initialize();
        /* 定位工具类初始化 */
        LocationUtil.initLocation();

        /* 科大讯飞 语音初始化 */
        SpeechUtility.createUtility(getApplicationContext(), "appid=YOUR_IFLYTEK_APPID");


        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

    }


}

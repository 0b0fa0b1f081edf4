package com.obvatra.commonlibrary.base;

import android.app.Application;

/**
 * 功能：Application基类
 */
public class BaseApplication extends Application {
}

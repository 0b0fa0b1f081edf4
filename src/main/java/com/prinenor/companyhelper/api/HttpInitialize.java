/*
 * Configures the shared HttpManager: initialize sets the two server base URLs and then the token
 * header, and setToken can be called again on its own to refresh that header.
 */
package com.prinenor.companyhelper.api;

import com.prinenor.companyhelper.app.AppApplication;
import com.obvatra.httplibrary.http.HttpManager;

/**
 * 功能：网络请求初始化：默认与备用服务器地址，以及每个请求带的 token（Authorization 请求头）
 */
public class HttpInitialize {
    /** 登录后的 token 放在这个请求头里 */
    public static final String HEADER_TOKEN = "Authorization";
    private static final HttpInitialize INSTANCE = new HttpInitialize();

    public static HttpInitialize getInstance() {
        return INSTANCE;
    }

    public void initialize() {
        HttpManager.setBaseUrl(HttpGlobalUrls.RELEASE_URL_BOSS, HttpGlobalUrls.DEVELOP_URL_MUCK);
        setToken();
    }

    /** 把保存的 token（未登录时为空）设为请求头 */
    public void setToken() {
        // Reads the saved "token" preference on every call, so a call made after login sends the
        // new value.
        HttpManager.putHeader(HEADER_TOKEN, AppApplication.preferencesUtils.get("token", ""));
    }
}

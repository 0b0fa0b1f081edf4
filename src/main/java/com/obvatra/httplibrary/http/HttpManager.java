/*
 * Caches one Retrofit per base url. All of them share one lazily built OkHttpClient whose
 * interceptor copies the current header map onto every request. setBaseUrl must run before the
 * service getters that take no url. putHeader can run at any time, because headers are read again
 * for each request.
 */
package com.obvatra.httplibrary.http;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 功能：网络请求管理。Retrofit（Gson + RxJava2）+ OkHttp，每个请求带上 putHeader 设置的请求头。
 * Java 系统属性 server.url 有值时，替换所有传入的 base url。
 */
public class HttpManager {
    private static final String SERVER_URL_PROPERTY = "server.url";
    private static String sBaseUrl;
    private static String sStandbyUrl;
    /**
     * A concurrent map, because the interceptor iterates it on OkHttp's threads while putHeader
     * may write from another thread.
     */
    private static final Map<String, String> sHeaders = new ConcurrentHashMap<>();
    /**
     * Read and written only inside the synchronized getRetrofit. It is keyed by the url after the
     * system-property override is applied.
     */
    private static final Map<String, Retrofit> sRetrofits = new HashMap<>();
    /**
     * Built on the first getRetrofit call and reached only under that method's lock.
     */
    private static OkHttpClient sClient;

    /** 默认与备用 base url */
    public static void setBaseUrl(String baseUrl, String standbyUrl) {
        sBaseUrl = baseUrl;
        sStandbyUrl = standbyUrl;
    }

    /** 设置每个请求都带的请求头 */
    public static void putHeader(String name, String value) {
        sHeaders.put(name, value);
    }

    public static <T> T getDomainService(Class<T> service) {
        return getDomainService(service, sBaseUrl);
    }

    public static <T> T getDomainServiceStandby(Class<T> service) {
        return getDomainService(service, sStandbyUrl);
    }

    public static <T> T getDomainService(Class<T> service, String url) {
        String serverUrl = System.getProperty(SERVER_URL_PROPERTY);
        // A set property replaces every url, the standby one included, so both getters then reach
        // the same server.
        if (serverUrl != null && !serverUrl.isEmpty()) {
            url = serverUrl;
        }
        return getRetrofit(url).create(service);
    }

    private static synchronized Retrofit getRetrofit(String url) {
        Retrofit retrofit = sRetrofits.get(url);
        if (retrofit == null) {
            // Retrofit throws here if the url is null or does not end in "/". In that case nothing
            // is cached, so the next call tries again.
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            sRetrofits.put(url, retrofit);
        }
        return retrofit;
    }

    private static OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request.Builder builder = chain.request().newBuilder();
                            for (Map.Entry<String, String> header : sHeaders.entrySet()) {
                                // header() replaces any header of the same name already on the
                                // request, so values from putHeader take precedence.
                                builder.header(header.getKey(), header.getValue());
                            }
                            // The rebuilt request carries the headers in the map at this moment,
                            // so later putHeader calls affect only later requests.
                            return chain.proceed(builder.build());
                        }
                    })
                    .build();
        }
        return sClient;
    }
}

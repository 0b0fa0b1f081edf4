/*
 * Runs continuous location updates through the AMap location client and caches the results for the
 * rest of the app. initLocation builds or reuses one static client, applies the default options
 * and listener, then starts it. Each fix reaches locationListener, which posts it on RxBus under
 * "location_info" and stores the coordinates, city and city code in preferences. Until a district
 * search succeeds, each fix also queries the city's district so its center can be stored.
 * getLocation and getLocationState read the cached static state, while sha1 separately formats the
 * app signing certificate's SHA-1 digest.
 */
package com.prinenor.companyhelper.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.prinenor.companyhelper.app.AppApplication;
import com.prinenor.companyhelper.config.Constants;
import com.obvatra.commonlibrary.utils.app.AppUtils;
import com.obvatra.httplibrary.rx.RxBus;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class LocationUtil {

    private static AMapLocationClientOption locationOption = null;
    /**
     * Client and options are created lazily and shared by every caller, so initLocation,
     * startLocation and stopLocation all act on one client.
     */
    private static AMapLocationClient locationClient = null;
    /**
     * Reflects only the most recent fix: true after a success, false after an error code.
     */
    private static boolean locationState;
    /**
     * Becomes true once a district search succeeds, which stops district queries on later fixes.
     */
    private static boolean isInit;
    /**
     * Holds the last good fix, or the value that getLocation loaded from preferences.
     */
    private static LatLng latLng;

    //异步返回定位结果
    public static AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Error code 0 is success; any other code takes the fallback branch below, and a
                // null location changes nothing.
                if (aMapLocation.getErrorCode() == 0) {
                    RxBus.getInstance().post("location_info", aMapLocation);
                    double lng = aMapLocation.getLongitude();
                    double lat = aMapLocation.getLatitude();
                    latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    String province = aMapLocation.getProvince();
                    String currentCity = aMapLocation.getCity();
                    String currentCityCode = aMapLocation.getCityCode();
                    String currentDistrict = aMapLocation.getDistrict();
                    String currentDetailAddress = aMapLocation.getAddress();
                    String currentStreet = aMapLocation.getStreet();
                    String locationCityCode = aMapLocation.getCityCode();
                    int locationType = aMapLocation.getLocationType();
                    float locationAccuracy = aMapLocation.getAccuracy();
                    // Coordinates are stored as strings so that getLocation can parse them back
                    // with Double.valueOf in a later process.
                    AppApplication.preferencesUtils.put("location_lat", "" + lat);
                    AppApplication.preferencesUtils.put("location_long", "" + lng);
                    AppApplication.preferencesUtils.put("location_city", currentCity);
                    AppApplication.preferencesUtils.put("location_city_code", currentCityCode);
                    // isInit is set only when a search succeeds. Until then every fix, arriving
                    // every 2000 ms, starts another asynchronous search, so several searches can
                    // be in flight at once.
                    if (!isInit) {
                        DistrictSearch districtSearch = new DistrictSearch(AppUtils.getAppContext());
                        districtSearch.setOnDistrictSearchListener(onDistrictSearchListener);

                        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery();
                        districtSearchQuery.setKeywords(currentCity);
                        districtSearch.setQuery(districtSearchQuery);
                        districtSearch.searchDistrictAsyn();
                    }
                    locationState = true;
                } else {
                    // On failure, the stored city and city code are overwritten with a fixed
                    // default, but the stored coordinates and latLng keep their last values.
                    AppApplication.preferencesUtils.put("location_city", "武汉市");
                    AppApplication.preferencesUtils.put("location_city_code", "420100");
                    locationState = false;
                }
            }
        }
    };

    public static void initLocation() {
        // An existing client is reused, so calling initLocation again resets the options and
        // listener on the same client and restarts it.
        locationClient = getLocationClient();
        locationClient.setLocationOption(getDefaultOption());
        locationClient.setLocationListener(locationListener); //设置监听定位结果
        startLocation();

    }

    /**
     * 得到定位客户端
     */

    private static AMapLocationClient getLocationClient() {
        if (null == locationClient) {
            locationClient = new AMapLocationClient(AppUtils.getAppContext());
            return locationClient;
        }
        return locationClient;
    }

    /**
     * 得到默认配置
     */
    private static AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption defaultOption = new AMapLocationClientOption();
        // 设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        defaultOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //可选，设置是否gps优先，只在高精度模式下有效
        defaultOption.setGpsFirst(true);

        //设置是否要求单次定位
        defaultOption.setOnceLocation(false);

        //设置定位间隔,单位毫秒
        defaultOption.setInterval(2000);
        // 设置定位请求超时时间，单位是毫秒
        defaultOption.setHttpTimeOut(30000);
        // 设置是否允许模拟软件Mock位置结果，这里是允许
        defaultOption.setMockEnable(true);

        // 设置是是否使用缓存策略
        defaultOption.setLocationCacheEnable(true);
        // 设置是否返回地址描述
        defaultOption.setNeedAddress(true);
        return defaultOption;
    }

    /**
     * 开始定位
     */
    public static void startLocation() {
        // Before initLocation has run the client is null, so start and stop do nothing.
        if (null != locationClient) {
            locationClient.startLocation(); //启动定位

        }
    }

    /**
     * 停止定位
     */

    public static void stopLocation() {
        if (null != locationClient) {
            locationClient.stopLocation(); //停止定位
        }
    }

    public static boolean getLocationState() {
        return locationState;
    }

    public static LatLng getLocation() {
        // With no fix yet in this process, the coordinates come from preferences, falling back to
        // the WUHAN constants. The result is cached, so later preference changes are not reread
        // until a new fix replaces latLng.
        if (null == latLng) {
            String latStr = AppApplication.preferencesUtils.get("location_lat", Constants.WUHAN_LAT);
            String lngStr = AppApplication.preferencesUtils.get("location_long", Constants.WUHAN_LNG);
            latLng = new LatLng(Double.valueOf(latStr), Double.valueOf(lngStr));
        }
        return latLng;
    }

    public static String sha1(Context context) {
        try {

            PackageInfo info = null;
            try {
                info = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {

                e.printStackTrace();
            }
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF makes the byte unsigned before hex conversion. A single-digit
                // result gets a leading zero, so byte 0x0A becomes "0A" and each byte yields two
                // characters followed by a colon.
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon, which leaves 20 colon-separated pairs such as "0A:1B:..."
            // for a SHA-1 digest.
            return result.substring(0, result.length() - 1);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();

        }
        // Returned when the SHA1 algorithm is unavailable.
        return null;
    }


    static DistrictSearch.OnDistrictSearchListener onDistrictSearchListener = new DistrictSearch.OnDistrictSearchListener() {
        @Override
        public void onDistrictSearched(DistrictResult districtResult) {
            // isInit is set before the empty check, so a successful search that finds no districts
            // still stops further searches, with no center stored.
            if (districtResult != null && districtResult.getAMapException().getErrorCode() == AMapException.CODE_AMAP_SUCCESS) {
                isInit = true;
                if (districtResult.getDistrict().isEmpty()) return;
                // Only the first matching district is used. Its center goes under keys separate
                // from the device fix, so each can be read on its own.
                DistrictItem districtItem = districtResult.getDistrict().get(0);
                //获取该区的中心经纬度
                LatLonPoint latLonPoint = districtItem.getCenter();
                double lat = latLonPoint.getLatitude();
                double lon = latLonPoint.getLongitude();
                AppApplication.preferencesUtils.put("current_city_center_lat", "" + lat);
                AppApplication.preferencesUtils.put("current_city_center_lng", "" + lon);
            }
        }
    };
}

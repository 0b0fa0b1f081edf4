// Stand-in for the AMap SDK's AMapLocationClientOption: how the client locates. The stand-in
// client uses the interval, once-location and need-address settings; the others (mode, GPS first,
// timeouts, mock, cache) are kept only, as the stand-in always asks Android's GPS provider.
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean gpsFirst;
    private boolean onceLocation;
    private long interval = 2000;
    private long httpTimeOut = 30000;
    private boolean mockEnable = true;
    private boolean locationCacheEnable = true;
    private boolean needAddress = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        return this;
    }

    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) {
        this.gpsFirst = gpsFirst;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    /**
     * Milliseconds between fixes.
     */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public AMapLocationClientOption setHttpTimeOut(long httpTimeOut) {
        this.httpTimeOut = httpTimeOut;
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean locationCacheEnable) {
        this.locationCacheEnable = locationCacheEnable;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }
}

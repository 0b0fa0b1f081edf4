package com.obvatra.amap.utils;

import com.amap.api.maps.AMap;

/**
 * Chained setup of an AMap: each setter applies to the map (or its UiSettings) at once, and
 * create() hands back the same map.
 */
public class AMapHelper {

    private AMap aMap;

    public AMapHelper(AMap aMap) {
        this.aMap = aMap;
    }

    /**
     * 是否显示缩放控件
     */
    public AMapHelper setZoomControlsEnabled(boolean enabled) {
        aMap.getUiSettings().setZoomControlsEnabled(enabled);
        return this;
    }

    /**
     * 是否可旋转
     */
    public AMapHelper setRotateGesturesEnabled(boolean enabled) {
        aMap.getUiSettings().setRotateGesturesEnabled(enabled);
        return this;
    }

    /**
     * 是否可倾斜
     */
    public AMapHelper setTiltGesturesEnabled(boolean enabled) {
        aMap.getUiSettings().setTiltGesturesEnabled(enabled);
        return this;
    }

    /**
     * 是否显示路况
     */
    public AMapHelper setTrafficEnabled(boolean enabled) {
        aMap.setTrafficEnabled(enabled);
        return this;
    }

    /**
     * 地图模式，AMap.MAP_TYPE_*
     */
    public AMapHelper setMapType(int mapType) {
        aMap.setMapType(mapType);
        return this;
    }

    public AMap create() {
        return aMap;
    }
}

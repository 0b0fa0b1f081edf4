package com.amap.api.maps;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;

import java.util.List;

/** For tests: what the app has put on a map stand-in. */
public final class MapContent {
    private MapContent() {
    }

    public static List<Polyline> polylines(MapView view) {
        return view.getMap().polylines;
    }

    public static List<Marker> markers(MapView view) {
        return view.getMap().markers;
    }

    public static List<Polygon> polygons(MapView view) {
        return view.getMap().polygons;
    }
}

// Stand-in for the AMap SDK's Polygon: a filled area on the map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Copies the corners once; colours and stroke come from the options.
 */
public final class Polygon {

    private final PolygonOptions options;
    private final List<LatLng> points;

    public Polygon(PolygonOptions options) {
        this.options = options;
        this.points = new ArrayList<>(options.getPoints());
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getFillColor() {
        return options.getFillColor();
    }

    public int getStrokeColor() {
        return options.getStrokeColor();
    }

    public float getStrokeWidth() {
        return options.getStrokeWidth();
    }
}

// Stand-in for the AMap SDK's LatLngBounds: the box spanned by two corners (or by the points a
// Builder includes). Corners are stored as the south-west and north-east of what was given; an
// empty Builder gives null corners.
package com.amap.api.maps.model;

public class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        if (southwest == null || northeast == null) {
            this.southwest = southwest;
            this.northeast = northeast;
        } else {
            this.southwest = new LatLng(Math.min(southwest.latitude, northeast.latitude),
                    Math.min(southwest.longitude, northeast.longitude));
            this.northeast = new LatLng(Math.max(southwest.latitude, northeast.latitude),
                    Math.max(southwest.longitude, northeast.longitude));
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.POSITIVE_INFINITY;
        private double east = Double.NEGATIVE_INFINITY;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            west = Math.min(west, point.longitude);
            east = Math.max(east, point.longitude);
            return this;
        }

        public LatLngBounds build() {
            if (south > north) {
                return new LatLngBounds(null, null);
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}

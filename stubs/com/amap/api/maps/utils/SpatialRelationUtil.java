// Stand-in for the AMap SDK's SpatialRelationUtil: the point of a polyline nearest to a given
// point. Each segment is flattened to metres around the given point (fine at track scale); the
// answer is the index of the nearest segment's first point and the nearest point on it.
package com.amap.api.maps.utils;

import android.util.Pair;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class SpatialRelationUtil {

    private static final double METRES_PER_DEGREE = Math.PI / 180 * 6371008.8;

    public static Pair<Integer, LatLng> calShortestDistancePoint(List<LatLng> points, LatLng point) {
        if (points.size() == 1) {
            return new Pair<>(0, points.get(0));
        }
        double cos = Math.cos(Math.toRadians(point.latitude));
        int bestIndex = 0;
        double bestX = 0;
        double bestY = 0;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < points.size() - 1; i++) {
            double ax = (points.get(i).longitude - point.longitude) * cos * METRES_PER_DEGREE;
            double ay = (points.get(i).latitude - point.latitude) * METRES_PER_DEGREE;
            double bx = (points.get(i + 1).longitude - point.longitude) * cos * METRES_PER_DEGREE;
            double by = (points.get(i + 1).latitude - point.latitude) * METRES_PER_DEGREE;
            double dx = bx - ax;
            double dy = by - ay;
            double lengthSquared = dx * dx + dy * dy;
            double t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / lengthSquared));
            double qx = ax + t * dx;
            double qy = ay + t * dy;
            double distance = Math.hypot(qx, qy);
            if (distance < bestDistance) {
                bestDistance = distance;
                bestIndex = i;
                bestX = qx;
                bestY = qy;
            }
        }
        return new Pair<>(bestIndex, new LatLng(point.latitude + bestY / METRES_PER_DEGREE,
                point.longitude + bestX / (cos * METRES_PER_DEGREE)));
    }
}

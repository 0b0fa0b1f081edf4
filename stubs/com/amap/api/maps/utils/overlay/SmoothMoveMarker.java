// Stand-in for the AMap SDK's SmoothMoveMarker: a marker that travels along its points at a steady
// speed so that the whole path takes the total duration. It moves on the main looper, turns the
// icon to its heading, and after each step tells the MoveListener the distance (metres) still to
// go. getIndex() is the index of the point that starts the segment it is on; at the end it is
// the last point's index and the move stops. As in the SDK release the app was written for,
// stopMove drops the points up to the one getIndex() names: startSmoothMove goes on from where
// the marker stands, at the same speed, over the points left, and getIndex() counts those from 0.
package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SmoothMoveMarker {

    public interface MoveListener {
        void move(double distance);
    }

    private static final long STEP_MS = 40;

    private final AMap map;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BitmapDescriptor descriptor;
    private List<LatLng> points = new ArrayList<>();
    // cumulative[i]: metres from the first point to point i.
    private double[] cumulative = new double[0];
    private long totalDuration = 10000;
    private Marker marker;
    private MoveListener moveListener;
    private double travelled;
    private int index;
    private long lastStep;
    private boolean moving;
    // Whether points.get(0) is where a stopped move resumes rather than one of the path's points.
    private boolean leadIn;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            double total = cumulative[cumulative.length - 1];
            travelled = Math.min(total, travelled + (now - lastStep) * total / totalDuration);
            lastStep = now;
            place();
            boolean end = travelled >= total;
            if (end) {
                moving = false;
            }
            if (moveListener != null) {
                moveListener.move(total - travelled);
            }
            if (!end && moving) {
                handler.postDelayed(this, STEP_MS);
            }
        }
    };

    public SmoothMoveMarker(AMap map) {
        this.map = map;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
        if (marker != null) {
            marker.setIcon(descriptor);
        }
    }

    /**
     * Puts the marker on the first point and makes the path start there.
     */
    public void setPoints(List<LatLng> points) {
        halt();
        leadIn = false;
        this.points = new ArrayList<>(points);
        cumulative = new double[this.points.size()];
        for (int i = 1; i < cumulative.length; i++) {
            cumulative[i] = cumulative[i - 1] + AMapUtils.calculateLineDistance(this.points.get(i - 1), this.points.get(i));
        }
        travelled = 0;
        index = 0;
        if (marker == null) {
            marker = map.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(descriptor).position(this.points.get(0)));
        }
        place();
    }

    /**
     * Seconds that the whole path takes.
     */
    public void setTotalDuration(int seconds) {
        this.totalDuration = Math.max(1, seconds * 1000L);
    }

    public void setMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    /**
     * Starts, or resumes after stopMove, from where the marker is.
     */
    public void startSmoothMove() {
        if (moving || points.isEmpty()) {
            return;
        }
        moving = true;
        lastStep = SystemClock.uptimeMillis();
        handler.post(step);
    }

    public void stopMove() {
        halt();
        int next = getIndex() + (leadIn ? 2 : 1);
        double total = cumulative.length == 0 ? 0 : cumulative[cumulative.length - 1];
        if (marker == null || travelled >= total || next >= points.size()) {
            return;
        }
        List<LatLng> rest = new ArrayList<>();
        rest.add(marker.getPosition());
        rest.addAll(points.subList(next, points.size()));
        long duration = Math.max(1, Math.round(totalDuration * (total - travelled) / total));
        setPoints(rest);
        totalDuration = duration;
        leadIn = true;
    }

    private void halt() {
        moving = false;
        handler.removeCallbacks(step);
    }

    public int getIndex() {
        return leadIn ? Math.max(0, index - 1) : index;
    }

    public LatLng getPosition() {
        return marker == null ? null : marker.getPosition();
    }

    public void destroy() {
        halt();
        if (marker != null) {
            marker.remove();
            marker = null;
        }
    }

    private void place() {
        int last = points.size() - 1;
        if (travelled >= cumulative[last]) {
            index = last;
            marker.setPosition(points.get(last));
            return;
        }
        int i = 0;
        while (i < last - 1 && cumulative[i + 1] <= travelled) {
            i++;
        }
        index = i;
        LatLng a = points.get(i);
        LatLng b = points.get(i + 1);
        double length = cumulative[i + 1] - cumulative[i];
        double f = length == 0 ? 0 : (travelled - cumulative[i]) / length;
        marker.setPosition(new LatLng(a.latitude + (b.latitude - a.latitude) * f,
                a.longitude + (b.longitude - a.longitude) * f));
        if (length > 0) {
            double heading = Math.toDegrees(Math.atan2((b.longitude - a.longitude) * Math.cos(Math.toRadians(a.latitude)),
                    b.latitude - a.latitude));
            // The icon points north; a counter-clockwise angle of -heading turns it to the heading.
            marker.setRotateAngle((float) -heading);
        }
    }
}

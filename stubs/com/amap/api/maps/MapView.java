// Stand-in for the AMap SDK's MapView: a plain view that holds an AMap and draws what it keeps
// (a background by map type with a tile grid, polygons, circles, polylines, then markers), all
// projected with Web-Mercator around the camera target at the camera zoom. It calls the map's
// loaded listener once after its first layout, and turns taps into marker or map clicks. The
// lifecycle calls keep the camera across a saved instance state and clear the map on destroy.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.Polyline;

import java.util.List;

public class MapView extends FrameLayout {

    private static final String KEY_LAT = "amap_camera_lat";
    private static final String KEY_LNG = "amap_camera_lng";
    private static final String KEY_ZOOM = "amap_camera_zoom";

    private final AMap map;
    private final int touchSlop;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean loaded;
    private float downX;
    private float downY;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        map = new AMap(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(savedInstanceState.getDouble(KEY_LAT),
                    savedInstanceState.getDouble(KEY_LNG)), savedInstanceState.getFloat(KEY_ZOOM)));
        }
    }

    public void onResume() {
        // Nothing to resume: the stand-in has no render thread.
    }

    public void onPause() {
        // Nothing to pause: the stand-in has no render thread.
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble(KEY_LAT, camera.target.latitude);
        outState.putDouble(KEY_LNG, camera.target.longitude);
        outState.putFloat(KEY_ZOOM, camera.zoom);
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loaded) {
            loaded = true;
            post(new Runnable() {
                @Override
                public void run() {
                    map.dispatchMapLoaded();
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps are handled, with no drag, fling or pinch, so the camera moves only when the
        // app moves it, whereas the SDK's view pans and zooms by gesture.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    map.dispatchTap(event.getX(), event.getY());
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int type = map.getMapType();
        canvas.drawColor(type == AMap.MAP_TYPE_NIGHT ? Color.rgb(30, 42, 56)
                : type == AMap.MAP_TYPE_SATELLITE ? Color.rgb(59, 74, 53) : Color.rgb(242, 239, 233));
        CameraPosition camera = map.getCameraPosition();
        Projection projection = map.getProjection();
        drawGrid(canvas, camera, type == AMap.MAP_TYPE_NORMAL ? Color.rgb(221, 217, 208) : Color.argb(60, 255, 255, 255));

        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polygon polygon : map.polygons) {
            Path path = path(projection, polygon.getPoints(), true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(polygon.getFillColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(polygon.getStrokeWidth());
            paint.setColor(polygon.getStrokeColor());
            canvas.drawPath(path, paint);
        }
        double metresPerPixel = 2 * Math.PI * 6378137.0 / Projection.worldSize(camera.zoom, map.density());
        for (Circle circle : map.circles) {
            Point c = projection.toScreenLocation(circle.getCenter());
            float radius = (float) (circle.getRadius() / (metresPerPixel * Math.cos(Math.toRadians(circle.getCenter().latitude))));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(c.x, c.y, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.getStrokeWidth());
            paint.setColor(circle.getStrokeColor());
            canvas.drawCircle(c.x, c.y, radius, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline polyline : map.polylines) {
            paint.setStrokeWidth(polyline.getWidth());
            paint.setColor(polyline.getColor());
            canvas.drawPath(path(projection, polyline.getPoints(), false), paint);
        }
        for (Marker marker : map.markers) {
            if (!marker.isVisible() || marker.getPosition() == null || marker.getIcon() == null) {
                continue;
            }
            Bitmap bitmap = marker.getIcon().getBitmap(getContext());
            if (bitmap == null) {
                continue;
            }
            Point p = projection.toScreenLocation(marker.getPosition());
            canvas.save();
            canvas.translate(p.x, p.y);
            canvas.rotate(-marker.getRotateAngle());
            canvas.scale(marker.getScaleX(), marker.getScaleY());
            canvas.drawBitmap(bitmap, -bitmap.getWidth() * marker.getAnchorU(),
                    -bitmap.getHeight() * marker.getAnchorV(), null);
            canvas.restore();
        }
    }

    /**
     * Lines along the 256 dp tile edges of the current zoom level, so a moved camera shows.
     */
    private void drawGrid(Canvas canvas, CameraPosition camera, int color) {
        double world = Projection.worldSize(camera.zoom, map.density());
        double tile = world / Math.pow(2, Math.floor(camera.zoom));
        double left = Projection.worldX(camera.target.longitude, world) - getWidth() / 2.0;
        double top = Projection.worldY(camera.target.latitude, world) - getHeight() / 2.0;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(color);
        for (double x = tile - mod(left, tile); x < getWidth(); x += tile) {
            canvas.drawLine((float) x, 0, (float) x, getHeight(), paint);
        }
        for (double y = tile - mod(top, tile); y < getHeight(); y += tile) {
            canvas.drawLine(0, (float) y, getWidth(), (float) y, paint);
        }
    }

    private static double mod(double a, double b) {
        return ((a % b) + b) % b;
    }

    private static Path path(Projection projection, List<LatLng> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point p = projection.toScreenLocation(points.get(i));
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        if (close && points.size() > 2) {
            path.close();
        }
        return path;
    }
}

// Stand-in for the AMap SDK's AMap: the map behind a MapView. It keeps what the app adds (markers,
// polylines, polygons, circles, tile overlays), the camera (target and zoom), the map type and
// traffic switch, and calls the app's listeners: map loaded (once the view is laid out), map and
// marker clicks (from the view's taps), and camera change/finish after each camera move. Camera
// moves are applied on the main thread and take effect at once (no animated flight).
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlay;
import com.amap.api.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NIGHT = 3;

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    final List<Marker> markers = new CopyOnWriteArrayList<>();
    final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    final List<Polygon> polygons = new CopyOnWriteArrayList<>();
    final List<Circle> circles = new CopyOnWriteArrayList<>();
    final List<TileOverlay> tileOverlays = new CopyOnWriteArrayList<>();
    // Opens on Beijing at zoom 10 until the app moves the camera.
    private volatile CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private volatile int mapType = MAP_TYPE_NORMAL;
    private volatile boolean trafficEnabled;
    private volatile OnMapLoadedListener mapLoadedListener;
    private volatile OnMapClickListener mapClickListener;
    private volatile OnMarkerClickListener markerClickListener;
    private volatile OnCameraChangeListener cameraChangeListener;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    /**
     * Only the flag is stored, and nothing draws traffic, while the SDK shows a live traffic layer
     * when it is on.
     */
    public void setTrafficEnabled(boolean enabled) {
        this.trafficEnabled = enabled;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        CameraPosition c = camera;
        return new Projection(c.target, c.zoom, view.getWidth(), view.getHeight(), density());
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        applyCamera(update, null);
    }

    /**
     * The duration is ignored and the move is applied at once, so the callback only ever gets
     * onFinish, never onCancel, which the SDK calls when a running animation is interrupted.
     */
    public void animateCamera(CameraUpdate update, long duration, CancelableCallback callback) {
        applyCamera(update, callback);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        // Kept in drawing order: by z-index, then in the order added.
        int i = markers.size();
        while (i > 0 && markers.get(i - 1).getZIndex() > marker.getZIndex()) {
            i--;
        }
        markers.add(i, marker);
        invalidate();
        return marker;
    }

    /**
     * The markers whose position lies on the view, in drawing order.
     */
    public List<Marker> getMapScreenMarkers() {
        Projection projection = getProjection();
        List<Marker> out = new ArrayList<>();
        for (Marker marker : markers) {
            Point p = marker.getPosition() == null ? null : projection.toScreenLocation(marker.getPosition());
            if (p != null && p.x >= 0 && p.y >= 0 && p.x < view.getWidth() && p.y < view.getHeight()) {
                out.add(marker);
            }
        }
        return out;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        invalidate();
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        invalidate();
        return polygon;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        invalidate();
        return circle;
    }

    /**
     * Tile overlays are only stored here: the view never draws their tiles and no redraw is asked
     * for, unlike the SDK, which loads and shows the tiles.
     */
    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options);
        tileOverlays.add(overlay);
        return overlay;
    }

    /**
     * Removes everything the app added (markers stop their animations).
     */
    public void clear() {
        for (Marker marker : markers) {
            marker.remove();
        }
        polylines.clear();
        polygons.clear();
        circles.clear();
        tileOverlays.clear();
        invalidate();
    }

    /**
     * Used by the overlays when they are removed.
     */
    public void removeOverlay(Object overlay) {
        markers.remove(overlay);
        polylines.remove(overlay);
        invalidate();
    }

    /**
     * Used by the overlays when they change: redraws the view.
     */
    public void invalidate() {
        view.postInvalidate();
    }

    float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    void dispatchMapLoaded() {
        OnMapLoadedListener listener = mapLoadedListener;
        if (listener != null) {
            listener.onMapLoaded();
        }
    }

    /**
     * A tap on the view at (x, y): the top-most visible marker under it gets the marker click,
     * otherwise the map click gets the tapped point.
     */
    void dispatchTap(float x, float y) {
        Projection projection = getProjection();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (!marker.isVisible() || marker.getPosition() == null || marker.getIcon() == null) {
                continue;
            }
            Bitmap bitmap = marker.getIcon().getBitmap(view.getContext());
            if (bitmap == null) {
                continue;
            }
            Point p = projection.toScreenLocation(marker.getPosition());
            float w = bitmap.getWidth() * marker.getScaleX();
            float h = bitmap.getHeight() * marker.getScaleY();
            float left = p.x - w * marker.getAnchorU();
            float top = p.y - h * marker.getAnchorV();
            if (x >= left && x <= left + w && y >= top && y <= top + h) {
                OnMarkerClickListener listener = markerClickListener;
                if (listener != null) {
                    // The listener's return value is ignored here; in the SDK, returning false
                    // lets the default handling run, such as showing the marker's info window.
                    listener.onMarkerClick(marker);
                }
                return;
            }
        }
        OnMapClickListener listener = mapClickListener;
        if (listener != null) {
            listener.onMapClick(projection.fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    private void applyCamera(final CameraUpdate update, final CancelableCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    applyCamera(update, callback);
                }
            });
            return;
        }
        CameraPosition old = camera;
        LatLng target = old.target;
        float zoom = old.zoom;
        if (update.bounds != null) {
            if (update.bounds.southwest != null && update.bounds.northeast != null) {
                double world = Projection.worldSize(0, density());
                double x1 = Projection.worldX(update.bounds.southwest.longitude, world);
                double x2 = Projection.worldX(update.bounds.northeast.longitude, world);
                double y1 = Projection.worldY(update.bounds.northeast.latitude, world);
                double y2 = Projection.worldY(update.bounds.southwest.latitude, world);
                target = new LatLng(Projection.latitude((y1 + y2) / 2, world),
                        Projection.longitude((x1 + x2) / 2, world));
                int availableW = view.getWidth() - 2 * update.padding;
                int availableH = view.getHeight() - 2 * update.padding;
                // Before the view has a size, only the centre moves.
                if (availableW > 0 && availableH > 0) {
                    double zx = x2 > x1 ? Math.log(availableW / (x2 - x1)) / Math.log(2) : MAX_ZOOM;
                    double zy = y2 > y1 ? Math.log(availableH / (y2 - y1)) / Math.log(2) : MAX_ZOOM;
                    zoom = (float) Math.min(zx, zy);
                }
            }
        } else {
            target = update.target;
            if (update.zoom != null) {
                zoom = update.zoom;
            }
        }
        // Bearing and tilt are always reset to 0 here, while the SDK keeps them across a move to a
        // new target or zoom.
        camera = new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)), 0f, 0f);
        view.invalidate();
        OnCameraChangeListener listener = cameraChangeListener;
        if (listener != null) {
            listener.onCameraChange(camera);
            listener.onCameraChangeFinish(camera);
        }
        if (callback != null) {
            callback.onFinish();
        }
    }
}

package com.prinenor.companyhelper.view.checkcar.cluster;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.prinenor.companyhelper.entity.responseentity.HomeMapCarListResEntity.DataBean.ListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Puts the cars on the map in groups: a car joins the first group whose centre (the group's first
 * car) lies within the radius of it on screen at the current zoom, otherwise it starts a group.
 * Each group is one marker showing its car count over the drawable that the owner gives for that
 * count; the marker's object is the group's list of cars. Grouping runs on one background thread
 * and the markers are added on the main thread; the groups are rebuilt when the zoom changes.
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    /**
     * 按聚合数量提供图标背景
     */
    public interface ClusterMarkerDrawableListener {
        Drawable getDrawAble(int clusterNum);
    }

    /**
     * 聚合点点击
     */
    public interface ClusterMarkerClickListener {
        void onClusterMarkClick(Marker marker, List<ListBean> item, int clusterNum);
    }

    /**
     * The car last opened from a one-car group is now inside a larger group: the owner should
     * take down its highlight of that car.
     */
    public interface HideAnimMarkerListener {
        void onHideMarker();
    }

    private final AMap mAMap;
    private final List<ListBean> mCars;
    private final int mRadius;
    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "ClusterOverlay");
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * Touched on the main thread only.
     */
    private final List<Marker> mMarkers = new ArrayList<>();
    private ListBean mSelectedCar;
    // The owner sets these from its own thread right after construction.
    private volatile ClusterMarkerDrawableListener mDrawableListener;
    private volatile ClusterMarkerClickListener mClickListener;
    private volatile HideAnimMarkerListener mHideListener;
    private volatile float mCurrentZoom;

    public ClusterOverlay(AMap aMap, List<ListBean> cars, int radiusPx, Context context) {
        mAMap = aMap;
        mCars = cars;
        mRadius = radiusPx;
        mContext = context;
        mCurrentZoom = aMap.getCameraPosition().zoom;
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMarkerClickListener(this);
        regroup();
    }

    public void setClusterMarkerDrawableListener(ClusterMarkerDrawableListener listener) {
        mDrawableListener = listener;
    }

    public void setClusterMarkerClickListener(ClusterMarkerClickListener listener) {
        mClickListener = listener;
    }

    public void setHideAnimMarkerListener(HideAnimMarkerListener listener) {
        mHideListener = listener;
    }

    /**
     * The zoom that the groups on the map were made for.
     */
    public float getCurrentZoom() {
        return mCurrentZoom;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (cameraPosition.zoom != mCurrentZoom) {
            mCurrentZoom = cameraPosition.zoom;
            regroup();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onMarkerClick(Marker marker) {
        if (!mMarkers.contains(marker)) {
            return false;
        }
        List<ListBean> cars = (List<ListBean>) marker.getObject();
        if (cars.size() == 1) {
            mSelectedCar = cars.get(0);
        }
        if (mClickListener != null) {
            mClickListener.onClusterMarkClick(marker, cars, cars.size());
        }
        return true;
    }

    private void regroup() {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Projection projection = mAMap.getProjection();
                final List<List<ListBean>> groups = new ArrayList<>();
                List<Point> centres = new ArrayList<>();
                long radiusSquared = (long) mRadius * mRadius;
                for (ListBean car : mCars) {
                    Point p = projection.toScreenLocation(new LatLng(car.getLat(), car.getLon()));
                    int found = -1;
                    for (int i = 0; i < centres.size() && found < 0; i++) {
                        long dx = p.x - centres.get(i).x;
                        long dy = p.y - centres.get(i).y;
                        if (dx * dx + dy * dy <= radiusSquared) {
                            found = i;
                        }
                    }
                    if (found < 0) {
                        centres.add(p);
                        groups.add(new ArrayList<ListBean>());
                        found = groups.size() - 1;
                    }
                    groups.get(found).add(car);
                }
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showGroups(groups);
                    }
                });
            }
        });
    }

    private void showGroups(List<List<ListBean>> groups) {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
        boolean selectedAlone = false;
        for (List<ListBean> group : groups) {
            ListBean centre = group.get(0);
            // Below the owner's own markers, such as its highlight of the selected car.
            MarkerOptions options = new MarkerOptions().anchor(0.5f, 0.5f).zIndex(-1f)
                    .position(new LatLng(centre.getLat(), centre.getLon()))
                    .icon(icon(group.size()));
            Marker marker = mAMap.addMarker(options);
            marker.setObject(group);
            mMarkers.add(marker);
            if (group.size() == 1 && group.get(0) == mSelectedCar) {
                selectedAlone = true;
            }
        }
        if (mSelectedCar != null && !selectedAlone) {
            mSelectedCar = null;
            if (mHideListener != null) {
                mHideListener.onHideMarker();
            }
        }
    }

    private BitmapDescriptor icon(int count) {
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        view.setText(String.valueOf(count));
        if (mDrawableListener != null) {
            view.setBackground(mDrawableListener.getDrawAble(count));
        }
        return BitmapDescriptorFactory.fromView(view);
    }
}

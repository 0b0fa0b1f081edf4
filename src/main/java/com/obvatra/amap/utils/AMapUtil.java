/*
 * Static helpers around the AMap SDK that convert between coordinate types, move the camera, and
 * build markers, lines, circles, polygons, heat maps and sliding markers on a given AMap. The
 * class has no fields, so no helper keeps state. Each takes the map or options from the caller,
 * and most return the overlay the SDK creates, which leaves removing or updating it to the caller.
 * The String and Double converters chain into the LatLng constructor, and the short overloads for
 * circles, polygons, heat maps and rotation fill in fixed defaults before calling the full
 * version.
 */
package com.obvatra.amap.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.Pair;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.Gradient;
import com.amap.api.maps.model.HeatmapTileProvider;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.amap.api.maps.model.animation.RotateAnimation;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AMapUtil {

    /**
     * string装换成LatLng
     *
     * @param lat
     * @param lng
     * @return
     */
    public static LatLng convertToLatLng(String lat, String lng) {
        // Double.valueOf throws NumberFormatException for text that is not a number and
        // NullPointerException for null, before any LatLng is built.
        return convertToLatLng(Double.valueOf(lat), Double.valueOf(lng));
    }

    /**
     * Double装换成LatLng
     *
     * @param lat
     * @param lng
     * @return
     */
    public static LatLng convertToLatLng(Double lat, Double lng) {
        // The Double arguments are unboxed for the LatLng constructor, so a null lat or lng throws
        // NullPointerException.
        return new LatLng(lat, lng);
    }

    /**
     * LatLng 装换成LatLonPoint
     *
     * @param latLng
     * @return
     */
    public static LatLonPoint convertToLatLonPoint(LatLng latLng) {
        // Copies latitude and longitude from the map-model LatLng into the search-services
        // LatLonPoint; the method below does the reverse.
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    /**
     * LatLonPoint 装换成LatLng
     *
     * @param latLonPoint
     * @return
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());

    }


    /**
     * 计算两点之间的直线距离
     *
     * @param sPoint
     * @param ePoint
     * @return
     */
    public static float calculateLineDistance(LatLng sPoint, LatLng ePoint) {
        return AMapUtils.calculateLineDistance(sPoint, ePoint);
    }


    /**
     * 装换成高德地图的 latLng格式
     *
     * @param latLonPoints
     * @return
     */
    public static ArrayList<LatLng> convertArrayList(List<LatLonPoint> latLonPoints) {

        // Builds a new list in input order, one LatLng per point. An empty input gives an empty
        // list, and the input list itself is not changed.
        ArrayList<LatLng> shapes = new ArrayList<>();
        for (LatLonPoint point : latLonPoints) {
            LatLng pointLatLng = convertToLatLng(point);
            shapes.add(pointLatLng);
        }
        return shapes;
    }


    /**
     * 将其他坐标系值的点装换成高德地图坐标系的点
     *
     * @param sourceLatLng
     * @param coordType
     * @param context
     * @return
     */
    public static LatLng convert(LatLng sourceLatLng, CoordinateConverter.CoordType coordType, Context context) {
        // A fresh converter is made on each call. The source type must be set with from, and the
        // point with coord, before convert runs.
        CoordinateConverter converter = new CoordinateConverter(context);
        // 待转换坐标类型
        converter.from(coordType);
        // sourceLatLng待转换坐标点
        converter.coord(sourceLatLng);
        // 执行转换操作
        return converter.convert();

    }

    /**
     * 移动地图
     *
     * @param aMap
     * @param latLng
     * @param zoom
     * @param duration
     */
    public static void animMap(AMap aMap, LatLng latLng, float zoom, long duration) {
        // Because the callback is null, the caller gets no notice when the animation ends or is
        // cancelled.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom),duration,null);
    }

    /**
     * 地图上添加单个Marker
     *
     * @param latLng
     * @param aMap
     */
    public static Marker addSingleMarkerToMap(AMap aMap, LatLng latLng, int drawable, MarkerOptions markerOptions) {
        // Sets anchor, position and icon on the caller's own options object, so any other settings
        // already on it are kept and the caller sees these changes too. An anchor of 0.5, 0.5 puts
        // the centre of the icon on latLng.
        markerOptions
                .anchor(0.5f, 0.5f)
                //设置Marker位置
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(drawable));
        return aMap.addMarker(markerOptions);
    }



        public static SmoothMoveMarker addSingleSmoothMarkerToMap(AMap aMap, LatLng latLng,int drawable) {

            // With a single point in its path, the marker is placed at latLng but has nowhere to
            // slide until setPoints gets a longer list.
            SmoothMoveMarker smoothMarker = new SmoothMoveMarker(aMap);
// 设置滑动的图标
            smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(drawable));

            List<LatLng> listCoor = new ArrayList<>();
            listCoor.add(latLng);


// 设置滑动的轨迹坐标点
            smoothMarker.setPoints(listCoor);
            return smoothMarker;

        }



    /**
     * 地图上添加单个Marker
     *
     * @param latLng
     * @param aMap
     */
    public static Marker addMarkerToMap(AMap aMap, LatLng latLng, Resources resources, int drawable) {

        // Builds the same options as the overload below, but also adds them to the map and returns
        // the live Marker. The icon comes from a decoded Bitmap rather than from fromResource as
        // in addSingleMarkerToMap.
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.draggable(false);//设置Marker不可拖动
        markerOption.setFlat(true);
        markerOption.position(latLng);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources,drawable)));// 设置Marker图标
        return aMap.addMarker(markerOption);

    }

    /**
     * 创建单个Marker的配置
     *
     * @param latLng
     */
    public static MarkerOptions addMarkerToMap(LatLng latLng, Resources resources, int drawable) {

        // Only returns the options; nothing is added to a map until the caller passes them to
        // addMarker.
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.draggable(false);//设置Marker不可拖动
        markerOption.setFlat(true);
        markerOption.position(latLng);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources,drawable)));// 设置Marker图标
        return markerOption;

    }

    /**
     * 在当前角度基础上旋转车辆图标的动画
     *
     * @param marker
     */
    public static void animationToMarker(Marker marker, long duration, float fromAngle, float x, float y, float z) {
        // The animation runs from the marker's current angle to that angle plus fromAngle, so a
        // marker at 90 degrees turned by 180 ends at 270. The x, y and z arguments give the
        // rotation axis, and the linear interpolator keeps the turn at a constant speed.
        RotateAnimation rotateAnimation = new RotateAnimation(marker.getRotateAngle(), marker.getRotateAngle() + fromAngle, x, y, z);
        rotateAnimation.setDuration(duration);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        marker.setAnimation(rotateAnimation);
        marker.startAnimation();
    }

    /**
     * 动画旋转180度
     *
     * @param marker
     */
    public static void animationToMarker(Marker marker, long duration) {
        // Turns half a circle from the current angle, with axis values 0, 0, 0.
        animationToMarker(marker, duration, 180f, 0, 0, 0);
    }

    /**
     * 地图上添加轨迹线路
     *
     * @param aMap
     * @param listPoints
     * @param width
     * @param color
     */
    public static Polyline addPolylineToMap(AMap aMap, List<LatLng> listPoints, int width, int color) {

        // The bounds span every point of the line.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : listPoints) builder.include(point);
        LatLngBounds bounds = builder.build();
        // When the built bounds have both corners, the camera fits them with 50 pixels of padding.
        // Otherwise it centres on the middle point at zoom 15 over 1000 ms, for example index 2 of
        // a five-point list.
        if (bounds.northeast !=null && bounds.southwest!=null ){
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds,50));
        }else {
     aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(listPoints.get(listPoints.size() / 2),15),1000,null);
        }

        // The camera move starts first and the line is added right after, with the same point list
        // feeding both.
        return aMap.addPolyline(new PolylineOptions()
                .addAll(listPoints)
                .useGradient(true)
                .width(width)
                .color(color));
    }


    /**
     * 地图上绘制圆
     */
    public static Circle addCircleToMap(AMap aMap,LatLng latLng, int radius, int fillColor, int strokeColor,int width) {
        CircleOptions options = new CircleOptions();

        options.center(latLng);
        options.radius(radius);
        options.fillColor(fillColor);
        options.strokeColor(strokeColor);
        options.strokeWidth(width);

        return aMap.addCircle(options);
    }

    public static Circle addCircleToMap(AMap aMap,LatLng latLng, int radius, int color) {
        // Uses one color for both fill and outline, with an outline width of 1.
        return addCircleToMap(aMap,latLng,radius,color,color,1);
    }


    /**
     * 地图上绘制面
     */
    public static Polygon addPolygonToMap(AMap aMap, List<LatLng> latLngsList, int fillColor, int strokeColor, int width) {
        PolygonOptions options = new PolygonOptions();

        // Points are added in list order, and that order sets the path the outline follows.
        for (int i = 0; i < latLngsList.size(); i++) {
            options.add(latLngsList.get(i));
        }
        options.fillColor(fillColor);
        options.strokeColor(strokeColor);
        options.strokeWidth(width);

        return aMap.addPolygon(options);
    }

    public static Polygon addpolygonToMap(AMap aMap, List<LatLng> latLngsList, int color) {

        // Uses the same color for fill and outline, with an outline width of 1.
        return addPolygonToMap(aMap, latLngsList, color, color,1);
    }


    /**
     * 地图上绘制热点
     *
     * @param color
     */
    public static void addHeatToMap(AMap aMap, LatLng[] latlngs, Gradient color, int radius, double intensity) {

        HeatmapTileProvider.Builder builder = new HeatmapTileProvider.Builder();
        // Arrays.asList wraps the array as a list view without copying it, and the intensity
        // argument is passed to transparency.
        builder.data(Arrays.asList(latlngs)).gradient(color)
                // 设置高斯模糊半径
                .radius(radius)
                // 设置透明度
                .transparency(intensity);
        HeatmapTileProvider provider = builder.build();
        TileOverlayOptions overlayOptions = new TileOverlayOptions();
        overlayOptions.tileProvider(provider);

        // The overlay handle returned by addTileOverlay is not kept, so this helper offers no way
        // to remove the heat map.
        aMap.addTileOverlay(overlayOptions);

    }

    public static void addHeatToMap(AMap aMap, LatLng[] latlngs) {
        // Uses the SDK's default gradient, a radius of 12 and a transparency of 0.6.
        addHeatToMap(aMap, latlngs, HeatmapTileProvider.DEFAULT_GRADIENT, 12, 0.6);
    }

    /**
     * 平滑移动marker
     * @param drawable
     * @param carPoints
     * @return
     */
    public static SmoothMoveMarker addSmoothMoveMarker(AMap aMap,int drawable, List<LatLng> carPoints, int totalDuration) {
        SmoothMoveMarker smoothMarker = new SmoothMoveMarker(aMap);
        // 设置滑动的图标
        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(drawable));
        // 从离起点最近的轨迹点开始截取轨迹
        LatLng drivePoint = carPoints.get(0);
        // Finds the index of the track point closest to the first point, writes the first point at
        // that index, and keeps the tail from there. An empty carPoints throws at get(0).
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(carPoints, drivePoint);
        // This writes into the caller's list, so carPoints must support set.
        carPoints.set(pair.first, drivePoint);
        // subList returns a view backed by carPoints rather than a new list.
        List<LatLng> subList = carPoints.subList(pair.first, carPoints.size());
        // 设置滑动的轨迹坐标点
        smoothMarker.setPoints(subList);
        // 设置滑动的总时间
        smoothMarker.setTotalDuration(totalDuration);
        // The marker is returned without being started, so starting the move along the path is
        // left to the caller.
        return smoothMarker;
    }



}

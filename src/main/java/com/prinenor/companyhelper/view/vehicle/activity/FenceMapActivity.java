/*
 * Shows a map of saved fences, with a swipeable card pager under it. doBusiness fetches the fence
 * list; its observer hands the list to the pager and draws each fence's points as a polygon on the
 * map. The map view is created in initMap, and the activity passes each lifecycle step on to it.
 * Once the map reports it has loaded, it is centred on the last stored location with a marker, and
 * the location button repeats that. aMap is shared by initMap, onMapLoaded and the fence callback,
 * so markers and polygons land on the map configured in initMap.
 */
package com.prinenor.companyhelper.view.vehicle.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.app.AppApplication;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.config.Constants;
import com.prinenor.companyhelper.entity.responseentity.GetFenceResEntity;
import com.prinenor.companyhelper.view.data.adapter.HeightWrappingViewPager;
import com.prinenor.companyhelper.view.vehicle.adapter.AddFenceViewPagerAdapter;
import com.obvatra.amap.utils.AMapHelper;
import com.obvatra.amap.utils.AMapUtil;
import com.obvatra.dialoglibrary.helper.Alerter;
import com.obvatra.httplibrary.base.BaseHttpResultFunction;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;
import com.ocnyang.pagetransformerhelp.cardtransformer.AlphaAndScalePageTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity implements the map's load and click listeners so that initMap can register itself
 * as both.
 */
public class FenceMapActivity extends AppBaseActivity implements AMap.OnMapLoadedListener, AMap.OnMapClickListener {
    @BindView(R.id.title_left_image)
    ImageView titleLeftImage;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_right_image)
    ImageView titleRightImage;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.view_pager)
    HeightWrappingViewPager viewPager;
    @BindView(R.id.bt_location)
    ImageView btLocation;
    @BindView(R.id.bt_fence_add)
    ImageView btFenceAdd;
    /**
     * Set in initMap, first from the map view and then replaced by the map returned from
     * AMapHelper.create; null before initMap runs.
     */
    private AMap aMap;
    /**
     * The current-position marker, kept so that the next recentre can remove it before adding a
     * new one, leaving at most one on the map.
     */
    private Marker markerLocation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fence_map;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each activity lifecycle step forwarded to it by hand; resume and pause
        // keep its rendering in step with the screen.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state into the bundle that initMap later passes back to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Before super, whose unbind clears mapView.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void initView() {
        initViewPager();
    }

    @Override
    protected void initEvent() {
        initTitle();

    }

    private void initTitle() {
        titleCenter.setText(getString(R.string.title_fence_map));
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void doBusiness(Context mContext) {
        // The only place the fence list is requested; results arrive asynchronously in getFence's
        // observer.
        getFence();
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        // Must run before getMap, because the map view builds its map in onCreate.
        mapView.onCreate(savedInstanceState);
        // Guards against configuring twice if initMap runs again while aMap is set, so the
        // listeners and options are applied once.
        if (aMap == null) {
            aMap = mapView.getMap();
            //地图加载监听器
            aMap.setOnMapLoadedListener(this);
            //地图点击事件监听器
            aMap.setOnMapClickListener(this);
            //关闭缩放按钮、旋转和倾斜手势，开启路况，使用普通地图
            aMap = new AMapHelper(aMap).setZoomControlsEnabled(false)
                    .setRotateGesturesEnabled(false)
                    .setTiltGesturesEnabled(false)
                    .setTrafficEnabled(true)
                    .setMapType(AMap.MAP_TYPE_NORMAL).create();
        }
    }

    /**
     * Viewpaper 配置
     */
    private void initViewPager() {
        //设置预加载的缓存数
        viewPager.setOffscreenPageLimit(3);
        //设置viewpager中子View之间的间距
        viewPager.setPageMargin(40);
        //为viewpager设置动画效果
        viewPager.setPageTransformer(true, new AlphaAndScalePageTransformer());
        //设置宽高为match_parent / wrap_content
        viewPager.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //默认显示第一个item
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onMapLoaded() {
        // Reads the last stored position as text and falls back to the Wuhan constants when
        // nothing is stored; a stored string that does not parse as a number makes Double.valueOf
        // throw.
        String latText = AppApplication.preferencesUtils.get("location_lat", Constants.WUHAN_LAT);
        String lngText = AppApplication.preferencesUtils.get("location_long", Constants.WUHAN_LNG);
        LatLng latLng = new LatLng(Double.valueOf(latText), Double.valueOf(lngText));
        // Animates to zoom level 15, with 1000 passed as the duration argument.
        AMapUtil.animMap(aMap, latLng, 15, 1000);
        // Removing the previous marker first keeps a single position marker when this runs again
        // from the location button.
        if (markerLocation != null) {
            markerLocation.remove();
        }
        markerLocation = AMapUtil.addMarkerToMap(aMap, latLng, getResources(), R.mipmap.check_car_person_location_icon);  //添加新的位置标识
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @OnClick({R.id.title_left_image, R.id.title_left_text, R.id.bt_location, R.id.bt_fence_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_image:
            case R.id.title_left_text:
                finish();
                break;
            case R.id.bt_location:
                // Recentres by reusing the map-loaded handler, which rereads the stored location
                // and replaces the marker.
                onMapLoaded();
                break;
            case R.id.bt_fence_add:
                startActivity(FenceAddActivity.class);
                break;
        }
    }

    private void getFence() {
        // Unwraps the response through BaseHttpResultFunction, runs the request on the io
        // scheduler and delivers on the main thread, so the observer can touch views and the map.
        HttpManager.getDomainService(HttpApiService.class).getFence()
                .map(new BaseHttpResultFunction<List<GetFenceResEntity.DataBean>>())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<GetFenceResEntity.DataBean>>(new RxManager()) {
                    @Override
                    public void onNext(List<GetFenceResEntity.DataBean> dataBeans) {
                        // Pages follow the list order, so page i describes the polygon drawn from
                        // dataBeans.get(i).
                        viewPager.setAdapter(new AddFenceViewPagerAdapter(mContext, dataBeans));
                        for (int i = 0; i < dataBeans.size(); i++) {
                            // Each fence gets a fresh point list, so each polygon holds only that
                            // fence's vertices; a fence with no points still leads to an
                            // addPolygonToMap call with an empty list.
                            List<LatLng> latLngList = new ArrayList<>();
                            List<GetFenceResEntity.DataBean.FenceJsonBean> fenceJson = dataBeans.get(i).getFenceJson();
                            for (int j = 0; j < fenceJson.size(); j++) {
                                double lat = fenceJson.get(j).getLat();
                                double lng = fenceJson.get(j).getLng();
                                // Each stored lat/lng pair becomes a map LatLng in stored order,
                                // and that order sets the polygon's vertex order.
                                LatLng latLng = AMapUtil.convertToLatLng(lat, lng);
                                latLngList.add(latLng);
                            }
                            // Fill and outline both take color_main. This file only ever adds
                            // polygons, so running getFence again would draw new ones over the
                            // old.
                            AMapUtil.addPolygonToMap(aMap, latLngList, getResources().getColor(R.color.color_main), getResources().getColor(R.color.color_main), 1);
                        }

                    }

                    // The map then gets no polygons and the pager gets no adapter.
                    @Override
                    protected void onError(String code, String detail, String message) {
                        // Shows the server's message text as an alert banner on this activity.
                        Alerter.create(FenceMapActivity.this).setText(message).show();
                    }
                });
    }
}

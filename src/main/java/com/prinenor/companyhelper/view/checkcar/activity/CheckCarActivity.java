/*
 * Shows a map of the company's vehicles, fetched from the server and grouped by ClusterOverlay. It
 * also draws the user's own position, a summary card of vehicle counts, a detail card for one
 * chosen vehicle, and a drawer for map type and traffic. initView sets up the map and listeners.
 * Once the map finishes loading, onMapLoaded centres the camera from stored coordinates, marks the
 * user, reverse-geocodes that point and requests the vehicle list. The response fills the counts
 * and builds the cluster overlay on a worker thread. Cluster taps either zoom to the grouped cars
 * or go through onMarkerClick, which fills the detail card and the fields later passed to the
 * detail screen.
 */
package com.prinenor.companyhelper.view.checkcar.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.app.AppApplication;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.config.Constants;
import com.prinenor.companyhelper.entity.responseentity.HomeMapCarListResEntity;
import com.prinenor.companyhelper.utils.DisplayHideUtil;
import com.prinenor.companyhelper.utils.SetTextUtil;
import com.prinenor.companyhelper.view.checkcar.cluster.ClusterOverlay;
import com.obvatra.amap.utils.AMapHelper;
import com.obvatra.amap.utils.AMapUtil;
import com.obvatra.commonlibrary.utils.AppUtils;
import com.obvatra.commonlibrary.utils.DimenUtils;
import com.obvatra.commonlibrary.utils.toast.Toasts;
import com.obvatra.dialoglibrary.helper.Dialogue;
import com.obvatra.httplibrary.base.BaseHttpResultFunction;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CheckCarActivity extends AppBaseActivity implements View.OnClickListener, AMap.OnMapLoadedListener,
        AMap.OnMapClickListener, ClusterOverlay.ClusterMarkerDrawableListener,
        ClusterOverlay.ClusterMarkerClickListener, ClusterOverlay.HideAnimMarkerListener {


    @BindView(R.id.title_center)
    TextView titleCenterText;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.type_card_rl)
    RelativeLayout typeCardRl;
    @BindView(R.id.online_car_count_text)
    TextView onlineCarCountText;
    @BindView(R.id.not_online_car_count_text)
    TextView notOnlineCarCountText;
    @BindView(R.id.all_car_count_text)
    TextView allCarCountText;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.people_location_imageview)
    ImageView peopleLocationImageview;
    @BindView(R.id.map_setting_imageview)
    ImageView mapSettingImageview;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.online_car_text)
    TextView onlineCarText;
    @BindView(R.id.not_online_car_text)
    TextView notOnlineCarText;
    @BindView(R.id.all_car_text)
    TextView allCarText;
    @BindView(R.id.vertical_line_1)
    View verticalLine1;
    @BindView(R.id.vertical_line_2)
    View verticalLine2;
    @BindView(R.id.horizental_line_view)
    View horizentalLineView;
    @BindView(R.id.guideLine_1)
    Guideline guideLine1;
    @BindView(R.id.guideLine_2)
    Guideline guideLine2;
    @BindView(R.id.car_status_imageview)
    ImageView carStatusImageview;
    @BindView(R.id.car_number_tv)
    TextView carNumberTv;
    @BindView(R.id.car_detail_tv)
    TextView carDetailTv;
    @BindView(R.id.car_location_imageview)
    ImageView carLocationImageview;
    @BindView(R.id.car_location_tv)
    TextView carLocationTv;
    @BindView(R.id.company_name_imageview)
    ImageView companyNameImageview;
    @BindView(R.id.company_name_tv)
    TextView companyNameTv;
    @BindView(R.id.car_type_imageview)
    ImageView carTypeImageview;
    @BindView(R.id.car_status_tv)
    TextView carStatusTv;
    @BindView(R.id.single_car_card_cl)
    ConstraintLayout singleCarCardCl;
    @BindView(R.id.marker_location_text)
    TextView markerLocationText;
    private AMap aMap;
    private String locationName;
    private TextView standardMap;
    private TextView nightMap;
    private TextView satelliteMap;
    private Switch switchTraffic;
    private GeocodeSearch geocodeSearch;

    /**
     * Two worker threads; building the ClusterOverlay from the server list runs here so it stays
     * off the UI thread.
     */
    private ExecutorService threadPool = Executors.newFixedThreadPool(2);
    /**
     * Created in onMapLoaded for the user's marker and reused by onMarkerClick for the chosen-car
     * marker, so onMarkerClick needs onMapLoaded to have run first.
     */
    private MarkerOptions markerOptions;
    /**
     * The vehicle last picked through onMarkerClick; it feeds the detail card and the
     * detail-screen extras.
     */
    private HomeMapCarListResEntity.DataBean.ListBean markerEntity;
    private LatLng firstCarCenterLatlng;
    private LatLng cityCenterLatlng;
    /**
     * The user's position, set in onMapLoaded from stored preferences; the location button and the
     * no-data path move the camera or card state relative to it.
     */
    private LatLng locationP;
    /**
     * Assigned on a worker thread by drawMarkerOnMap; while it is still null, the location button
     * falls back to Constants.DEFAULT_PEOPLE_LEVEL instead of the overlay's current zoom.
     */
    private ClusterOverlay mClusterOverlay;
    /**
     * The enlarged marker drawn over the chosen car; each new selection removes the previous one,
     * and onHideMarker removes it when the overlay hides markers.
     */
    private Marker animMarker;
    private HomeMapCarListResEntity.DataBean.ListBean listBean;
    /**
     * Filled together with mVehicleNumber by onMarkerClick and read only when the detail text is
     * tapped; both stay null until a car has been chosen.
     */
    private String mPhoneNumber;
    private String mVehicleNumber;
    /**
     * Registered as the map's camera listener in initView; both callbacks are empty, so camera
     * moves trigger nothing here.
     */
    private AMap.OnCameraChangeListener mAmapCameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {

        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {

        }
    };
    /**
     * Cache of cluster backgrounds keyed by size tier (2 to 6), so each drawable is loaded from
     * resources at most once.
     */
    private Map<Integer, Drawable> mBackDrawAbles = new HashMap<>();

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Binds the title and button clicks to onClick, then configures the map once; the aMap null
     * check keeps a second call from registering listeners again.
     */
    @Override
    protected void initView() {
        titleCenterText.setText(R.string.title_search_car);
        titleLeftText.setOnClickListener(this);
        peopleLocationImageview.setOnClickListener(this);
        mapSettingImageview.setOnClickListener(this);
        searchBtn.setOnClickListener(this);

        //地图对象
        if (aMap == null) {
            // The load, click and camera listeners are attached before the helper's settings, so
            // onMapLoaded will start the data flow.
            aMap = map.getMap();
            //地图加载的监听
            aMap.setOnMapLoadedListener(this);
            //地图的点击事件
            aMap.setOnMapClickListener(this);
            //地图的移动监听与中心点
            aMap.setOnCameraChangeListener(mAmapCameraChangeListener);

            // aMap is replaced by whatever AMapHelper.create returns, and every later call goes
            // through that reference; traffic starts on and the map type starts as normal.
            aMap = new AMapHelper(aMap).setZoomControlsEnabled(false).setRotateGesturesEnabled(false)
                    .setTiltGesturesEnabled(false)
                    .setTrafficEnabled(true)
                    .setMapType(AMap.MAP_TYPE_NORMAL).create();
        }
        //初始化地图抽屉界面
        initNavigationView();
    }

    /**
     * The drawer's controls sit in the navigation header, not the activity layout, so they are
     * looked up there by hand and routed to the same onClick as the title buttons.
     */
    private void initNavigationView() {
        View headerView = navView.getHeaderView(0);
        standardMap = headerView.findViewById(R.id.standard_map);
        nightMap = headerView.findViewById(R.id.night_map);
        satelliteMap = headerView.findViewById(R.id.satellite_map);
        switchTraffic = headerView.findViewById(R.id.switch_traffic);
        standardMap.setOnClickListener(this);
        nightMap.setOnClickListener(this);
        satelliteMap.setOnClickListener(this);
        switchTraffic.setOnClickListener(this);

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        // MapView must get onCreate with the saved state before the map is used; the other
        // lifecycle calls are forwarded below.
        map.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Before super, whose unbind clears map.
        map.onDestroy();
        super.onDestroy();
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_car;
    }

    /**
     * One dispatcher for the title, location, search and settings buttons and for the drawer
     * header controls; each map-style choice also closes the drawer when it is open.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            case R.id.people_location_imageview:
                // With an overlay present, the camera keeps the overlay's current zoom while
                // moving to the user, so the cluster level does not jump.
                if (mClusterOverlay != null) {
                    AMapUtil.animMap(aMap, locationP, mClusterOverlay.getCurrentZoom(), 1000);
                } else {
                    AMapUtil.animMap(aMap, locationP, Constants.DEFAULT_PEOPLE_LEVEL, 1000);
                }

                break;
            case R.id.search_btn:
                Intent intent = new Intent(this, SearchCarActivity.class);
                Bundle bundle = new Bundle();
                ArrayList list = new ArrayList();
                // Statuses 1 to 5 request every vehicle; onViewClicked sends the same list for the
                // total button, 5 alone for offline and 1 to 4 for online.
                Collections.addAll(list, 1, 2, 3, 4, 5);
                bundle.putSerializable("vehicle_status_flag", list);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.map_setting_imageview:
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.standard_map:
                // The selected style's label is passed first so setTextColor highlights it and
                // dims the other two.
                setTextColor(standardMap, satelliteMap, nightMap);
                aMap.setMapType(AMap.MAP_TYPE_NORMAL);
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                break;
            case R.id.night_map:
                setTextColor(nightMap, satelliteMap, standardMap);
                aMap.setMapType(AMap.MAP_TYPE_NIGHT);
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                break;
            case R.id.satellite_map:
                setTextColor(satelliteMap, standardMap, nightMap);
                aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                break;
            case R.id.switch_traffic:
                // By the time the click arrives the switch has already toggled, so isChecked gives
                // the new state to apply.
                if (switchTraffic.isChecked()) {
                    aMap.setTrafficEnabled(true);
                } else {
                    aMap.setTrafficEnabled(false);
                }
                if (drawerLayout.isDrawerOpen(Gravity.END)) {
                    drawerLayout.closeDrawer(Gravity.END);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Gives the first view the highlight colour and the other two the dimmed colour; callers
     * choose the highlighted one by argument order.
     */
    public void setTextColor(TextView txt1, TextView txt2, TextView txt3) {
        txt1.setTextColor(getResources().getColor(R.color.color_567eff));
        txt2.setTextColor(getResources().getColor(R.color.color_afb4c0));
        txt3.setTextColor(getResources().getColor(R.color.color_afb4c0));
    }

    /**
     * Called by the map after it loads, so the camera, the user marker and the server request only
     * start once the map can draw.
     */
    @Override
    public void onMapLoaded() {

        //定义地图中心
        String lastLat = AppApplication.preferencesUtils.get("current_city_center_lat", Constants.WUHAN_LAT);
        String lastLng = AppApplication.preferencesUtils.get("current_city_center_lng", Constants.WUHAN_LNG);
        // A stored city centre equal to the default constants is treated as unset, and the stored
        // user location is used instead; if that is missing too, both values fall back to the same
        // defaults.
        if (lastLat.equals(Constants.WUHAN_LAT) && lastLng.equals(Constants.WUHAN_LNG)) {
            lastLat = AppApplication.preferencesUtils.get("location_lat", Constants.WUHAN_LAT);
            lastLng = AppApplication.preferencesUtils.get("location_long", Constants.WUHAN_LNG);
        }
        //地图加载后，定义显示中心位置---城市中心
        cityCenterLatlng = new LatLng(Double.valueOf(lastLat), Double.valueOf(lastLng));
        // Zoom 13 over 1000 ms; loadCarFromServer later moves again to the first vehicle at the
        // same zoom when the list is not empty.
        AMapUtil.animMap(aMap, cityCenterLatlng, 13, 1000);
        //定义个人位置点并画在地图上
        String locationLat = AppApplication.preferencesUtils.get("location_lat",
                Constants.WUHAN_LAT);
        String locationLng = AppApplication.preferencesUtils.get("location_long",
                Constants.WUHAN_LNG);

        // The stored strings are parsed with Double.valueOf, so they must hold numeric text.
        locationP = new LatLng(Double.valueOf(locationLat), Double.valueOf(locationLng));

        markerOptions = new MarkerOptions();
        markerOptions.position(locationP);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.check_car_person_location_icon));
        // The options object keeps this position and icon until onMarkerClick overwrites them for
        // the chosen-car marker.
        aMap.addMarker(markerOptions);

        //根据个人地理位置经纬度获取地址名称
        getPersonalPosition(locationLat, locationLng);
        //从服务器获取车辆数据
        loadCarFromServer();
    }

    /**
     * Reverse-geocodes the user's point and writes the address into markerLocationText when the
     * asynchronous callback arrives; each call replaces geocodeSearch with a new instance.
     */
    private void getPersonalPosition(String locationLat, String locationLng) {
        LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(locationLat), Double.valueOf(locationLng));
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // On success with no formatted address, the label keeps its previous text; only a
                // non-success code writes the fixed fallback text.
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getRegeocodeAddress() != null
                            && result.getRegeocodeAddress().getFormatAddress() != null) {
                        locationName = result.getRegeocodeAddress().getFormatAddress();
                        //根据获取到的地址名称设置显示
                        markerLocationText.setText(locationName);
                    }
                } else {
                    // The fallback text is stored in locationName as well, so later readers of the
                    // field see it too.
                    locationName = "未知地址";
                    markerLocationText.setText(locationName);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocodeSearch.getFromLocationAsyn(query);//设置异步逆地理编码请求
    }

    /**
     * Same reverse-geocode flow as getPersonalPosition, but for the geographic point under the
     * centre of the map view instead of the stored user location.
     */
    private void getMapCenterLocation() {
        int left = map.getLeft();
        int top = map.getTop();
        int right = map.getRight();
        int bottom = map.getBottom();
        //获取地图中心点
        int x = (int) (map.getX() + (right - left) / 2);
        // Midpoint in screen pixels: a view at x=0, left 0, right 1080 gives x = 0 + 540; the
        // halving is integer division before the float is added.
        int y = (int) (map.getY() + (bottom - top) / 2);
        // The projection turns the screen pixel into map coordinates at the current camera.
        LatLng centFromPoint = aMap.getProjection().fromScreenLocation(new Point(x, y));
        LatLonPoint latLonPoint = new LatLonPoint(centFromPoint.latitude, centFromPoint.longitude);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                    if (result != null && result.getRegeocodeAddress() != null
                            && result.getRegeocodeAddress().getFormatAddress() != null) {
                        locationName = result.getRegeocodeAddress().getFormatAddress();
                        //根据获取到的地址名称设置显示
                        markerLocationText.setText(locationName);
                    }
                } else {
                    locationName = "未知地址";
                    markerLocationText.setText(locationName);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocodeSearch.getFromLocationAsyn(query);//设置异步逆地理编码请求
    }

    /**
     * Shows a loading dialog, then requests the vehicle list on an IO scheduler and handles the
     * result on the main thread.
     */
    private void loadCarFromServer() {
        Dialogue.create(this).setType(Dialogue.TYPE_LOADING).setText("正在请求数据...").setLoadingTime(1000).show();
        // BaseHttpResultFunction unwraps the response so that onNext receives the DataBean
        // directly; failures arrive in onError, which only closes the dialog.
        HttpManager.getDomainService(HttpApiService.class).mapCar().map(new BaseHttpResultFunction<>()).compose(RxSchedulers.io_main()).subscribe(new BaseObserver<HomeMapCarListResEntity.
                DataBean>(new RxManager()) {
            @Override
            public void onNext(HomeMapCarListResEntity.DataBean dataBean) {
                // The dialog is closed first, and the counts are filled with the summary card
                // shown, before the overlay is built.
                Dialogue.dismiss();
                putTypeCarCardData(dataBean);
                DisplayHideUtil.displayView(typeCardRl);
                // drawMarkerOnMap runs on the pool thread, so anything it touches in the UI must
                // be posted back, as its null branch does.
                threadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        drawMarkerOnMap(dataBean.getList());
                    }
                });
                // Centres on the first vehicle only when the list has at least one entry; an empty
                // list leaves the camera on the city centre.
                if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                    firstCarCenterLatlng = new LatLng(dataBean.getList().get(0).getLat(),
                            dataBean.getList().get(0).getLon());
                    AMapUtil.animMap(aMap, firstCarCenterLatlng, 13, 1000);
                }
            }

            @Override
            protected void onError(String code, String detail, String message) {
                Dialogue.dismiss();
            }
        });
    }

    /**
     * Builds the cluster overlay from the server list with a 30 dp clustering size in pixels and
     * registers this activity for cluster drawables, clicks and hide events. A null list instead
     * posts to the UI thread, runs the map-click card toggle and shows a no-data toast.
     */
    private void drawMarkerOnMap(List<HomeMapCarListResEntity.DataBean.ListBean> list) {
        // An empty but non-null list still gets an overlay; only null takes this branch.
        if (list == null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onMapClick(locationP);
                    Toasts.showSingleShort(R.string.no_data);
                }
            });
            return;
        }
        /**
         * 生成一个ClusterOverlay实例再加入地图
         */
        mClusterOverlay = new ClusterOverlay(aMap, list, DimenUtils.dpToPxInt(30), AppUtils.getAppContext());
        //监听添加图标信息
        mClusterOverlay.setClusterMarkerDrawableListener(this);
        //监听点击信息
        mClusterOverlay.setClusterMarkerClickListener(this);
        //监听是否在屏幕上展示
        mClusterOverlay.setHideAnimMarkerListener(this);


    }

    /**
     * Writes the online, offline and total counts, each styled by SetTextUtil with the same unit
     * suffix and colour; a null response shows 0 in all three.
     */
    private void putTypeCarCardData(HomeMapCarListResEntity.DataBean dataBean) {
        if (dataBean != null) {
            onlineCarCountText.setText(SetTextUtil.getMultTextSize(dataBean.getOnLineTotal(),
                    "辆", R.color.color_acb0ba));
            notOnlineCarCountText.setText(SetTextUtil.getMultTextSize(dataBean.getOfflineTotal(),
                    "辆", R.color.color_acb0ba));
            allCarCountText.setText(SetTextUtil.getMultTextSize(dataBean.getTotal(),
                    "辆", R.color.color_acb0ba));
        } else {
            onlineCarCountText.setText(SetTextUtil.getMultTextSize(0,
                    "辆", R.color.color_acb0ba));
            notOnlineCarCountText.setText(SetTextUtil.getMultTextSize(0,
                    "辆", R.color.color_acb0ba));
            allCarCountText.setText(SetTextUtil.getMultTextSize(0,
                    "辆", R.color.color_acb0ba));
        }
    }

    //地图的点击事件
    @Override
    public void onMapClick(LatLng latLng) {

        //判断车辆信息窗口显示
        if (typeCardRl.getVisibility() == View.GONE) {
            // Tapping the map while the summary card is hidden swaps it back in place of the
            // single-car card.
            DisplayHideUtil.hideView(singleCarCardCl);
            DisplayHideUtil.displayView(typeCardRl);
        } else {
            // Otherwise a tap only hides the summary card, so repeated map taps toggle it.
            DisplayHideUtil.hideView(typeCardRl);
        }
    }

    //切换车辆类型信息窗口的显示
    private void showTypeCarCard() {
        // Flips the summary card between GONE and VISIBLE directly, without going through
        // DisplayHideUtil.
        if (typeCardRl.getVisibility() == View.GONE) {
            typeCardRl.setVisibility(View.VISIBLE);
        } else {
            typeCardRl.setVisibility(View.GONE);
        }
    }

    /**
     * Picks the cluster background by count tier: 7 uses key 2 (first, 35 dp), 50 key 3, 250 key
     * 4, 5000 key 5 (40 dp), and 15000 or more key 6 (45 dp).
     */
    @Override
    public Drawable getDrawAble(int clusterNum) {
        // Each tier checks the cache first and fills it on a miss, so the Drawable is shared by
        // every cluster in that tier.
        if (clusterNum < 10) {
            Drawable bitmapDrawable = mBackDrawAbles.get(2);
            if (bitmapDrawable == null) {
                bitmapDrawable =
                        getResources().getDrawable(R.drawable.circle_first_35dp);
                mBackDrawAbles.put(2, bitmapDrawable);
            }

            return bitmapDrawable;
        } else if (clusterNum < 100) {
            Drawable bitmapDrawable = mBackDrawAbles.get(3);
            if (bitmapDrawable == null) {
                bitmapDrawable =
                        getResources().getDrawable(R.drawable.circle_second_35dp);
                mBackDrawAbles.put(3, bitmapDrawable);
            }
            return bitmapDrawable;
        } else if (clusterNum < 1000) {
            Drawable bitmapDrawable = mBackDrawAbles.get(4);

            if (bitmapDrawable == null) {
                bitmapDrawable =
                        getResources().getDrawable(R.drawable.circle_third_35dp);
                mBackDrawAbles.put(4, bitmapDrawable);
            }
            return bitmapDrawable;
        } else if (clusterNum < 10000) {

            Drawable bitmapDrawable = mBackDrawAbles.get(5);
            if (bitmapDrawable == null) {
                bitmapDrawable =
                        getResources().getDrawable(R.drawable.circle_fourth_40dp);
                mBackDrawAbles.put(5, bitmapDrawable);
            }
            return bitmapDrawable;
        } else {
            Drawable bitmapDrawable = mBackDrawAbles.get(6);
            if (bitmapDrawable == null) {

                bitmapDrawable =
                        getResources().getDrawable(R.drawable.circle_fifth_45dp);
                mBackDrawAbles.put(6, bitmapDrawable);
            }
            return bitmapDrawable;
        }
    }

    /**
     * Handles taps relayed by ClusterOverlay; a null item list or a clusterNum below 1 does
     * nothing.
     */
    @Override
    public void onClusterMarkClick(Marker marker, final List<HomeMapCarListResEntity.DataBean.ListBean> item, int clusterNum) {
        if (item != null) {
            // For a group, the camera fits the bounds of every car in it so the cluster can split
            // into smaller ones.
            if (clusterNum > 1) {
                Log.e("cluster-size", ">1");
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (HomeMapCarListResEntity.DataBean.ListBean listBean : item) {
                    LatLng latLng = new LatLng(listBean.getLat(), listBean.getLon());
                    builder.include(latLng);
                }

                LatLngBounds build = builder.build();
                // 20 dp of padding keeps edge cars off the screen border; the animation lasts 1000
                // ms with no callback.
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(build, DimenUtils.dpToPxInt(20)), 1000, null);
            } else if (clusterNum == 1) {
                Log.e("cluster-size", "=1");
                // A single car goes through onMarkerClick with the cluster's marker and its only
                // entry.
                onMarkerClick(marker, item.get(0));
            }
        }
    }

    /**
     * Selects a vehicle: it replaces the enlarged marker, arranges the cards, fills the detail
     * card and centres the camera, returning true when handled and false only when the map is not
     * ready.
     */
    public boolean onMarkerClick(Marker marker, HomeMapCarListResEntity.DataBean.ListBean listBean) {
        Log.e("listbean", "=" + listBean);
        if (aMap == null) {
            return false;
        }
        // A marker without an attached object is not a vehicle, so the camera returns to the user
        // at the default people zoom.
        if (marker.getObject() == null) {
            AMapUtil.animMap(aMap, locationP, Constants.DEFAULT_PEOPLE_LEVEL, 1000);
            return true;
        }

        //点击之后，先移除上次点击时显示的图标
        if (animMarker != null) {
            // The stored coordinate keys are blanked along with the removal of the old marker.
            animMarker.remove();
            AppApplication.preferencesUtils.put("anim_maker_lat", "");
            AppApplication.preferencesUtils.put("anim_maker_lng", "");
        }
        //隐藏车辆类型信息窗口，显示当前点击的车辆信息窗口
        if (typeCardRl.getVisibility() == View.GONE && singleCarCardCl.getVisibility() == View.GONE) {
            // If the single-car card is already visible, neither branch runs and only its contents
            // change below.
            DisplayHideUtil.displayView(singleCarCardCl);

        } else if (typeCardRl.getVisibility() == View.VISIBLE && singleCarCardCl.getVisibility() == View.GONE) {
            // The summary card is hidden in place of the single-car card, so only one card shows
            // at a time.
            DisplayHideUtil.hideView(typeCardRl);
            DisplayHideUtil.displayView(singleCarCardCl);
        }

        //记录被点击的marker
        this.markerEntity = listBean;
        //将点击的marker 点放大  通过追加到地图上将原有图标覆盖
        LatLng latlng = new LatLng(markerEntity.getLat(), markerEntity.getLon());
        // The shared markerOptions gets the car's position, a centred anchor and the larger car
        // icon; the new marker is drawn over the cluster's marker.
        markerOptions.position(latlng).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.mipmap.checkcar_map_car_s));
        animMarker = aMap.addMarker(markerOptions);
        //添加放大的动画效果
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f);
        // Scales from 0.9 to 1.0 over 500 ms; animationListener restarts it on each end, so the
        // pulse repeats until the marker is removed.
        scaleAnimation.setDuration(500);
        animMarker.setAnimation(scaleAnimation);
        animMarker.setAnimationListener(animationListener);
        animMarker.startAnimation();
        //设置车辆车牌号，地点，公司
        carNumberTv.setText(markerEntity.getVehicleNo());
        companyNameTv.setText(markerEntity.getEnterpriseName());
        carLocationTv.setText(markerEntity.getAddress());
        //为车辆详情跳转赋值
        mVehicleNumber = markerEntity.getVehicleNo();
        // Kept for the car_detail_tv click, which sends both values to the base-information
        // screen.
        mPhoneNumber = markerEntity.getPhoneNum();
        //定义车辆状态显示颜色
        int carColor = mContext.getResources().getColor(R.color.color_white);
        // Status 0 clears the text; 1 to 4 show the online icon, green colour and online label; 5
        // and any other value show the offline icon and label in white, matching the 1 to 4 and 5
        // lists sent to SearchCarActivity.
        switch (markerEntity.getVehStatus()) {
            case 0:
                carStatusTv.setText("");
                carStatusTv.setTextColor(mContext.getResources().getColor(R.color.color_white));
                carTypeImageview.setImageResource(R.mipmap.chache_weimibi_big);
                break;
            case 1:
                carColor = mContext.getResources().getColor(R.color.color_39dea7);
                carTypeImageview.setImageResource(R.mipmap.chache_zaixian_small);
                carStatusTv.setTextColor(carColor);
                carStatusTv.setText("在线车辆");
                break;
            case 2:
                carColor = mContext.getResources().getColor(R.color.color_39dea7);
                carTypeImageview.setImageResource(R.mipmap.chache_zaixian_small);
                carStatusTv.setTextColor(carColor);
                carStatusTv.setText("在线车辆");
                break;
            case 3:
                carColor = mContext.getResources().getColor(R.color.color_39dea7);
                carTypeImageview.setImageResource(R.mipmap.chache_zaixian_small);
                carStatusTv.setTextColor(carColor);
                carStatusTv.setText("在线车辆");
                break;
            case 4:
                carColor = mContext.getResources().getColor(R.color.color_39dea7);
                carTypeImageview.setImageResource(R.mipmap.chache_zaixian_small);
                carStatusTv.setTextColor(carColor);
                carStatusTv.setText("在线车辆");
                break;
            case 5:
                carColor = mContext.getResources().getColor(R.color.color_white);
                carTypeImageview.setImageResource(R.mipmap.chache_lixian_small);
                carStatusTv.setTextColor(carColor);
                carStatusTv.setText("离线车辆");
                break;
            default:
                carColor = mContext.getResources().getColor(R.color.color_white);
                carTypeImageview.setImageResource(R.mipmap.chache_lixian_small);
                carStatusTv.setTextColor(carColor);
                carStatusTv.setText("离线车辆");
                break;
        }
        //判断当前地图的缩放大小，确定是否缩放地图
        float zoom = aMap.getCameraPosition().zoom;
        // Already closer than DEFAULT_CAR_LEVEL: pan over 500 ms keeping the current zoom;
        // otherwise zoom to that level over 1000 ms.
        if (zoom > Constants.DEFAULT_CAR_LEVEL) {
            AMapUtil.animMap(aMap, latlng, zoom, 500);
        } else {
            AMapUtil.animMap(aMap, latlng, Constants.DEFAULT_CAR_LEVEL, 1000);
        }

        return true;
    }

    /**
     * 动画结束后重新播放，使选中车辆图标持续缩放
     */
    Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart() {

        }

        @Override
        public void onAnimationEnd() {
            // Reads the animMarker field at the time the animation ends, so it restarts whichever
            // marker is current.
            animMarker.startAnimation();
        }
    };

    /**
     * Called by ClusterOverlay through HideAnimMarkerListener; the work is posted to the UI thread
     * because it removes a marker and changes view visibility.
     */
    @Override
    public void onHideMarker() {
        if (animMarker != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again inside the runnable, since the field can change between
                    // posting and running.
                    if (animMarker != null) {
                        animMarker.remove();
                        // The single-car card is hidden whether or not the summary card is
                        // showing.
                        if (singleCarCardCl.getVisibility() == View.VISIBLE) {
                            if (typeCardRl.getVisibility() == View.VISIBLE) {
                                DisplayHideUtil.hideView(singleCarCardCl);
                            } else {
                                DisplayHideUtil.hideView(singleCarCardCl);
                            }
                        }
                    }

                }
            });
        }
    }

    /**
     * Butter Knife binds these clicks: the three count buttons open the search screen filtered by
     * status list, and the detail text opens the chosen vehicle's information screen.
     */
    @OnClick({R.id.bt_all_car, R.id.bt_offline_car, R.id.bt_online_car, R.id.car_detail_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_all_car:  //车辆总数
                Intent intent1 = new Intent(this, SearchCarActivity.class);
                Bundle bundle1 = new Bundle();
                ArrayList list1 = new ArrayList();
                Collections.addAll(list1, 1, 2, 3, 4, 5);
                bundle1.putSerializable("vehicle_status_flag", list1);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            case R.id.bt_offline_car:  //离线车辆总数
                Intent intent2 = new Intent(this, SearchCarActivity.class);
                Bundle bundle2 = new Bundle();
                ArrayList list2 = new ArrayList();
                Collections.addAll(list2, 5);
                bundle2.putSerializable("vehicle_status_flag", list2);
                intent2.putExtras(bundle2);
                startActivity(intent2);
                break;
            case R.id.bt_online_car:  //在线车辆总数
                Intent intent3 = new Intent(this, SearchCarActivity.class);
                Bundle bundle3 = new Bundle();
                ArrayList list3 = new ArrayList();
                // Statuses 1 to 4 are the ones onMarkerClick labels online; status 5 alone is the
                // offline filter above.
                Collections.addAll(list3, 1, 2, 3, 4);
                bundle3.putSerializable("vehicle_status_flag", list3);
                intent3.putExtras(bundle3);
                startActivity(intent3);
                break;
            case R.id.car_detail_tv:
                Intent carIntent = new Intent(mContext, CheckCarBaseInformationActivity.class);
                Bundle bundle = new Bundle();
                // Both extras are null if no vehicle has been chosen yet, since only onMarkerClick
                // sets them.
                bundle.putString("car_information", mVehicleNumber);
                bundle.putString("phone_number", mPhoneNumber);
                carIntent.putExtras(bundle);
                startActivity(carIntent);
                break;
            default:
                break;
        }
    }
}

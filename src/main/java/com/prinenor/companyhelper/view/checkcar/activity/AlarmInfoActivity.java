/*
 * Shows alarm records in one of two modes, chosen by an extra in the start bundle. Mode 1 lists
 * the alarms of one vehicle, and mode 2 lists the records of one alarm type, each row naming its
 * vehicle. initData reads the mode and its filters, initView sets the title and map, and
 * doBusiness sends the single request that fits the mode. The response fills the list, drops a
 * marker for each alarm, fits the camera around them, and fills a header card from the first
 * record. When the map loads, it is centred on a stored city position. Tapping a row clears the
 * map and shows that record alone in the header and on the map.
 */
package com.prinenor.companyhelper.view.checkcar.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.app.AppApplication;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.config.Constants;
import com.prinenor.companyhelper.entity.requestentity.AlarmDetailReqEntity;
import com.prinenor.companyhelper.entity.requestentity.AlarmStatisticsDetailReqEntity;
import com.prinenor.companyhelper.entity.responseentity.AlarmDetailsResEntity;
import com.prinenor.companyhelper.entity.responseentity.AlarmStatisticsDetailsResEntity;
import com.prinenor.companyhelper.view.checkcar.adapter.AlarmRecycleViewAdapter;
import com.prinenor.companyhelper.view.data.adapter.AlarmStatisticsRecycleViewAdapter;
import com.obvatra.amap.utils.AMapHelper;
import com.obvatra.amap.utils.AMapUtil;
import com.obvatra.dialoglibrary.helper.Dialogue;
import com.obvatra.httplibrary.base.BaseHttpResultFunction;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;
import jp.wasabeef.recyclerview.animators.ScaleInBottomAnimator;

public class AlarmInfoActivity extends AppBaseActivity implements AMap.OnMapLoadedListener {
    /**
     * Bundle keys read by initData when IS_INFO_OR_STATISTICS is 1. The type id is a string that
     * may be empty, and the read flag is an int defaulting to 0.
     */
    public static final String IS_INFO_OR_STATISTICS = "is_info_or_statistics";
    public static final String ALARM_TITLE = "alarm_title";
    public static final String ALARM_IS_READ = "alarm_is_read";
    public static final String ALARM_TYPE_ID = "alarm_type_id";
    public static final String ALARM_END_DATE_TIME = "alarm_end_date_time";
    public static final String ALARM_VEHICLE_NO = "alarm_vehicle_no";

    /**
     * Bundle keys for mode 2. The type id string must parse as an integer, because initData
     * converts it with Integer.valueOf.
     */
    public static final String ALARM_STATISTICS_TYPE_ID = "alarm_statistics_type_id";
    public static final String ALARM_STATISTICS_TITLE = "alarm_statistics_title";
    public static final String ALARM_STATISTICS_END_DATE_TIME = "alarm_statistics_end_date_time";

    @BindView(R.id.alarm_num)
    TextView alarmNum;
    @BindView(R.id.alarm_time)
    TextView alarmTime;
    @BindView(R.id.alarm_duration)
    TextView alarmDuration;
    @BindView(R.id.alarm_location)
    TextView alarmLocation;
    @BindView(R.id.alarm_list)
    RecyclerView alarmList;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.layout_alarm_item)
    RelativeLayout layoutAlarmItem;
    @BindView(R.id.layout_map)
    RelativeLayout layoutMap;
    @BindView(R.id.location)
    ImageView location;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.tv_alarm_num_red)
    TextView tvAlarmNumRed;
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

    private int isInfoOrStatistics;//1.报警详情 2.报警统计
    private String alarmTitle, alarmTypeId;
    private int isReadId;
    private String endDateTime;
    private String vehicleNumber;

    private String statisticsAlarmTitle, statisticsAlarmTypeId;
    /**
     * Alarm-type filter for the mode 2 request, holding the one id parsed in initData.
     */
    private List<Integer> statisticsAlarmType = new ArrayList<>();
    private String statisticsEndDateTime;

    /**
     * Response rows for mode 1 and mode 2. Each stays null until its request returns, and its
     * indexes match the adapter positions that onItemClick reads.
     */
    private List<AlarmDetailsResEntity.DataBean> dataList;
    private List<AlarmStatisticsDetailsResEntity.DataBean> statisticsDataList;

    /**
     * Fetched once in initView. This is the configured instance returned by AMapHelper.create, not
     * the raw one from the MapView.
     */
    private AMap aMap;
    private LatLng alarmMapLocation;
    /**
     * User position read from preferences in onMapLoaded and used as the target of the locate
     * button.
     */
    private LatLng mLocation;
    /**
     * Options shared by the markers drawn here. onMapLoaded swaps in a new instance carrying the
     * user's position and icon.
     */
    private MarkerOptions markerOptions;
    private AlarmRecycleViewAdapter adapter;
    private AlarmStatisticsRecycleViewAdapter statisticsAdapter;
    /**
     * Holds the requests in flight, dropped when the screen is destroyed.
     */
    private RxManager rxManager = new RxManager();

    /**
     * No presenter is used; requests are sent directly from this activity.
     */
    @Override
    protected void initPresenter() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_info;
    }

    @Override
    public void initData(Bundle bundle) {
        // Any other mode value, including a missing key read as 0, leaves isInfoOrStatistics at 0.
        // Then initView sets no title and doBusiness sends no request.
        if (bundle != null) {
            if (bundle.getInt(IS_INFO_OR_STATISTICS) == 1) {
                isInfoOrStatistics = 1;
                alarmTypeId = bundle.getString(ALARM_TYPE_ID, "");
                alarmTitle = bundle.getString(ALARM_TITLE, "");
                endDateTime = bundle.getString(ALARM_END_DATE_TIME, "");
                vehicleNumber = bundle.getString(ALARM_VEHICLE_NO, "");
                isReadId = bundle.getInt(ALARM_IS_READ, 0);
            } else if (bundle.getInt(IS_INFO_OR_STATISTICS) == 2) {
                isInfoOrStatistics = 2;
                statisticsAlarmTypeId = bundle.getString(ALARM_STATISTICS_TYPE_ID, "");
                // Parses the id into the one-element list sent with the statistics request. An
                // empty or non-numeric id throws NumberFormatException here.
                statisticsAlarmType.add(Integer.valueOf(statisticsAlarmTypeId));
                statisticsAlarmTitle = bundle.getString(ALARM_STATISTICS_TITLE, "");
                statisticsEndDateTime = bundle.getString(ALARM_STATISTICS_END_DATE_TIME, "");
            }
        }
    }

    @Override
    protected void initView() {
        titleLeftImage.setImageResource(R.mipmap.earlywarning_detail_back);
        titleLeftText.setText(R.string.left_close);
        if (isInfoOrStatistics == 1) {
            // The mode 1 title is the plate number followed directly by the alarm title, with no
            // separator.
            titleCenter.setText(vehicleNumber + alarmTitle);
        } else if (isInfoOrStatistics == 2) {
            titleCenter.setText(statisticsAlarmTitle);
        }

        // The guard keeps the map from being fetched and configured twice. The load listener is
        // set on the raw map before AMapHelper wraps it, and the wrapped result replaces aMap.
        if (aMap == null) {
            aMap = map.getMap();
            aMap.setOnMapLoadedListener(this);
            aMap = new AMapHelper(aMap).setZoomControlsEnabled(false)
                    .setRotateGesturesEnabled(false).setTiltGesturesEnabled(false).create();
        }
        markerOptions = new MarkerOptions();

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void doBusiness(Context mContext) {
        // Dispatches by mode; mode 0 fetches nothing.
        if (isInfoOrStatistics == 1) {
            getAlarmDetailData();
        } else if (isInfoOrStatistics == 2) {
            getAlarmStatisticsDetailData();
        }
    }

    private void getAlarmStatisticsDetailData() {
        // The loading dialog is dismissed on both success and error below.
        Dialogue.create(this).setType(Dialogue.TYPE_LOADING).setText("正在请求数据...").setLoadingTime(1000).show();
        AlarmStatisticsDetailReqEntity entity = new AlarmStatisticsDetailReqEntity();
        entity.setType(2);
        entity.setAlarmType(statisticsAlarmType);
        entity.setEndDate(statisticsEndDateTime);
        // Asks for page 1 with up to 1000 rows, so one call returns the whole list. No further
        // pages are requested.
        entity.setPageIndex(1);
        entity.setPageSize(1000);
        HttpManager.getDomainService(HttpApiService.class).getAlarmStatisticsDetail(entity)
                .map(new BaseHttpResultFunction<>()).compose(RxSchedulers.<List<AlarmStatisticsDetailsResEntity.DataBean>>io_main())
                .subscribe(new BaseObserver<List<AlarmStatisticsDetailsResEntity.DataBean>>(rxManager) {
                    @Override
                    protected void onError(String code, String detail, String message) {
                        Dialogue.dismiss();
                    }

                    @Override
                    public void onNext(List<AlarmStatisticsDetailsResEntity.DataBean> o) {
                        Dialogue.dismiss();
                        statisticsDataList = o;
                        // With an empty result the header keeps the failure text. The renderers
                        // below still run, but initStatisticsHead writes only when at least one
                        // row exists.
                        if (statisticsDataList.size() == 0) {
                            alarmNum.setText("加载失败");
                            alarmDuration.setText("加载失败");
                            alarmTime.setText("加载失败");
                            alarmLocation.setText("加载失败");
                        }

                        doStatisticsRecycleView();
                        drawStatisticsMarker();
                        initStatisticsHead();
                    }
                });

    }

    /**
     * Fills the header from the first row. The red badge shows the row count, so 7 rows give 7,
     * matching what onItemClick shows for position 0 (7 - 0).
     */
    private void initStatisticsHead() {
        if (statisticsDataList.size() > 0) {
            alarmNum.setText(statisticsDataList.get(0).getVehicleNo());
            // Turns the 'T' between date and time into a space for display.
            alarmTime.setText(statisticsDataList.get(0).getAlarmDateTime().replace("T", " "));
            alarmDuration.setText("持续" + statisticsDataList.get(0).getMins() + "秒");
            tvAlarmNumRed.setText("" + statisticsDataList.size());
            alarmLocation.setText(statisticsDataList.get(0).getAddress());
        }
    }

    /**
     * Turns every row into a marker, then animates the camera to the bounds holding all of them,
     * with 150 px of padding.
     */
    private void drawStatisticsMarker() {
        List<LatLng> locationList = new ArrayList<>();
        for (int i = 0, length = statisticsDataList.size(); i < length; i++) { //报警点转换成经纬度List
            locationList.add(new LatLng(statisticsDataList.get(i).getLat(), statisticsDataList.get(i).getLon()));
        }

        for (int i = 0; i < locationList.size(); i++) {
            AMapUtil.addSingleMarkerToMap(aMap, locationList.get(i), R.mipmap.earlywarning_alarms_location, markerOptions);
        }

        //设置所有marker显示在View中
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < locationList.size(); i++) {
            builder.include(locationList.get(i));
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 150));
    }

    /**
     * Builds a new adapter over the current rows and sets it on alarmList, replacing any earlier
     * adapter and layout manager.
     */
    private void doStatisticsRecycleView() {
        statisticsAdapter = new AlarmStatisticsRecycleViewAdapter(this, statisticsDataList);
        ScaleInAnimationAdapter mAdapter = new ScaleInAnimationAdapter(statisticsAdapter);
        // First-only runs the 1000 ms scale-in once per item, when it first appears, not on each
        // scroll back. An overshoot tension of 0.5 gives a slight bounce.
        mAdapter.setFirstOnly(true);
        mAdapter.setDuration(1000);
        mAdapter.setInterpolator(new OvershootInterpolator(.5f));
        alarmList.setLayoutManager(new LinearLayoutManager(this));
        alarmList.setItemAnimator(new ScaleInBottomAnimator());
        alarmList.setAdapter(mAdapter);
    }

    private void getAlarmDetailData() {
        Dialogue.create(this).setType(Dialogue.TYPE_LOADING).setText("正在请求数据...").setLoadingTime(1000).show();
        AlarmDetailReqEntity entity = new AlarmDetailReqEntity();
        // An empty type id leaves the filter unset in the request. Any other value must parse as
        // an int.
        if (!"".equals(alarmTypeId))
            entity.setAlarmTypeId(Integer.parseInt(alarmTypeId));
        // Filters by the plate number and end time from the bundle, and fetches page 1 with up to
        // 1000 rows in one call.
        entity.setVehicleNo(vehicleNumber);
        entity.setEndDateTime(endDateTime);
        entity.setPageIndex(1);
        entity.setPageSize(1000);

        HttpManager.getDomainService(HttpApiService.class).checkCarAlarmDetail(entity)
                .map(new BaseHttpResultFunction<>())
                .compose(RxSchedulers.<List<AlarmDetailsResEntity.DataBean>>io_main())
                .subscribe(new BaseObserver<List<AlarmDetailsResEntity.DataBean>>(rxManager) {
                    @Override
                    protected void onError(String code, String detail, String message) {
                        // On error only the dialog closes. The header keeps its layout defaults,
                        // and no list or markers are drawn.
                        Dialogue.dismiss();
                    }

                    @Override
                    public void onNext(List<AlarmDetailsResEntity.DataBean> o) {
                        Dialogue.dismiss();
                        dataList = o;
                        // A null body sets the failure text. An empty list passes without it, and
                        // initHead writes nothing in either case.
                        if (dataList == null) {
                            alarmNum.setText("加载失败");
                            alarmDuration.setText("加载失败");
                            alarmTime.setText("加载失败");
                            alarmLocation.setText("加载失败");
                        }
                        doRecycleView();
                        drawMarker();
                        initHead();
                    }
                });

    }

    /**
     * Same setup as doStatisticsRecycleView, but over the mode 1 rows.
     */
    private void doRecycleView() {
        adapter = new AlarmRecycleViewAdapter(this, dataList);
        ScaleInAnimationAdapter mAdapter = new ScaleInAnimationAdapter(adapter);
        mAdapter.setFirstOnly(true);
        mAdapter.setDuration(1000);
        mAdapter.setInterpolator(new OvershootInterpolator(.5f));
        alarmList.setLayoutManager(new LinearLayoutManager(this));
        alarmList.setItemAnimator(new ScaleInBottomAnimator());
        alarmList.setAdapter(mAdapter);
    }

    /**
     * Same as drawStatisticsMarker, but for the mode 1 rows.
     */
    private void drawMarker() {
        List<LatLng> locationList = new ArrayList<>();
        for (int i = 0, length = dataList.size(); i < length; i++) { //报警点转换成经纬度List
            locationList.add(new LatLng(dataList.get(i).getLat(), dataList.get(i).getLon()));
        }

        for (int i = 0; i < locationList.size(); i++) {
            AMapUtil.addSingleMarkerToMap(aMap, locationList.get(i), R.mipmap.earlywarning_alarms_location, markerOptions);
        }

        //设置所有marker显示在View中
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < locationList.size(); i++) {
            builder.include(locationList.get(i));
        }
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 150));
    }

    /**
     * Fills the header from the first row. Its alarm ordinal is list size minus the row's count
     * plus 1: with 10 rows, a count of 10 gives 第1次报警 and a badge of 1, while a count of 1 gives
     * 10.
     */
    private void initHead() {
        if (dataList != null && dataList.size() > 0) {
            // Strips the 'T' separator and a '+08:00' offset suffix so only date and time remain.
            alarmTime.setText(dataList.get(0).getGpsDateTime().replace("T", " ").replace("+08:00", ""));
            alarmDuration.setText("持续" + dataList.get(0).getSeconds() + "秒");
            alarmNum.setText("第" + (dataList.size() - dataList.get(0).getCount() + 1) + "次报警");
            tvAlarmNumRed.setText((dataList.size() - dataList.get(0).getCount() + 1) + "");
            alarmLocation.setText(dataList.get(0).getAddress());
        }
    }

    /**
     * 地图初始化
     */
    @Override
    public void initMap(Bundle savedInstanceState) {
        // MapView needs the activity's lifecycle forwarded to it. This method, onResume, onPause,
        // onSaveInstanceState and onDestroy each pass on their call.
        super.initMap(savedInstanceState);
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
        if (map != null)
            map.onDestroy();
        super.onDestroy();
        rxManager.clear();
    }

    @Override
    public void onMapLoaded() {
        // Centres on the stored city centre. When both coordinates still equal the default
        // constants, the stored device location is tried instead, which falls back to the same
        // defaults.
        String city_lat = AppApplication.preferencesUtils.get("current_city_center_lat", Constants.WUHAN_LAT);
        String city_lng = AppApplication.preferencesUtils.get("current_city_center_lng", Constants.WUHAN_LNG);
        if (city_lat.equals(Constants.WUHAN_LAT) && city_lng.equals(Constants.WUHAN_LNG)) {
            city_lat = AppApplication.preferencesUtils.get("location_lat", Constants.WUHAN_LAT);
            city_lng = AppApplication.preferencesUtils.get("location_long", Constants.WUHAN_LNG);

        }
        // Preference values are strings and are parsed here, then the camera moves to zoom 10 over
        // 1000 ms.
        LatLng latLng = new LatLng(Double.valueOf(city_lat), Double.valueOf(city_lng));
        AMapUtil.animMap(aMap, latLng, 10f, 1000);
        String latitude = AppApplication.preferencesUtils.get("location_lat", Constants.WUHAN_LAT);
        String longitude = AppApplication.preferencesUtils.get("location_long", Constants.WUHAN_LNG);
        // Places a marker with the person icon at the user position. markerOptions now holds this
        // position and icon, and the same object is later passed to addSingleMarkerToMap.
        mLocation = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
        markerOptions = new MarkerOptions();
        markerOptions.position(mLocation);
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.check_car_person_location_icon));
        aMap.addMarker(markerOptions);
    }

    /**
     * Expects view to be a row attached to alarmList. Its adapter position indexes the rows of the
     * current mode.
     */
    public void onItemClick(View view) {
        // Removes every marker, including the user marker, so only the tapped alarm is drawn
        // afterwards.
        aMap.clear();
        int position = alarmList.getChildAdapterPosition(view);
        if (isInfoOrStatistics == 1) {
            alarmMapLocation = new LatLng(dataList.get(position).getLat(), dataList.get(position).getLon());
            alarmTime.setText(dataList.get(position).getGpsDateTime().replace("T", " ").replace("+08:00", ""));
            alarmDuration.setText("持续" + dataList.get(position).getSeconds() + "秒");
            // Same ordinal formula as initHead, applied to the tapped row.
            alarmNum.setText("第" + (dataList.size() - dataList.get(position).getCount() + 1) + "次报警");
            alarmLocation.setText(dataList.get(position).getAddress());
            tvAlarmNumRed.setText("" + (dataList.size() - dataList.get(position).getCount() + 1));
        } else if (isInfoOrStatistics == 2) {
            alarmNum.setText(statisticsDataList.get(position).getVehicleNo());
            alarmMapLocation = new LatLng(statisticsDataList.get(position).getLat(), statisticsDataList.get(position).getLon());
            alarmTime.setText("" + statisticsDataList.get(position).getAlarmDateTime());
            alarmDuration.setText("持续" + statisticsDataList.get(position).getMins() + "秒");
            alarmLocation.setText(statisticsDataList.get(position).getAddress());
            // The badge counts down from the list size: with 7 rows, position 0 shows 7 and
            // position 6 shows 1.
            tvAlarmNumRed.setText("" + (statisticsDataList.size() - position));
        }

        // Animates the header card and badge to mark the change.
        YoYo.with(Techniques.ZoomInDown).duration(800).playOn(layoutAlarmItem);
        YoYo.with(Techniques.RubberBand).duration(800).playOn(tvAlarmNumRed);

        AMapUtil.addSingleMarkerToMap(aMap, alarmMapLocation, R.mipmap.earlywarning_alarms_location, markerOptions);
        // Zoom 13 is closer than the level-10 city view set in onMapLoaded.
        AMapUtil.animMap(aMap, alarmMapLocation, 13f, 1000);
    }

    @OnClick({R.id.title_left_text, R.id.location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The left title text closes the screen.
            case R.id.title_left_text:
                finish();
                break;
            case R.id.location:
                // Recentres on the user position stored in onMapLoaded.
                AMapUtil.animMap(aMap, mLocation, Constants.DEFAULT_PEOPLE_LEVEL, 1000);
                break;
        }
    }
}

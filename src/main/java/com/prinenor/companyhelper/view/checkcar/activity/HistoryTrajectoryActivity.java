/*
 * Replays one vehicle's recorded route on an AMap map with a moving marker, a seek bar and a
 * play/pause toggle. Trip details come from a Bundle in initData. initView sets up the map and
 * labels, and doBusiness wires the controls and then calls doHttp to fetch the GPS records. The
 * reversed record list becomes dataList, and point for point it also becomes the LatLng list
 * points, so one index addresses both. SmoothMoveMarker plays points, or a tail of it after
 * seeking, and its move callback adds saveIndex to the marker's index to get an absolute index
 * that drives the seek bar, the info labels and the camera.
 */
package com.prinenor.companyhelper.view.checkcar.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.entity.requestentity.HistoryTrajectoryDetailReqEntity;
import com.prinenor.companyhelper.entity.responseentity.HistoryTrajectoryDetailResEntity;
import com.obvatra.amap.utils.AMapHelper;
import com.obvatra.amap.utils.AMapUtil;
import com.obvatra.commonlibrary.utils.StringUtils;
import com.obvatra.dialoglibrary.helper.Dialogue;
import com.obvatra.httplibrary.base.BaseHttpResultFunction;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registers itself as the map-loaded and map-click listener in initView; a map click toggles the
 * detail panel.
 */
public class HistoryTrajectoryActivity extends AppBaseActivity implements AMap.OnMapLoadedListener, AMap.OnMapClickListener {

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
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.tv_origin)
    TextView tvOrigin;
    @BindView(R.id.tv_destination)
    TextView tvDestination;
    @BindView(R.id.tv_vehicle_num)
    TextView tvVehicleNum;
    @BindView(R.id.speed)
    TextView speed;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.bubble)
    CheckBox bubble;
    @BindView(R.id.layout_bubble)
    RelativeLayout layoutBubble;
    @BindView(R.id.play_pause)
    CheckBox playPause;
    @BindView(R.id.run_time)
    TextView runTime;
    @BindView(R.id.total_time)
    TextView totalTime;
    @BindView(R.id.seekBar)
    AppCompatSeekBar seekBar;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.vehicle_num)
    TextView vehicleNum;
    @BindView(R.id.current_time)
    TextView currentTime;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.layout_play_item)
    RelativeLayout layoutPlayItem;
    @BindView(R.id.tv_mileage_num)
    TextView tvMileageNum;
    @BindView(R.id.tv_quantum_time)
    TextView tvQuantumTime;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.run_again)
    TextView runAgain;
    @BindView(R.id.layout_detail)
    RelativeLayout layoutDetail;

    /**
     * 车牌号
     */
    private String vehicleNo;
    /**
     * 里程数
     */
    private int mileage;
    /**
     * 开始日期
     */
    private String startDateTime;
    /**
     * 结束日期
     */
    private String endDateTime;
    /**
     * 开始地址
     */
    private String startAddress;
    /**
     * 结束地址
     */
    private String endAddress;

    /**
     * Set once in initView from the MapView, with zoom buttons and rotate and tilt gestures turned
     * off. drawTrajectory, seeking and the move listener all draw on it.
     */
    private AMap aMap;

    /**
     * Bundle keys read back in initData. The date values are expected to contain a "T" separator
     * and a "+08:00" suffix.
     */
    public static final String VEHICLE_NO_TRAJECTORY = "vehicleNoTrajectory";
    public static final String MILEAGE_TRAJECTORY = "mileageTrajectory";
    public static final String START_DATE_TRAJECTORY = "startDateTrajectory";
    public static final String END_DATE_TRAJECTORY = "endDateTrajectory";
    public static final String START_ADDRESS_TRAJECTORY = "startAddressTrajectory";
    public static final String END_ADDRESS_TRAJECTORY = "endAddressTrajectory";
    public static final String HISTORY_VEHICLE_ENTITY = "historyVehicleEntity";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_trajectory;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With a null bundle every trip field stays null and mileage stays 0, and initView then
        // skips filling the labels.
        if (savedInstanceState != null) {
            vehicleNo = savedInstanceState.getString(VEHICLE_NO_TRAJECTORY);
            mileage = savedInstanceState.getInt(MILEAGE_TRAJECTORY);
            // Puts the timestamp in display form by replacing "T" with a space and dropping the
            // "+08:00" suffix. doHttp sends this cleaned value in its request.
            startDateTime = savedInstanceState.getString(START_DATE_TRAJECTORY).replace("T", " ").replace("+08:00", "");
            endDateTime = savedInstanceState.getString(END_DATE_TRAJECTORY).replace("T", " ").replace("+08:00", "");
            startAddress = savedInstanceState.getString(START_ADDRESS_TRAJECTORY);
            endAddress = savedInstanceState.getString(END_ADDRESS_TRAJECTORY);

        }
    }

    @Override
    protected void initView() {
        // The null check stops the listeners and gesture settings from being applied twice if
        // initView runs again.
        if (aMap == null) {
            aMap = map.getMap();
            aMap.setOnMapLoadedListener(this);
            aMap.setOnMapClickListener(this);
            // aMap is replaced by the instance that the helper's create() returns.
            aMap = new AMapHelper(aMap).setZoomControlsEnabled(false)
                    .setRotateGesturesEnabled(false)
                    .setTiltGesturesEnabled(false)
                    .create();
        }
        // Created before the empty-vehicle return, so drawTrajectory always has options for the
        // origin and destination icons.
        markerOptions = new MarkerOptions();
        if (StringUtils.isEmpty(vehicleNo)) {
            return;
        }
        // The labels start at the trip's first moment (zero speed, start time, start address)
        // until the move listener overwrites them.
        tvVehicleNum.setText(vehicleNo);
        tvSpeed.setText("0km/h");
        tvCurrentTime.setText(startDateTime);
        tvLocation.setText(startAddress);
        tvMileageNum.setText("总里程：" + mileage + "km");
        tvQuantumTime.setText(startDateTime + "至" + endDateTime);
        tvOrigin.setText(startAddress);
        tvDestination.setText(endAddress);
        titleLeftText.setVisibility(View.VISIBLE);
        titleCenter.setText("轨迹详情");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void doBusiness(Context mContext) {
        // Checking the box starts the smooth move and unchecking it stops it. Nothing happens
        // until drawTrajectory has built a marker, for example when the request failed or returned
        // no points.
        playPause.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (smoothMoveMarker == null) {
                    return;
                }
                if (isChecked) {
                    playPause.setBackgroundResource(R.mipmap.trackdetails_vedio_pause);
                    smoothMoveMarker.startSmoothMove();
                } else {
                    playPause.setBackgroundResource(R.mipmap.trackdetails_vedio_play);
                    // The marker's index counts from the start of the list it was built on. It is
                    // folded into saveIndex plus one: with saveIndex 0 and marker index 4,
                    // saveIndex becomes 5.
                    saveIndex = smoothMoveMarker.getIndex() + saveIndex + 1;
                    smoothMoveMarker.stopMove();
                }
            }
        });

        // Only visual: the toggle bounces, and the bubble layout plays a take-off or landing
        // animation depending on the new state.
        bubble.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                YoYo.with(Techniques.RubberBand)
                        .duration(700)
                        .playOn(bubble);
                if (isChecked) {
                    YoYo.with(Techniques.TakingOff)
                            .duration(700)
                            .playOn(layoutBubble);
                } else {
                    YoYo.with(Techniques.Landing)
                            .duration(700)
                            .playOn(layoutBubble);
                }
            }
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Only the icon changes here. The marker keeps moving and playPause stays checked
                // until the finger lifts.
                playPause.setBackgroundResource(R.mipmap.trackdetails_vedio_play);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // no trajectory loaded yet
                if (smoothMoveMarker == null) {
                    return;
                }
                // Maps the 0–100 progress onto a start index in points. With 102 points at
                // progress 50 this gives 50*100/100 - 1 = 49. Progress 0 gives -1, which is
                // clamped to 0 below. The multiplication runs before the integer division.
                saveIndex = (seekBar.getProgress() * (points.size() - 2) / 100) - 1;
                // The old marker is destroyed before a new one is built on the remaining points,
                // so only one moving icon stays on the map.
                smoothMoveMarker.destroy();
                if (saveIndex < 0) {
                    saveIndex = 0;
                }
                changePoints = points.subList(saveIndex, points.size());
                // Shortens the playback time in proportion to the part skipped, which keeps the
                // pace of the full 30-second run. Progress 50 gives 30 - 1500/100 = 15, and
                // progress 100 gives 0.
                trajectoryTime = 30 - seekBar.getProgress() * 30 / 100;
                smoothMoveMarker = AMapUtil.addSmoothMoveMarker(aMap, R.mipmap.chache_weimibi_big, changePoints, trajectoryTime);
                smoothMoveMarker.setMoveListener(listener);
                // The new marker's index counts from the start of changePoints, so saveIndex is
                // added to find the matching record in dataList.
                movePosition = new LatLng(dataList.get(smoothMoveMarker.getIndex() + saveIndex).getLat(), dataList.get(smoothMoveMarker.getIndex() + saveIndex).getLon());
                AMapUtil.animMap(aMap, movePosition, 15, 200);
                playPause.setBackgroundResource(R.mipmap.trackdetails_vedio_pause);
                smoothMoveMarker.startSmoothMove();
                // Checking the box after the move has started keeps the toggle in step. If the box
                // was unchecked, its change listener calls startSmoothMove again.
                playPause.setChecked(true);
            }
        });
        doHttp();
    }


    /**
     * Holds the server records in reversed order. points is built from this list in the same
     * order, and the move listener reads it by absolute index.
     */
    private List<HistoryTrajectoryDetailResEntity.DataBean> dataList;

    private void doHttp() {
        // Loading dialog, closed by both onNext and onError.
        Dialogue.create(this).setType(Dialogue.TYPE_LOADING).setText("正在请求数据...").setLoadingTime(1000).show();
        final HistoryTrajectoryDetailReqEntity requestEntity = new HistoryTrajectoryDetailReqEntity();
        requestEntity.setVehicleNo(vehicleNo);
        requestEntity.setStartDateTime(startDateTime);
        requestEntity.setEndDateTime(endDateTime);
        // BaseHttpResultFunction unwraps the response and the io_main transformer delivers it, so
        // onNext updates views and the map directly.
        HttpManager.getDomainService(HttpApiService.class).checkCarHistoryTrajectoryDetail(requestEntity)
                .map(new BaseHttpResultFunction<List<HistoryTrajectoryDetailResEntity.DataBean>>())
                .compose(RxSchedulers.<List<HistoryTrajectoryDetailResEntity.DataBean>>io_main()).subscribe(new BaseObserver<List<HistoryTrajectoryDetailResEntity.DataBean>>(new RxManager()) {
            @Override
            public void onNext(List<HistoryTrajectoryDetailResEntity.DataBean> value) {
                Dialogue.dismiss();
                dataList = value;
                // A null body leaves dataList null. Nothing is drawn, and the move listener checks
                // for this case.
                if (dataList == null) {
                    return;
                }
                // Reversed in place before drawing, so index 0 gets the origin marker and the last
                // index gets the destination marker. The seek and move arithmetic assumes this
                // order.
                Collections.reverse(dataList);
                drawTrajectory(dataList);
            }

            @Override
            protected void onError(String code, String detail, String message) {
                Dialogue.dismiss();
            }
        });
    }

    private List<LatLng> points;
    private List<LatLng> changePoints;
    /**
     * Playback duration for the full route passed to addSmoothMoveMarker. Seeking shrinks it and
     * replay resets it to 30.
     */
    private int trajectoryTime = 30;
    private SmoothMoveMarker smoothMoveMarker;
    /**
     * 阴影轨迹
     */
    private Polyline polyline;
    private MarkerOptions markerOptions;

    /**
     * Draws the route line and the origin and destination markers, then builds the moving marker
     * with the shared listener. Point i of points is record i of dataList.
     */
    private void drawTrajectory(List<HistoryTrajectoryDetailResEntity.DataBean> dataList) {
        points = readLatLng(dataList);
        changePoints = points;
        // An empty list draws nothing and leaves smoothMoveMarker null, which the play and seek
        // handlers take as nothing to play.
        if (points.size() > 0) {
            // The whole route is drawn at width 10 in opaque blue.
            polyline = AMapUtil.addPolylineToMap(aMap, points, 10, Color.argb(255, 46, 162, 253));
            AMapUtil.addSingleMarkerToMap(aMap, points.get(0), R.mipmap.trackdetails_origin_icon, markerOptions);
            AMapUtil.addSingleMarkerToMap(aMap, points.get(points.size() - 1), R.mipmap.trackdetails_destination_icon, markerOptions);
            // The marker is built but not started. Playback begins when playPause is checked.
            smoothMoveMarker = AMapUtil.addSmoothMoveMarker(aMap, R.mipmap.chache_weimibi_big, points, trajectoryTime);
            smoothMoveMarker.setMoveListener(listener);
        }
    }

    /**
     * 读取经纬度列表
     */
    private List<LatLng> readLatLng(List<HistoryTrajectoryDetailResEntity.DataBean> dataList) {
        // Null input returns null, not an empty list. drawTrajectory only passes the non-null
        // dataList from onNext.
        List<LatLng> points = new ArrayList<LatLng>();
        if (dataList == null) {
            return null;
        }
        for (int i = 0; i < dataList.size(); i++) {
            points.add(new LatLng(dataList.get(i).getLat(), dataList.get(i).getLon()));
        }
        return points;
    }

    private float progress;
    private LatLng movePosition;
    /**
     * Offset of the current marker's first point within points. Seeking sets it, pausing advances
     * it, and the end of a run resets it to 0.
     */
    private int saveIndex;
    /**
     * Shared by every marker built here. It is attached again each time a marker is recreated, and
     * set to null in onDestroy.
     */
    SmoothMoveMarker.MoveListener listener = new SmoothMoveMarker.MoveListener() {
        @Override
        public void move(final double distance) {
            // The work is posted with runOnUiThread because it updates the seek bar, the labels
            // and the map.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (dataList == null || seekBar == null) {
                        return;
                    }
                    // Progress is the absolute index divided by the record count. With 200
                    // records, marker index 40 and saveIndex 60, it is 0.5, so the seek bar shows
                    // 50.
                    progress = (smoothMoveMarker.getIndex() + (float) saveIndex) / dataList.size();
                    seekBar.setProgress((int) (progress * 100));
                    // When the absolute index runs past the list, the else branch shows the last
                    // record instead.
                    if (smoothMoveMarker.getIndex() + saveIndex < dataList.size()) {
                        tvVehicleNum.setText(dataList.get(smoothMoveMarker.getIndex() + saveIndex).getVehicleNo());
                        tvSpeed.setText(dataList.get(smoothMoveMarker.getIndex() + saveIndex).getSpeed() + "km/h");
                        tvCurrentTime.setText(dataList.get(smoothMoveMarker.getIndex() + saveIndex).getGpsDateTime().replace("T", " ").replace("+08:00", ""));
                        tvLocation.setText(dataList.get(smoothMoveMarker.getIndex() + saveIndex).getAddress());

                        String gpsDateTime = dataList.get(smoothMoveMarker.getIndex() + saveIndex).getGpsDateTime();
                        // Keeps only the text between "T" and "+", so "…T08:30:15+08:00" shows as
                        // "08:30:15".
                        String time = gpsDateTime.substring(gpsDateTime.indexOf("T") + 1, gpsDateTime.indexOf("+"));
                        runTime.setText(time);

                        // The total-time label always shows the time of the last record, because
                        // points and dataList have the same size.
                        String pointsGpsDateTime = dataList.get(points.size() - 1).getGpsDateTime();
                        String pointsTime = pointsGpsDateTime.substring(pointsGpsDateTime.indexOf("T") + 1, pointsGpsDateTime.indexOf("+"));
                        totalTime.setText(pointsTime);

                        movePosition = new LatLng(dataList.get(smoothMoveMarker.getIndex() + saveIndex).getLat(), dataList.get(smoothMoveMarker.getIndex() + saveIndex).getLon());
                        AMapUtil.animMap(aMap, movePosition, 15, 200);
                    } else {
                        tvVehicleNum.setText(dataList.get(dataList.size() - 1).getVehicleNo());
                        tvSpeed.setText(dataList.get(dataList.size() - 1).getSpeed() + "km/h");
                        tvCurrentTime.setText(dataList.get(dataList.size() - 1).getGpsDateTime().replace("T", " ").replace("+08:00", ""));
                        tvLocation.setText(dataList.get(dataList.size() - 1).getAddress());

                        String gpsDateTime = dataList.get(dataList.size() - 1).getGpsDateTime();
                        String time = gpsDateTime.substring(gpsDateTime.indexOf("T") + 1, gpsDateTime.indexOf("+"));
                        runTime.setText(time);

                        String pointsGpsDateTime = dataList.get(points.size() - 1).getGpsDateTime();
                        String pointsTime = pointsGpsDateTime.substring(pointsGpsDateTime.indexOf("T") + 1, pointsGpsDateTime.indexOf("+"));
                        totalTime.setText(pointsTime);

                        movePosition = new LatLng(dataList.get(dataList.size() - 1).getLat(), dataList.get(dataList.size() - 1).getLon());
                        AMapUtil.animMap(aMap, movePosition, 15, 200);
                    }
                    // Reaching the last point ends the run, with the play button unchecked.
                    // saveIndex goes back to 0 so a replay over the full points list starts from
                    // the origin.
                    if (smoothMoveMarker.getIndex()+saveIndex + 1 == points.size()) {
                        tvLocation.setText(endAddress);
                        playPause.setBackgroundResource(R.mipmap.trackdetails_vedio_play);
                        smoothMoveMarker.stopMove();
                        playPause.setChecked(false);
                        saveIndex = 0;
                        runAgain.setVisibility(View.VISIBLE);
                        // Each completion replaces this click listener rather than adding another.
                        // Replay rebuilds the marker on the full points list at 30 seconds and
                        // leaves it stopped with the seek bar at 0.
                        runAgain.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                runAgain.setVisibility(View.GONE);
                                smoothMoveMarker.destroy();
                                trajectoryTime = 30;
                                smoothMoveMarker = AMapUtil.addSmoothMoveMarker(aMap, R.mipmap.chache_weimibi_big, points, trajectoryTime);
                                smoothMoveMarker.setMoveListener(listener);
                                seekBar.setProgress(0);
                                playPause.setChecked(false);
                            }
                        });
                    }
                }
            });
        }
    };

    @OnClick(R.id.title_left_image)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView gets the activity's resume, pause, save, create and destroy calls forwarded to
        // it.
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
        if (map != null) {
            map.onDestroy();
        }
        super.onDestroy();
        // The moving marker is released after the map, and the shared listener field is cleared
        // last.
        if (smoothMoveMarker != null) {
            smoothMoveMarker.destroy();
        }
        listener = null;
    }

    @Override
    public void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        // MapView.onCreate receives the saved state that onSaveInstanceState filled through
        // map.onSaveInstanceState.
        map.onCreate(savedInstanceState);
    }

    /**
     * True while the detail panel is slid out of view. It starts false because the panel starts
     * shown.
     */
    private boolean isShow = false;

    @Override
    public void onMapLoaded() {
        return;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Each map click flips the panel: the first slides it down out of view and the next slides
        // it back up.
        if (isShow) {
            YoYo.with(Techniques.SlideInUp)
                    .duration(700)
                    .playOn(layoutDetail);
            isShow = false;
        } else {
            YoYo.with(Techniques.SlideOutDown)
                    .duration(700)
                    .playOn(layoutDetail);
            isShow = true;
        }
    }
}

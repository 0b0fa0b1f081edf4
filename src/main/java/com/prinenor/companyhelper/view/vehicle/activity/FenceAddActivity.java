/*
 * Lets the user record a fence by moving. While drawing is on, each location pushed on the
 * "location_info" bus is added to a grey polyline, and the length of each step is added to a
 * running distance shown on screen. The start button turns drawing on and drops an origin marker
 * at the latest fix. Save turns drawing off, drops a destination marker and slides from the
 * drawing panel to a form. Submitting the form checks the name and alarm choices and sends every
 * recorded point with them; on success delete() clears the map, form and distance so a new fence
 * can be drawn.
 */
package com.prinenor.companyhelper.view.vehicle.activity;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.app.AppApplication;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.config.Constants;
import com.prinenor.companyhelper.config.HttpConstants;
import com.prinenor.companyhelper.entity.requestentity.AddFenceReqEntity;
import com.prinenor.companyhelper.entity.responseentity.BaseResultEntity;
import com.prinenor.companyhelper.widget.LeftTranslationInAnimator;
import com.prinenor.companyhelper.widget.LeftTranslationOutAnimator;
import com.prinenor.companyhelper.widget.RightTranslationInAnimator;
import com.prinenor.companyhelper.widget.RightTranslationOutAnimator;
import com.obvatra.amap.constant.AMapConstants;
import com.obvatra.amap.utils.AMapHelper;
import com.obvatra.amap.utils.AMapUtil;
import com.obvatra.commonlibrary.utils.other.StringUtils;
import com.obvatra.dialoglibrary.helper.Alerter;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxBus;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Receives map-loaded and map-click callbacks because initMap registers this instance for both;
 * the click callback does nothing.
 */
public class FenceAddActivity extends AppBaseActivity implements AMap.OnMapLoadedListener, AMap.OnMapClickListener {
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
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.bt_reset)
    ImageView btReset;
    @BindView(R.id.bt_start)
    TextView btStart;
    @BindView(R.id.bt_save)
    ImageView btSave;
    @BindView(R.id.et_fence_name)
    EditText etFenceName;
    @BindView(R.id.check_into_fence)
    CheckBox checkIntoFence;
    @BindView(R.id.check_out_fence)
    CheckBox checkOutFence;
    @BindView(R.id.bt_delete)
    ImageView btDelete;
    @BindView(R.id.bt_save_add)
    ImageView btSaveAdd;
    @BindView(R.id.layout_fence_draw)
    RelativeLayout layoutFenceDraw;
    @BindView(R.id.layout_fence_add)
    RelativeLayout layoutFenceAdd;
    //地图
    private AMap aMap;
    //线段起点
    private Marker markerOrigin;
    //线段终点
    private Marker markerDestination;
    /**
     * Holds the recorded points in order; its point list feeds both the drawn polyline and the
     * request body, and initPolyline replaces it with an empty one on reset and delete.
     */
    private PolylineOptions mPolyOptions;
    /**
     * Latest position from the location bus, stored even when not drawing, so start and save place
     * their markers at the most recent fix.
     */
    private LatLng dynamicLocation;
    /**
     * Previous recorded point, used as the start of the next distance step; it is null for the
     * first point after start, so that point adds no distance.
     */
    private LatLng distanceLocation;
    /**
     * Running sum of step lengths since start, set back to 0 by reset and delete.
     */
    private float distance;
    /**
     * Line on the map; redrawLine creates it once two points exist and then updates it in place,
     * and reset and delete remove it and set it to null.
     */
    private Polyline mpolyline;
    /**
     * True only between start and save, reset or delete; location events are recorded only while
     * it is set.
     */
    private boolean isPolyline=false;
    /**
     * Sent as flag and flag2; addFence overwrites both from the check boxes before each request,
     * so these starting values never reach the server.
     */
    private int isIntoFence=HttpConstants.TRUE;
    private int isOutFence=HttpConstants.TRUE;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fence_add;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view needs the activity lifecycle forwarded to it; resume, pause, save state and
        // destroy are each passed on in these overrides.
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
        // The map writes its own state here, and mapView.onCreate in initMap reads it back from
        // the restored bundle.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Before super, whose unbind clears mapView.
        mapView.onDestroy();
        super.onDestroy();
        // Releases the "location_info" registration that initEvent made under the same key.
        RxBus.getInstance().unregister("location_info");
    }

    @Override
    protected void initView() {
        initTitle();
        // Creates the first empty point list, so later reads of mPolyOptions by redrawLine, the
        // click handlers and addFence have an object to work on.
        initPolyline();
    }

    @Override
    protected void initEvent() {
        // Results are moved to the main thread because the handler moves the camera, changes the
        // line and sets text on a view.
        RxBus.getInstance().register("location_info").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AMapLocation>() {
                    @Override
                    public void accept(AMapLocation location) throws Exception {
                        // The fix is always stored, so start has a position for its marker even
                        // before drawing begins.
                        dynamicLocation=new LatLng(location.getLatitude(),location.getLongitude());
                        if (isPolyline){
                            // Keeps the camera on the user while recording.
                            aMap.moveCamera(CameraUpdateFactory.changeLatLng(dynamicLocation));
                            mPolyOptions.add(dynamicLocation);
                            // Only steps with a previous point add distance, so the first fix
                            // after start or reset counts for zero.
                            if (distanceLocation!=null){
                                float calculateLineDistance = AMapUtil.calculateLineDistance(distanceLocation, dynamicLocation);
                                distance+=calculateLineDistance;
                                // The pattern gives at least two integer digits and exactly two
                                // decimals: 3.456 shows as "03.46" and 1234.5 as "1234.50".
                                DecimalFormat decimalFormat=new DecimalFormat("00.00");
                                String distanceStr =decimalFormat.format(distance);
                                tvDistance.setText(distanceStr);
                            }
                            // The current fix becomes the start of the next step.
                            distanceLocation=dynamicLocation;
                            redrawLine();
                        }
                    }
                });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void initMap(Bundle savedInstanceState) {
        super.initMap(savedInstanceState);
        // The map view's create call comes before the map is fetched and configured.
        mapView.onCreate(savedInstanceState);
        // Configures the map only once, even if initMap runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
            //地图加载完成监听
            aMap.setOnMapLoadedListener(this);
            //设置点击事件
            aMap.setOnMapClickListener(this);
            // The listeners are attached before the map goes through AMapHelper, and aMap is then
            // replaced by what the helper's create returns.
            aMap = new AMapHelper(aMap)
                    //是否显示缩放控件
                    .setZoomControlsEnabled(false)
                    //是否可旋转
                    .setRotateGesturesEnabled(false)
                    //是否倾斜
                    .setTiltGesturesEnabled(false)
                    //是否显示交通路线
                    .setTrafficEnabled(true)
                    //地图模式
                    .setMapType(AMap.MAP_TYPE_NORMAL)
                    .create();
        }
    }

    /**
     * Handles the back controls in the title and the five buttons, which the binding routes here.
     */
    @OnClick({R.id.title_left_image, R.id.title_left_text,R.id.bt_reset, R.id.bt_start, R.id.bt_save, R.id.bt_delete, R.id.bt_save_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_image:
            case R.id.title_left_text:
                finish();
                break;
            // Stops recording and plays the start animations in reverse: reset and save slide back
            // in and start fades in and becomes clickable again. It then removes the line and the
            // origin marker and empties the points and the distance.
            case R.id.bt_reset:
                //点击重置按钮事件
                isPolyline=false;
                YoYo.with(new LeftTranslationInAnimator())
                        .duration(300)
                        .playOn(btReset);
                YoYo.with(new RightTranslationInAnimator())
                        .duration(300)
                        .playOn(btSave);
                YoYo.with(Techniques.FadeIn)
                        .duration(300)
                        .playOn(btStart);
                btStart.setEnabled(true);
                if (mpolyline!=null){
                    mpolyline.remove();
                }
                // With the field null, redrawLine adds a fresh line on the next recording.
                mpolyline=null;
                markerOrigin.remove();
                initPolyline();
                distance=0;
                distanceLocation=null;
                // Shows the cleared distance as "00.00".
                tvDistance.setText(new DecimalFormat("00.00").format(distance));
                break;
            // Turns recording on: reset and save slide out, and start fades out.
            case R.id.bt_start:
                //点击开始围拦绘制按钮事件
                isPolyline=true;
                YoYo.with(new LeftTranslationOutAnimator())
                        .duration(300)
                        .playOn(btReset);
                YoYo.with(new RightTranslationOutAnimator())
                        .duration(300)
                        .playOn(btSave);
                YoYo.with(Techniques.FadeOut)
                        .duration(300)
                        .playOn(btStart);
                // Start stays disabled during recording so it cannot be pressed twice; reset and
                // delete enable it again.
                btStart.setEnabled(false);
                // The origin marker goes at the last known fix, not at the first recorded point.
                markerOrigin= AMapUtil.addMarkerToMap(aMap,dynamicLocation,getResources(),R.drawable.xinzengweilan_qidian);
                break;
            // Stops recording, marks the end point, then swaps the drawing panel for the form.
            case R.id.bt_save:
                //点击完成按钮事件
                isPolyline=false;
                markerDestination=AMapUtil.addMarkerToMap(aMap,dynamicLocation,getResources(),R.drawable.xinzengweilan_zhongdian);
                YoYo.with(Techniques.SlideOutLeft)
                        .duration(300)
                        .onEnd(new YoYo.AnimatorCallback() {
                            @Override
                            public void call(Animator animator) {
                                // The swap happens in the end callback, so the form appears only
                                // after the drawing panel has slid out.
                                layoutFenceAdd.setVisibility(View.VISIBLE);
                                layoutFenceDraw.setVisibility(View.INVISIBLE);
                                YoYo.with(Techniques.SlideInRight)
                                        .duration(300)
                                        .playOn(layoutFenceAdd);
                            }
                        })
                        .playOn(layoutFenceDraw);
                break;
            case R.id.bt_delete:
                delete();
                break;
            case R.id.bt_save_add:
                addFence();
                break;
        }
    }

    /**
     * Returns the screen to the drawing panel and clears everything recorded. It stops the
     * start-state animations, slides the form out to the right and the drawing panel back in, then
     * resets the line, both markers, the name, the check boxes, the points and the distance. The
     * delete button calls it, and so does a successful save.
     */
    private void delete(){
        YoYo.with(new LeftTranslationOutAnimator())
                .duration(300)
                .playOn(btReset).stop();
        YoYo.with(new RightTranslationOutAnimator())
                .duration(300)
                .playOn(btSave).stop();
        YoYo.with(Techniques.FadeOut)
                .duration(300)
                .playOn(btStart).stop();
        btStart.setEnabled(true);
        YoYo.with(Techniques.SlideOutRight)
                .duration(300)
                .onEnd(new YoYo.AnimatorCallback() {
                    @Override
                    public void call(Animator animator) {
                        layoutFenceAdd.setVisibility(View.INVISIBLE);
                        layoutFenceDraw.setVisibility(View.VISIBLE);
                        YoYo.with(Techniques.SlideInLeft)
                                .duration(300)
                                .playOn(layoutFenceDraw);
                    }
                })
                .playOn(layoutFenceAdd);
        //删除所有绘制
        isPolyline=false;
        if (mpolyline!=null){
            mpolyline.remove();
        }
        mpolyline=null;
        etFenceName.setText("");
        // Both boxes are cleared, so the next submit needs at least one of them checked again.
        checkIntoFence.setChecked(false);
        checkOutFence.setChecked(false);
        markerOrigin.remove();
        markerDestination.remove();
        initPolyline();
        distance=0;
        distanceLocation=null;
        tvDistance.setText(new DecimalFormat("00.00").format(distance));
    }

    @Override
    public void onMapLoaded() {
        // Centres the map on the last stored location, or on the default constants when none is
        // stored. Double.valueOf throws NumberFormatException if the stored text is not a number.
        String latText = AppApplication.preferencesUtils.get("location_lat", Constants.WUHAN_LAT);
        String lngText = AppApplication.preferencesUtils.get("location_long", Constants.WUHAN_LNG);
        LatLng latLng = new LatLng(Double.valueOf(latText), Double.valueOf(lngText));
        AMapUtil.animMap(aMap, latLng, AMapConstants.DEFAULT_FENCE_LEVEL, 1000);
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }
    private void initTitle(){
        titleCenter.setText(getString(R.string.title_fence_add));
    }

    /**
     * Starts a new, empty list of points, drawn 10 wide in grey; the old points are dropped with
     * the old object.
     */
    private void initPolyline(){
        mPolyOptions = new PolylineOptions();
        mPolyOptions.width(10f);
        mPolyOptions.color(Color.GRAY);
    }

    /**
     * A line needs two points. After the first fix nothing is drawn; the second fix adds the line,
     * and each later fix passes the full list to setPoints: a third fix gives three points.
     */
    private void redrawLine() {
        if (mPolyOptions.getPoints().size() > 1) {
            if (mpolyline != null) {
                mpolyline.setPoints(mPolyOptions.getPoints());
                Log.e("fenceLocation",mPolyOptions.getPoints().size()+"");
            } else {
                mpolyline = aMap.addPolyline(mPolyOptions);
            }
        }
    }

    /**
     * Checks the name first, then requires at least one alarm type, showing an alert and returning
     * on the first failure. Only after both checks does it set the flags, disable the button and
     * build the request from the recorded points in order.
     */
    private void addFence(){
        AddFenceReqEntity addFenceReqEntity=new AddFenceReqEntity();
        List<AddFenceReqEntity.FenceJsonBean> fenceJson=new ArrayList<>();
        String name=etFenceName.getText().toString().trim();
        if (StringUtils.isEmpty(name)){
            Alerter.create(this)
                    .setText("围栏名称不能为空")
                    .show();
            return;
        }
        if (!checkIntoFence.isChecked()&&!checkOutFence.isChecked()){
            Alerter.create(this)
                    .setText("请至少选择一种报警类型")
                    .show();
            return;
        }
        if (checkIntoFence.isChecked()){
            isIntoFence=HttpConstants.TRUE;
        }else {
            isIntoFence=HttpConstants.FALSE;
        }
        if (checkOutFence.isChecked()){
            isOutFence=HttpConstants.TRUE;
        }else {
            isOutFence=HttpConstants.FALSE;
        }
        // Blocks a repeat submit until startAddFence's success or error handler enables the button
        // again.
        btSaveAdd.setEnabled(false);
        for (int i = 0; i <mPolyOptions.getPoints().size(); i++) {
            AddFenceReqEntity.FenceJsonBean fenceJsonBean=new AddFenceReqEntity.FenceJsonBean();
            fenceJsonBean.setLat(mPolyOptions.getPoints().get(i).latitude);
            fenceJsonBean.setLon(mPolyOptions.getPoints().get(i).longitude);
            fenceJson.add(fenceJsonBean);
        }
        addFenceReqEntity.setCloudMapName(name);
        addFenceReqEntity.setFlag(isIntoFence);
        addFenceReqEntity.setFlag2(isOutFence);
        addFenceReqEntity.setFenceJson(fenceJson);
        startAddFence(addFenceReqEntity);
    }

    /**
     * Sends the request and handles the result on the observer. Both outcomes enable the save-add
     * button again. Success also runs delete() to clear the map and form before alerting; on
     * failure the drawn fence and form stay, so the user can retry.
     */
    private void startAddFence(AddFenceReqEntity addFenceReqEntity){
        HttpManager.getDomainService(HttpApiService.class)
                .addFence(addFenceReqEntity)
                .compose(RxSchedulers.<BaseResultEntity>io_main())
                .subscribe(new BaseObserver<BaseResultEntity>(new RxManager()) {
                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        btSaveAdd.setEnabled(true);
                        delete();
                        Alerter.create(FenceAddActivity.this)
                                .setText("添加围栏成功")
                                .show();
                    }

                    @Override
                    protected void onError(String code, String detail, String message) {
                        btSaveAdd.setEnabled(true);
                        Alerter.create(FenceAddActivity.this)
                                .setText("添加围栏失败，再试试")
                                .show();
                    }
                });
    }

}

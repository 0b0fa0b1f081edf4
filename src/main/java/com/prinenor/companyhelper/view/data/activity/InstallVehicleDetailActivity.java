/*
 * Shows the install record of one vehicle: vehicle number, main device number, install time, an
 * installed or not-installed status, and photo thumbnails that open in a full-screen viewer.
 * initData reads vehicleId from the launch bundle, and doBusiness asks the server for that
 * vehicle's record. The result goes to setVehicleInfo, which fills the text views and the picture
 * strip. A thumbnail tap comes back through MessagePicturesLayout.Callback and opens the viewer,
 * and the back key goes to the viewer first, so an open picture closes before the screen does.
 */
package com.prinenor.companyhelper.view.data.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.entity.responseentity.GetVehicleInfoReqEntity;
import com.prinenor.companyhelper.utils.GlideImageWatcherLoader;
import com.prinenor.companyhelper.utils.MessagePicturesLayout;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.obvatra.httplibrary.base.BaseHttpResultFunction;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

public class InstallVehicleDetailActivity extends AppBaseActivity implements MessagePicturesLayout.Callback {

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
    @BindView(R.id.tv_vehicle_number)
    TextView tvVehicleNumber;
    @BindView(R.id.tv_device_number)
    TextView tvDeviceNumber;
    @BindView(R.id.tv_install_time)
    TextView tvInstallTime;
    @BindView(R.id.tv_install_address)
    TextView tvInstallAddress;
    @BindView(R.id.tv_install_status)
    TextView tvInstallStatus;
    /**
     * Not bound by annotation; initView finds it with findViewById.
     */
    private MessagePicturesLayout lPictures;
    /**
     * Built in initView and used by onThumbPictureClick and onBackPressed, so both need initView
     * to have run first.
     */
    private ImageWatcher vImageWatcher;

    private int vehicleId;
    /**
     * Photo entries from the last response. A null list selects the not-installed status.
     */
    private List<GetVehicleInfoReqEntity.DataBean.VehicleImgsBean> vehicleImgs;
    /**
     * Holds the request, dropped when the screen is destroyed.
     */
    private RxManager rxManager = new RxManager();

    @Override
    public void initData(Bundle bundle) {
        // Bundle.getInt returns 0 when the key is absent, so a launch without an id requests
        // vehicle 0.
        this.vehicleId = bundle.getInt("vehicleId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_install_vehicle_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rxManager.clear();
    }

    @Override
    protected void initView() {
        initTitle();
        lPictures = findViewById(R.id.l_pictures);
        // Registers this activity so thumbnail taps reach onThumbPictureClick.
        lPictures.setCallback(this);
        // The viewer loads pictures through GlideImageWatcherLoader and shows error_picture when a
        // load fails.
        vImageWatcher = ImageWatcherHelper.with(this)
                .setErrorImageRes(R.mipmap.error_picture)
                .setLoader(new GlideImageWatcherLoader())
                .create();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void doBusiness(Context mContext) {
        getVehicleInfo();
    }

    @OnClick({R.id.title_left_image, R.id.title_left_text})
    public void onViewClicked(View view) {
        // Both left title views close the screen; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.title_left_image:
            case R.id.title_left_text:
                finish();
                break;
        }
    }

    private void initTitle() {
        titleCenter.setText(getString(R.string.main_install_progress));

    }

    private void getVehicleInfo() {

        // The response passes through BaseHttpResultFunction, which yields the DataBean for
        // onNext, and the io_main transformer sets its threads. BaseObserver gets rxManager so the
        // request is held there until onDestroy clears it.
        HttpManager.getDomainService(HttpApiService.class)
                .getVehicleInfo(vehicleId)
                .map(new BaseHttpResultFunction<>())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<GetVehicleInfoReqEntity.DataBean>(rxManager) {
                    @Override
                    public void onNext(GetVehicleInfoReqEntity.DataBean dataBean) {

                        setVehicleInfo(dataBean);

                    }

                    @Override
                    protected void onError(String code, String detail, String message) {

                    }
                });
    }

    private void setVehicleInfo(GetVehicleInfoReqEntity.DataBean data) {

        vehicleImgs = data.getVehicleImgs();

        // Each field is written only when its value is non-null, so a null value leaves the
        // layout's own text in place.
        if (data.getVehicleNo() != null) {
            tvVehicleNumber.setText(data.getVehicleNo());
        }
        if (data.getMainDeviceNo() != null) {
            tvDeviceNumber.setText(data.getMainDeviceNo());
        }
        if (data.getInstallTime() != null) {
            // String.replace swaps every "T", so a date and a time joined by "T" show with a space
            // between them.
            tvInstallTime.setText(data.getInstallTime().replace("T", " "));
        }

        // Only null counts as not installed: an empty list still reads "已安装" (installed) and gives
        // the strip zero pictures.
        if (vehicleImgs == null) {
            tvInstallStatus.setText("未安装");
        } else {
            tvInstallStatus.setText("已安装");
            // Two separate lists are built from the same entries, one for each argument of set.
            lPictures.set(convert(vehicleImgs), convert(vehicleImgs));
        }

    }


    /**
     * Turns each entry's image URL into a Uri, keeping the order. It is called only from the
     * non-null branch, since a null list would throw at size().
     */
    private List<Uri> convert(List<GetVehicleInfoReqEntity.DataBean.VehicleImgsBean> vehicleImgs) {

        List<Uri> list = new ArrayList<>();
        for (int i = 0; i < vehicleImgs.size(); i++) {
            list.add(Uri.parse(vehicleImgs.get(i).getImgUrl()));
        }

        return list;
    }

    @Override
    public void onBackPressed() {
        // The viewer gets the back press first. The activity handles it only when the viewer
        // reports it did not.
        if (!vImageWatcher.handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onThumbPictureClick(ImageView i, SparseArray<ImageView> imageOrigins, List<Uri> origins) {
        // Gives the viewer the tapped thumbnail, all thumbnail views and the picture Uris, so it
        // opens at the tapped picture.
        vImageWatcher.show(i, imageOrigins, origins);
    }
}

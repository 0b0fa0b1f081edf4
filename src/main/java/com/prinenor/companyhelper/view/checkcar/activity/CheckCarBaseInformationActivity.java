/*
 * Shows one vehicle's details as four fragment pages in a pager with paging turned off, moved by
 * the radio buttons, and keeps a SignalRService bound so the device's GPS updates reach those
 * pages. initData reads the vehicle and device numbers from the bundle, and initView puts the
 * vehicle number in the title. doBusiness builds the pager and then binds the service. Once
 * connected, the service gets the GPS callback and a one-item marker list. onResume sends that
 * list again, while onStop and onDestroy call sendUnSubGps. Each GPS record received is reposted
 * on RxBus under the tag "base_information".
 */
package com.prinenor.companyhelper.view.checkcar.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.entity.otherentity.DeviceMarkerInfo;
import com.prinenor.companyhelper.entity.otherentity.GpsData;
import com.prinenor.companyhelper.entity.otherentity.GpsDataList;
import com.prinenor.companyhelper.utils.SetTextUtil;
import com.prinenor.companyhelper.view.checkcar.adapter.BaseInformationVpAdapter;
import com.prinenor.companyhelper.view.checkcar.fragment.AlarmInfoFragment;
import com.prinenor.companyhelper.view.checkcar.fragment.BaseInfoFragment;
import com.prinenor.companyhelper.view.checkcar.fragment.HistoryTrajectoryFragment;
import com.prinenor.companyhelper.view.checkcar.fragment.MileageStatisticsFragment;
import com.prinenor.companyhelper.view.checkcar.service.SignalRService;
import com.prinenor.companyhelper.view.checkcar.widget.NoScrollViewPager;
import com.obvatra.httplibrary.rx.RxBus;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Description:  车辆信息(基本信息、报警信息、里程统计、历史轨迹)</p>
 */

public class CheckCarBaseInformationActivity extends AppBaseActivity {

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
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.rb_base_info)
    RadioButton rbBaseInfo;
    @BindView(R.id.rb_alarm_information)
    RadioButton rbAlarmInformation;
    @BindView(R.id.rb_mileage_statistics)
    RadioButton rbMileageStatistics;
    @BindView(R.id.rb_historical_trajectory)
    RadioButton rbHistoricalTrajectory;
    @BindView(R.id.rb_score_detail)
    RadioButton rbScoreDetail;
    @BindView(R.id.no_scroll_view_pager)
    NoScrollViewPager noScrollViewPager;
    /**
     * Vehicle number from the bundle key "car_information". It is shown as the title and passed to
     * every fragment.
     */
    private String mVehicleNo;
    /**
     * Device number from the bundle key "phone_number". It is passed to the fragments and written
     * into deviceMarkerInfo when the service connects.
     */
    private String mDeviceNo;
    private SignalRService.LocalBinder binder;
    private Intent intent;
    /**
     * One shared marker instance. Its device number is set on connection, and the same object is
     * sent again in onResume.
     */
    private DeviceMarkerInfo deviceMarkerInfo = new DeviceMarkerInfo();
    /**
     * Non-null only between connection and disconnection. The lifecycle methods check it, so they
     * send nothing while the service is not connected.
     */
    private SignalRService mService;

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (SignalRService.LocalBinder) service;
            mService = binder.getService();
            // gpsChangeCallback is declared below this listener but is read only when the
            // connection arrives. By then all field initializers have run, so a non-null callback
            // is registered.
            mService.setGpsChangeListener(gpsChangeCallback);
            // sendUnSubGps runs before setCarsValues, so the one-item list is the last thing
            // handed to the service on each connection.
            mService.sendUnSubGps();
            List<DeviceMarkerInfo> list = new ArrayList<>();
            deviceMarkerInfo.setDeviceNo(mDeviceNo);
            list.add(deviceMarkerInfo);
            mService.setCarsValues(list);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
            binder = null;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_car_base_information;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void initData(Bundle bundle) {
        // With no bundle, both numbers stay null, and they reach the title, the fragments and the
        // marker as null.
        if (bundle != null) {
            mVehicleNo = bundle.getString("car_information");
            mDeviceNo = bundle.getString("phone_number");

        }
    }

    @Override
    protected void initView() {
        // Uses mVehicleNo, so it depends on initData having read the bundle first. A null value
        // leaves the title empty.
        titleCenter.setText(mVehicleNo);
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void doBusiness(Context mContext) {

        // The pager is built before the service is bound. The connection callback runs later, and
        // only then is the marker list sent.
        initViewPager();

        startSubcribleCarService();

    }

    private void startSubcribleCarService() {
        intent = new Intent();
        intent.setClass(this, SignalRService.class);
        // BIND_AUTO_CREATE creates the service if it is not running. The same intent is kept for
        // stopService in onDestroy.
        bindService(intent, mConnection, BIND_AUTO_CREATE);
    }

    private void initViewPager() {

        // The page order here fixes the indices used in onViewClicked: 0 base info, 1 alarms, 2
        // mileage, 3 history trajectory.
        List<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(BaseInfoFragment.getInstance(mDeviceNo, mVehicleNo));
        fragmentList.add(AlarmInfoFragment.getInstance(mDeviceNo, mVehicleNo));
        fragmentList.add(MileageStatisticsFragment.getInstance(mDeviceNo, mVehicleNo));
        fragmentList.add(HistoryTrajectoryFragment.getInstance(mDeviceNo, mVehicleNo));

        BaseInformationVpAdapter adapter = new BaseInformationVpAdapter(getSupportFragmentManager(), fragmentList, mDeviceNo, mVehicleNo);

        noScrollViewPager.setPagingEnabled(false);

        noScrollViewPager.setAdapter(adapter);

        noScrollViewPager.setCurrentItem(0);

        // The radio button for the page being shown is passed first and the others after it, the
        // same convention onViewClicked follows for each tab.
        SetTextUtil.setTextColor(rbBaseInfo, rbAlarmInformation, rbMileageStatistics, rbHistoricalTrajectory, rbScoreDetail);
    }

    @OnClick({R.id.title_left_text, R.id.rb_base_info, R.id.rb_alarm_information, R.id.rb_mileage_statistics, R.id.rb_historical_trajectory, R.id.rb_score_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_text:

                finish();

                break;
            case R.id.rb_base_info:

                rbBaseInfo.setChecked(true);
                // Passing false switches pages without the smooth-scroll animation.
                noScrollViewPager.setCurrentItem(0, false);
                SetTextUtil.setTextColor(rbBaseInfo, rbAlarmInformation, rbMileageStatistics, rbHistoricalTrajectory, rbScoreDetail);

                break;
            case R.id.rb_alarm_information:

                rbAlarmInformation.setChecked(true);
                noScrollViewPager.setCurrentItem(1, false);
                SetTextUtil.setTextColor(rbAlarmInformation, rbBaseInfo, rbMileageStatistics, rbHistoricalTrajectory, rbScoreDetail);

                break;
            case R.id.rb_mileage_statistics:

                rbMileageStatistics.setChecked(true);
                noScrollViewPager.setCurrentItem(2, false);
                SetTextUtil.setTextColor(rbMileageStatistics, rbAlarmInformation, rbBaseInfo, rbHistoricalTrajectory, rbScoreDetail);

                break;
            case R.id.rb_historical_trajectory:

                rbHistoricalTrajectory.setChecked(true);
                noScrollViewPager.setCurrentItem(3, false);
                SetTextUtil.setTextColor(rbHistoricalTrajectory, rbMileageStatistics, rbAlarmInformation, rbBaseInfo, rbScoreDetail);

                break;
            // rb_score_detail is in the click list but has no case, so clicking it changes neither
            // the page nor the text colors.
            default:
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before the first connection mService is null and nothing is sent here.
        // onServiceConnected sends the list once the service connects.
        if (mService != null) {
            List<DeviceMarkerInfo> list = new ArrayList<>();
            list.add(deviceMarkerInfo);
            mService.setCarsValues(list);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mService != null) {
            mService.sendUnSubGps();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mService != null) {
            mService.sendUnSubGps();
        }
        unbindService(mConnection);
        stopService(intent);
        gpsChangeCallback = null;

        noScrollViewPager = null;
        binder = null;
    }

    SignalRService.GpsChangeCallback gpsChangeCallback = new SignalRService.GpsChangeCallback() {
        @Override
        public void gpsChanged(GpsDataList gpsDataList) {
            Log.e("CarDetailActivity==>", "" + gpsDataList);
            // Each record is posted separately on RxBus, so an empty list posts nothing.
            int size = gpsDataList.size();
            for (int i = 0; i < size; i++) {
                GpsData gpsData = gpsDataList.get(i);
                RxBus.getInstance().post("base_information", gpsData);
            }
        }
    };


}

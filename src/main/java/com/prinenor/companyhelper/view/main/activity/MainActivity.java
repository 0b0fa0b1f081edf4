/*
 * Runs the app's home screen: a list of menu groups with a header on top, plus three shortcut
 * buttons. initView creates the group adapter, asks for location and storage permissions (starting
 * location once all are granted) and adds the header. doBusiness then fetches the user menu over
 * HTTP and passes the first group's children to that adapter. The three text buttons open the
 * check-car, message and personal screens, and the back key goes to a double-press exit helper.
 * onKeyDown and setUserMenu use objects made in initView, so both need initView to have run first.
 */
package com.prinenor.companyhelper.view.main.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.app.AppApplication;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.config.Constants;
import com.prinenor.companyhelper.entity.responseentity.GetUserMenuResEntity;
import com.prinenor.companyhelper.utils.ErrorDiagnosisUtil;
import com.prinenor.companyhelper.utils.LocationUtil;
import com.prinenor.companyhelper.utils.PermissionUtil;
import com.prinenor.companyhelper.utils.RecyclerViewUtil;
import com.prinenor.companyhelper.view.checkcar.activity.CheckCarActivity;
import com.prinenor.companyhelper.view.main.adapter.UserMenuRecycler1Adapter;
import com.prinenor.companyhelper.view.message.activity.MessageActivity;
import com.prinenor.companyhelper.view.personal.PersonalActivity;
import com.obvatra.commonlibrary.utils.app.AppDoubleClickExitUtils;
import com.obvatra.dialoglibrary.helper.Alerter;
import com.obvatra.httplibrary.base.BaseHttpResultFunction;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;
import com.scwang.wave.MultiWaveHeader;
import com.tencent.bugly.beta.Beta;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends AppBaseActivity implements pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {
    @BindView(R.id.waveHeader)
    MultiWaveHeader waveHeader;
    @BindView(R.id.main_check_vehicle)
    TextView mainCheckVehicle;
    @BindView(R.id.main_message)
    TextView mainMessage;
    @BindView(R.id.main_personal)
    TextView mainPersonal;
    @BindView(R.id.layout_header)
    LinearLayout layoutHeader;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * Created in initView; onKeyDown hands every back-key press to it and returns its answer
     * unchanged.
     */
    private AppDoubleClickExitUtils appDoubleClickExitUtils;
    /**
     * Outer list adapter with one row per menu group; created in initRecycler and later filled by
     * setUserMenu.
     */
    private UserMenuRecycler1Adapter userMenuRecycler1Adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle bundle) {
        //Bugly检查更新
        //app更新检查
        Beta.checkUpgrade(false, false);
    }

    @Override
    protected void initView() {
        appDoubleClickExitUtils = new AppDoubleClickExitUtils(this);
        // initRecycler must come before addHeaderView below, because it is the line that creates
        // the adapter the header is added to.
        initRecycler();
        locationAndStoragePermission();
        userMenuRecycler1Adapter.addHeaderView(getHeaderView());
    }

    /**
     * EasyPermissions calls this method again by itself once every permission requested under this
     * code is granted, so location also starts after the user accepts the system dialog.
     */
    @AfterPermissionGranted(Constants.LOCATION_AND_WRITE_REQUEST_CODE)
    private void locationAndStoragePermission() {
        // hasPermissions is true only when all three are held; if any one is missing, all three
        // are requested again.
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            //开启定位
            LocationUtil.initLocation();
        } else {
            // The rationale text tells the user the app needs location and storage permissions.
            EasyPermissions.requestPermissions(this, "软件需要定位和存储权限", Constants.LOCATION_AND_WRITE_REQUEST_CODE, perms);
        }
    }

    /**
     * 这里调用权限检查的回调函数
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //调用方法，会根据反馈的值回调onPermissionsGranted和onPermissionsDenied
        switch (requestCode) {
            case Constants.LOCATION_AND_WRITE_REQUEST_CODE:
                // Only this request code is forwarded to EasyPermissions; any other code stops
                // after the call to super.
                EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
                break;
            default:

        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        switch (requestCode) {
            case Constants.LOCATION_AND_WRITE_REQUEST_CODE:
                // Location is started by locationAndStoragePermission once all three are granted.
                Alerter.create(this).setText("获取存储权限成功").show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Holds the name of the missing permission group shown in the dialog; if both checks below
        // report granted, it stays empty and the dialog is still shown.
        String per = "";
        switch (requestCode) {
            case Constants.LOCATION_AND_WRITE_REQUEST_CODE:
                // Reads the current permission state instead of the denied list, so the message
                // matches what the app holds now. Example: location denied, storage granted gives
                // the "location failed" alert and per set to the location label.
                boolean locationGranted = ErrorDiagnosisUtil.locationPermissionCheck(MainActivity.this);
                boolean writeGranted = ErrorDiagnosisUtil.writePermissionCheck(MainActivity.this);
                if (!locationGranted && !writeGranted) {
                    Alerter.create(this).setText("定位,存储权限获取失败").show();
                    per = "定位,存储";
                } else if (!locationGranted || !writeGranted) {
                    if (!locationGranted) {
                        Alerter.create(this).setText("定位权限获取失败").show();
                        per = "定位";
                    } else if (!writeGranted) {
                        per = "存储";
                        Alerter.create(this).setText("存储权限获取失败").show();
                    }
                }
                // Saves which request led to the missing-permission dialog in shared preferences,
                // before the dialog appears.
                AppApplication.preferencesUtils.putInt("request_code_permission", Constants.LOCATION_AND_WRITE_REQUEST_CODE);
                PermissionUtil.showMissingPermissionDialog(this, per);
                break;
            default:
                break;
        }
    }


    @Override
    protected void initPresenter() {
    }


    @Override
    public void doBusiness(Context mContext) {
        getUserMenu();
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.main_check_vehicle, R.id.main_message, R.id.main_personal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.main_check_vehicle:
                // The base class's startActivity(Class) is used here and for the personal screen;
                // the message screen is started with an explicit Intent instead.
                startActivity(CheckCarActivity.class);
                break;
            case R.id.main_message:
                startActivity(new Intent(MainActivity.this, MessageActivity.class));
                break;
            case R.id.main_personal:
                startActivity(PersonalActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
               // Back presses are answered only by the helper; all other keys go to the default
               // handling.
               return appDoubleClickExitUtils.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initRecycler(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        userMenuRecycler1Adapter = new UserMenuRecycler1Adapter(R.layout.item_recycler_main_test);
        RecyclerViewUtil.init(linearLayoutManager,recycler,userMenuRecycler1Adapter,false);
    }

    private View getHeaderView() {
        // The RecyclerView's parent is passed only to supply layout params; attachToRoot is false
        // because the adapter itself places the view as a header.
        return getLayoutInflater().inflate(R.layout.header_view, (ViewGroup) recycler.getParent(), false);
    }

    private void getUserMenu() {
        // The argument 3 is passed to the menu endpoint unchanged. The response is unwrapped by
        // BaseHttpResultFunction and moved across threads by RxSchedulers.io_main before the
        // observer receives it.
        HttpManager.getDomainService(HttpApiService.class).getUserMenu(3)
                .map(new BaseHttpResultFunction<>())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<GetUserMenuResEntity.DataBean>>(new RxManager()) {
                    @Override
                    public void onNext(List<GetUserMenuResEntity.DataBean> dataBeans) {
                        // Only the first DataBean is used; its child menu becomes the list of
                        // groups. An empty list leaves the adapter as it was.
                        if (dataBeans.size()!=0){
                            setUserMenu(dataBeans.get(0).getChildMenu());
                        }
                    }

                    @Override
                    protected void onError(String code, String detail, String message) {
                        // Errors are only logged with their code, so the menu list stays as it was
                        // and the user sees nothing.
                        Log.e("MainActivity",code);

                    }
                });
    }

    private void setUserMenu(List<GetUserMenuResEntity.DataBean.ChildMenuBeanXXX> childMenu) {
        // setNewData replaces the adapter's whole list rather than appending to it.
        userMenuRecycler1Adapter.setNewData(childMenu);

    }
}

/*
 * Collects vehicle plate numbers and contact details for an installation and submits them in one
 * request. When the add button is pressed, the plate typed into the plate field is checked by
 * RegexUtils.isVehicleNumber, appended to vehicleList and shown in a four-column grid, where
 * tapping a cell removes it. The confirm button reads the contact, phone, address and time fields,
 * checks them in a fixed order and sends a VehicleInstallReqEntity through
 * HttpApiService.vehicleInstall. It stays disabled until the response or error arrives. The
 * install time starts as the current date and can be replaced through a date picker.
 */
package com.prinenor.companyhelper.view.business.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.entity.requestentity.VehicleInstallReqEntity;
import com.prinenor.companyhelper.entity.responseentity.BaseResultEntity;
import com.prinenor.companyhelper.utils.RecyclerViewUtil;
import com.prinenor.companyhelper.view.business.adapter.VehicleInstallAdapter;
import com.obvatra.commonlibrary.utils.other.DateUtils;
import com.obvatra.commonlibrary.utils.other.RegexUtils;
import com.obvatra.commonlibrary.utils.other.StringUtils;
import com.obvatra.dialoglibrary.helper.Alerter;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

public class VehicleInstallActivity extends AppBaseActivity implements BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.title_left_image)
    ImageView titleLeftImage;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.bt_confirm_vehicle)
    TextView btConfirmVehicle;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_right_image)
    ImageView titleRightImage;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.et_install_vehicle)
    EditText etInstallVehicle;
    @BindView(R.id.et_install_number)
    EditText etInstallNumber;
    @BindView(R.id.et_contacts)
    EditText etContacts;
    @BindView(R.id.et_contacts_phone)
    EditText etContactsPhone;
    @BindView(R.id.et_install_address)
    EditText etInstallAddress;
    @BindView(R.id.tv_install_time)
    TextView tvInstallTime;
    @BindView(R.id.bt_confirm)
    TextView btConfirm;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Created in initRecycler; onViewClicked and onItemClick both use it, so both rely on
     * initRecycler having run.
     */
    private VehicleInstallAdapter vehicleInstallAdapter;
    /**
     * Plates in the order they were added; created empty in initData and used as the request's
     * plate list.
     */
    private List<String> vehicleList;

    /**
     * Refilled from the input fields on each confirm press, so they hold the values from the last
     * submit attempt.
     */
    private String installNumber, contacts, contactsPhone, installAddress,installVehicle, installTime;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_install;
    }

    @Override
    protected void initView() {
        initTitle();
        initRecycler();
        // Pre-fills the time so the empty-time check in VehicleInstall passes unless the text is
        // later emptied.
        tvInstallTime.setText(DateUtils.getCurDateStr());
    }

    @Override
    public void initData(Bundle bundle) {
        vehicleList = new ArrayList<>();

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }


    /**
     * title_right_text is in the id list but has no case below, so its clicks reach this method
     * and change nothing.
     */
    @OnClick({R.id.title_left_image, R.id.title_left_text, R.id.title_right_text, R.id.bt_confirm_vehicle, R.id.tv_install_time, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_image:
            case R.id.title_left_text:
                finish();
                break;
            case R.id.bt_confirm_vehicle:
                // The text is trimmed before the format check. A plate that fails shows an alert
                // and leaves the list unchanged. There is no duplicate check, so adding the same
                // plate twice lists it twice.
                installVehicle = etInstallVehicle.getText().toString().trim();
                if (RegexUtils.isVehicleNumber(installVehicle)){
                    vehicleList.add(installVehicle);
                    // The whole list is handed to the adapter after each add, so the grid redraws
                    // with the new plate at the end.
                    vehicleInstallAdapter.setNewData(vehicleList);
                }else{
                    Alerter.create(this).setText("车牌号格式不正确").show();
                }
                break;
            case R.id.bt_confirm:
                VehicleInstall();
                break;
            case R.id.tv_install_time:
                // The listener writes year-month-day without zero padding. The dialog's month is
                // zero-based, so a picked month index 2 appears as 3 in the text.
                new DatePickerDialog(VehicleInstallActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        tvInstallTime.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, DateUtils.getCurYear(), DateUtils.getCurMonth() - 1, DateUtils.getCurDay()).show();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position is the tapped grid cell, which is the same index in vehicleList, so the plate
        // shown in that cell is the one removed.
        vehicleList.remove(position);
        vehicleInstallAdapter.notifyDataSetChanged();
    }

    private void initTitle() {
        titleCenter.setText(getString(R.string.main_vehicle_install));
    }

    private void initRecycler() {
        // Four plates per row; VehicleInstallAdapter uses the given item layout for each cell.
        GridLayoutManager manager = new GridLayoutManager(this,4);
        vehicleInstallAdapter = new VehicleInstallAdapter(R.layout.itme_recycler_vehicle_install);
        vehicleInstallAdapter.setOnItemClickListener(this);
        RecyclerViewUtil.init(manager,recycler,vehicleInstallAdapter,false);
    }

    private void VehicleInstall(){
        installNumber = etInstallNumber.getText().toString().trim();
        contacts = etContacts.getText().toString().trim();
        contactsPhone = etContactsPhone.getText().toString().trim();
        installAddress = etInstallAddress.getText().toString().trim();
        installTime = tvInstallTime.getText().toString();
        // Checks run in this order and stop at the first failure, each showing its own alert: at
        // least one plate, a non-empty contact, a phone that passes isMobileExact, a non-empty
        // address, and a non-empty time.
        if (vehicleList.size()== 0){
            Alerter.create(this).setText("请输入安装车辆").show();
            return;
        }else if (StringUtils.isEmpty(contacts)){
            Alerter.create(this).setText("请输入联系人").show();
            return;
        }else if (!RegexUtils.isMobileExact(contactsPhone)){
            Alerter.create(this).setText("手机号码格式不正确").show();
            return;
        }else if (StringUtils.isEmpty(installAddress)){
            Alerter.create(this).setText("请输入安装地址").show();
            return;
        }else if (StringUtils.isEmpty(installTime)){
            Alerter.create(this).setText("请选择安装时间").show();
            return;
        }
        // The request is started first and the button disabled right after. Both callbacks in
        // VehicleInstallStart enable it again, so a second press is blocked until a response or
        // error arrives.
        VehicleInstallStart();
        btConfirm.setEnabled(false);
    }

    private void VehicleInstallStart(){
        VehicleInstallReqEntity entity = new VehicleInstallReqEntity();
        // The address field is sent in the request's remark property.
        entity.setVehcleNos(vehicleList);
        entity.setContact(contacts);
        entity.setPhone(contactsPhone);
        entity.setRemark(installAddress);
        entity.setInstallTime(installTime);
        // The call goes through the standby domain service and is composed with the io_main
        // transformer before subscribing.
        HttpManager.getDomainServiceStandby(HttpApiService.class).vehicleInstall(entity)
                .compose(RxSchedulers.<BaseResultEntity>io_main())
                .subscribe(new BaseObserver<BaseResultEntity>(new RxManager()) {

                    @Override
                    public void onNext(BaseResultEntity entity) {
                        // The server's message is shown whatever it says, and the button is
                        // re-enabled so the user can submit again.
                        Alerter.create(VehicleInstallActivity.this).setText(entity.getMessage()).show();
                        btConfirm.setEnabled(true);
                    }

                    @Override
                    protected void onError(String code, String detail, String message) {
                        Alerter.create(VehicleInstallActivity.this).setText(message).show();
                        btConfirm.setEnabled(true);
                    }
                });

    }
}

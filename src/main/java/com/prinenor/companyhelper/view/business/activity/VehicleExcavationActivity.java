/*
 * Reports which vehicles leave a chosen site: it loads vehicles into a list with a header row,
 * lets the user check them, and posts the checked ones with the site id and their online rate.
 * doBusiness calls getVehicleList, whose reply fills vehicleModelList and only then enables the
 * confirm button. Each row tap toggles one vehicle and recomputes the header's rate text into
 * averageOnline. Tapping the site field opens SiteExcavationActivity, whose result sets siteId and
 * siteName. Confirm runs VehicleExcavation, which checks the site and the selection, then
 * VehicleExcavationStart, which builds and sends the request.
 */
package com.prinenor.companyhelper.view.business.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.entity.requestentity.VehicleExcavationReqEntity;
import com.prinenor.companyhelper.entity.responseentity.BaseResultEntity;
import com.prinenor.companyhelper.entity.responseentity.GetVehicleListResEntity;
import com.prinenor.companyhelper.utils.RecyclerViewUtil;
import com.prinenor.companyhelper.view.business.adapter.VehicleExcavationAdapter;
import com.obvatra.commonlibrary.utils.other.DateUtils;
import com.obvatra.dialoglibrary.helper.Alerter;
import com.obvatra.dialoglibrary.helper.Dialogue;
import com.obvatra.httplibrary.base.BaseHttpResultFunction;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VehicleExcavationActivity extends AppBaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.title_left_image)
    ImageView titleLeftImage;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right_image)
    ImageView titleRightImage;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.tv_excavation_time)
    TextView tvExcavationTime;
    @BindView(R.id.tv_excavation_site)
    TextView tvExcavationSite;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.bt_confirm)
    TextView btConfirm;
    /**
     * Rate label inside the list header, set by getHeaderView; it is not a bound field because the
     * header is inflated apart from the activity layout.
     */
    private TextView tvOnline;
    private VehicleExcavationAdapter vehicleExcavationAdapter;
    /**
     * Same list object the adapter shows; null until the first reply, which is why confirm stays
     * disabled until then.
     */
    private List<GetVehicleListResEntity.DataBean> vehicleModelList;

    /**
     * 0 means no site has been chosen yet, and VehicleExcavation refuses to report in that case.
     */
    private int siteId;
    /**
     * Rate text such as "25.00%", written by onItemClick and parsed back into a number by
     * VehicleExcavationStart.
     */
    private String averageOnline;
    private String siteName;
    private float onlineRate;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_excavation;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initView() {
        tvExcavationSite.setText("");
        initTitle();
        initRecycler();
        // The time label starts at today in DateUtils.FORMAT; a date picked later replaces it with
        // the picker's own unpadded text.
        tvExcavationTime.setText(DateUtils.getCurDateStr(DateUtils.FORMAT));
        // Enabled only in getVehicleList's onNext, so it stays disabled if that request fails.
        btConfirm.setEnabled(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only result code 0 with an intent counts, which is what
        // SiteExcavationActivity sends. A missing siteId extra reads as 0, the no-site value.
        if (resultCode == 0 && data != null) {
            siteId = data.getIntExtra("siteId", 0);
            siteName = data.getStringExtra("siteName");
            tvExcavationSite.setText(siteName);
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void doBusiness(Context mContext) {
        getVehicleList();
    }

    @OnClick({R.id.title_left_image, R.id.title_left_text, R.id.tv_excavation_time, R.id.tv_excavation_site, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_image:
            case R.id.title_left_text:
                finish();
                break;
            case R.id.tv_excavation_site:
                // Request code 0; the chosen site comes back through onActivityResult.
                startActivityForResult(SiteExcavationActivity.class, 0);
                break;
            case R.id.tv_excavation_time:
                DatePickerDialog mDatePicker = new DatePickerDialog(VehicleExcavationActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year,
                                          int month, int day) {
                        // The picker's month is 0-based, hence month + 1. The parts are not zero
                        // padded, so month index 0 and day 7 of year Y show as "Y-1-7".
                        tvExcavationTime.setText(year + "-" + (month + 1) + "-" + day);
                    }
                }, DateUtils.getCurYear(), DateUtils.getCurMonth() - 1, DateUtils.getCurDay());
                mDatePicker.show();
                break;
            case R.id.bt_confirm:
                VehicleExcavation();
                break;
            default:
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Toggles only the tapped vehicle; several can be checked at once, unlike the single
        // choice on the site screen.
        if (vehicleModelList.get(position).isChecked()) {
            vehicleModelList.get(position).setChecked(false);
        } else {
            vehicleModelList.get(position).setChecked(true);
        }

        vehicleExcavationAdapter.notifyDataSetChanged();
        //计算上线率
        int onlineSum = 0;
        // Counts over the whole list, not just the tapped row: the checked rows, and among them
        // those whose getOnline() is 1.
        int checked = 0;
        for (int i = 0; i < vehicleModelList.size(); i++) {
            if (vehicleModelList.get(i).isChecked()) {
                checked++;
                if (vehicleModelList.get(i).getOnline() == 1) {
                    onlineSum++;
                }
            }
        }
        // Float division: 4 checked with 1 online gives 0.25, shown as "25.00%". With nothing
        // checked it is 0f / 0, which yields NaN rather than throwing.
        onlineRate = (float) onlineSum / checked;
        if (Float.isNaN(onlineRate)) {
            // The header is cleared, while averageOnline keeps the text from the last tap that
            // left something checked.
            tvOnline.setText("");
            return;
        } else {
            // 0.6667 formats as "66.67%", 0.05 as "05.00%", 1.0 as "100.00%"; the pattern
            // multiplies by 100 and keeps two integer digits. The point is "." in every locale,
            // so VehicleExcavationStart can parse the number back.
            DecimalFormat df = new DecimalFormat("00.00%", DecimalFormatSymbols.getInstance(Locale.US));
            averageOnline = df.format(onlineRate);
            tvOnline.setText(averageOnline);
        }
    }


    private void initTitle() {
        titleCenter.setText(getString(R.string.main_vehicle_excavation));

    }

    private void initRecycler() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        vehicleExcavationAdapter = new VehicleExcavationAdapter(R.layout.item_recycler_vehicle_excavation);
        // getHeaderView also sets tvOnline, which onItemClick writes to on every tap.
        vehicleExcavationAdapter.addHeaderView(getHeaderView());
        vehicleExcavationAdapter.setOnItemClickListener(this);
        RecyclerViewUtil.init(mLinearLayoutManager, recycler, vehicleExcavationAdapter, false);
    }

    private View getHeaderView() {
        // Inflated against the RecyclerView's parent with attachToRoot false, so its layout params
        // are resolved but the adapter, not this call, places it in the list.
        View header = getLayoutInflater().inflate(R.layout.item_head_vehicle_excavation, (ViewGroup) recycler.getParent(), false);
        tvOnline = header.findViewById(R.id.tv_online);
        return header;
    }

    //获取车辆信息
    private void getVehicleList() {

        // Runs once, from doBusiness; the loading dialog opened here is closed by either callback.
        Dialogue.create(this).setType(Dialogue.TYPE_LOADING).setText("正在请求数据...").setLoadingTime(1000).show();

        HttpManager.getDomainServiceStandby(HttpApiService.class)
                .getVehicleList(0)
                .map(new BaseHttpResultFunction<List<GetVehicleListResEntity.DataBean>>())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<GetVehicleListResEntity.DataBean>>(new RxManager()) {
                    @Override
                    public void onNext(List<GetVehicleListResEntity.DataBean> dataBeanList) {
                        Dialogue.dismiss();
                        vehicleModelList = dataBeanList;
                        vehicleExcavationAdapter.setNewData(dataBeanList);
                        btConfirm.setEnabled(true);
                    }

                    @Override
                    protected void onError(String code, String detail, String message) {
                        Dialogue.dismiss();
                    }
                });
    }

    //车辆出土上报，携带siteId
    private void VehicleExcavation() {

        // Copies only the id and vehicleId of each checked vehicle into the request list.
        List<VehicleExcavationReqEntity.VehiclelisBean> vehiclelisBeanList = new ArrayList<>();
        for (int i = 0; i < vehicleModelList.size(); i++) {
            if (vehicleModelList.get(i).isChecked()) {
                VehicleExcavationReqEntity.VehiclelisBean vehiclelisBean = new VehicleExcavationReqEntity.VehiclelisBean();
                vehiclelisBean.setId(vehicleModelList.get(i).getId());
                vehiclelisBean.setVehicleId(vehicleModelList.get(i).getVehicleId());
                vehiclelisBeanList.add(vehiclelisBean);
            }
        }
        // The site is checked before the vehicles, so with neither chosen only the site alert
        // shows.
        if (siteId == 0) {
            Alerter.create(this).setText("请选择出土工地").show();
            return;
        }
        if (vehiclelisBeanList.size() == 0) {
            Alerter.create(this).setText("请选择出土车辆").show();
            return;
        }
        // This loading dialog is closed by the callbacks in VehicleExcavationStart.
        Dialogue.create(this).setType(Dialogue.TYPE_LOADING).setText("正在上报...").setLoadingTime(1000).show();
        VehicleExcavationStart(vehiclelisBeanList);
    }

    private void VehicleExcavationStart(List<VehicleExcavationReqEntity.VehiclelisBean> vehiclelisBeanList) {
        VehicleExcavationReqEntity vehicleExcavationReqEntity = new VehicleExcavationReqEntity();
        vehicleExcavationReqEntity.setSiteId(siteId);
        // "25.00%" becomes "25.00" and parses to 25.0, so the request carries a percentage, not
        // the fraction 0.25.
        vehicleExcavationReqEntity.setCheckOlineRate(Double.parseDouble(averageOnline.replace("%", "")));
        vehicleExcavationReqEntity.setVehiclelis(vehiclelisBeanList);
        HttpManager.getDomainServiceStandby(HttpApiService.class)
                .vehicleExcavation(vehicleExcavationReqEntity)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<BaseResultEntity>(new RxManager()) {
                    @Override
                    public void onNext(BaseResultEntity baseResultEntity) {
                        Dialogue.dismiss();
                        // Only code 0 shows the success alert; any other code just closes the
                        // dialog, and the screen stays open with its checks in place.
                        if (baseResultEntity.getCode() == 0) {
                            Alerter.create(VehicleExcavationActivity.this).setText("上报成功,等待审核").show();
                        }
                    }

                    @Override
                    protected void onError(String code, String detail, String message) {
                        // On failure the selections and site are left as they were, so confirm can
                        // be pressed again.
                        Dialogue.dismiss();

                    }
                });
    }


}

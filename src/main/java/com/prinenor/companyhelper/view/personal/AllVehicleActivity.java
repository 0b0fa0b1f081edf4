/*
 * Lists vehicles fetched from the server by keyword and opens the vehicle check screen for a
 * tapped row. The first load sends an empty keyword, and every later edit of the search box sends
 * a new request with the box's full text. Each request first clears the previous one through
 * rxManager, and each result replaces the adapter's list. The title bar's left image and text
 * close the screen, which drops any request still in flight when destroyed.
 */
package com.prinenor.companyhelper.view.personal;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.prinenor.companyhelper.entity.responseentity.GetAllVehicleResEntity;
import com.prinenor.companyhelper.utils.RecyclerViewUtil;
import com.prinenor.companyhelper.view.checkcar.activity.CheckCarBaseInformationActivity;
import com.prinenor.companyhelper.view.personal.adapter.AllVehicleAdapter;
import com.obvatra.dialoglibrary.helper.Alerter;
import com.obvatra.httplibrary.base.BaseHttpResultFunction;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;

import java.util.List;

/**
 * 名称：全部车辆界面
 */
public class AllVehicleActivity extends AppBaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title_left_image)
    ImageView titleLeftImage;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_right_image)
    ImageView titleRightImage;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.et_search_vehicle)
    EditText etSearchVehicle;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Created in initRecycler, so it must exist before the first response calls setNewData on it.
     */
    private AllVehicleAdapter allVehicleAdapter;

    /**
     * Set to the row last tapped; used only to fill the bundle in onItemClick.
     */
    private GetAllVehicleResEntity.DataBean dataBean;

    /**
     * Holds the search request in flight: a new search drops the one before, and leaving the
     * screen drops it.
     */
    private RxManager rxManager = new RxManager();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_vehicle;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after super.onDestroy; this drops the held request the same way getAllVehicle
        // does before each new search.
        rxManager.clear();
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        iniTitle();
        initRecycler();

    }

    /**
     * 实现搜索车辆的功能，输入车牌，让Recycler实时展示符合条件的车辆信息
     */
    @Override
    protected void initEvent() {
        etSearchVehicle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This fires after every change, so typing seven characters sends seven requests,
                // each clearing the one before; clearing the box sends the empty keyword, the same
                // request as the first load.
                getAllVehicle(editable.toString());
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // The empty keyword is the initial query; what it matches is decided by the server.
        getAllVehicle("");
    }

    /**
     * 点击事件，返回
     *
     * @param view
     */
    @OnClick({R.id.title_left_image, R.id.title_left_text})
    public void onViewClicked(View view) {
        // Both left-hand title views reach this method through the binding and close the screen;
        // any other id does nothing.
        switch (view.getId()) {
            case R.id.title_left_image:
            case R.id.title_left_text:
                finish();
                break;
        }
    }

    /**
     * 点击Recycler条目，跳转检查该车
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        dataBean = (GetAllVehicleResEntity.DataBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();
        // The plate number goes under car_information and the device number under phone_number,
        // the keys the check screen is started with.
        bundle.putString("car_information", dataBean.getVehicleNo());
        bundle.putString("phone_number", dataBean.getDeviceNo());
        startActivity(CheckCarBaseInformationActivity.class, bundle);
    }

    private void iniTitle() {
        titleCenter.setText(getString(R.string.title_all_vehicle));
        separateLine.setVisibility(View.GONE);
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        allVehicleAdapter = new AllVehicleAdapter(R.layout.item_recycler_all_vehicle);
        allVehicleAdapter.setOnItemClickListener(this);
        // The adapter is built with the row layout and this activity as its click listener before
        // it is handed to the shared RecyclerView setup.
        RecyclerViewUtil.init(linearLayoutManager, recycler, allVehicleAdapter, false);
    }


    /**
     * 根据输入框传值过来的字符串，实时请求符合的结果，显示在Recycler中。
     * @param keyword
     */
    private void getAllVehicle(String keyword) {
        // Drops the previous search, so a late response for an older keyword never reaches the
        // list.
        rxManager.clear();
        // BaseHttpResultFunction unwraps the response into the vehicle list, RxSchedulers.io_main
        // is applied, and a BaseObserver tied to rxManager receives the result.
        HttpManager.getDomainService(HttpApiService.class)
                .getAllVehicle(keyword)
                .map(new BaseHttpResultFunction<List<GetAllVehicleResEntity.DataBean>>())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<GetAllVehicleResEntity.DataBean>>(rxManager) {
                    @Override
                    public void onNext(List<GetAllVehicleResEntity.DataBean> dataBeanList) {
                        // setNewData replaces the whole list rather than appending, so each
                        // keyword shows only its own matches.
                        allVehicleAdapter.setNewData(dataBeanList);
                    }

                    @Override
                    protected void onError(String code, String detail, String message) {
                        // On error only the message is shown in an alert, and the list keeps its
                        // previous contents.
                        Alerter.create(AllVehicleActivity.this).setText(message).show();
                    }
                });
    }
}

/*
 * Shows a card pager of the tiles handed over by RealTimeDataActivity and, below it, the vehicles
 * of the selected card's type, fetched from the domain service. initData reads the start index and
 * the tile list, and initViewPager opens the pager at that index. Both doBusiness and each later
 * page selection call getVehicleData with the index plus one as the type. rxManager is shared by
 * every request, so a newer request cancels the older one and destroying the screen cancels
 * whatever is still running. Tapping a vehicle row opens CheckCarBaseInformationActivity with that
 * vehicle's plate and phone number.
 */
package com.prinenor.companyhelper.view.data.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.entity.otherentity.RealTimeDataEntity;
import com.prinenor.companyhelper.entity.requestentity.GetVehicleDataReqEntity;
import com.prinenor.companyhelper.entity.responseentity.GetVehicleDataResEntity;
import com.prinenor.companyhelper.utils.RecyclerViewUtil;
import com.prinenor.companyhelper.view.checkcar.activity.CheckCarBaseInformationActivity;
import com.prinenor.companyhelper.view.data.adapter.VehicleDataAdapter;
import com.prinenor.companyhelper.view.data.adapter.VehicleDataViewPagerAdapter;
import com.obvatra.dialoglibrary.helper.Alerter;
import com.obvatra.httplibrary.base.BaseHttpResultFunction;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;
import com.ocnyang.pagetransformerhelp.cardtransformer.AlphaAndScalePageTransformer;

import java.util.List;

/*
 * 查看车辆数据
 * */
public class VehicleDataActivity extends AppBaseActivity implements BaseQuickAdapter.OnItemClickListener {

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
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Cards for the pager, read from the Bundle key "s"; this is null if the key is missing.
     */
    private List<RealTimeDataEntity> vehicleDataList;
    /**
     * Zero-based index of the card to open first; it is 0 when the key is absent.
     */
    private int position;
    private VehicleDataAdapter vehicleDataAdapter;
    /**
     * The most recently tapped row, set in onItemClick.
     */
    private GetVehicleDataResEntity.DataBean dataBean;
    /**
     * Holds the request in flight: a new page drops the one before, and leaving the screen drops
     * it.
     */
    private RxManager rxManager = new RxManager();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_data;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still in flight, so a late response cannot reach the adapter after
        // the screen is gone.
        rxManager.clear();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Keys "position" and "s" match those put by RealTimeDataActivity.onItemClick.
        position = savedInstanceState.getInt("position", 0);
        vehicleDataList = (List<RealTimeDataEntity>) savedInstanceState.getSerializable("s");
    }

    @Override
    protected void initView() {
        initTitle();
        initViewPager();
        initRecycler();
    }

    @Override
    public void doBusiness(Context mContext) {
        // The type is the card index plus one, so the third card (index 2) asks for type 3.
        getVehicleData(position + 1);

    }

    @OnClick({R.id.title_left_image, R.id.title_left_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_image:
            case R.id.title_left_text:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //点击查看车辆的详细情况
        dataBean = (GetVehicleDataResEntity.DataBean) adapter.getData().get(position);
        Intent intent = new Intent(mContext, CheckCarBaseInformationActivity.class);
        Bundle bundle = new Bundle();
        // The receiving screen reads the plate and the phone number under these two keys.
        bundle.putString("car_information", dataBean.getVehicleNo());
        bundle.putString("phone_number", dataBean.getPhoneNum());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 初始化Title标题
     */
    private void initTitle() {
        titleCenter.setText(getString(R.string.title_vehicle_data));
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // Without a tile list the pager gets no adapter and no listener, but doBusiness still
        // loads the list for position.
        if (vehicleDataList == null)
            return;
        // Keeps up to three cards alive on each side of the current one.
        viewPager.setOffscreenPageLimit(3);
        // Puts 40 pixels of space between neighbouring cards.
        viewPager.setPageMargin(40);
        // true makes the pager draw its cards in reverse order, as the transformer requires for
        // its overlap.
        viewPager.setPageTransformer(true, new AlphaAndScalePageTransformer());
        viewPager.setAdapter(new VehicleDataViewPagerAdapter(vehicleDataList, this));
        viewPager.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);   //计算View的尺寸
        // Jumping to the start card before the listener is added keeps it from firing a second
        // request alongside doBusiness.
        viewPager.setCurrentItem(position);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change starts a new request and drops the one before, so only the
                // selected page's response fills the list.
                getVehicleData(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        vehicleDataAdapter = new VehicleDataAdapter(R.layout.item_recycler_vehicle_data);
        vehicleDataAdapter.setOnItemClickListener(this);
        RecyclerViewUtil.init(linearLayoutManager, recycler, vehicleDataAdapter, false);
    }

    /**
     * 获取车辆数据
     */
    private void getVehicleData(int type) {
        //用于获取RecyclerView的数据
        GetVehicleDataReqEntity getVehicleDataReqEntity = new GetVehicleDataReqEntity();
        getVehicleDataReqEntity.setType(type);
        // Drops the previous subscription before starting a new one, so a slow reply for an
        // earlier card cannot overwrite this card's list.
        rxManager.clear();

        HttpManager.getDomainService(HttpApiService.class)
                .getVehicleData(getVehicleDataReqEntity)
                .map(new BaseHttpResultFunction<List<GetVehicleDataResEntity.DataBean>>())
                .compose(RxSchedulers.<List<GetVehicleDataResEntity.DataBean>>io_main())
                .subscribe(new BaseObserver<List<GetVehicleDataResEntity.DataBean>>(rxManager) {
                    @Override
                    protected void onError(String code, String detail, String message) {
                        // The rows of the page before are not this page's: they go, and the
                        // message shows.
                        vehicleDataAdapter.setNewData(null);
                        Alerter.create(VehicleDataActivity.this).setText(message).show();
                    }

                    @Override
                    public void onNext(List<GetVehicleDataResEntity.DataBean> data) {
                        // Replaces the rows outright, so only one type's vehicles are ever shown
                        // at a time.
                        vehicleDataAdapter.setNewData(data);
                    }
                });
    }
}

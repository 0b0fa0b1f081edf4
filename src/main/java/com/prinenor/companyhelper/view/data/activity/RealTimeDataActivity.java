/*
 * Shows a two-column grid of vehicle counts and three transport totals, all taken from one
 * domain-service response. initView sets the title and builds the grid adapter, and doBusiness
 * starts the request. When the request succeeds, setData turns the response into tiles and text,
 * which relies on initRecycler having already created realTimeDataAdapter. Tapping a tile opens
 * VehicleDataActivity with the tapped index and the whole tile list, and that screen derives its
 * vehicle query type from the index.
 */
package com.prinenor.companyhelper.view.data.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.config.Constants;
import com.prinenor.companyhelper.entity.otherentity.RealTimeDataEntity;
import com.prinenor.companyhelper.entity.responseentity.GetRealTimeDataResEntity;
import com.prinenor.companyhelper.utils.RecyclerViewUtil;
import com.prinenor.companyhelper.view.data.adapter.RealTimeDataAdapter;
import com.obvatra.dialoglibrary.helper.Alerter;
import com.obvatra.httplibrary.base.BaseHttpResultFunction;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RealTimeDataActivity extends AppBaseActivity implements BaseQuickAdapter.OnItemClickListener {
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
    @BindView(R.id.vehicle_data)
    TextView vehicleData;
    @BindView(R.id.tv_real_time)
    TextView tvRealTime;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.transport_data)
    TextView transportData;
    @BindView(R.id.tv_transport_quantity)
    TextView tvTransportQuantity;
    @BindView(R.id.cube)
    TextView cube;
    @BindView(R.id.layout_quantity)
    RelativeLayout layoutQuantity;
    @BindView(R.id.tv_transport_number)
    TextView tvTransportNumber;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.layout_number)
    RelativeLayout layoutNumber;
    @BindView(R.id.tv_transport_distance)
    TextView tvTransportDistance;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.layout_distance)
    RelativeLayout layoutDistance;
    private RealTimeDataAdapter realTimeDataAdapter;
    /**
     * Tiles shown in the grid, replaced by a new list on each successful response; onItemClick
     * serializes this same list, which works because it is an ArrayList.
     */
    private List<RealTimeDataEntity> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_time_data;
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        initTitle();
        initRecycler();
    }

    @Override
    public void doBusiness(Context mContext) {
        // Data is loaded only here, so the screen shows a snapshot and does not refresh on its
        // own.
        getData();
    }

    @OnClick({R.id.title_left_image, R.id.title_left_text})
    public void onViewClicked(View view) {
        // Both the back arrow and the back text close the screen; other ids fall through and do
        // nothing.
        switch (view.getId()) {
            case R.id.title_left_image:
            case R.id.title_left_text:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The index is zero-based, and VehicleDataActivity queries type position + 1, so the first
        // tile asks for type 1.
        bundle.putInt("position", position);
        // The key "s" must match the key VehicleDataActivity.initData reads the list back with.
        bundle.putSerializable("s", (Serializable) list);
        startActivity(VehicleDataActivity.class, bundle);
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        titleCenter.setText(getString(R.string.main_real_time_data));
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        // Span count 2 lays the tiles out two per row, left to right.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        realTimeDataAdapter = new RealTimeDataAdapter(R.layout.item_recyler_real_time);
        // The activity itself handles taps, through onItemClick.
        realTimeDataAdapter.setOnItemClickListener(this);
        RecyclerViewUtil.init(gridLayoutManager, recycler, realTimeDataAdapter, false);
    }

    private void getData() {
        HttpManager.getDomainService(HttpApiService.class)
                .getRealTimeData()
                .map(new BaseHttpResultFunction<GetRealTimeDataResEntity.DataBean>())
                .compose(RxSchedulers.<GetRealTimeDataResEntity.DataBean>io_main())
                .subscribe(new BaseObserver<GetRealTimeDataResEntity.DataBean>(new RxManager()) {
                    // A failure shows its message; the grid stays empty and the transport fields
                    // keep their layout text.
                    @Override
                    protected void onError(String code, String detail, String message) {
                        Alerter.create(RealTimeDataActivity.this).setText(message).show();
                    }

                    @Override
                    public void onNext(GetRealTimeDataResEntity.DataBean data) {
                        setData(data);
                    }
                });
    }

    private void setData(GetRealTimeDataResEntity.DataBean data) {
        // A fresh list is built instead of clearing the old one, so a list already placed in a
        // Bundle is left untouched.
        list = new ArrayList<>();
        //获取到RealData的值
        List<String> tempList = new ArrayList<>();
        // These three counts become tiles 0, 1 and 2, in exactly this order.
        int operationTotal = data.getOperationTotal();
        int onLineTotal = data.getOnLineTotal();
        int offLine = data.getOffLine();

        //添加到List集合中
        tempList.add(Integer.toString(operationTotal));
        // tempList index i feeds tile i, so an operationTotal of 12 shows "12" on the tile titled
        // Constants.title[0].
        tempList.add(Integer.toString(onLineTotal));
        tempList.add(Integer.toString(offLine));

        // tempList has three entries, so Constants.title must hold at most three titles, and
        // Constants.background and backgroundBig need at least as many entries as titles.
        for (int i = 0; i < Constants.title.length; i++) {
            RealTimeDataEntity realTimeDataEntity = new RealTimeDataEntity();
            realTimeDataEntity.setTitle(Constants.title[i]);
            realTimeDataEntity.setNumber(tempList.get(i));
            realTimeDataEntity.setBackgroundSrc(Constants.background[i]);
            realTimeDataEntity.setBackgroundBigSrc(Constants.backgroundBig[i]);
            list.add(realTimeDataEntity);
        }
        // This swaps the adapter's data in one step, so the old tiles are not mixed with the new
        // ones.
        realTimeDataAdapter.setNewData(list);
        //设置运输数据
        tvTransportQuantity.setText(Integer.toString(data.getUnearthedTotal()));
        // Totals are plain integers; the mileage is a double and keeps its decimal form, so 12.5
        // shows "12.5" and 3 shows "3.0".
        tvTransportNumber.setText(Integer.toString(data.getUnearthedTrip()));
        tvTransportDistance.setText(Double.toString(data.getMileageTotal()));
    }


}

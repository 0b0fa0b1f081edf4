/*
 * Shows mileage statistics for a chosen period, with a per-vehicle list below it. Choosing a tab
 * (daily, monthly, or custom dates picked in a dialog) sets mTypeId and fetches totals and chart
 * points. The response relabels the header, fills the mileage and fuel figures and redraws the bar
 * chart. Tapping the list button grows linearLayoutMs from 0 to screen height and fetches the
 * vehicle list for the same type and dates; the recycler's animation callback shrinks it back to
 * 0. Both animations write into the shared params object, which doBusiness takes from
 * linearLayoutMs before the first request. Requests register with rxManager, which is cleared in
 * onDestroy.
 */
package com.prinenor.companyhelper.view.data.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.entity.requestentity.TotalMileageAlarmChartReqEntity;
import com.prinenor.companyhelper.entity.responseentity.MileageStatisticsVehicleDetailListResEntity;
import com.prinenor.companyhelper.entity.responseentity.TotalMileageChartResEntity;
import com.prinenor.companyhelper.utils.MPChartHelper;
import com.prinenor.companyhelper.view.checkcar.adapter.OffsetDecoration;
import com.prinenor.companyhelper.view.checkcar.fragment.DateSelectDialogFragment;
import com.prinenor.companyhelper.view.checkcar.widget.PullRecyclerView;
import com.prinenor.companyhelper.view.data.adapter.MileageStatisticsVehicleListAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.BarChart;
import com.obvatra.commonlibrary.utils.DimenUtils;
import com.obvatra.dialoglibrary.helper.Dialogue;
import com.obvatra.httplibrary.base.BaseHttpResultFunction;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MileageStatisticsActivity extends AppBaseActivity implements PullRecyclerView.RVAnimListener, ValueAnimator.AnimatorUpdateListener {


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
    @BindView(R.id.segment_tab_layout)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_total_mileage)
    TextView tvTotalMileage;
    @BindView(R.id.center_line)
    TextView centerLine;
    @BindView(R.id.tv_total_oil)
    TextView tvTotalOil;
    @BindView(R.id.tv_total_mileage_unit)
    TextView tvTotalMileageUnit;
    @BindView(R.id.tv_total_oil_unit)
    TextView tvTotalOilUnit;
    @BindView(R.id.divider_line)
    View dividerLine;
    @BindView(R.id.tv_bar_chart)
    TextView tvBarChart;
    @BindView(R.id.bar_chart)
    BarChart barChart;

    /**
     * Tab titles in display order; onTabSelect maps tab position 0, 1 and 2 to type ids 2, 4 and
     * 5.
     */
    private String[] chooseDate = new String[]{"每日", "每月", "自定义"};
    /**
     * Chart points from the latest totals response; initDoubleBarChart reverses this list in place
     * before drawing it.
     */
    private List<TotalMileageChartResEntity.DataBean.ListBean> charDataBean;
    //查询的类型：2 是每日，4 是每月，5 是自定义
    private int mTypeId = 2;
    /**
     * Custom range, set only when the date dialog returns. It keeps its last values after
     * switching back to the daily or monthly tab, and the vehicle list request always sends it
     * along with mTypeId.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    /**
     * Holds the requests in flight, dropped when the screen is destroyed.
     */
    private RxManager rxManager = new RxManager();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mileage_statistics;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rxManager.clear();
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        titleCenter.setText(R.string.mileage_statistics);
        // recyclerView must be assigned before initAdapter, which attaches the adapter to it and
        // inflates views against its parent. Registering this activity as the animation listener
        // lets the recycler trigger onAnimToWebView, which collapses the list panel.
        recyclerView = findViewById(R.id.rv_statistics_list);
        recyclerView.setRvAnimListener(this);
        initAdapter();
        segmentTabLayout.setTabData(chooseDate);
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Example: tapping the second tab (position 1) sets mTypeId to 4 and requests
                // monthly totals with empty begin and end dates.
                if (position == 0) {
                    mTypeId = 2;
                    getMileageStatistics(mTypeId, "", "");
                } else if (position == 1) {
                    mTypeId = 4;
                    getMileageStatistics(mTypeId, "", "");
                } else if (position == 2) {
                    // The custom tab does not change mTypeId here; it becomes 5 only when the
                    // dialog returns dates, so cancelling leaves the previous type and data on
                    // screen.
                    showDateSelectFragment();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Rows are spaced 5 dp apart by OffsetDecoration.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        dataList = new ArrayList<>();
        int dividerHeight = DimenUtils.dpToPxInt(5f);
        OffsetDecoration decoration = new OffsetDecoration(dividerHeight);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
    }

    /**
     * 弹出时间选择对话框，自定义查询的时间段
     */
    private void showDateSelectFragment() {
        DateSelectDialogFragment dateSelectDialogFragment = new DateSelectDialogFragment();
        dateSelectDialogFragment.show(getSupportFragmentManager());
        // Stores the chosen dates so the custom header text and later vehicle list requests and
        // retries reuse them.
        dateSelectDialogFragment.setCallback(new DateSelectDialogFragment.Callback() {
            @Override
            public void setStartEndDate(String start, String end) {
                mTypeId = 5;
                getMileageStatistics(mTypeId, start, end);
                mStartDate = start;
                mEndDate = end;
            }
        });
        dateSelectDialogFragment.dismissListener(new DateSelectDialogFragment.DismissListener() {
            @Override
            public void setDismissListener() {
            }
        });
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void initData(Bundle bundle) {
    }

    /**
     * The parameter mTypeId shadows the field, so the response handler chooses its labels from the
     * value passed in, not from the field's value when the reply arrives. Daily and monthly calls
     * pass empty dates.
     */
    private void getMileageStatistics(final int mTypeId, String dateStart, String dateEnd) {
        Dialogue.create(this)
                .setType(Dialogue.TYPE_LOADING)
                .setText("正在请求数据...")
                .setLoadingTime(1000)
                .show();
        TotalMileageAlarmChartReqEntity reqEntity = new TotalMileageAlarmChartReqEntity();
        reqEntity.setBeginDate(dateStart);
        reqEntity.setEndDate(dateEnd);
        reqEntity.setType(mTypeId);
        HttpManager.getDomainService(HttpApiService.class)
                .getTotalMileageChart(reqEntity).map(new BaseHttpResultFunction<>())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<TotalMileageChartResEntity.DataBean>(rxManager) {
                    @Override
                    public void onNext(TotalMileageChartResEntity.DataBean data) {
                        Dialogue.dismiss();
                        if (mTypeId == 2) {
                            tvData.setText("当日数据");
                            tvTotalMileageUnit.setText("当日总里程(KM)");
                            tvTotalOilUnit.setText("当日耗油量(L)");
                            tvBarChart.setText("每日总里程图表");
                            toPerdayStatisticsList.setText("每日车辆里程列表");
                            tvData.setText("今天");
                        } else if (mTypeId == 4) {
                            tvData.setText("当月数据");
                            tvTotalMileageUnit.setText("当月总里程(KM)");
                            tvTotalOilUnit.setText("当月耗油量(L)");
                            tvBarChart.setText("每月总里程图表");
                            toPerdayStatisticsList.setText("每月车辆里程列表");
                            tvData.setText("本月");
                        } else if (mTypeId == 5) {
                            tvData.setText("自定义数据");
                            tvTotalMileageUnit.setText("自定义时间段总里程(KM)");
                            tvTotalOilUnit.setText("自定义时间段耗油量(L)");
                            tvBarChart.setText("自定义时间段总里程图表");
                            toPerdayStatisticsList.setText("自定义时间段车辆里程列表");
                            // The custom header shows the stored range joined by the separator,
                            // e.g. a start of A and an end of B reads "A至B".
                            tvData.setText(mStartDate + "至" + mEndDate);
                        }
                        // Appending "" turns the response values into text for the TextViews.
                        tvTotalMileage.setText(data.getMileage() + "");
                        tvTotalOil.setText(data.getOilcom() + "");
                        // Keeps the chart points for initDoubleBarChart, which redraws the chart
                        // from them straight away.
                        charDataBean = data.getList();
                        initDoubleBarChart();

                    }

                    @Override
                    protected void onError(String code, String detail, String message) {
                        // On failure only the loading dialog closes; the previous labels, figures
                        // and chart stay as they were.
                        Dialogue.dismiss();
                    }
                });
    }

    private void initDoubleBarChart() {
        List<String> xDataList = new ArrayList<>();//x轴
        List<Integer> yDataList = new ArrayList<>();//y轴
        // The reverse works in place on the response list, so points received as C, B, A are
        // charted in the order A, B, C.
        if (charDataBean != null) {
            //反转列表顺序
            Collections.reverse(charDataBean);
        }
        // A null list gives zero points, and the chart helper is still called with empty axes.
        int listSize = charDataBean == null ? 0 : charDataBean.size();
        for (int i = 0; i < listSize; i++) {
            xDataList.add(charDataBean.get(i).getDay());
            yDataList.add(charDataBean.get(i).getMileage());
        }
        MPChartHelper.setBarChart(barChart, xDataList, yDataList, "", 12f);
    }

    @OnClick({R.id.title_left_text, R.id.to_perday_statistics_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_text:
                finish();
                break;

            case R.id.to_perday_statistics_list:
                // The panel starts expanding before the request, and the request uses the current
                // type and stored dates.
                animToStatisticsList();
                getMileageVehDetail(mTypeId, mStartDate, mEndDate);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // params must be taken before any animation runs, since onAnimationUpdate writes the
        // height into this object.
        params = (LinearLayout.LayoutParams) linearLayoutMs.getLayoutParams();
        getMileageStatistics(mTypeId, "", "");
    }

    @BindView(R.id.to_perday_statistics_list)
    TextView toPerdayStatisticsList;
    @BindView(R.id.perday_statistics)
    RelativeLayout perdayStatistics;
    @BindView(R.id.rv_statistics_list)
    PullRecyclerView rvStatisticsList;
    @BindView(R.id.linear_layout_ms)
    LinearLayout linearLayoutMs;

    private View errorView;
    private View nodataView;

    private List<MileageStatisticsVehicleDetailListResEntity.DataBean> mDataBean;

    private MileageStatisticsVehicleListAdapter adapter;
    private List<MileageStatisticsVehicleDetailListResEntity.DataBean> dataList;


    @BindView(R.id.tv_date)
    TextView tvDate;

    private PullRecyclerView recyclerView;


    /**
     * Loads the per-vehicle mileage list for a type and date range into the adapter, showing the
     * no-data view for an empty result and the error view on failure.
     */
    private void getMileageVehDetail(int typeId, String dateStart, String dateEnd) {
        Dialogue.create(this)
                .setType(Dialogue.TYPE_LOADING)
                .setText("正在请求数据...")
                .setLoadingTime(1000)
                .show();
        TotalMileageAlarmChartReqEntity reqEntity = new TotalMileageAlarmChartReqEntity();
        reqEntity.setBeginDate(dateStart);
        reqEntity.setEndDate(dateEnd);
        reqEntity.setType(typeId);
        HttpManager.getDomainService(HttpApiService.class)
                .getStatisticsVehicleList(reqEntity)
                .map(new BaseHttpResultFunction<>())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<MileageStatisticsVehicleDetailListResEntity.DataBean>>(rxManager) {
                    @Override
                    public void onNext(List<MileageStatisticsVehicleDetailListResEntity.DataBean> data) {
                        Dialogue.dismiss();
                        mDataBean = data;
                        // Old rows are cleared first, so a new result replaces the list instead of
                        // being appended to it.
                        if (adapter != null) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                        // A non-empty result is added as rows; an empty one shows nodataView,
                        // whose tap repeats the request.
                        if (mDataBean.size() != 0) {
                            adapter.addData(mDataBean);
                            params = (LinearLayout.LayoutParams) linearLayoutMs.getLayoutParams();
                        } else {
                            adapter.getData().clear();
                            adapter.setEmptyView(nodataView);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void onError(String code, String detail, String message) {
                        Dialogue.dismiss();
                        adapter.getData().clear();
                        // errorView replaces the rows; tapping it retries with the current type
                        // and stored dates.
                        adapter.setEmptyView(errorView);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Builds the adapter and the two empty-state views. The views are inflated against the
     * recycler's parent without being attached, so they get layout params but are shown only when
     * passed to setEmptyView.
     */
    private void initAdapter() {
        adapter = new MileageStatisticsVehicleListAdapter(R.layout.item_mileage_statistics_vehicle_list, dataList);
        recyclerView.setAdapter(adapter);
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMileageVehDetail(mTypeId, mStartDate, mEndDate);
            }
        });
        nodataView = getLayoutInflater().inflate(R.layout.nodata_view, (ViewGroup) recyclerView.getParent(), false);
        nodataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMileageVehDetail(mTypeId, mStartDate, mEndDate);
            }
        });
    }

    private void animToStatisticsList() {
        // Animates the panel height from 0 to the full screen height over 500 ms; each frame
        // reaches onAnimationUpdate.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, DimenUtils.getScreenHeight());
        valueAnimator.addUpdateListener(this);
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    /**
     * Called by PullRecyclerView through the listener registered in initView; collapses the list
     * panel.
     */
    @Override
    public void onAnimToWebView() {
        animToMileageStatistics();
    }

    private LinearLayout.LayoutParams params;

    private void animToMileageStatistics() {
        // Starts from the panel's current height, so a collapse begins from wherever the panel is.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(linearLayoutMs.getHeight(), 0);
        valueAnimator.addUpdateListener(this);
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The value is an Integer because both animators are built with ofInt.
        int currentValue = (Integer) valueAnimator.getAnimatedValue();
        params.height = currentValue;
        linearLayoutMs.setLayoutParams(params);
    }
}

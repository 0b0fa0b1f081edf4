/*
 * Shows alarm statistics: a bar chart of alarm counts over time and a list of alarm types, loaded
 * from the server for a daily, monthly or custom date range. doBusiness builds the list and
 * adapter, then requests the default daily data. Picking a segment tab, or confirming dates in the
 * date dialog, sets mTypeId and sends a new request. Each response replaces the chart and list
 * data and stores an end time that is passed on when a list item opens AlarmInfoActivity. Fields
 * marked with BindView are filled by the generated binding class.
 */
package com.prinenor.companyhelper.view.data.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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
import com.prinenor.companyhelper.entity.requestentity.TotalMileageAlarmChartReqEntity;
import com.prinenor.companyhelper.entity.responseentity.AlarmStatisticsResEntity;
import com.prinenor.companyhelper.utils.MPChartHelper;
import com.prinenor.companyhelper.view.checkcar.activity.AlarmInfoActivity;
import com.prinenor.companyhelper.view.checkcar.adapter.OffsetDecoration;
import com.prinenor.companyhelper.view.checkcar.fragment.DateSelectDialogFragment;
import com.prinenor.companyhelper.view.data.adapter.AlarmStasticsListAdapter;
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

public class AlarmStatisticsActivity extends AppBaseActivity {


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
    @BindView(R.id.divider_line_view)
    View dividerLineView;
    @BindView(R.id.segment_tab_layout)
    SegmentTabLayout segmentTabLayout;
    @BindView(R.id.tv_chart_title)
    TextView tvChartTitle;
    @BindView(R.id.bar_chart)
    BarChart barChart;
    @BindView(R.id.divider_line)
    View dividerLine;
    @BindView(R.id.alarm_count)
    TextView alarmCount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.add_subscribe_iv)
    ImageView addSubscribeIv;
    /**
     * Tab labels for daily, monthly and custom; these positions map to request types 2, 4 and 5.
     */
    private String[] chooseDate = {"每日", "每月", "自定义"};
    /**
     * Request type sent to the server; it starts at 2 to match the first tab and is set again
     * before each request.
     */
    private int mTypeId = 2;
    private List<AlarmStatisticsResEntity.DataBean.ChartListBean> chartListBeans;
    private List<AlarmStatisticsResEntity.DataBean.AlarmListBean> alarmListBeans;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alarm_statistics;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        titleCenter.setText(R.string.alarm_statistics_title);
        segmentTabLayout.setTabData(chooseDate);
        segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Positions 0 and 1 request at once with empty dates; position 2 only opens the
                // date dialog, and the request waits for the chosen dates.
                if (position == 0) {
                    mTypeId = 2;
                    getAlarmStatistics(mTypeId, "", "");
                } else if (position == 1) {
                    mTypeId = 4;
                    getAlarmStatistics(mTypeId, "", "");
                } else if (position == 2) {
                    showDateSelectFragment();

                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /*
     * 获取统计数据
     **/
    private void getAlarmStatistics(int typeId, String beginDate, String endDate) {
        // A loading dialog with a 2000 ms loading time is shown; onNext or onError dismisses it.
        Dialogue.create(this).setType(Dialogue.TYPE_LOADING)
                .setText("正在请求数据...")
                .setLoadingTime(2000)
                .show();
        TotalMileageAlarmChartReqEntity reqEntity = new TotalMileageAlarmChartReqEntity();
        reqEntity.setType(typeId);
        reqEntity.setBeginDate(beginDate);
        reqEntity.setEndDate(endDate);
        // The raw response is mapped to its DataBean and composed with RxSchedulers.io_main before
        // the observer receives it.
        HttpManager.getDomainService(HttpApiService.class).
                getAlarmStatisticsChart(reqEntity)
                .map(new BaseHttpResultFunction<>())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<AlarmStatisticsResEntity.DataBean>(new RxManager()) {
                    // On failure only the dialog closes, so the chart and list keep the previous
                    // data.
                    @Override
                    protected void onError(String code, String detail, String message) {
                        Dialogue.dismiss();
                    }

                    @Override
                    public void onNext(AlarmStatisticsResEntity.DataBean dataBean) {
                        Dialogue.dismiss();
                        chartListBeans = dataBean.getChartList();
                        alarmListBeans = dataBean.getAlarmList();
                        // The stored end time is what item clicks pass on, so they always use the
                        // latest response.
                        endDateTime = dataBean.getEndTime();
                        initSingleBarChart();
                        fitRecycleView();
                    }
                });
    }

    /**
     * 更新recycleview
     ***/
    private void fitRecycleView() {
        // mAdapter is created in doBusiness before the first request, so it exists when a response
        // arrives.
        mAdapter.setNewData(alarmListBeans);
    }

    /*
     * 初始化单列表图
     * */
    private void initSingleBarChart() {
        List<String> labellist = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        if (chartListBeans != null) {
            // Reverses the list in place, so bars appear in the reverse of the response order;
            // days 10, 9, 8 become labels 8, 9, 10.
            Collections.reverse(chartListBeans);
            for (int i = 0, j = chartListBeans.size(); i < j; i++) {
                labellist.add(chartListBeans.get(i).getDay());
                values.add(chartListBeans.get(i).getCount());
            }
        }

        // A null chart list leaves both lists empty, and they are still passed to the helper.
        MPChartHelper.setBarChart(barChart, labellist, values, "", 12f);

    }

    /*
     * 自定义日期
     * */
    private void showDateSelectFragment() {
        DateSelectDialogFragment dateSelectFragment = new DateSelectDialogFragment();
        dateSelectFragment.show(getSupportFragmentManager());
        // Confirmed dates send a type 5 request with the chosen range; the dismiss listener does
        // nothing, so closing without dates sends no request.
        dateSelectFragment.setCallback(new DateSelectDialogFragment.Callback() {
            @Override
            public void setStartEndDate(String startDate, String endDate) {
                mTypeId = 5;
                getAlarmStatistics(mTypeId, startDate, endDate);
            }
        });
        dateSelectFragment.dismissListener(new DateSelectDialogFragment.DismissListener() {
            @Override
            public void setDismissListener() {
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // The adapter must exist before the request, because onNext calls setNewData on it.
        initRecycleView();
        getAlarmStatistics(mTypeId, "", "");
    }

    private AlarmStasticsListAdapter mAdapter;

    /*
     * 初始化RecycleView
     * */
    private void initRecycleView() {

        LinearLayoutManager layoutMgr = new LinearLayoutManager(this);
        // Each item gets a 5 dp offset decoration.
        int offset = DimenUtils.dpToPxInt(5f);
        OffsetDecoration decoration = new OffsetDecoration(offset);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setLayoutManager(layoutMgr);
        recyclerView.setHasFixedSize(true);
        initAdapter();
    }

    /*
     * recycleView adapter
     * */
    private void initAdapter() {
        // At this point alarmListBeans has not been loaded yet; setNewData fills the adapter once
        // a response arrives.
        mAdapter = new AlarmStasticsListAdapter(R.layout.item_alarm_recycleview, alarmListBeans);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked item supplies the alarm type, sent as a string, and the title; flag
                // 2 under "is_info_or_statistics" goes with them to AlarmInfoActivity.
                mListDataBean = (AlarmStatisticsResEntity.DataBean.AlarmListBean) adapter.getData().get(position);
                Intent intent = new Intent(AlarmStatisticsActivity.this, AlarmInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("alarm_statistics_end_date_time", endDateTime);
                bundle.putString("alarm_statistics_type_id", String.valueOf(mListDataBean.getAlarmType()));
                bundle.putString("alarm_statistics_title", mListDataBean.getTitle());
                bundle.putInt("is_info_or_statistics", 2);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Null until the first successful response.
     */
    private String endDateTime;
    private AlarmStatisticsResEntity.DataBean.AlarmListBean mListDataBean;

    @OnClick({R.id.title_left_text, R.id.add_subscribe_iv})
    public void onViewClicked(View view) {
        // The left title text closes the screen; the subscribe icon opens AlarmSubscribeActivity.
        switch (view.getId()) {
            case R.id.title_left_text:
                finish();
                break;
            case R.id.add_subscribe_iv:
                Intent intent = new Intent(this, AlarmSubscribeActivity.class);
                startActivity(intent);
                break;
        }
    }
}

/*
 * Shows vehicle installation progress as a two-series bar chart above a list of vehicles. A
 * segmented tab picks a month, a year or a custom date range chosen in DateSelectDialogFragment,
 * and each choice calls getInstallReport. Its response is reversed and stored in dataBeanList with
 * its type in dateType. It is then drawn by showChart and used to fill the list with the first
 * entry's vehicles. Tapping a bar switches the list to that bar's vehicles, using the bar's x
 * value as an index into dataBeanList.
 */
package com.prinenor.companyhelper.view.data.activity;

import android.content.Context;
import android.os.Bundle;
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
import com.prinenor.companyhelper.config.Constants;
import com.prinenor.companyhelper.config.HttpConstants;
import com.prinenor.companyhelper.entity.requestentity.InstallProgressReqEntity;
import com.prinenor.companyhelper.entity.responseentity.InstallProgressResEntity;
import com.prinenor.companyhelper.utils.MPChartHelper;
import com.prinenor.companyhelper.utils.RecyclerViewUtil;
import com.prinenor.companyhelper.view.checkcar.fragment.DateSelectDialogFragment;
import com.prinenor.companyhelper.view.data.adapter.InstallProgressAdapter;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.obvatra.commonlibrary.utils.other.DateUtils;
import com.obvatra.dialoglibrary.helper.Alerter;
import com.obvatra.dialoglibrary.helper.Dialogue;
import com.obvatra.httplibrary.base.BaseHttpResultFunction;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Description：安装进度
 */

public class InstallProgressActivity extends AppBaseActivity implements BaseQuickAdapter.OnItemClickListener {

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
    @BindView(R.id.tab_layout)
    SegmentTabLayout tabLayout;
    private InstallProgressAdapter installProgressAdapter;
    //    开始时间
    private String startTime;
    //    结束时间
    private String endTime;

    private View errorView;
    private View nodataView;

    /**
     * Holds the entries of the last successful response, in display order. Tapping a bar reads
     * dataBeanList.get(x) for that bar's x value.
     */
    List<InstallProgressResEntity.DataBean> dataBeanList = new ArrayList<>();
    private TextView tvDateDescription;
    private TextView tvTitle;
    private BarChart chart;
    /**
     * Holds the vehicles of the bar last tapped, the same list that was handed to the adapter.
     */
    private List<InstallProgressResEntity.DataBean.VehListBean> vehicleList;

    /**
     * Chooses how the selected bar's report time is trimmed. Values 0 and 1 cut it at "T", and any
     * other value shows it whole. It is the type of the request whose list the chart shows.
     */
    private int dateType = HttpConstants.TYPE_MONTH;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_install_progress;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The month range runs from one month before the current date up to the current date. It
        // is used by the first load in doBusiness and by tab 0.
        startTime = DateUtils.getBeforeMonthDateStr(1);
        endTime = DateUtils.getCurDateStr();
    }

    @Override
    protected void initView() {
        initTitle();
        initRecycler();
        // Tab titles come from Constants.chooseDate. The listener in initEvent treats positions 0,
        // 1 and 2 as month, year and custom.
        tabLayout.setTabData(Constants.chooseDate);
    }

    @Override
    protected void initEvent() {
        // chart and tvDateDescription are set only when getHeaderView runs from initRecycler, so
        // the header must be built before these listeners are added.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        tvDateDescription.setText(getString(R.string.data_install_progress_title_month));
                        // The month tab reuses the startTime and endTime set in initData and does
                        // not compute a fresh range.
                        getInstallReport(HttpConstants.TYPE_MONTH, startTime, endTime);
                        break;

                    case 1:
                        tvDateDescription.setText(getString(R.string.data_install_progress_title_year));
                        // The year request sends empty start and end times through the
                        // one-argument overload.
                        getInstallReport(HttpConstants.TYPE_YEAR);
                        break;
                    case 2:
                        // The description is cleared, and no request is made until the user picks
                        // dates in the dialog.
                        tvDateDescription.setText("");
                        showDateSelectFragment();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // e这里表示你当前选中的的实体类,可以获取此时所选的x值和y值,
                // h 中包含了这个物体在屏幕上的x和y值.
                vehicleList = dataBeanList.get((int) h.getX()).getVehList();
                // The list shows the tapped bar's vehicles. Because h.getX() is used as an index,
                // bars must sit at x 0, 1, 2… in dataBeanList order.
                installProgressAdapter.setNewData(vehicleList);
                String reportTime = dataBeanList.get((int) h.getX()).getReportTime();
                // Month and custom report times keep only the part before the first 'T', so these
                // types need a 'T' in the value. A year value is shown whole.
                switch (dateType) {
                    case HttpConstants.TYPE_CUSTOM:
                        reportTime = reportTime.substring(0, reportTime.indexOf("T"));
                        break;
                    case HttpConstants.TYPE_MONTH:
                        reportTime = reportTime.substring(0, reportTime.indexOf("T"));
                        break;
                }
                tvTitle.setText(reportTime + " 安装信息");
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        getInstallReport(HttpConstants.TYPE_MONTH, startTime, endTime);
    }

    @OnClick({R.id.title_left_text, R.id.title_left_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_text:
            // Both the title text and the title image fall through to finish.
            case R.id.title_left_image:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // BaseQuickAdapter reports position within its data, not counting the header, so it
        // indexes getData() directly.
        InstallProgressResEntity.DataBean.VehListBean vehListBean = (InstallProgressResEntity.DataBean.VehListBean) adapter.getData().get(position);
        // Only vehicles with AZStatus 1 open InstallVehicleDetailActivity, passing their id under
        // "vehicleId". Taps on other statuses are ignored.
        switch (vehListBean.getAZStatus()) {
            case 1:
                Bundle bundle = new Bundle();
                bundle.putInt("vehicleId", vehListBean.getId());
                startActivity(InstallVehicleDetailActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        titleCenter.setText(getString(R.string.main_install_progress));
    }

    /**
     * 初始化recycler
     */
    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        installProgressAdapter = new InstallProgressAdapter(R.layout.item_recycler_install_progress);
        // The header holds the chart and both labels and scrolls with the list. Building it also
        // fills tvDateDescription, tvTitle and chart for the other methods.
        installProgressAdapter.addHeaderView(getHeaderView());
        installProgressAdapter.setOnItemClickListener(this);
        RecyclerViewUtil.init(linearLayoutManager, recycler, installProgressAdapter, false);

        // Passing the parent with attachToRoot false gives these views layout params without
        // adding them to the parent.
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) recycler.getParent(), false);
        nodataView = getLayoutInflater().inflate(R.layout.nodata_view, (ViewGroup) recycler.getParent(), false);
    }

    private View getHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.item_head_install_progress, (ViewGroup) recycler.getParent(), false);
        tvDateDescription = view.findViewById(R.id.tv_date_description);
        tvTitle = view.findViewById(R.id.tv_title);
        chart = view.findViewById(R.id.chart);
        return view;
    }

    /**
     * 显示日期选择器
     */
    private void showDateSelectFragment() {
        DateSelectDialogFragment dateSelectDialogFragment = new DateSelectDialogFragment();
        dateSelectDialogFragment.show(getSupportFragmentManager());
        dateSelectDialogFragment.setCallback(new DateSelectDialogFragment.Callback() {
            @Override
            public void setStartEndDate(String startTime, String endTime) {
                // The picked dates are widened to whole days, from 00:00:00 on the start date to
                // 23:59:59 on the end date, and sent as the custom type.
                getInstallReport(HttpConstants.TYPE_CUSTOM, startTime + " 00:00:00", endTime + " 23:59:59");
            }
        });
        dateSelectDialogFragment.dismissListener(new DateSelectDialogFragment.DismissListener() {
            @Override
            public void setDismissListener() {

            }
        });
    }

    /**
     * Used for the year type, which needs no range. It sends empty strings as start and end time.
     */
    private void getInstallReport(int nType) {
        getInstallReport(nType, "", "");
    }

    /**
     * type is final because the response callback reads it, both to set dateType and to choose the
     * label format.
     */
    private void getInstallReport(final int type, String startTime, String endTime) {
        Dialogue.create(this)
                .setType(Dialogue.TYPE_LOADING)
                .setText("正在请求数据...")
                .setLoadingTime(1000)
                .show();
        InstallProgressReqEntity installProgressReqEntity = new InstallProgressReqEntity();
        installProgressReqEntity.setNType(type);
        installProgressReqEntity.setStartTime(startTime);
        installProgressReqEntity.setEndTime(endTime);
        HttpManager.getDomainService(HttpApiService.class)
                .getInstallReport(installProgressReqEntity)
                .map(new BaseHttpResultFunction<List<InstallProgressResEntity.DataBean>>())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<InstallProgressResEntity.DataBean>>(new RxManager()) {
                    @Override
                    public void onNext(List<InstallProgressResEntity.DataBean> list) {
                        Dialogue.dismiss();
                        // The list is reversed in place before use, so bar 0 and the first list
                        // shown come from the server's last entry.
                        Collections.reverse(list);
                        dataBeanList = list;
                        // dateType changes only on success, so after a failed request, bar taps
                        // still trim times by the previous list's type.
                        dateType = type;
                        showChart(dataBeanList, type);
                        // An empty period draws no bars and leaves the list and its title empty.
                        if (dataBeanList.isEmpty()) {
                            installProgressAdapter.setNewData(null);
                            tvTitle.setText("");
                            return;
                        }
                        // The list starts on the first bar's vehicles, which matches the title set
                        // below.
                        installProgressAdapter.setNewData(dataBeanList.get(0).getVehList());
                        String reportTime = dataBeanList.get(0).getReportTime();
                        switch (type) {
                            case HttpConstants.TYPE_CUSTOM:
                                // Same trimming rule as in onValueSelected. For example, a value
                                // of the form "<date>T<time>" becomes "<date>" followed by the
                                // label text.
                                reportTime = reportTime.substring(0, reportTime.indexOf("T"));
                                break;
                            case HttpConstants.TYPE_MONTH:
                                reportTime = reportTime.substring(0, reportTime.indexOf("T"));
                                break;
                        }
                        tvTitle.setText(reportTime + " " + "安装信息");
                    }

                    @Override
                    protected void onError(String code, String detail, String message) {
                        Dialogue.dismiss();
                        // Errors show the server message in an Alerter, and the previous chart and
                        // list stay on screen.
                        Alerter.create(InstallProgressActivity.this)
                                .setText(message)
                                .show();
                    }
                });
    }

    /**
     * 柱状图展示
     *
     * @param list
     */
    private void showChart(List<InstallProgressResEntity.DataBean> list, int nType) {
        // Builds three parallel lists in list order, one label and two counts per entry, so index
        // i in each list describes the same bar.
        List<String> reportTimeList = new ArrayList<>();
        List<Integer> legendValues1 = new ArrayList<>();
        List<Integer> legendValues2 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            String reportTime = list.get(i).getReportTime();
            switch (nType) {
                case HttpConstants.TYPE_CUSTOM:
                    // Month and custom labels drop everything up to the first '-' and from the
                    // first 'T' on. For example, "A-B-CTD" gives "B-C", since '-' is at 1 and 'T'
                    // at 5, giving substring(2, 5).
                    reportTime = reportTime.substring(reportTime.indexOf("-") + 1, reportTime.indexOf("T"));
                    break;
                case HttpConstants.TYPE_MONTH:
                    reportTime = reportTime.substring(reportTime.indexOf("-") + 1, reportTime.indexOf("T"));
                    break;
                case HttpConstants.TYPE_YEAR:
                    // Year labels keep what follows the first '年'. If there is no '年', indexOf
                    // returns -1, so substring(0) keeps the whole value.
                    reportTime = reportTime.substring(reportTime.indexOf("年") + 1);
                    break;
            }

            reportTimeList.add(reportTime);
            // Upload_count feeds the first series and Ready_Install_count the second, matching the
            // two legend names passed to MPChartHelper.
            legendValues1.add(list.get(i).getUpload_count());
            legendValues2.add(list.get(i).getReady_Install_count());
        }
        MPChartHelper.setMileageStatisticsTwoBarChart(chart, reportTimeList, legendValues1, legendValues2, "上报","已安装");
    }
}

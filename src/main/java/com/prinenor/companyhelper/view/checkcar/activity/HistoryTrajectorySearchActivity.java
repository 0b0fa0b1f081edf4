/*
 * Lets the user search for vehicle trajectory records by plate number and start date, then opens
 * HistoryTrajectoryActivity for a chosen record. initView sets up two lists. historyList shows
 * search results through mAdapter, and listRv is a plate suggestion dropdown fed from sourceList.
 * Every edit of the plate field asks the server for matching plates, and tapping a suggestion
 * fills the field and hides the dropdown. doBusiness sets today's date as the start date and runs
 * a first search with whatever the plate field holds. The search button repeats that search after
 * checking that a plate and a start date are present, and tapping a result passes its plate,
 * mileage, times and addresses as intent extras.
 */
package com.prinenor.companyhelper.view.checkcar.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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
import com.prinenor.companyhelper.entity.requestentity.HistoryTrajectorySearchListReqEntity;
import com.prinenor.companyhelper.entity.requestentity.HistoryTrajectorySearchReqEntity;
import com.prinenor.companyhelper.entity.responseentity.BaseResultEntity;
import com.prinenor.companyhelper.entity.responseentity.HistoryTrajectorySearchResEntity;
import com.prinenor.companyhelper.view.checkcar.adapter.HistoryTrajectorySearchAdapter;
import com.prinenor.companyhelper.view.checkcar.adapter.HistoryTrajectorySearchListRvAdapter;
import com.prinenor.companyhelper.view.checkcar.adapter.OffsetDecoration;
import com.obvatra.commonlibrary.utils.DateUtils;
import com.obvatra.commonlibrary.utils.DimenUtils;
import com.obvatra.dialoglibrary.helper.Dialogue;
import com.obvatra.httplibrary.base.BaseHttpResultFunction;
import com.obvatra.httplibrary.base.BaseObserver;
import com.obvatra.httplibrary.http.HttpManager;
import com.obvatra.httplibrary.rx.RxManager;
import com.obvatra.httplibrary.rx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 历史车辆查询
 */
public class HistoryTrajectorySearchActivity extends AppBaseActivity implements BaseQuickAdapter.OnItemClickListener {


    /**
     * The ButterKnife binding assigns each annotated field the layout view with the given id.
     */
    @BindView(R.id.title_left_text)
    TextView titleLeftText;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.title_center)
    TextView titleCenter;
    @BindView(R.id.title_right_image)
    ImageView titleRightImage;
    @BindView(R.id.title_left_image)
    ImageView titleLeftImage;
    @BindView(R.id.separate_line)
    View separateLine;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.history_list)
    RecyclerView historyList;
    @BindView(R.id.et_vehicle_number)
    EditText etVehicleNumber;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.list_rv)
    RecyclerView listRv;
    @BindView(R.id.center_line)
    TextView centerLine;

    /**
     * Both views are inflated once in initRecyclerView and handed to mAdapter as its empty view. A
     * tap on either one runs the search again.
     */
    private View errorView;
    private View nodataView;

    private HistoryTrajectorySearchAdapter mAdapter;
    /**
     * Starts empty and is filled by doBusiness with the current date or by the start date picker.
     * The search button refuses to search while it is empty, and it is sent as the begin date.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    /**
     * An empty list that serves only as the initial data of mAdapter.
     */
    private List<HistoryTrajectorySearchResEntity.DataBean> dataBean;

    /**
     * The last list returned by a successful search; null before the first one. onItemClick
     * indexes it by adapter position, so it is replaced in step with the adapter's data in onNext.
     */
    private List<HistoryTrajectorySearchResEntity.DataBean> dataList; // 查询列表
    /**
     * The plate suggestions. Each suggestion response replaces this reference, and the dropdown
     * adapter is given the same list.
     */
    private List<String> sourceList=new ArrayList<>();
    private HistoryTrajectorySearchListRvAdapter searchListRvAdapter;

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history_trajectory_search;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        titleCenter.setText(R.string.history_trail);
        titleRightText.setText("搜索");
        titleRightText.setVisibility(View.VISIBLE);
        initRecyclerView();
        initSearchListRv();//历史轨迹查询车牌list

        // initEt comes after initSearchListRv because its listeners use searchListRvAdapter, which
        // would still be null otherwise.
        initEt();


    }

    private void initSearchListRv() {
        LinearLayoutManager searchListRvlayoutManager = new LinearLayoutManager(this);
        searchListRvAdapter = new HistoryTrajectorySearchListRvAdapter(R.layout.item_history_trajectory_search_list);
        searchListRvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items in this adapter are plate strings from sourceList. setText fires
                // afterTextChanged, which shows listRv and starts a new lookup, so hiding the list
                // has to come after setText or it would reappear.
                String vehicleNo = (String) adapter.getData().get(position);
                etVehicleNumber.setText(vehicleNo);
                listRv.setVisibility(View.GONE);
            }
        });
        // 分隔线
        int height = DimenUtils.dpToPxInt(1);
        listRv.addItemDecoration(new OffsetDecoration(height));
        listRv.setLayoutManager(new LinearLayoutManager(this));
        listRv.setHasFixedSize(true);
        listRv.setAdapter(searchListRvAdapter);
    }

    //点击查询并过滤数据
    private void initEt() {
        // 点击默认加载一次列表
        etVehicleNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the suggestions already fetched without sending a request. Before any
                // edit, sourceList is still the initial empty list.
                searchListRvAdapter.setNewData(sourceList);
                listRv.setVisibility(View.VISIBLE);
            }
        });
        etVehicleNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including deleting down to an empty string, sends a lookup with the
                // trimmed text. The dropdown shows whichever response arrives last.
                String vehicleNo = s.toString().trim();
                getAllVehicles(vehicleNo);
                listRv.setVisibility(View.VISIBLE);
            }
        });

    }

    // 查询以前所有的车牌号
    private void getAllVehicles(String vehicleNo) {
        HistoryTrajectorySearchListReqEntity reqEntity = new HistoryTrajectorySearchListReqEntity();
        reqEntity.setVehicleNo(vehicleNo);
        HttpManager.getDomainService(HttpApiService.class)
                .historyTrajectorySearchList(reqEntity)
                .compose(RxSchedulers.<BaseResultEntity>io_main())
                .subscribe(new BaseObserver<BaseResultEntity>(new RxManager()) {
                    @Override
                    public void onNext(BaseResultEntity entity) {
                        sourceList.clear();
                        // The response data becomes the new suggestion list and is given to the
                        // dropdown adapter.
                        sourceList = entity.getData();
                        searchListRvAdapter.setNewData(sourceList);//加载车牌列表
                    }

                    // A failed lookup leaves the previous suggestions as they were.
                    @Override
                    protected void onError(String code, String detail, String message) {

                    }
                });
    }


    private void initRecyclerView() {
        dataBean = new ArrayList<>();

        mAdapter = new HistoryTrajectorySearchAdapter(R.layout.item_history_trajectory, dataBean);
        mAdapter.setOnItemClickListener(this);
        // 分隔线
        int height = DimenUtils.dpToPxInt(0);
        historyList.addItemDecoration(new OffsetDecoration(height));
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setHasFixedSize(true);
        historyList.setAdapter(mAdapter);

        // 设置异常.空页面点击事件.
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) historyList.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries with the current field values and mStartDate.
                getHistoryTrajectoryList();
            }
        });

        nodataView = getLayoutInflater().inflate(R.layout.nodata_view, (ViewGroup) historyList.getParent(), false);
        nodataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHistoryTrajectoryList();
            }
        });
    }


    @Override
    public void doBusiness(Context mContext) {
        // startDate赋值
        mStartDate = DateUtils.getCurDateStr();
        getHistoryTrajectoryList();
    }

    @OnClick({R.id.title_right_text, R.id.tv_end_date, R.id.tv_start_date, R.id.search_btn, R.id.title_left_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_text:
                finish();
                break;

            case R.id.title_right_text: // 搜索
                // Toggles the search controls together, using the plate field's visibility as the
                // state. Hiding them also closes the suggestion dropdown.
                if (etVehicleNumber.getVisibility() == View.GONE) {
                    etVehicleNumber.setVisibility(View.VISIBLE);
                    tvStartDate.setVisibility(View.VISIBLE);
                    searchBtn.setVisibility(View.VISIBLE);
                } else {
                    etVehicleNumber.setVisibility(View.GONE);
                    tvStartDate.setVisibility(View.GONE);
                    searchBtn.setVisibility(View.GONE);
                    listRv.setVisibility(View.GONE);
                }
                break;

            case R.id.tv_start_date:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The DatePicker month is zero-based, hence the +1: a picked month index
                        // of 2 becomes "3" in the string passed to DateUtils.stringToDate.
                        // mStartDate is read back from the label so the two always match.
                        tvStartDate.setText(DateUtils.stringToDate(year + "-" + (month + 1) + "-" + dayOfMonth));
                        mStartDate = tvStartDate.getText().toString();
                    }
                }, DateUtils.getCurYear(), DateUtils.getCurMonth() - 1, DateUtils.getCurDay()).show();
                break;

            case R.id.tv_end_date:
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        tvEndDate.setText(DateUtils.stringToDate(year + "-" + (month + 1) + "-" + dayOfMonth));
                        // mEndDate is taken from the label in the same way as the start date.
                        mEndDate = tvEndDate.getText().toString();
                    }
                }, DateUtils.getCurYear(), DateUtils.getCurMonth() - 1, DateUtils.getCurDay()).show();
                break;

            case R.id.search_btn: // search
                // An empty plate shows a notice for 1000 ms and returns before any request is
                // sent.
                if ("".equals(etVehicleNumber.getText().toString())) {
                    Dialogue.create(this)
                            .setType(Dialogue.TYPE_NOTICE)
                            .setText("请输入车牌号")
                            .setShowTime(1000)
                            .show();
                    return;
                }

                // 开始时间不能为空
                if ("".equals(mStartDate)) {
                    Dialogue.create(this)
                            .setType(Dialogue.TYPE_NOTICE)
                            .setText("请选择正确的时间")
                            .setShowTime(1000)
                            .show();
                    return;
                }

                getHistoryTrajectoryList();
                break;
        }
    }

    /**
     * 查看汽车历史轨迹
     */
    private void getHistoryTrajectoryList() {
        // The loading dialog is shown before the request. Both onNext and onError dismiss it.
        Dialogue.create(this)
                .setType(Dialogue.TYPE_LOADING)
                .setText("正在请求数据...")
                .setLoadingTime(1000)
                .show();
        HistoryTrajectorySearchReqEntity reqEntity = new HistoryTrajectorySearchReqEntity();
        // The plate is read from the field at call time without trimming.
        reqEntity.setVehicleNo(etVehicleNumber.getText().toString());
        reqEntity.setBeginDate(mStartDate);

        HttpManager.getDomainService(HttpApiService.class)
                .searchCarHistoryTrajectory(reqEntity)
                .map(new BaseHttpResultFunction<List<HistoryTrajectorySearchResEntity.DataBean>>())
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<List<HistoryTrajectorySearchResEntity.DataBean>>(new RxManager()) {
                    @Override
                    public void onNext(List<HistoryTrajectorySearchResEntity.DataBean> entity) {
                        Dialogue.dismiss();
                        // Earlier result rows are removed first, so a null or empty result shows
                        // the empty view instead of stale rows.
                        if (dataList != null) {// 清空数据
                            mAdapter.getData().clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        dataList = entity;
                        // A null list and an empty list both show nodataView. Any other list
                        // becomes the adapter's data directly.
                        if (dataList == null) {
                            mAdapter.setEmptyView(nodataView);
                        } else if (dataList.size() == 0) {
                            mAdapter.setEmptyView(nodataView);
                        } else {
                            mAdapter.setNewData(dataList);
                        }
                    }

                    @Override
                    protected void onError(String code, String detail, String message) {
                        Dialogue.dismiss();
                        // Rows from an earlier search are not cleared on error. Tapping the error
                        // view retries the search.
                        mAdapter.setEmptyView(errorView);
                    }
                });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 点击跳转历史轨迹
        startActivity(new Intent(this, HistoryTrajectoryActivity.class)
                        .putExtra("vehicleNoTrajectory", dataList.get(position).getVehicleNo())
                        .putExtra("mileageTrajectory", dataList.get(position).getTotalMileage())
                        .putExtra("startDateTrajectory", dataList.get(position).getFirstTime())
                        .putExtra("endDateTrajectory", dataList.get(position).getLastTime())
                        .putExtra("startAddressTrajectory", dataList.get(position).getFirstAddress())
                        .putExtra("endAddressTrajectory", dataList.get(position).getLastAddress())
        );
    }
}

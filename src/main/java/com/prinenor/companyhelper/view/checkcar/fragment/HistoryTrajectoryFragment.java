/*
 * Shows a paged list of a vehicle's trajectory records, either for today or for one day picked in
 * a date picker, and opens a detail screen when a record is tapped. Every load goes through doHttp
 * and then getHistoryTrajectory. doHttp builds the request from the shared typeId, selectTime,
 * pageIndex and pageSize. getHistoryTrajectory sends it only while isVisible and isViewCreated are
 * both true, then clears both, so each caller sets them first. A successful response replaces or
 * appends to the adapter's list and advances pageIndex; a failure empties the list and shows the
 * error view.
 */
package com.prinenor.companyhelper.view.checkcar.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.entity.requestentity.HistoryTrajectoryReqEntity;
import com.prinenor.companyhelper.entity.responseentity.HistoryTrajectoryResEntity;
import com.prinenor.companyhelper.utils.TimeUtil;
import com.prinenor.companyhelper.view.checkcar.activity.HistoryTrajectoryActivity;
import com.prinenor.companyhelper.view.checkcar.adapter.HistoryRecycleViewAdapter;
import com.prinenor.companyhelper.view.checkcar.adapter.OffsetDecoration;
import com.obvatra.commonlibrary.base.BaseFragment;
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
 * Registered as the adapter's item click listener in doRecycleView.
 */
public class HistoryTrajectoryFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.trajectory_time_switch)
    Switch trajectoryTimeSwitch;
    @BindView(R.id.tv_everyday)
    TextView tvEveryday;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.history_list)
    RecyclerView historyList;
    /**
     * Page number of the next request. It is reset to 1 for a new query and incremented only after
     * a non-empty page arrives, so the page after a full first page is requested as 2.
     */
    private int pageIndex = 1;
    /**
     * Sent with every request; a page shorter than this is taken as the last one.
     */
    private int pageSize = 20;
    private String vehicleNo;
    /**
     * 1 asks for today's records and 2 for the day in selectTime; doHttp sets no dates for any
     * other value.
     */
    private int typeId = 1;
    private String selectTime = "";//选择时间

    /**
     * Holds only the most recently received page, or null before the first response; its size
     * decides whether load-more continues.
     */
    private List<HistoryTrajectoryResEntity.DataBean> dataList;
    /**
     * Backing list handed to the adapter when it is created.
     */
    private ArrayList<HistoryTrajectoryResEntity.DataBean> dataBeen;
    private HistoryRecycleViewAdapter mAdapter;
    Unbinder unbinder;
    private View errorView;//请求异常的view
    private View nodataView;//没有数据的view
    private boolean isViewCreated;//view是否绘制完成
    private boolean isVisible;//页面是否可见
    private int count = 0;//判断计数
    /**
     * True while a load-more request is pending, so onNext appends instead of clearing the list.
     */
    private boolean isPull;//是否加载更多

    /**
     * Stores both values in the arguments bundle; initData reads back only the vehicle number,
     * which becomes vehicleNo in every request.
     */
    public static HistoryTrajectoryFragment getInstance(String mDeviceNo, String mVehicleNumber) {
        Bundle args = new Bundle();
        args.putString("mDeviceNo", mDeviceNo);
        args.putString("mVehicleNumber", mVehicleNumber);
        HistoryTrajectoryFragment fragment = new HistoryTrajectoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history_trajectory;
    }

    @Override
    public void initData(Bundle bundle) {
        // Without arguments, vehicleNo stays null.
        if (bundle != null) {
            vehicleNo = bundle.getString("mVehicleNumber");
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        //开关监听
        trajectoryTimeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    tvEveryday.setVisibility(View.INVISIBLE);
                    tvCustom.setVisibility(View.VISIBLE);
                    // count is incremented only by a successful response. Unchecking sends today's
                    // query here only if no response has arrived yet; after that, the caller must
                    // load it, and typeId and pageIndex stay those of the list shown.
                    if (count == 0) {
                        typeId = 1;
                        pageIndex = 1;
                        // Both flags must be set again here because getHistoryTrajectory clears
                        // them after each request it sends.
                        isViewCreated = true;
                        isVisible = true;
                        doHttp(pageIndex);
                    }
                } else {
                    tvEveryday.setVisibility(View.VISIBLE);
                    tvCustom.setVisibility(View.INVISIBLE);
                    //在此处进行时间选择操作
                    DatePickerDialog dialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                            typeId = 2;
                            // The picker's month is zero-based, hence month + 1: day 5 of picker
                            // month 2 gives year-3-5, with no zero padding. The picker opens on
                            // today, with getCurMonth() reduced by one for the same reason.
                            selectTime = year + "-" + (month + 1) + "-" + dayOfMonth;
                            pageIndex = 1;
                            isViewCreated = true;
                            isVisible = true;
                            doHttp(pageIndex);
                        }
                    }, DateUtils.getCurYear(), DateUtils.getCurMonth() - 1, DateUtils.getCurDay());
                    // Dismissing the picker, whether or not a date was chosen, unchecks the
                    // switch. That re-enters this listener's unchecked branch, which keeps the
                    // typeId and pageIndex of the list shown.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            trajectoryTimeSwitch.setChecked(false);
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // The adapter and both empty views must exist before doHttp, since the response callbacks
        // use mAdapter, errorView and nodataView.
        doRecycleView();//列表
        // isVisible is not set here, so this first request goes out only if setUserVisibleHint has
        // already marked the page visible; otherwise that later call sends it.
        isViewCreated = true;
        doHttp(pageIndex);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * 列表
     */
    private void doRecycleView() {
        dataBeen = new ArrayList<>();
        mAdapter = new HistoryRecycleViewAdapter(R.layout.item_history_trajectory, dataBeen);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A last page shorter than pageSize ends load-more with no request. A full page,
                // such as 20 of 20, or no response yet, requests pageIndex, which onNext has
                // already advanced.
                if (dataList != null && dataList.size() < pageSize) {
                    mAdapter.loadMoreEnd();
                } else {
                    loadMore();
                }
            }
        }, historyList);
        mAdapter.setOnItemClickListener(this);
        int spacingInPixels = DimenUtils.dpToPxInt(0);
        historyList.addItemDecoration(new OffsetDecoration(spacingInPixels));
        historyList.setLayoutManager(new LinearLayoutManager(mActivity));
        historyList.setHasFixedSize(true);
        historyList.setAdapter(mAdapter);
        //异常
        errorView = mActivity.getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) historyList.getParent(), false);
        // Tapping the error view retries from page 1 with the current typeId and selectTime.
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isVisible = true;
                isViewCreated = true;
                pageIndex = 1;
                doHttp(1);
            }
        });
        //没有数据
        nodataView = mActivity.getLayoutInflater().inflate(R.layout.nodata_view, (ViewGroup) historyList.getParent(), false);
        // Tapping the no-data view reloads from page 1 in the same way.
        nodataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isViewCreated = true;
                isVisible = true;
                pageIndex = 1;
                doHttp(1);
            }
        });

    }

    /**
     * isPull makes onNext append the page instead of clearing the list.
     */
    private void loadMore() {
        isPull = true;
        isVisible = true;
        isViewCreated = true;
        doHttp(pageIndex);
    }

    /**
     * 网络请求
     */
    private void doHttp(int pageIndex) {
        // The parameter shadows the field. Callers pass either the field or 1 after setting the
        // field to 1, and onNext reads the field, not this argument.
        HistoryTrajectoryReqEntity historyTrajectoryRequEntity = new HistoryTrajectoryReqEntity();
        historyTrajectoryRequEntity.setVehicleNo(vehicleNo);
        historyTrajectoryRequEntity.setTypeId(typeId);
        // For both types, start and end are the same value: today's TimeUtil.getTimeNow(false), or
        // the picked selectTime.
        if (typeId == 1) {
            historyTrajectoryRequEntity.setStartDateTime(TimeUtil.getTimeNow(false));
            historyTrajectoryRequEntity.setEndDateTime(TimeUtil.getTimeNow(false));
        } else if (typeId == 2) {
            historyTrajectoryRequEntity.setStartDateTime(selectTime);
            historyTrajectoryRequEntity.setEndDateTime(selectTime);
        }
        historyTrajectoryRequEntity.setPageIndex(pageIndex);
        historyTrajectoryRequEntity.setPageSize(pageSize);
        getHistoryTrajectory(historyTrajectoryRequEntity);
    }

    /**
     * 轨迹回放接口
     */
    private void getHistoryTrajectory(HistoryTrajectoryReqEntity historyTrajectoryRequEntity) {
        // When either flag is false nothing is sent and neither flag changes.
        if (isVisible && isViewCreated) {
            // The loading dialog is dismissed in both the error and the success callback.
            Dialogue.create(getContext()).setType(Dialogue.TYPE_LOADING).setText("正在请求数据...").setLoadingTime(1000).show();
            HttpManager.getDomainService(HttpApiService.class).checkCarHistoryTrajectory(historyTrajectoryRequEntity)
                    .map(new BaseHttpResultFunction<>())
                    .compose(RxSchedulers.io_main())
                    .subscribe(new BaseObserver<List<HistoryTrajectoryResEntity.DataBean>>(new RxManager()) {
                        @Override
                        protected void onError(String code, String detail, String message) {
                            Dialogue.dismiss();
                            // A failure empties the list, even during load-more, and shows the
                            // error view, whose click restarts at page 1.
                            mAdapter.getData().clear();
                            mAdapter.setEmptyView(errorView);
                            mAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onNext(List<HistoryTrajectoryResEntity.DataBean> dataBeen) {
                            Dialogue.dismiss();
                            // The bound switch is null once onDestroyView has unbound the views,
                            // so a late response skips it.
                            if (trajectoryTimeSwitch != null){
                                trajectoryTimeSwitch.setChecked(false);
                            }
                            count++;
                            // On a fresh query, a list left by an earlier response is cleared;
                            // during load-more it is kept so the new page can be appended.
                            if (dataList != null) {
                                if (!isPull) {
                                    mAdapter.getData().clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                            dataList = dataBeen;
                            if (dataList == null) {
                                // A null body shows the no-data view only for a first page, and
                                // pageIndex is not advanced.
                                if (HistoryTrajectoryFragment.this.pageIndex == 1) {
                                    mAdapter.setEmptyView(nodataView);
                                }
                            } else {
                                if (dataList.size() == 0) {
                                    // An empty page after full ones ends load-more.
                                    mAdapter.setEmptyView(nodataView);
                                    mAdapter.loadMoreEnd();
                                    isPull = false;
                                } else {
                                    // Page 1 replaces the list. A page shorter than pageSize, such
                                    // as 7 of 20, also ends load-more at once.
                                    if (HistoryTrajectoryFragment.this.pageIndex == 1) {
                                        mAdapter.setNewData(dataList);
                                        if (dataList.size() < pageSize) {
                                            mAdapter.loadMoreEnd();
                                        }
                                    } else if (HistoryTrajectoryFragment.this.pageIndex > 1) {
                                        mAdapter.addData(dataList);
                                        mAdapter.loadMoreComplete();
                                    }
                                    // Advances the field so the next load-more asks for the
                                    // following page: after a first page it holds 2.
                                    pageIndex++;
                                    isPull = false;
                                }
                            }
                        }
                    });
            // Because both flags are cleared, every later request needs its caller to set them
            // again.
            isViewCreated = false;
            isVisible = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept so that onDestroyView can release the view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the four bound view fields are null.
        unbinder.unbind();
    }

    /**
     * 列表点击监听
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 使用适配器中的全部数据，dataList只保存最近一页
        HistoryTrajectoryResEntity.DataBean item = mAdapter.getData().get(position);
        // Passes the vehicle and the tapped record's mileage, times and addresses to the detail
        // screen; the addresses are sent as their toString() text.
        startActivity(new Intent(mActivity, HistoryTrajectoryActivity.class)
                .putExtra("vehicleNoTrajectory", vehicleNo)
                .putExtra("mileageTrajectory", item.getMileage())
                .putExtra("startDateTrajectory", item.getStartDateTime())
                .putExtra("endDateTrajectory", item.getEndDateTime())
                .putExtra("startAddressTrajectory", item.getStartAddress().toString())
                .putExtra("endAddressTrajectory", item.getEndAddress().toString())
        );
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) { // 保证只负责fragment可见的逻辑。
            isVisible = true;
            // If the view is not created yet, getHistoryTrajectory skips the send but leaves
            // isVisible true, so the later request from doBusiness goes out.
            doHttp(pageIndex);
        } else {
            // While hidden, every request is skipped until the page is shown again or a caller
            // sets isVisible itself.
            isVisible = false;
        }
    }
}

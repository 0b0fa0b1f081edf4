/*
 * Shows a vehicle's alarm statistics as a bar chart of per-day counts and a list of alarm types.
 * Data comes from the server either for the default period (type 1) or for a date range the user
 * picks (type 2). The switch chooses the mode, and turning it on opens a date dialog whose
 * callback sends the ranged request. Every request goes through getAlarmStatus, which is gated by
 * the isVisible and isViewCreated flags. Each response refreshes both the chart and the list, and
 * tapping a list row opens AlarmInfoActivity for that alarm type.
 */
package com.prinenor.companyhelper.view.checkcar.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.entity.requestentity.AlarmStatusReqEntity;
import com.prinenor.companyhelper.entity.responseentity.AlarmStatusResEntity;
import com.prinenor.companyhelper.utils.MPChartHelper;
import com.prinenor.companyhelper.view.checkcar.activity.AlarmInfoActivity;
import com.prinenor.companyhelper.view.checkcar.adapter.AlarmInformationStasticsAdapter;
import com.prinenor.companyhelper.view.checkcar.adapter.OffsetDecoration;
import com.github.mikephil.charting.charts.BarChart;
import com.obvatra.commonlibrary.base.BaseFragment;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlarmInfoFragment extends BaseFragment {
    @BindView(R.id.tv_everyday)
    TextView tvEveryday;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    private Switch alarmTimeSwitch;
    private TextView tvChartTitle;
    private BarChart barChart;
    private RecyclerView recyclerView;
    /**
     * Query mode sent to the server: 1 for the default period, 2 for a custom date range chosen in
     * the dialog.
     */
    private int typeId = 1;
    private String mVehicleNo;
    private String mDeviceNo;
    /**
     * Start and end used by default-mode requests; a custom range from the dialog is passed
     * straight to getAlarmStatus instead of being stored here.
     */
    private String mStartDateTime;
    private String mEndDateTime;
    private String currentDate;
    private String[] mDates;
    /**
     * Counts successful responses plus date-dialog dismissals; while it is still 0, switching back
     * to default mode forces a fresh request, and afterwards it does not.
     */
    private int count = 0;
    /**
     * Both lists are replaced wholesale by each response, so they hold whatever the server sent,
     * null included.
     */
    private List<AlarmStatusResEntity.DataBean.AlarmDayDataBean> mAlarmDayDataBean = new ArrayList<>();
    private List<AlarmStatusResEntity.DataBean.AlermTypeListDataBean> mAlarmTypeListDataBean = new ArrayList<>();
    private AlarmStatusResEntity.DataBean.AlermTypeListDataBean mListDataBean;
    private AlarmInformationStasticsAdapter mAdapter;
    /**
     * getAlarmStatus sends a request only when both flags are true and clears both once it does,
     * so each request needs them set again first.
     */
    private boolean isVisible;
    private boolean isViewCreated;
    /**
     * End date/time from the last response, forwarded to the detail screen; mEndDateTime is the
     * request parameter instead.
     */
    private String endDateTime;
    Unbinder unbinder;



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_alarm_info;
    }

    /**
     * Stores the device and vehicle numbers under the same keys initData reads back.
     */
    public static AlarmInfoFragment getInstance(String mDeviceNo, String mVehicleNumber) {
        AlarmInfoFragment fragment = new AlarmInfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("mDeviceNo", mDeviceNo);
        bundle.putString("mVehicleNumber", mVehicleNumber);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(Bundle bundle) {
        // Without a bundle both numbers stay null, and requests then go out with a null vehicle
        // number.
        if (bundle != null) {
            mDeviceNo = bundle.getString("mDeviceNo");
            mVehicleNo = bundle.getString("mVehicleNumber");
        }
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {

        alarmTimeSwitch = v.findViewById(R.id.alarm_time_switch);
        tvChartTitle = v.findViewById(R.id.tv_chart_title);
        barChart = v.findViewById(R.id.bar_chart);
        recyclerView = v.findViewById(R.id.recycler_view);


        alarmTimeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Off means default mode: restore type 1 and the labels, and only while count is 0
                // force both flags so the gate lets the request through.
                if (!b) {
                    typeId = 1;
                    tvEveryday.setVisibility(View.INVISIBLE);
                    tvCustom.setVisibility(View.VISIBLE);
                    if( count != 0 ){
                        return;
                    }
                    isViewCreated = true;
                    isVisible = true;
                    getAlarmStatus(typeId, mVehicleNo, mStartDateTime, mEndDateTime);
                } else {
                    // On means custom range: nothing is fetched until a range is picked in the
                    // dialog.
                    typeId = 2;
                    tvEveryday.setVisibility(View.VISIBLE);
                    tvCustom.setVisibility(View.INVISIBLE);
                    showDateSelectFragment(getView());
                }
            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {
        initRecycleView();
        // Marks the view ready; the request fires here only if the fragment is already visible,
        // otherwise setUserVisibleHint sends it later.
        isViewCreated = true;
        getAlarmStatus(typeId, mVehicleNo, mStartDateTime, mEndDateTime);
    }

    private void getAlarmStatus(int typeId, String vehicleNo, String startDateTime, String endDateTime) {
        if( isVisible && isViewCreated ){
            // The loading dialog is dismissed in both onNext and onError.
            Dialogue.create(getContext()).setType(Dialogue.TYPE_LOADING).setText("正在请求数据...").setLoadingTime(1000).show();
            AlarmStatusReqEntity entity = new AlarmStatusReqEntity();
            entity.setTypeId(typeId);
            entity.setVehicleNo(vehicleNo);
            entity.setStartDateTime(startDateTime);
            entity.setEndDateTime(endDateTime);
            HttpManager.getDomainService(HttpApiService.class).checkCarAlarmInformation(entity)
                    .map(new BaseHttpResultFunction<AlarmStatusResEntity.DataBean>())
                    .compose(RxSchedulers.<AlarmStatusResEntity.DataBean>io_main())
                    .subscribe(new BaseObserver<AlarmStatusResEntity.DataBean>(new RxManager()) {
                        @Override
                        public void onNext(AlarmStatusResEntity.DataBean data) {
                            Dialogue.dismiss();
                            // Returns the switch to off after every response; if it was on, the
                            // listener runs before count is incremented below.
                            alarmTimeSwitch.setChecked(false);
                            count++;
                            // 单柱形需要
                            mAlarmDayDataBean = data.getAlarmDayData();
                            mAlarmTypeListDataBean = data.getAlermTypeListData();
                            AlarmInfoFragment.this.endDateTime = data.getEndDateTime();
                            // Day data is reversed so bars are drawn in the opposite order to the
                            // server's list.
                            if (mAlarmDayDataBean != null)
                                Collections.reverse(mAlarmDayDataBean);
                            initSingleBarChart();
                            fitRecycleView();
                        }

                        @Override
                        protected void onError(String code, String detail, String message) {
                            Dialogue.dismiss();
                        }

                    });
            // Cleared right after subscribing, before the response arrives, so further calls are
            // ignored until something sets both flags again.
            isVisible = false;
            isViewCreated = false;
        }
    }

    private void fitRecycleView() {
        // Replaces whatever the adapter showed with the latest type list.
        mAdapter.setNewData(mAlarmTypeListDataBean);
    }

    @Override
    protected void initEvent() {

    }


    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // 5 dp gap between rows, converted to pixels for the decoration.
        int offsetPadding = DimenUtils.dpToPxInt(5);
        OffsetDecoration offsetDecoration = new OffsetDecoration(offsetPadding);
        recyclerView.addItemDecoration(offsetDecoration);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        initAdapter();
    }

    private void initAdapter() {
        // The adapter starts on the initial empty list; later responses reach it through
        // fitRecycleView.
        mAdapter = new AlarmInformationStasticsAdapter(R.layout.item_alarm_recycleview, mAlarmTypeListDataBean);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's current data so it matches the latest response.
                mListDataBean = (AlarmStatusResEntity.DataBean.AlermTypeListDataBean) adapter.getData().get(position);
                Intent intent = new Intent(mActivity, AlarmInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("alarm_end_date_time", endDateTime);
                bundle.putString("alarm_type_id", String.valueOf(mListDataBean.getAlarmtypeid()));
                bundle.putString("alarm_vehicle_no", mVehicleNo);
                bundle.putString("alarm_title", mListDataBean.getTitle());
                bundle.putInt("is_info_or_statistics", 1);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    private void initSingleBarChart() {
        // Matches one character in the CJK Unified Ideographs range, so a title of 12 followed by
        // one Chinese character becomes the label 12.
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        List<String> title = new ArrayList<>();
        List<Integer> value = new ArrayList<>();
        // A null day list yields empty label and value lists instead of a NullPointerException.
        int dataSize = mAlarmDayDataBean == null ? 0 : mAlarmDayDataBean.size();
        for (int i = 0; i < dataSize; i++) {
            Matcher m = p.matcher(mAlarmDayDataBean.get(i).getTitle());
            String title1 = m.replaceAll("");        // 过滤中文
            title.add(title1);
            value.add(mAlarmDayDataBean.get(i).getValue());
        }
        // Labels and values stay index-aligned, one bar per day.
        MPChartHelper.setBarChart(this.barChart, title, value, "", 12f);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the two annotated labels; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void showDateSelectFragment(View v) {
        final DateSelectDialogFragment dateSelectDialogFragment=new DateSelectDialogFragment();
        // Picking a range sends a type 2 request with those dates; any dismissal turns the switch
        // off and increments count.
        dateSelectDialogFragment.show(getFragmentManager());
        dateSelectDialogFragment.setCallback(new DateSelectDialogFragment.Callback() {
            @Override
            public void setStartEndDate(String startDate, String EndDate) {
                    typeId = 2;
                    // Forces both flags because an earlier request will have cleared them.
                    isViewCreated = true;
                    isVisible = true;
                    getAlarmStatus(typeId, mVehicleNo, startDate, EndDate);
            }
        });
        dateSelectDialogFragment.dismissListener(new DateSelectDialogFragment.DismissListener() {
            @Override
            public void setDismissListener() {
                // Turning the switch off here runs its listener before count is incremented.
                alarmTimeSwitch.setChecked(false);
                count++;
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible tries the request, which goes out only if isViewCreated is still set,
        // meaning the view is ready and no request has used the flags since.
        if(isVisibleToUser){
            isVisible=true;
            getAlarmStatus(typeId, mVehicleNo, mStartDateTime, mEndDateTime);
        }else {
            isVisible=false;
        }
    }
}

/*
 * Shows a vehicle's mileage statistics for a daily, monthly or custom date range, fetched from an
 * HTTP service and shown as summary labels, a bar chart and a list. Requests start from
 * doBusiness, from setUserVisibleHint when the fragment becomes visible, from a tab selection, or
 * from the date dialog's callback. getMileageStatistics sends nothing unless both isVisible and
 * isViewCreated are true. A response sets the labels and totals, reverses the entry list in place
 * and draws the chart. Tapping the list link rebuilds the adapter from the stored entries and
 * animates linearLayoutMs's height; the recycler view's callback animates it back down to zero.
 */
package com.prinenor.companyhelper.view.checkcar.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.api.HttpApiService;
import com.prinenor.companyhelper.entity.requestentity.MileageStatisticsReqEntity;
import com.prinenor.companyhelper.entity.responseentity.MileageStatisticsResEntity;
import com.prinenor.companyhelper.utils.MPChartHelper;
import com.prinenor.companyhelper.view.checkcar.adapter.MileageStatisticsListAdapter;
import com.prinenor.companyhelper.view.checkcar.adapter.OffsetDecoration;
import com.prinenor.companyhelper.view.checkcar.widget.PullRecyclerView;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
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

public class MileageStatisticsFragment extends BaseFragment implements View.OnClickListener,
		ValueAnimator.AnimatorUpdateListener,PullRecyclerView.RVAnimListener {

	/**
	 * Tab titles; their order matches positions 0, 1 and 2 in onTabSelect, which map to types 1, 3
	 * and 2.
	 */
	private String[] chooseDate = {"每日", "每月","自定义"};


	@BindView(R.id.segment_tab_layout)
	SegmentTabLayout segmentTabLayout;
	@BindView(R.id.perday_statistics)
	RelativeLayout perdayStatistics;
	@BindView(R.id.to_perday_statistics_list)
	TextView toPerdayStatisticsList;
	@BindView(R.id.linear_layout_ms)
	LinearLayout linearLayoutMs;
	/**
	 * Found by hand in initView rather than bound, so unbind does not clear it.
	 */
	private PullRecyclerView recyclerView;
	private MileageStatisticsListAdapter adapter;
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
	 * Entries from the latest response, reversed in place, and read by both the chart and the
	 * list. It stays null until a response arrives, and after one whose list is null.
	 */
	private List<MileageStatisticsResEntity.DataBean.DaymilagestatBean> mDataBean;
	/**
	 * Created once in initView and passed to every adapter that initAdapter builds.
	 */
	private List<MileageStatisticsResEntity.DataBean.DaymilagestatBean> dataList;
	/**
	 * Layout params of linearLayoutMs that onAnimationUpdate changes; first captured in
	 * doBusiness, so the animation needs doBusiness to have run.
	 */
	private LinearLayout.LayoutParams params;


	/**
	 * Stores both values as arguments, but initData reads back only mVehicleNumber.
	 */
	public static MileageStatisticsFragment getInstance(String mDeviceNo, String mVehicleNumber) {
		MileageStatisticsFragment fragment = new MileageStatisticsFragment();
		Bundle args = new Bundle();
		args.putString("mDeviceNo", mDeviceNo);
		args.putString("mVehicleNumber", mVehicleNumber);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initData(Bundle bundle) {
		// Without arguments mVehicleNumber stays null and is sent as null in the request.
		if(bundle!=null){
			mVehicleNumber = bundle.getString("mVehicleNumber");
		}
	}


	/**
	 * Not assigned anywhere in this class, so requests from doBusiness and setUserVisibleHint send
	 * null dates, while tab selections send empty strings.
	 */
	private String mStartDateTime, mEndDateTime;
	private String mVehicleNumber;
	/**
	 * Request type: 1 daily, 3 monthly, 2 custom. It starts at daily and keeps the last chosen
	 * type for later reloads from setUserVisibleHint.
	 */
	private int mTypeId = 1;

	@Override
	public void initView(Bundle savedInstanceState, View view) {
		recyclerView = (PullRecyclerView) view.findViewById(R.id.rv_statistics_list);
		recyclerView.setRvAnimListener(this);
		segmentTabLayout.setTabData(chooseDate);
		segmentTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
			@Override
			public void onTabSelect(int position) {
				// tab 0: daily (type 1), tab 1: monthly (type 3), tab 2: custom range (type 2)
				if (position == 0){
					mTypeId = 1;
					// Sets both gate flags so the request in getMileageStatistics is not skipped.
					isViewCreated= true;
					isVisible = true;
					getMileageStatistics(mTypeId,"","",mVehicleNumber);
				}else if (position == 1){
					mTypeId = 3;
					isViewCreated= true;
					isVisible = true;
					getMileageStatistics(mTypeId,"","",mVehicleNumber);
				}else if (position == 2){
					// The custom range sends no request here; the dialog callback sends it once
					// dates are picked.
					showDateSelectFragment(getView());
				}
			}

			@Override
			public void onTabReselect(int position) {

			}
		});


		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
		dataList = new ArrayList<>();
		int dp5 = DimenUtils.dpToPxInt(5);
		recyclerView.addItemDecoration(new OffsetDecoration(dp5));
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);

	}

	private void showDateSelectFragment(View view) {
		DateSelectDialogFragment dateFragment = new DateSelectDialogFragment();
		dateFragment.show(getFragmentManager());
		dateFragment.setCallback(new DateSelectDialogFragment.Callback() {
			@Override
			public void setStartEndDate(String startDate, String endDate) {
				// The stored type makes later visibility reloads use type 2, but with the null
				// dates from mStartDateTime and mEndDateTime, since the picked dates are not kept.
				mTypeId = 2;
				isViewCreated= true;
				isVisible = true;
				getMileageStatistics(mTypeId,startDate,endDate,mVehicleNumber);
			}
		});
		dateFragment.dismissListener(new DateSelectDialogFragment.DismissListener() {
			@Override
			public void setDismissListener() {
			}
		});
	}

	@Override
	public void doBusiness(Context mContext) {
		params = (LinearLayout.LayoutParams) linearLayoutMs.getLayoutParams();
		// isVisible is set only by setUserVisibleHint or an earlier request, so this first request
		// goes out only if the fragment is already marked visible.
		isViewCreated = true;
		getMileageStatistics(mTypeId,mStartDateTime,mEndDateTime,mVehicleNumber);
	}

	private void getMileageStatistics(int typeId, String startDate, String endDate,
									  String vehicleNumber) {
		// Returns early until the fragment is both visible and has run doBusiness or a tab action,
		// which keeps requests from firing before the views are set up.
		if (!isVisible||!isViewCreated) return;
		// The loading dialog is dismissed in both onNext and onError.
		Dialogue.create(getContext()).setType(Dialogue.TYPE_LOADING)
				.setText("正在请求数据...").setLoadingTime(1000).show();
		MileageStatisticsReqEntity entity = new MileageStatisticsReqEntity();
		entity.setTypeId(typeId);
		entity.setStartDateTime(startDate);
		entity.setEndDateTime(endDate);
		entity.setVehicleNo(vehicleNumber);
		HttpManager.getDomainService(HttpApiService.class).
				checkCarMileageStatistics(entity).map(new BaseHttpResultFunction<>()).
				compose(RxSchedulers.io_main()).
				subscribe(new BaseObserver<MileageStatisticsResEntity.DataBean>(new RxManager()){

                    @Override
                    public void onNext(MileageStatisticsResEntity.DataBean bean) {
						Dialogue.dismiss();
						// Chooses labels by the typeId passed to this call, not by the current
						// mTypeId. The null checks guard against a response that arrives after
						// onDestroyView has unbound the views.
						if (typeId==1){
							if (tvData != null && tvTotalMileageUnit != null
									&& tvTotalOilUnit != null && tvBarChart != null
									&& toPerdayStatisticsList != null) {
								tvData.setText("当日数据");
								tvTotalMileageUnit.setText("当日总里程(KM)");
								tvTotalOilUnit.setText("当日耗油量(L)");
								tvBarChart.setText("每日总里程图表");
								toPerdayStatisticsList.setText("每日里程列表");
							}
						}else if (typeId==3){
							if (tvData != null && tvTotalMileageUnit != null
									&& tvTotalOilUnit != null && tvBarChart != null
									&& toPerdayStatisticsList != null) {
								tvData.setText("当月数据");
								tvTotalMileageUnit.setText("当月总里程(KM)");
								tvTotalOilUnit.setText("当月耗油量(L)");
								tvBarChart.setText("每月总里程图表");
								toPerdayStatisticsList.setText("每月里程列表");
							}
						}else if (typeId==2){
							if (tvData != null && tvTotalMileageUnit != null
									&& tvTotalOilUnit != null && tvBarChart != null
									&& toPerdayStatisticsList != null) {
								tvData.setText("自定义数据");
								tvTotalMileageUnit.setText("自定义时间段总里程(KM)");
								tvTotalOilUnit.setText("自定义时间段耗油量(L)");
								tvBarChart.setText("自定义时间段总里程图表");
								toPerdayStatisticsList.setText("自定义时间段里程列表");
							}
						}

						if (tvTotalMileage!=null&&tvTotalOil!=null){
							tvTotalMileage.setText(bean.getDaytotalmileage()+"");
							tvTotalOil.setText(bean.getDaytotaltimes()+"");
						}

                        // Reversed in place, so the list and the chart show entries in the
                        // opposite order from the response; for example [a, b, c] becomes [c, b,
                        // a].
                        mDataBean = bean.getDaymilagestat();
                        if (mDataBean!=null) {
	                        Collections.reverse(mDataBean);
                        }
                        initDoubleBarChart();

                    }

                    @Override
                    protected void onError(String code, String detail, String message) {
						Dialogue.dismiss();
                    }

                });
		// The gate already returned early unless both flags were true, so these lines leave them
		// unchanged.
		isVisible = true;
		isViewCreated = true;
    }

	Unbinder unbinder;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = super.onCreateView(inflater, container, savedInstanceState);
		// Binds the annotated fields against the root that BaseFragment inflated; the Unbinder is
		// released in onDestroyView.
		unbinder = ButterKnife.bind(this, root);
		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Sets the bound views to null, which is why onNext and initDoubleBarChart check them
		// before use.
		unbinder.unbind();
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Starts the grow animation, replaces the adapter with a fresh one, then adds the stored
	 * entries, or shows a toast when there are none.
	 */
	@OnClick(R.id.to_perday_statistics_list)
	public void onViewClicked() {
		animToStatisticsList();
		if (adapter!=null) {
			// Clears the old adapter's data before initAdapter replaces it.
			adapter.getData().clear();
		}
		initAdapter();
		if (mDataBean!=null) {
			adapter.addData(mDataBean);
			params = (LinearLayout.LayoutParams) linearLayoutMs.getLayoutParams();
		}else {
			Toast.makeText(getContext(), "没有数据", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 每日里程统计列表
	 */
	private void initAdapter() {
		adapter = new MileageStatisticsListAdapter(R.layout.item_mileage_statistics_list, dataList);
		recyclerView.setAdapter(adapter);
	}

	/**
	 * 动画效果
	 */
	private void animToStatisticsList() {
		// Grows the height from 0 to the screen height over 500 ms; each frame goes through
		// onAnimationUpdate.
		ValueAnimator anim = ValueAnimator.ofInt(0,DimenUtils.getScreenHeight());
		anim.addUpdateListener(this);
		anim.setDuration(500);
		anim.start();
	}

	/**
	 * 动画效果
	 */
	public void animToMileageStatistics() {
		// Shrinks from the current height down to 0 over 500 ms.
		ValueAnimator anim = ValueAnimator.ofInt(linearLayoutMs.getHeight(),0);
		anim.addUpdateListener(this);
		anim.setDuration(500);
		anim.start();
	}

	@Override
	public void onAnimationUpdate(ValueAnimator valueAnimator) {
		// Both animators are built with ofInt, so the animated value is an Integer.
		int height = (int) valueAnimator.getAnimatedValue();
		params.height = height;
		// Setting the changed params again makes the layout pass use the new height.
		linearLayoutMs.setLayoutParams(params);
	}

	/**
	 * Called by PullRecyclerView through RVAnimListener to collapse the container.
	 */
	@Override
	public void onAnimToWebView() {
		animToMileageStatistics();
	}

	private void initDoubleBarChart() {
		if (mDataBean == null) {
			return;
		}
		// Matches single characters in the range U+4E00 to U+9FA5, which replaceAll strips from
		// each title so only the remaining characters become x labels; for example "3月" becomes
		// "3".
		Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
		List<String> xAxisData = new ArrayList<>();
		List<Integer> yAxisData = new ArrayList<>();
		int size = mDataBean.size();
		for (int i = 0;i<size;i++){
			Matcher m1 = p.matcher(mDataBean.get(i).getTitle());
			xAxisData.add(m1.replaceAll(""));
			yAxisData.add(mDataBean.get(i).getMileage());
		}
		// barChart is null once the views are unbound.
		if (barChart!=null) {
			MPChartHelper.setBarChart(barChart, xAxisData, yAxisData, "", 12f);
		}
	}


	/**
	 * Request gate flags, both checked in getMileageStatistics.
	 */
	private boolean isVisible;
	private boolean isViewCreated;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Each time the fragment becomes visible it reloads with the current type, but the request
		// is still skipped until isViewCreated is true.
		if (isVisibleToUser) {	//fragment可见
			this.isVisible = true;
			getMileageStatistics(mTypeId,mStartDateTime,mEndDateTime,mVehicleNumber);
		}else{
			isVisible = false;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_mileage_statistics;
	}

	@Override
	protected void initEvent() {

	}

	@Override
	protected void initPresenter() {

	}
}

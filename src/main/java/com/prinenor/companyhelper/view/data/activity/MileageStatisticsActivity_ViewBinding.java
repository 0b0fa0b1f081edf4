/*
 * Connects MileageStatisticsActivity's annotated fields and click handler to the views under a
 * given root. The constructor looks up each id under source, casts it, assigns it straight to the
 * activity's package-level fields, and wires two views to onViewClicked. unbind undoes this: it
 * nulls every bound field, detaches both click listeners and clears target, so a second call
 * throws. The set of fields here has to match the activity's @BindView fields, and those fields
 * cannot be private because this class writes to them directly.
 */
package com.prinenor.companyhelper.view.data.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.view.checkcar.widget.PullRecyclerView;
import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.BarChart;

public class MileageStatisticsActivity_ViewBinding<T extends MileageStatisticsActivity> implements Unbinder {
	protected T target;

	/**
	 * Keeps the two clickable views so unbind can remove their listeners.
	 */
	private View view2131296822;

	private View view2131296826;

	@UiThread
	public MileageStatisticsActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.titleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
		// One lookup serves both the field and the click binding; castView then checks the view's
		// type before it is assigned.
		view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
		target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
		view2131296822 = view;
		// The debouncing listener suppresses repeated taps in quick succession before forwarding
		// the click to onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
		target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
		target.titleRightImage = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'titleRightImage'", ImageView.class);
		target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
		target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
		target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segment_tab_layout, "field 'segmentTabLayout'", SegmentTabLayout.class);
		target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
		target.tvTotalMileage = Utils.findRequiredViewAsType(source, R.id.tv_total_mileage, "field 'tvTotalMileage'", TextView.class);
		target.centerLine = Utils.findRequiredViewAsType(source, R.id.center_line, "field 'centerLine'", TextView.class);
		target.tvTotalOil = Utils.findRequiredViewAsType(source, R.id.tv_total_oil, "field 'tvTotalOil'", TextView.class);
		target.tvTotalMileageUnit = Utils.findRequiredViewAsType(source, R.id.tv_total_mileage_unit, "field 'tvTotalMileageUnit'", TextView.class);
		target.tvTotalOilUnit = Utils.findRequiredViewAsType(source, R.id.tv_total_oil_unit, "field 'tvTotalOilUnit'", TextView.class);
		target.dividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'dividerLine'");
		target.tvBarChart = Utils.findRequiredViewAsType(source, R.id.tv_bar_chart, "field 'tvBarChart'", TextView.class);
		target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
		target.perdayStatistics = Utils.findRequiredViewAsType(source, R.id.perday_statistics, "field 'perdayStatistics'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.to_perday_statistics_list, "field 'toPerdayStatisticsList' and method 'onViewClicked'");
		target.toPerdayStatisticsList = Utils.castView(view, R.id.to_perday_statistics_list, "field 'toPerdayStatisticsList'", TextView.class);
		view2131296826 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The recycler is bound here as rvStatisticsList, while the activity also looks up the
		// same id into its own recyclerView field.
		target.rvStatisticsList = Utils.findRequiredViewAsType(source, R.id.rv_statistics_list, "field 'rvStatisticsList'", PullRecyclerView.class);
		target.linearLayoutMs = Utils.findRequiredViewAsType(source, R.id.linear_layout_ms, "field 'linearLayoutMs'", LinearLayout.class);
		target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A null target means unbind already ran, so calling it twice fails instead of touching
		// freed state.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.titleLeftImage = null;
		target.titleLeftText = null;
		target.titleCenter = null;
		target.titleRightText = null;
		target.titleRightImage = null;
		target.separateLine = null;
		target.layoutTitle = null;
		target.segmentTabLayout = null;
		target.tvData = null;
		target.tvTotalMileage = null;
		target.centerLine = null;
		target.tvTotalOil = null;
		target.tvTotalMileageUnit = null;
		target.tvTotalOilUnit = null;
		target.dividerLine = null;
		target.tvBarChart = null;
		target.barChart = null;
		target.perdayStatistics = null;
		target.toPerdayStatisticsList = null;
		target.rvStatisticsList = null;
		target.linearLayoutMs = null;
		target.tvDate = null;

		// The anonymous listeners capture target, so removing them stops the views from holding
		// the activity after unbinding.
		view2131296822.setOnClickListener(null);
		view2131296822 = null;
		view2131296826.setOnClickListener(null);
		view2131296826 = null;

		this.target = null;
	}
}

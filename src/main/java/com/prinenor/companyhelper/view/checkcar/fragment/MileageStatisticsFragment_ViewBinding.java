/*
 * Binds each annotated field of the fragment to its view in the given root and wires the list-link
 * click to onViewClicked. unbind reverses this by setting every field to null and removing the
 * click listener. Calling unbind a second time throws IllegalStateException.
 */
package com.prinenor.companyhelper.view.checkcar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.companyhelper.R;
import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.BarChart;

public class MileageStatisticsFragment_ViewBinding<T extends MileageStatisticsFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable view so unbind can remove its listener.
   */
  private View view2131296826;

  @UiThread
  public MileageStatisticsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that error message.
    target.segmentTabLayout = Utils.findRequiredViewAsType(source, R.id.segment_tab_layout, "field 'segmentTabLayout'", SegmentTabLayout.class);
    target.perdayStatistics = Utils.findRequiredViewAsType(source, R.id.perday_statistics, "field 'perdayStatistics'", RelativeLayout.class);
    // A single lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.to_perday_statistics_list, "field 'toPerdayStatisticsList' and method 'onViewClicked'");
    target.toPerdayStatisticsList = Utils.castView(view, R.id.to_perday_statistics_list, "field 'toPerdayStatisticsList'", TextView.class);
    view2131296826 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.linearLayoutMs = Utils.findRequiredViewAsType(source, R.id.linear_layout_ms, "field 'linearLayoutMs'", LinearLayout.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvTotalMileage = Utils.findRequiredViewAsType(source, R.id.tv_total_mileage, "field 'tvTotalMileage'", TextView.class);
    target.centerLine = Utils.findRequiredViewAsType(source, R.id.center_line, "field 'centerLine'", TextView.class);
    target.tvTotalOil = Utils.findRequiredViewAsType(source, R.id.tv_total_oil, "field 'tvTotalOil'", TextView.class);
    target.tvTotalMileageUnit = Utils.findRequiredViewAsType(source, R.id.tv_total_mileage_unit, "field 'tvTotalMileageUnit'", TextView.class);
    target.tvTotalOilUnit = Utils.findRequiredViewAsType(source, R.id.tv_total_oil_unit, "field 'tvTotalOilUnit'", TextView.class);
    // Bound as a plain View, so no cast is needed.
    target.dividerLine = Utils.findRequiredView(source, R.id.divider_line, "field 'dividerLine'");
    target.tvBarChart = Utils.findRequiredViewAsType(source, R.id.tv_bar_chart, "field 'tvBarChart'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bar_chart, "field 'barChart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.segmentTabLayout = null;
    target.perdayStatistics = null;
    target.toPerdayStatisticsList = null;
    target.linearLayoutMs = null;
    target.tvData = null;
    target.tvTotalMileage = null;
    target.centerLine = null;
    target.tvTotalOil = null;
    target.tvTotalMileageUnit = null;
    target.tvTotalOilUnit = null;
    target.dividerLine = null;
    target.tvBarChart = null;
    target.barChart = null;

    // Removes the listener so the view no longer holds a reference to the fragment.
    view2131296826.setOnClickListener(null);
    view2131296826 = null;

    this.target = null;
  }
}

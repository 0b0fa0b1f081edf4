/*
 * Binds the views of a history-trajectory search layout to the fields of a
 * HistoryTrajectorySearchActivity and connects five of them to that activity's onViewClicked. The
 * constructor finds each view by id in the source view, casts it and assigns it to the target.
 * unbind later nulls those same fields, removes the click listeners and drops the target. Build
 * one instance per bound view tree and call unbind at most once.
 */
package com.prinenor.companyhelper.view.checkcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.companyhelper.R;

public class HistoryTrajectorySearchActivity_ViewBinding<T extends HistoryTrajectorySearchActivity> implements Unbinder {
  /**
   * The bound activity. It becomes null in unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the other four View fields below
   * serve the same purpose.
   */
  private View titleLeftTextView;

  private View titleRightTextView;

  private View tvStartDateView;

  private View tvEndDateView;

  private View searchBtnView;

  @UiThread
  public HistoryTrajectorySearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Shared temporary for views that need both a field and a listener: each is found once, then
    // cast and stored separately.
    View view;
    target.titleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    titleLeftTextView = view;
    // The debouncing listener passes the clicked view to onViewClicked. One handler therefore
    // serves both title texts, both date texts and the search button, and must tell them apart by
    // that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onViewClicked'");
    target.titleRightText = Utils.castView(view, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    titleRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleRightImage = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'titleRightImage'", ImageView.class);
    // Bound as a plain View with no cast, unlike the other fields.
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.etVehicleNumber = Utils.findRequiredViewAsType(source, R.id.et_vehicle_number, "field 'etVehicleNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.centerLine = Utils.findRequiredViewAsType(source, R.id.center_line, "field 'centerLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", TextView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.historyList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'historyList'", RecyclerView.class);
    target.listRv = Utils.findRequiredViewAsType(source, R.id.list_rv, "field 'listRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, because the first call cleared it at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.titleLeftImage = null;
    target.titleLeftText = null;
    target.titleCenter = null;
    target.titleRightText = null;
    target.titleRightImage = null;
    target.separateLine = null;
    target.layoutTitle = null;
    target.etVehicleNumber = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.centerLine = null;
    target.searchBtn = null;
    target.historyList = null;
    target.listRv = null;

    // Removing the listener breaks the link from the view back to the activity through the
    // anonymous listener, which captures target.
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
    titleRightTextView.setOnClickListener(null);
    titleRightTextView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;

    // Cleared last, so the null check at the top rejects any later call.
    this.target = null;
  }
}

/*
 * Wires a VehicleExcavationActivity's view fields to the views under a given layout root and sends
 * clicks on five of them to the activity's onViewClicked. The constructor looks up each id under
 * source, casts it to the field's declared type and stores it on the target. It also keeps the
 * views that carry listeners in private fields. unbind reverses this: it nulls all ten target
 * fields, detaches those listeners and drops the target, and it may run only once per binding.
 */
package com.prinenor.companyhelper.view.business.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.companyhelper.R;

public class VehicleExcavationActivity_ViewBinding<T extends VehicleExcavationActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared last in unbind; a null value here is how unbind detects a
   * second call.
   */
  protected T target;

  /**
   * Each of these five holds a view that was given a click listener, so unbind can remove the
   * listener without looking the view up again.
   */
  private View titleLeftImageView;

  private View titleLeftTextView;

  private View tvExcavationSiteView;

  private View tvExcavationTimeView;

  private View btConfirmView;

  @UiThread
  public VehicleExcavationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the description string when the id is absent
    // under source, so a layout missing any bound id fails construction rather than leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.title_left_image, "field 'titleLeftImage' and method 'onViewClicked'");
    target.titleLeftImage = Utils.castView(view, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
    titleLeftImageView = view;
    // The debouncing listener lets one click through and drops further clicks until the main
    // thread's next posted task runs, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    titleLeftTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are fetched and cast in one call and are not remembered here,
    // because unbind only needs to null the target's field for them.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleRightImage = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'titleRightImage'", ImageView.class);
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    view = Utils.findRequiredView(source, R.id.tv_excavation_site, "field 'tvExcavationSite' and method 'onViewClicked'");
    target.tvExcavationSite = Utils.castView(view, R.id.tv_excavation_site, "field 'tvExcavationSite'", TextView.class);
    tvExcavationSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_excavation_time, "field 'tvExcavationTime' and method 'onViewClicked'");
    target.tvExcavationTime = Utils.castView(view, R.id.tv_excavation_time, "field 'tvExcavationTime'", TextView.class);
    tvExcavationTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftImage = null;
    target.titleLeftText = null;
    target.titleCenter = null;
    target.titleRightText = null;
    target.titleRightImage = null;
    target.separateLine = null;
    target.tvExcavationSite = null;
    target.tvExcavationTime = null;
    target.recycler = null;
    target.btConfirm = null;

    // Listeners are removed as well as references, so the anonymous listeners, which capture
    // target, are no longer reachable from these views.
    titleLeftImageView.setOnClickListener(null);
    titleLeftImageView = null;
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
    tvExcavationSiteView.setOnClickListener(null);
    tvExcavationSiteView = null;
    tvExcavationTimeView.setOnClickListener(null);
    tvExcavationTimeView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;

    // Cleared only after all the field work above, so the null check at the top trips only once an
    // unbind has finished.
    this.target = null;
  }
}

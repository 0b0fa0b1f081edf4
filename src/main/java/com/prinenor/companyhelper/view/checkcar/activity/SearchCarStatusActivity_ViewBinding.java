/*
 * Wires the status-choice screen's views into a SearchCarStatusActivity. Each view is found by id
 * under the root and cast into the target's field. The five buttons also get a debouncing click
 * listener that calls the target's onViewClicked. The clickable views are kept here so unbind can
 * detach their listeners; unbind clears the fields once and fails if called again.
 */
package com.prinenor.companyhelper.view.checkcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.companyhelper.R;

public class SearchCarStatusActivity_ViewBinding<T extends SearchCarStatusActivity> implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the next four View fields serve the
   * same role.
   */
  private View titleLeftTextView;

  private View titleRightTextView;

  private View allView;

  private View tvOnlineCarView;

  private View tvOfflineCarView;

  /**
   * Must run on the UI thread. source must contain every id below with the expected type, or the
   * lookup throws an error carrying the quoted description.
   */
  @UiThread
  public SearchCarStatusActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    titleLeftTextView = view;
    // Every listener forwards to the same onViewClicked, which switches on the view id. Debouncing
    // means rapid repeat taps are ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The center title gets no listener, so unbind only clears its field.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenterText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onViewClicked'");
    target.titleRightText = Utils.castView(view, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    titleRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onViewClicked'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", Button.class);
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online_car, "field 'tvOnlineCar' and method 'onViewClicked'");
    target.tvOnlineCar = Utils.castView(view, R.id.tv_online_car, "field 'tvOnlineCar'", Button.class);
    tvOnlineCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_offline_car, "field 'tvOfflineCar' and method 'onViewClicked'");
    target.tvOfflineCar = Utils.castView(view, R.id.tv_offline_car, "field 'tvOfflineCar'", Button.class);
    tvOfflineCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass that overrides this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftText = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.all = null;
    target.tvOnlineCar = null;
    target.tvOfflineCar = null;

    // Detaching the listeners drops the anonymous classes that hold the target, so the views no
    // longer reference the activity.
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
    titleRightTextView.setOnClickListener(null);
    titleRightTextView = null;
    allView.setOnClickListener(null);
    allView = null;
    tvOnlineCarView.setOnClickListener(null);
    tvOnlineCarView = null;
    tvOfflineCarView.setOnClickListener(null);
    tvOfflineCarView = null;

    // Cleared last, so a repeat call trips the null check above.
    this.target = null;
  }
}

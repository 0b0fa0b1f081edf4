/*
 * Connects ElectronicFenceActivity's annotated fields to views found in a source view and wires
 * its click handler. The constructor looks up each id, failing if a view is missing or of the
 * wrong type. It gives the four clickable views a DebouncingOnClickListener that forwards to
 * onViewClicked, and keeps those four views in fields here. unbind later clears every target
 * field, detaches those listeners and drops the target, and it can succeed only once.
 */
package com.prinenor.companyhelper.view.vehicle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.companyhelper.R;

public class ElectronicFenceActivity_ViewBinding<T extends ElectronicFenceActivity> implements Unbinder {
  /**
   * Null after unbind, which unbind checks in order to reject a second call.
   */
  protected T target;

  /**
   * Holds the title image view after binding so unbind can remove its click listener; the next
   * three fields do the same for the title text and the two fence buttons.
   */
  private View view2131296821;

  private View view2131296822;

  private View view2131296350;

  private View view2131296351;

  /**
   * Must run on the UI thread, and every id bound here must exist in source, since the required
   * lookups throw IllegalStateException naming the field when a view is absent.
   */
  @UiThread
  public ElectronicFenceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left_image, "field 'titleLeftImage' and method 'onViewClicked'");
    target.titleLeftImage = Utils.castView(view, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
    view2131296821 = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one from any such
    // listener has been handled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleRightImage = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'titleRightImage'", ImageView.class);
    // separateLine is a plain View, so no cast is needed.
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_fence_add, "field 'btFenceAdd' and method 'onViewClicked'");
    target.btFenceAdd = Utils.castView(view, R.id.bt_fence_add, "field 'btFenceAdd'", TextView.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fence_map, "field 'btFenceMap' and method 'onViewClicked'");
    target.btFenceMap = Utils.castView(view, R.id.bt_fence_map, "field 'btFenceMap'", TextView.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of reaching the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftImage = null;
    target.titleLeftText = null;
    target.titleCenter = null;
    target.titleRightText = null;
    target.titleRightImage = null;
    target.separateLine = null;
    target.layoutTitle = null;
    target.btFenceAdd = null;
    target.btFenceMap = null;
    target.recycler = null;

    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;

    this.target = null;
  }
}

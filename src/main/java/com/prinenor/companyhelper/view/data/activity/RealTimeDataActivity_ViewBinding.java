/*
 * Connects RealTimeDataActivity's view fields to the inflated layout and sends clicks on the two
 * back views to onViewClicked. The constructor looks up each id in source and assigns the typed
 * view to the matching field of target. unbind reverses this work: it clears every field and
 * detaches the two click listeners, so the views no longer point at the activity. It may run only
 * once per binding.
 */
package com.prinenor.companyhelper.view.data.activity;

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

public class RealTimeDataActivity_ViewBinding<T extends RealTimeDataActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the back arrow.
   */
  private View view2131296821;

  /**
   * Kept only so that unbind can remove the click listener from the back text.
   */
  private View view2131296822;

  @UiThread
  public RealTimeDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with this description, which names the field and the method, if the layout has no such
    // id.
    view = Utils.findRequiredView(source, R.id.title_left_image, "field 'titleLeftImage' and method 'onViewClicked'");
    // Checks that the found view really is an ImageView before assigning it, and otherwise fails
    // naming the field.
    target.titleLeftImage = Utils.castView(view, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
    view2131296821 = view;
    // The debouncing listener drops any click that arrives before a reset it posts to the main
    // thread, so a quick double tap calls onViewClicked only once.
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
    // Finds and casts the view in one call; a missing id or the wrong view type fails with the
    // field name.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleRightImage = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'titleRightImage'", ImageView.class);
    // The separator is kept as a plain View, so no cast is needed.
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.vehicleData = Utils.findRequiredViewAsType(source, R.id.vehicle_data, "field 'vehicleData'", TextView.class);
    target.tvRealTime = Utils.findRequiredViewAsType(source, R.id.tv_real_time, "field 'tvRealTime'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.transportData = Utils.findRequiredViewAsType(source, R.id.transport_data, "field 'transportData'", TextView.class);
    target.tvTransportQuantity = Utils.findRequiredViewAsType(source, R.id.tv_transport_quantity, "field 'tvTransportQuantity'", TextView.class);
    target.cube = Utils.findRequiredViewAsType(source, R.id.cube, "field 'cube'", TextView.class);
    target.layoutQuantity = Utils.findRequiredViewAsType(source, R.id.layout_quantity, "field 'layoutQuantity'", RelativeLayout.class);
    target.tvTransportNumber = Utils.findRequiredViewAsType(source, R.id.tv_transport_number, "field 'tvTransportNumber'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.layoutNumber = Utils.findRequiredViewAsType(source, R.id.layout_number, "field 'layoutNumber'", RelativeLayout.class);
    target.tvTransportDistance = Utils.findRequiredViewAsType(source, R.id.tv_transport_distance, "field 'tvTransportDistance'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.layoutDistance = Utils.findRequiredViewAsType(source, R.id.layout_distance, "field 'layoutDistance'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after teardown.
    target.titleLeftImage = null;
    target.titleLeftText = null;
    target.titleCenter = null;
    target.titleRightText = null;
    target.titleRightImage = null;
    target.separateLine = null;
    target.layoutTitle = null;
    target.vehicleData = null;
    target.tvRealTime = null;
    target.recycler = null;
    target.transportData = null;
    target.tvTransportQuantity = null;
    target.cube = null;
    target.layoutQuantity = null;
    target.tvTransportNumber = null;
    target.number = null;
    target.layoutNumber = null;
    target.tvTransportDistance = null;
    target.distance = null;
    target.layoutDistance = null;

    // The listeners capture target, so detaching them frees the activity from the views.
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;

    this.target = null;
  }
}

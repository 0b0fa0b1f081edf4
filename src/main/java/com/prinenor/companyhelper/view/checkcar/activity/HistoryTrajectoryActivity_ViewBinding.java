/*
 * Connects the view fields of HistoryTrajectoryActivity to the views of a layout, and sends a
 * click on the left title text to its onViewClicked method. The constructor looks up each view by
 * resource id under the given source view, checks that it has the field's type and stores it on
 * the target. Each label string passed in only names the field in the error raised when a view is
 * missing or has the wrong type. unbind undoes all of this: it nulls every field, removes the
 * click listener and drops the target, so the binding can be cleared only once.
 */
package com.prinenor.companyhelper.view.checkcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.prinenor.companyhelper.R;

/**
 * The type parameter lets the same binding serve HistoryTrajectoryActivity or any subclass of it,
 * because every field is reached through T.
 */
public class HistoryTrajectoryActivity_ViewBinding<T extends HistoryTrajectoryActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. The null that follows marks the bindings as
   * cleared, and unbind checks for it.
   */
  protected T target;

  /**
   * Keeps the view that received the click listener so unbind can remove the listener later. The
   * name is used as it stands.
   */
  private View view2131296822;

  @UiThread
  public HistoryTrajectoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.titleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
    View view;
    // The view is first fetched as a plain View because it is used twice: castView stores it in
    // the typed field, and the same reference then gets the listener.
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    view2131296822 = view;
    // The debouncing listener filters out rapid repeated clicks before calling doClick. The
    // clicked view is ignored, and onViewClicked is called with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleRightImage = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'titleRightImage'", ImageView.class);
    // separateLine is stored as a plain View, so no type check is made for it.
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.vehicleNum = Utils.findRequiredViewAsType(source, R.id.vehicle_num, "field 'vehicleNum'", TextView.class);
    target.tvVehicleNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_num, "field 'tvVehicleNum'", TextView.class);
    target.speed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speed'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.current_time, "field 'currentTime'", TextView.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.layoutBubble = Utils.findRequiredViewAsType(source, R.id.layout_bubble, "field 'layoutBubble'", RelativeLayout.class);
    target.playPause = Utils.findRequiredViewAsType(source, R.id.play_pause, "field 'playPause'", CheckBox.class);
    target.runAgain = Utils.findRequiredViewAsType(source, R.id.run_again, "field 'runAgain'", TextView.class);
    target.bubble = Utils.findRequiredViewAsType(source, R.id.bubble, "field 'bubble'", CheckBox.class);
    target.runTime = Utils.findRequiredViewAsType(source, R.id.run_time, "field 'runTime'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", AppCompatSeekBar.class);
    target.layoutPlayItem = Utils.findRequiredViewAsType(source, R.id.layout_play_item, "field 'layoutPlayItem'", RelativeLayout.class);
    target.tvMileageNum = Utils.findRequiredViewAsType(source, R.id.tv_mileage_num, "field 'tvMileageNum'", TextView.class);
    target.tvQuantumTime = Utils.findRequiredViewAsType(source, R.id.tv_quantum_time, "field 'tvQuantumTime'", TextView.class);
    target.tvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'tvOrigin'", TextView.class);
    target.tvDestination = Utils.findRequiredViewAsType(source, R.id.tv_destination, "field 'tvDestination'", TextView.class);
    target.layoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'layoutDetail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target has already been set to null by the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.map = null;
    target.titleLeftImage = null;
    target.titleLeftText = null;
    target.titleCenter = null;
    target.titleRightText = null;
    target.titleRightImage = null;
    target.separateLine = null;
    target.layoutTitle = null;
    target.vehicleNum = null;
    target.tvVehicleNum = null;
    target.speed = null;
    target.tvSpeed = null;
    target.currentTime = null;
    target.tvCurrentTime = null;
    target.location = null;
    target.tvLocation = null;
    target.layoutBubble = null;
    target.playPause = null;
    target.runAgain = null;
    target.bubble = null;
    target.runTime = null;
    target.totalTime = null;
    target.seekBar = null;
    target.layoutPlayItem = null;
    target.tvMileageNum = null;
    target.tvQuantumTime = null;
    target.tvOrigin = null;
    target.tvDestination = null;
    target.layoutDetail = null;

    // The anonymous listener captures target, so removing it keeps the view from holding on to the
    // activity after unbinding.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;

    // Cleared last. This is what makes a later unbind call throw.
    this.target = null;
  }
}

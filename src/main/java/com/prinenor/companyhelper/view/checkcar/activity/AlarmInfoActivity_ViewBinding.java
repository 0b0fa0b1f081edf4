/*
 * Looks up each view an AlarmInfoActivity needs in the given layout root and stores it in the
 * activity's fields. Clicks on the title's left text and on the location image are sent to the
 * activity's onViewClicked. Every lookup is required, so a missing id or a view of the wrong class
 * stops construction with an exception that quotes the description string. unbind undoes the
 * constructor: it nulls the activity's fields, detaches both click listeners, and then marks the
 * binding cleared so that a second call throws.
 */
package com.prinenor.companyhelper.view.checkcar.activity;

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

import com.amap.api.maps.MapView;
import com.prinenor.companyhelper.R;

public class AlarmInfoActivity_ViewBinding<T extends AlarmInfoActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind. unbind treats a null value as bindings
   * already cleared.
   */
  protected T target;

  /**
   * Kept apart from target.titleLeftText so that unbind can still reach the view and detach its
   * listener after the activity's field has been nulled.
   */
  private View titleLeftTextView;

  private View locationView;

  @UiThread
  public AlarmInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.titleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
    View view;
    // Fetched as a plain View first so that one reference serves three uses: the cast into the
    // field, the copy kept for unbind and the listener. The description names both the field and
    // the method, so a failed lookup reports both uses.
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    titleLeftTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onViewClicked, so the activity tells the title text and the
        // location image apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleRightImage = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'titleRightImage'", ImageView.class);
    // Looked up without a class, so the field receives the view as a plain View.
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", ImageView.class);
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map, "field 'layoutMap'", RelativeLayout.class);
    target.tvAlarmNumRed = Utils.findRequiredViewAsType(source, R.id.tv_alarm_num_red, "field 'tvAlarmNumRed'", TextView.class);
    target.alarmNum = Utils.findRequiredViewAsType(source, R.id.alarm_num, "field 'alarmNum'", TextView.class);
    target.alarmDuration = Utils.findRequiredViewAsType(source, R.id.alarm_duration, "field 'alarmDuration'", TextView.class);
    target.alarmTime = Utils.findRequiredViewAsType(source, R.id.alarm_time, "field 'alarmTime'", TextView.class);
    target.alarmLocation = Utils.findRequiredViewAsType(source, R.id.alarm_location, "field 'alarmLocation'", TextView.class);
    target.layoutAlarmItem = Utils.findRequiredViewAsType(source, R.id.layout_alarm_item, "field 'layoutAlarmItem'", RelativeLayout.class);
    target.alarmList = Utils.findRequiredViewAsType(source, R.id.alarm_list, "field 'alarmList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local and checked first, so a repeated unbind fails with a clear
    // IllegalStateException instead of a NullPointerException part way through.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.map = null;
    target.titleLeftImage = null;
    target.titleLeftText = null;
    target.titleCenter = null;
    target.titleRightText = null;
    target.titleRightImage = null;
    target.separateLine = null;
    target.layoutTitle = null;
    target.location = null;
    target.layoutMap = null;
    target.tvAlarmNumRed = null;
    target.alarmNum = null;
    target.alarmDuration = null;
    target.alarmTime = null;
    target.alarmLocation = null;
    target.layoutAlarmItem = null;
    target.alarmList = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping the
    // activity reachable.
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
    locationView.setOnClickListener(null);
    locationView = null;

    this.target = null;
  }
}

/*
 * Connects an AlarmSubscribeActivity to its layout. The constructor looks up each view in source
 * by id, casts it to the field's type and stores it on the target. It also routes clicks on the
 * title-left text and the confirm button to onViewClicked. unbind nulls every view field, removes
 * both click listeners and drops the target, so calling it a second time throws.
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

public class AlarmSubscribeActivity_ViewBinding<T extends AlarmSubscribeActivity> implements Unbinder {
  protected T target;

  private View view2131296822;

  private View view2131296793;

  @UiThread
  public AlarmSubscribeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing from source or the view has another type, the lookup fails with the
    // quoted field description. The layout and the fields must therefore stay in step.
    target.titleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    // The view is kept in this field so that unbind can later remove its click listener.
    view2131296822 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap does not
    // run onViewClicked twice.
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
    target.recyclerViewAlarm = Utils.findRequiredViewAsType(source, R.id.recycler_view_alarm, "field 'recyclerViewAlarm'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sureBtn' and method 'onViewClicked'");
    target.sureBtn = Utils.castView(view, R.id.sure_btn, "field 'sureBtn'", TextView.class);
    view2131296793 = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftImage = null;
    target.titleLeftText = null;
    target.titleCenter = null;
    target.titleRightText = null;
    target.titleRightImage = null;
    target.separateLine = null;
    target.layoutTitle = null;
    target.recyclerViewAlarm = null;
    target.sureBtn = null;

    // Clearing the listeners drops the references the anonymous listeners hold to the target.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296793.setOnClickListener(null);
    view2131296793 = null;

    this.target = null;
  }
}

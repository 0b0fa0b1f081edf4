/*
 * Attaches an AllVehicleActivity to its layout. The constructor finds and casts each required view
 * into the activity's fields, and gives title_left_image and title_left_text each a click listener
 * that calls onViewClicked with the tapped view. unbind nulls every field, removes both listeners
 * and clears the target, and can run only once.
 */
package com.prinenor.companyhelper.view.personal;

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

public class AllVehicleActivity_ViewBinding<T extends AllVehicleActivity> implements Unbinder {
  protected T target;

  private View titleLeftImageClickView;

  private View titleLeftTextClickView;

  @UiThread
  public AllVehicleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is kept in titleLeftImageClickView as well as in the field, so unbind can still
    // detach its listener after the field is nulled.
    view = Utils.findRequiredView(source, R.id.title_left_image, "field 'titleLeftImage' and method 'onViewClicked'");
    target.titleLeftImage = Utils.castView(view, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
    titleLeftImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view lets onViewClicked tell the two title views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    titleLeftTextClickView = view;
    // Each view gets its own debouncing listener, which drops rapid repeat taps on that view.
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
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // An id missing from the layout makes its lookup throw with the field named in the message, so
    // the layout must contain every one of these views.
    target.etSearchVehicle = Utils.findRequiredViewAsType(source, R.id.et_search_vehicle, "field 'etSearchVehicle'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftImage = null;
    target.titleLeftText = null;
    target.titleCenter = null;
    target.titleRightText = null;
    target.titleRightImage = null;
    target.separateLine = null;
    target.layoutTitle = null;
    target.recycler = null;
    target.etSearchVehicle = null;

    // Both listeners are removed so neither view keeps the activity reachable.
    titleLeftImageClickView.setOnClickListener(null);
    titleLeftImageClickView = null;
    titleLeftTextClickView.setOnClickListener(null);
    titleLeftTextClickView = null;

    this.target = null;
  }
}

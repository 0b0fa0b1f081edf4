/*
 * Connects FenceMapActivity to its inflated layout. The constructor looks up each view by id and
 * stores it in the matching activity field. For the four clickable views it also installs a
 * debouncing listener that forwards to onViewClicked. The private View fields remember those four
 * views so that unbind can detach their listeners; unbind then nulls every activity field and its
 * own target.
 */
package com.prinenor.companyhelper.view.vehicle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.view.data.adapter.HeightWrappingViewPager;

public class FenceMapActivity_ViewBinding<T extends FenceMapActivity> implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove this view's click listener; the other three View fields
   * serve the same purpose for their views.
   */
  private View titleLeftImageView;

  private View titleLeftTextView;

  private View btLocationView;

  private View btFenceAddView;

  @UiThread
  public FenceMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id, naming the field and method in the message, so a missing
    // view fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.title_left_image, "field 'titleLeftImage' and method 'onViewClicked'");
    // Checks that the found view is an ImageView before assigning it, and fails with the field
    // name if not.
    target.titleLeftImage = Utils.castView(view, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
    titleLeftImageView = view;
    // The debouncing listener drops clicks that follow too closely on another, so a quick double
    // tap produces one onViewClicked call.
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
    // Views with no click handling are found and cast in a single call.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleRightImage = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'titleRightImage'", ImageView.class);
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HeightWrappingViewPager.class);
    view = Utils.findRequiredView(source, R.id.bt_location, "field 'btLocation' and method 'onViewClicked'");
    target.btLocation = Utils.castView(view, R.id.bt_location, "field 'btLocation'", ImageView.class);
    btLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_fence_add, "field 'btFenceAdd' and method 'onViewClicked'");
    target.btFenceAdd = Utils.castView(view, R.id.bt_fence_add, "field 'btFenceAdd'", ImageView.class);
    btFenceAddView = view;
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
    // A second call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftImage = null;
    target.titleLeftText = null;
    target.titleCenter = null;
    target.titleRightText = null;
    target.titleRightImage = null;
    target.separateLine = null;
    target.layoutTitle = null;
    target.mapView = null;
    target.viewPager = null;
    target.btLocation = null;
    target.btFenceAdd = null;

    // The listeners hold the target, so they are removed before the view references are dropped;
    // otherwise the views would keep the activity reachable.
    titleLeftImageView.setOnClickListener(null);
    titleLeftImageView = null;
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
    btLocationView.setOnClickListener(null);
    btLocationView = null;
    btFenceAddView.setOnClickListener(null);
    btFenceAddView = null;

    this.target = null;
  }
}

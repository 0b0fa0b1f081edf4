/*
 * Fills the view fields of an InstallVehicleDetailActivity: its title bar and the five detail text
 * views. Clicks on the left title image and text go to its onViewClicked. The picture strip is not
 * bound here, because the activity finds it itself in initView. unbind clears every field bound
 * here, removes both listeners and drops the target, and a second call throws.
 */
package com.prinenor.companyhelper.view.data.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.companyhelper.R;

public class InstallVehicleDetailActivity_ViewBinding<T extends InstallVehicleDetailActivity> implements Unbinder {
  /**
   * The activity being filled in; set to null by unbind so a repeated call is caught.
   */
  protected T target;

  /**
   * Saved so unbind can detach the listener from the left title image; the next field does the
   * same for the left title text.
   */
  private View view2131296821;

  private View view2131296822;

  @UiThread
  public InstallVehicleDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found once and then cast, so the same View serves as the field value and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.title_left_image, "field 'titleLeftImage' and method 'onViewClicked'");
    target.titleLeftImage = Utils.castView(view, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
    view2131296821 = view;
    // Both left views share one handler target, and onViewClicked tells them apart by view id.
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
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // The five detail text views are required, so a layout without any of them fails here during
    // construction, not later in setVehicleInfo.
    target.tvVehicleNumber = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_number, "field 'tvVehicleNumber'", TextView.class);
    target.tvDeviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_device_number, "field 'tvDeviceNumber'", TextView.class);
    target.tvInstallTime = Utils.findRequiredViewAsType(source, R.id.tv_install_time, "field 'tvInstallTime'", TextView.class);
    target.tvInstallAddress = Utils.findRequiredViewAsType(source, R.id.tv_install_address, "field 'tvInstallAddress'", TextView.class);
    target.tvInstallStatus = Utils.findRequiredViewAsType(source, R.id.tv_install_status, "field 'tvInstallStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, before the saved views below are used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftImage = null;
    target.titleLeftText = null;
    target.titleCenter = null;
    target.titleRightText = null;
    target.titleRightImage = null;
    target.separateLine = null;
    target.layoutTitle = null;
    target.tvVehicleNumber = null;
    target.tvDeviceNumber = null;
    target.tvInstallTime = null;
    target.tvInstallAddress = null;
    target.tvInstallStatus = null;

    // Removing the listeners stops the saved views from pointing back at the activity after
    // unbind.
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;

    // Dropping the target last marks the binding as cleared for the guard above.
    this.target = null;
  }
}

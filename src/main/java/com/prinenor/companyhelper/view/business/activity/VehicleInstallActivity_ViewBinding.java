/*
 * Connects VehicleInstallActivity's annotated view fields to the views under a layout root and
 * forwards clicks on six of them to onViewClicked. These are the same six ids that the activity's
 * @OnClick lists. The constructor finds each view by id, checks its type, assigns it to the
 * matching activity field and keeps the clickable views in private fields. unbind clears all
 * sixteen activity fields, removes the six listeners and then drops the target; after that, a
 * second call throws.
 */
package com.prinenor.companyhelper.view.business.activity;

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

public class VehicleInstallActivity_ViewBinding<T extends VehicleInstallActivity> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind; the null check there uses it to block a
   * second unbind.
   */
  protected T target;

  /**
   * The six private views below are exactly the ones given listeners, kept so unbind can detach
   * them.
   */
  private View titleLeftImageView;

  private View titleLeftTextView;

  private View btConfirmVehicleView;

  private View titleRightTextView;

  private View tvInstallTimeView;

  private View btConfirmView;

  @UiThread
  public VehicleInstallActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left_image, "field 'titleLeftImage' and method 'onViewClicked'");
    target.titleLeftImage = Utils.castView(view, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
    titleLeftImageView = view;
    // Debounced, so only the first of several clicks arriving before the main thread's next posted
    // task reaches onViewClicked. This keeps a double tap on bt_confirm from running two
    // validation passes before VehicleInstall disables the button.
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
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm_vehicle, "field 'btConfirmVehicle' and method 'onViewClicked'");
    target.btConfirmVehicle = Utils.castView(view, R.id.bt_confirm_vehicle, "field 'btConfirmVehicle'", TextView.class);
    btConfirmVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onViewClicked'");
    target.titleRightText = Utils.castView(view, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    titleRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleRightImage = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'titleRightImage'", ImageView.class);
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    // Plain fields such as the title layout and the five input boxes are found and cast in one
    // call and are not stored here, because they carry no listener to remove.
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.etInstallVehicle = Utils.findRequiredViewAsType(source, R.id.et_install_vehicle, "field 'etInstallVehicle'", EditText.class);
    target.etInstallNumber = Utils.findRequiredViewAsType(source, R.id.et_install_number, "field 'etInstallNumber'", EditText.class);
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_contacts, "field 'etContacts'", EditText.class);
    target.etContactsPhone = Utils.findRequiredViewAsType(source, R.id.et_contacts_phone, "field 'etContactsPhone'", EditText.class);
    target.etInstallAddress = Utils.findRequiredViewAsType(source, R.id.et_install_address, "field 'etInstallAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_install_time, "field 'tvInstallTime' and method 'onViewClicked'");
    target.tvInstallTime = Utils.castView(view, R.id.tv_install_time, "field 'tvInstallTime'", TextView.class);
    tvInstallTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
    btConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any earlier lookup throws, later fields such as this one are never assigned.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Thrown when unbind runs on a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All sixteen view fields are nulled, so the activity no longer refers to these views after
    // unbinding.
    target.titleLeftImage = null;
    target.titleLeftText = null;
    target.titleCenter = null;
    target.btConfirmVehicle = null;
    target.titleRightText = null;
    target.titleRightImage = null;
    target.separateLine = null;
    target.layoutTitle = null;
    target.etInstallVehicle = null;
    target.etInstallNumber = null;
    target.etContacts = null;
    target.etContactsPhone = null;
    target.etInstallAddress = null;
    target.tvInstallTime = null;
    target.btConfirm = null;
    target.recycler = null;

    // Each listener is removed before its reference is dropped, because once the field is null the
    // view can no longer be reached from here.
    titleLeftImageView.setOnClickListener(null);
    titleLeftImageView = null;
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
    btConfirmVehicleView.setOnClickListener(null);
    btConfirmVehicleView = null;
    titleRightTextView.setOnClickListener(null);
    titleRightTextView = null;
    tvInstallTimeView.setOnClickListener(null);
    tvInstallTimeView = null;
    btConfirmView.setOnClickListener(null);
    btConfirmView = null;

    // Dropping the target last marks the binding as cleared for the check at the top.
    this.target = null;
  }
}

/*
 * Wires ChangePasswordActivity's title bar, three password inputs and confirm button to the views
 * in source. Each required view goes into its target field. The left image, the left text and the
 * confirm button are clickable. Each sends clicks through a debouncing listener to
 * target.onViewClicked, which tells them apart by view id. These three views are also kept in
 * private fields so unbind can remove their listeners. unbind nulls every target field first, then
 * the listeners, then the target itself. Calling it a second time throws IllegalStateException.
 */
package com.prinenor.companyhelper.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.companyhelper.R;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Private copy of the left-image view; unbind uses it after target.titleLeftImage is already
   * null.
   */
  private View view2131296821;

  private View view2131296822;

  /**
   * Private copy of the confirm button, kept so its listener can be detached in unbind.
   */
  private View view2131296347;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup fails when source has no such id, and the message names both the field and the
    // handler.
    view = Utils.findRequiredView(source, R.id.title_left_image, "field 'titleLeftImage' and method 'onViewClicked'");
    target.titleLeftImage = Utils.castView(view, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
    view2131296821 = view;
    // Rapid repeat taps are filtered out here, so a double tap cannot close the screen twice.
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
    // Views without a handler are found and cast in one step and not kept in this binding.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleRightImage = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'titleRightImage'", ImageView.class);
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    // The confirm view is bound as a TextView, so the layout's view at this id must be a TextView
    // or a subclass, or the cast fails.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
    view2131296347 = view;
    // Debouncing matters most here, because each confirm that passes validation sends a request.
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
    // A cleared target means unbind already ran, so a second call is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftImage = null;
    target.titleLeftText = null;
    target.titleCenter = null;
    target.titleRightText = null;
    target.titleRightImage = null;
    target.separateLine = null;
    target.layoutTitle = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.btConfirm = null;

    // All three listeners are removed through the private copies, since the target fields were
    // nulled above.
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;

    this.target = null;
  }
}

/*
 * Binds PhoneNumberFragment's four view fields to the layout. Clicks on both the code view and the
 * login button go to the one onViewClicked(View), which tells them apart by id. unbind() detaches
 * both listeners and clears every field, and throws if called a second time.
 */
package com.prinenor.companyhelper.view.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.companyhelper.R;

public class PhoneNumberFragment_ViewBinding<T extends PhoneNumberFragment> implements Unbinder {
  protected T target;

  /**
   * These view references exist only so unbind() can remove the listeners set in the constructor.
   */
  private View tvAuthCodeView;

  private View btLoginView;

  @UiThread
  public PhoneNumberFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etAuthCode = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
    View view;
    // The local view variable is reused for the login button lookup below after this listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.tv_auth_code, "field 'tvAuthCode' and method 'onViewClicked'");
    target.tvAuthCode = Utils.castView(view, R.id.tv_auth_code, "field 'tvAuthCode'", TextView.class);
    tvAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the fragment's switch can read its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    btLoginView = view;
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
    // Guards against a repeated unbind(), since target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etPhoneNumber = null;
    target.etAuthCode = null;
    target.tvAuthCode = null;
    target.btLogin = null;

    // Both listeners are cleared before the references are dropped, so neither view keeps calling
    // into the fragment.
    tvAuthCodeView.setOnClickListener(null);
    tvAuthCodeView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;

    this.target = null;
  }
}

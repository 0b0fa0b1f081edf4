/*
 * Connects AccountLoginFragment's annotated fields to views in the given layout and routes login
 * button clicks to onViewClicked(). The constructor must run before the fragment reads any bound
 * field. unbind() undoes every assignment and may be called only once.
 */
package com.prinenor.companyhelper.view.login.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.companyhelper.R;

public class AccountLoginFragment_ViewBinding<T extends AccountLoginFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can detach the click listener from the same view.
   */
  private View btLoginView;

  @UiThread
  public AccountLoginFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not the requested type.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    View view;
    // A single lookup serves both the btLogin field and the click listener.
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", TextView.class);
    btLoginView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the next frame, which limits
    // duplicate login requests from a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rememberPassword = Utils.findRequiredViewAsType(source, R.id.remember_password, "field 'rememberPassword'", CheckBox.class);
    target.autoLogin = Utils.findRequiredViewAsType(source, R.id.auto_login, "field 'autoLogin'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUsername = null;
    target.etPassword = null;
    target.btLogin = null;
    target.rememberPassword = null;
    target.autoLogin = null;

    // Removing the listener stops the view from holding a reference back to the fragment.
    btLoginView.setOnClickListener(null);
    btLoginView = null;

    this.target = null;
  }
}

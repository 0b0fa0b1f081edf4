/*
 * Looks up the TextView with id test in the source view when constructed, stores it in the
 * activity's test field, and on unbind() clears that field and the binder's own target reference.
 */
package com.prinenor.companyhelper.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinenor.companyhelper.R;

/**
 * Binds ErrorDiagnosticsActivity's one TextView. unbind() clears it and may be called only once.
 */
public class ErrorDiagnosticsActivity_ViewBinding<T extends ErrorDiagnosticsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ErrorDiagnosticsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the source has no view with id test or that view is not a TextView; the message
    // names the field.
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.test = null;

    this.target = null;
  }
}

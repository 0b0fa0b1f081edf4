/*
 * Binds the two label fields of AlarmInfoFragment to their views by id and clears them again on
 * unbind.
 */
package com.prinenor.companyhelper.view.checkcar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinenor.companyhelper.R;

public class AlarmInfoFragment_ViewBinding<T extends AlarmInfoFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AlarmInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView.
    target.tvEveryday = Utils.findRequiredViewAsType(source, R.id.tv_everyday, "field 'tvEveryday'", TextView.class);
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEveryday = null;
    target.tvCustom = null;

    this.target = null;
  }
}

/*
 * Fills the fragment's four view fields with views looked up by id in the given layout when
 * constructed, and sets them back to null on unbind.
 */
package com.prinenor.companyhelper.view.checkcar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinenor.companyhelper.R;

public class HistoryTrajectoryFragment_ViewBinding<T extends HistoryTrajectoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HistoryTrajectoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description when the id is absent or the
    // view is not of the given class.
    target.trajectoryTimeSwitch = Utils.findRequiredViewAsType(source, R.id.trajectory_time_switch, "field 'trajectoryTimeSwitch'", Switch.class);
    target.tvEveryday = Utils.findRequiredViewAsType(source, R.id.tv_everyday, "field 'tvEveryday'", TextView.class);
    target.tvCustom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tvCustom'", TextView.class);
    target.historyList = Utils.findRequiredViewAsType(source, R.id.history_list, "field 'historyList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.trajectoryTimeSwitch = null;
    target.tvEveryday = null;
    target.tvCustom = null;
    target.historyList = null;

    this.target = null;
  }
}

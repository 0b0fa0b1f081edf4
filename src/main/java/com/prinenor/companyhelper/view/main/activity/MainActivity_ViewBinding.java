/*
 * Connects MainActivity's annotated fields to views found in a given root view and routes clicks
 * on the three shortcut TextViews to onViewClicked. The constructor looks up each view by id,
 * casts it to the field's type, and keeps the clickable views so their listeners can be removed
 * later. unbind reverses this by clearing every field and listener, and it may run only once per
 * binding.
 */
package com.prinenor.companyhelper.view.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.companyhelper.R;
import com.scwang.wave.MultiWaveHeader;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener; the other two view fields are used
   * the same way.
   */
  private View view2131296605;

  private View view2131296606;

  private View view2131296607;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has a different
    // type, so the layout must contain every bound id.
    target.waveHeader = Utils.findRequiredViewAsType(source, R.id.waveHeader, "field 'waveHeader'", MultiWaveHeader.class);
    view = Utils.findRequiredView(source, R.id.main_check_vehicle, "field 'mainCheckVehicle' and method 'onViewClicked'");
    target.mainCheckVehicle = Utils.castView(view, R.id.main_check_vehicle, "field 'mainCheckVehicle'", TextView.class);
    view2131296605 = view;
    // A DebouncingOnClickListener drops a click that follows another debounced click too quickly,
    // so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_message, "field 'mainMessage' and method 'onViewClicked'");
    target.mainMessage = Utils.castView(view, R.id.main_message, "field 'mainMessage'", TextView.class);
    view2131296606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_personal, "field 'mainPersonal' and method 'onViewClicked'");
    target.mainPersonal = Utils.castView(view, R.id.main_personal, "field 'mainPersonal'", TextView.class);
    view2131296607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.waveHeader = null;
    target.mainCheckVehicle = null;
    target.mainMessage = null;
    target.mainPersonal = null;
    target.layoutHeader = null;
    target.recycler = null;

    // Removing the listeners stops them from keeping a reference to the old activity through its
    // views.
    view2131296605.setOnClickListener(null);
    view2131296605 = null;
    view2131296606.setOnClickListener(null);
    view2131296606 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;

    this.target = null;
  }
}

/*
 * Wires ApproveProgressActivity's title bar and list to its views, and sends clicks to the
 * activity. The constructor looks up each required view in source and stores it in the matching
 * target field. The left image and the left text also get debouncing click listeners that call
 * target.onViewClicked. Those two views are kept in private fields so unbind can detach their
 * listeners after clearing the target's fields. Create this binding on the UI thread and call
 * unbind only once; a second call throws IllegalStateException.
 */
package com.prinenor.companyhelper.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.companyhelper.R;

public class ApproveProgressActivity_ViewBinding<T extends ApproveProgressActivity> implements Unbinder {
  protected T target;

  /**
   * Private copy of the left-image view, needed because unbind nulls target.titleLeftImage before
   * it removes this view's listener.
   */
  private View view2131296821;

  private View view2131296822;

  @UiThread
  public ApproveProgressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source lacks this id, and the message string names the field and
    // handler in that error.
    view = Utils.findRequiredView(source, R.id.title_left_image, "field 'titleLeftImage' and method 'onViewClicked'");
    target.titleLeftImage = Utils.castView(view, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
    view2131296821 = view;
    // The debouncing listener filters out rapid repeat taps before forwarding to onViewClicked, so
    // a double tap does not run the handler twice.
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
    // The views from here on have no click handler, so each is found and cast in one step and not
    // kept in this binding.
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleRightImage = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'titleRightImage'", ImageView.class);
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared, so a repeated unbind is refused here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftImage = null;
    target.titleLeftText = null;
    target.titleCenter = null;
    target.titleRightText = null;
    target.titleRightImage = null;
    target.separateLine = null;
    target.layoutTitle = null;
    target.recycler = null;

    // Listeners are detached through the private copies, since the target fields were already set
    // to null above.
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;

    this.target = null;
  }
}

/*
 * Fills the view fields of an InstallProgressActivity and sends clicks on the two left title views
 * to its onViewClicked, then undoes all of it in unbind. The constructor finds each view by id in
 * source and casts it to the field's type, naming the field in the failure message if a view is
 * missing or of the wrong type. unbind clears the fields, detaches both click listeners and drops
 * the target, so a second call throws.
 */
package com.prinenor.companyhelper.view.data.activity;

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
import com.flyco.tablayout.SegmentTabLayout;

public class InstallProgressActivity_ViewBinding<T extends InstallProgressActivity> implements Unbinder {
  /**
   * The activity being filled in; unbind sets it to null, which is how a repeated unbind is
   * caught.
   */
  protected T target;

  /**
   * Saved so unbind can take the click listener off the left title image.
   */
  private View view2131296821;

  private View view2131296822;

  @UiThread
  public InstallProgressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The left image is both a field and a click source, so it is found once and then cast,
    // keeping the plain View for the listener.
    view = Utils.findRequiredView(source, R.id.title_left_image, "field 'titleLeftImage' and method 'onViewClicked'");
    target.titleLeftImage = Utils.castView(view, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
    view2131296821 = view;
    // Each click on the image reaches doClick, which hands the clicked view to the activity so it
    // can tell the two left views apart by id.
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
    // separateLine is a plain View field, so it is bound without a type cast.
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SegmentTabLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails fast on a second unbind, before the saved views below are used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftImage = null;
    target.titleLeftText = null;
    target.titleCenter = null;
    target.titleRightText = null;
    target.titleRightImage = null;
    target.separateLine = null;
    target.layoutTitle = null;
    target.tabLayout = null;
    target.recycler = null;

    // Listeners come off the saved views so those views stop pointing back at the activity after
    // unbind.
    view2131296821.setOnClickListener(null);
    view2131296821 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;

    this.target = null;
  }
}

/*
 * Finds the activity's views inside a source view, stores them in the target activity's fields and
 * wires click handling, then undoes both. The constructor looks up each required view, casts it to
 * its field's type and assigns it to the target. Six of those views also get a click listener that
 * forwards to the target's onViewClicked, and each of the six is kept in a private field here.
 * unbind must come after construction and only once: it nulls every bound field, detaches the six
 * listeners and clears target, so a second call throws.
 */
package com.prinenor.companyhelper.view.checkcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.view.checkcar.widget.NoScrollViewPager;

public class CheckCarBaseInformationActivity_ViewBinding<T extends CheckCarBaseInformationActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind, and that null is what unbind
   * checks to reject a repeated call.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener set on the title left text; the next five fields
   * do the same for the five radio buttons.
   */
  private View view2131296822;

  private View view2131296682;

  private View view2131296681;

  private View view2131296684;

  private View view2131296683;

  private View view2131296685;

  @UiThread
  public CheckCarBaseInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleLeftImage = Utils.findRequiredViewAsType(source, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
    // Found as a plain View first because the same object is needed both for the typed field and
    // for the listener; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    view2131296822 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so
    // rapid taps reach onViewClicked once; all six views share that handler, which must tell them
    // apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.titleRightImage = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'titleRightImage'", ImageView.class);
    // No type is checked here, so separateLine accepts any kind of View.
    target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // Each radio button gets the same forwarding listener as the title text, and its view is kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.rb_base_info, "field 'rbBaseInfo' and method 'onViewClicked'");
    target.rbBaseInfo = Utils.castView(view, R.id.rb_base_info, "field 'rbBaseInfo'", RadioButton.class);
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_alarm_information, "field 'rbAlarmInformation' and method 'onViewClicked'");
    target.rbAlarmInformation = Utils.castView(view, R.id.rb_alarm_information, "field 'rbAlarmInformation'", RadioButton.class);
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mileage_statistics, "field 'rbMileageStatistics' and method 'onViewClicked'");
    target.rbMileageStatistics = Utils.castView(view, R.id.rb_mileage_statistics, "field 'rbMileageStatistics'", RadioButton.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_historical_trajectory, "field 'rbHistoricalTrajectory' and method 'onViewClicked'");
    target.rbHistoricalTrajectory = Utils.castView(view, R.id.rb_historical_trajectory, "field 'rbHistoricalTrajectory'", RadioButton.class);
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_score_detail, "field 'rbScoreDetail' and method 'onViewClicked'");
    target.rbScoreDetail = Utils.castView(view, R.id.rb_score_detail, "field 'rbScoreDetail'", RadioButton.class);
    view2131296685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The group and the pager get no listener, so no private reference to them is kept.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.noScrollViewPager = Utils.findRequiredViewAsType(source, R.id.no_scroll_view_pager, "field 'noScrollViewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here instead of calling setOnClickListener on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftImage = null;
    target.titleLeftText = null;
    target.titleCenter = null;
    target.titleRightText = null;
    target.titleRightImage = null;
    target.separateLine = null;
    target.layoutTitle = null;
    target.rbBaseInfo = null;
    target.rbAlarmInformation = null;
    target.rbMileageStatistics = null;
    target.rbHistoricalTrajectory = null;
    target.rbScoreDetail = null;
    target.radioGroup = null;
    target.noScrollViewPager = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that capture the target activity.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296682.setOnClickListener(null);
    view2131296682 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296685.setOnClickListener(null);
    view2131296685 = null;

    // Clearing target last releases the activity and arms the check above against a second call.
    this.target = null;
  }
}

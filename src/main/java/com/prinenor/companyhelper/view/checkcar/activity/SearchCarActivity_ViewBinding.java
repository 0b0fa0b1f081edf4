/*
 * Wires the search-car screen's views into a SearchCarActivity. The constructor looks up each view
 * by id under the given root and casts it into the matching field on the target. Five of those
 * views get a debouncing click listener that forwards to the target's onViewClicked. The five
 * clickable views are also kept in private fields so that unbind can later detach their listeners.
 * unbind is meant to run once after construction: it nulls the target's view fields and the kept
 * views, and a second call fails.
 */
package com.prinenor.companyhelper.view.checkcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.companyhelper.R;

public class SearchCarActivity_ViewBinding<T extends SearchCarActivity> implements Unbinder {
  /**
   * The activity that receives the views. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the title's left text; the other View
   * fields below serve the same role for their own views.
   */
  private View titleLeftTextView;

  private View searchBtnView;

  private View titleRightTextView;

  private View statusLlView;

  private View ivVoiceBtView;

  /**
   * Must run on the UI thread, with source being an inflated root that contains every id below. A
   * missing id, or a view of the wrong type, makes the lookup throw with the quoted description in
   * its message.
   */
  @UiThread
  public SearchCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
    target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    titleLeftTextView = view;
    // The listener is debouncing, so rapid repeat taps are ignored. All five listeners call the
    // same onViewClicked, which therefore has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_btn, "field 'searchBtn' and method 'onViewClicked'");
    // The search box is bound as an EditText but also gets a click listener, so a tap on it routes
    // to onViewClicked like a tap on a button.
    target.searchBtn = Utils.castView(view, R.id.search_btn, "field 'searchBtn'", EditText.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_right_text, "field 'titleRightText' and method 'onViewClicked'");
    target.titleRightText = Utils.castView(view, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    titleRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound to fields only and get no listener, so unbind clears their fields but
    // has nothing to detach.
    target.horizentalLineView = Utils.findRequiredView(source, R.id.horizental_line_view, "field 'horizentalLineView'");
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.areaLl = Utils.findRequiredViewAsType(source, R.id.area_ll, "field 'areaLl'", LinearLayout.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.status_ll, "field 'statusLl' and method 'onViewClicked'");
    target.statusLl = Utils.castView(view, R.id.status_ll, "field 'statusLl'", LinearLayout.class);
    statusLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalCarCount = Utils.findRequiredViewAsType(source, R.id.tv_total_car_count, "field 'tvTotalCarCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_voice_bt, "field 'ivVoiceBt' and method 'onViewClicked'");
    target.ivVoiceBt = Utils.castView(view, R.id.iv_voice_bt, "field 'ivVoiceBt'", ImageView.class);
    ivVoiceBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass that overrides this must call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run on this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleLeftText = null;
    target.searchBtn = null;
    target.titleRightText = null;
    target.horizentalLineView = null;
    target.areaTv = null;
    target.areaLl = null;
    target.statusTv = null;
    target.statusLl = null;
    target.tvTotalCarCount = null;
    target.recyclerView = null;
    target.ivVoiceBt = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the views no
    // longer reference the activity.
    titleLeftTextView.setOnClickListener(null);
    titleLeftTextView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    titleRightTextView.setOnClickListener(null);
    titleRightTextView = null;
    statusLlView.setOnClickListener(null);
    statusLlView = null;
    ivVoiceBtView.setOnClickListener(null);
    ivVoiceBtView = null;

    // Cleared last, so a later call hits the null check above.
    this.target = null;
  }
}

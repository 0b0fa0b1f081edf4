/*
 * Binds the views a CheckCarActivity uses from a layout root into its fields: the title bar, the
 * search button, the map, the online, offline and all-car counters, the single-car card and the
 * navigation drawer. Four views also get click listeners, and all of them forward to the
 * activity's onViewClicked: the car detail text and three car-filter buttons. Each lookup is
 * required, so a missing or mistyped view throws during construction. unbind nulls every field,
 * detaches the four listeners and clears target, after which a further unbind throws
 * IllegalStateException.
 */
package com.prinenor.companyhelper.view.checkcar.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.prinenor.companyhelper.R;

public class CheckCarActivity_ViewBinding<T extends CheckCarActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind nulls it last and uses null to refuse a second
   * call.
   */
  protected T target;

  /**
   * This field and the next three hold the clicked views themselves so that unbind can remove
   * their listeners. Three of these views have no matching field on the activity.
   */
  private View carDetailTvView;

  private View btOnlineCarView;

  private View btOfflineCarView;

  private View btAllCarView;

  @UiThread
  public CheckCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleLeftText = Utils.findRequiredViewAsType(source, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
    // The id title_center is stored in a field named titleCenterText, so the field name and the
    // layout id differ here.
    target.titleCenterText = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenterText'", TextView.class);
    target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", TextView.class);
    target.map = Utils.findRequiredViewAsType(source, R.id.map, "field 'map'", MapView.class);
    target.markerLocationText = Utils.findRequiredViewAsType(source, R.id.marker_location_text, "field 'markerLocationText'", TextView.class);
    target.onlineCarText = Utils.findRequiredViewAsType(source, R.id.online_car_text, "field 'onlineCarText'", TextView.class);
    target.notOnlineCarText = Utils.findRequiredViewAsType(source, R.id.not_online_car_text, "field 'notOnlineCarText'", TextView.class);
    target.allCarText = Utils.findRequiredViewAsType(source, R.id.all_car_text, "field 'allCarText'", TextView.class);
    target.onlineCarCountText = Utils.findRequiredViewAsType(source, R.id.online_car_count_text, "field 'onlineCarCountText'", TextView.class);
    target.notOnlineCarCountText = Utils.findRequiredViewAsType(source, R.id.not_online_car_count_text, "field 'notOnlineCarCountText'", TextView.class);
    target.allCarCountText = Utils.findRequiredViewAsType(source, R.id.all_car_count_text, "field 'allCarCountText'", TextView.class);
    // The two divider lines, and horizentalLineView below, are fetched without a class and kept as
    // plain views.
    target.verticalLine1 = Utils.findRequiredView(source, R.id.vertical_line_1, "field 'verticalLine1'");
    target.verticalLine2 = Utils.findRequiredView(source, R.id.vertical_line_2, "field 'verticalLine2'");
    target.typeCardRl = Utils.findRequiredViewAsType(source, R.id.type_card_rl, "field 'typeCardRl'", RelativeLayout.class);
    target.guideLine1 = Utils.findRequiredViewAsType(source, R.id.guideLine_1, "field 'guideLine1'", Guideline.class);
    target.guideLine2 = Utils.findRequiredViewAsType(source, R.id.guideLine_2, "field 'guideLine2'", Guideline.class);
    target.carTypeImageview = Utils.findRequiredViewAsType(source, R.id.car_type_imageview, "field 'carTypeImageview'", ImageView.class);
    target.carNumberTv = Utils.findRequiredViewAsType(source, R.id.car_number_tv, "field 'carNumberTv'", TextView.class);
    target.horizentalLineView = Utils.findRequiredView(source, R.id.horizental_line_view, "field 'horizentalLineView'");
    target.companyNameImageview = Utils.findRequiredViewAsType(source, R.id.company_name_imageview, "field 'companyNameImageview'", ImageView.class);
    target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    target.carStatusImageview = Utils.findRequiredViewAsType(source, R.id.car_status_imageview, "field 'carStatusImageview'", ImageView.class);
    target.carStatusTv = Utils.findRequiredViewAsType(source, R.id.car_status_tv, "field 'carStatusTv'", TextView.class);
    target.carLocationImageview = Utils.findRequiredViewAsType(source, R.id.car_location_imageview, "field 'carLocationImageview'", ImageView.class);
    target.carLocationTv = Utils.findRequiredViewAsType(source, R.id.car_location_tv, "field 'carLocationTv'", TextView.class);
    View view;
    // Fetched as a plain View so that one reference serves the cast into carDetailTv, the field
    // kept for unbind and the listener.
    view = Utils.findRequiredView(source, R.id.car_detail_tv, "field 'carDetailTv' and method 'onViewClicked'");
    target.carDetailTv = Utils.castView(view, R.id.car_detail_tv, "field 'carDetailTv'", TextView.class);
    carDetailTvView = view;
    // Each listener here is a new DebouncingOnClickListener that forwards to onViewClicked. The
    // activity must branch on the view id to tell the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.singleCarCardCl = Utils.findRequiredViewAsType(source, R.id.single_car_card_cl, "field 'singleCarCardCl'", ConstraintLayout.class);
    target.peopleLocationImageview = Utils.findRequiredViewAsType(source, R.id.people_location_imageview, "field 'peopleLocationImageview'", ImageView.class);
    target.mapSettingImageview = Utils.findRequiredViewAsType(source, R.id.map_setting_imageview, "field 'mapSettingImageview'", ImageView.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // Only a click handler is bound for this button, so the activity has no field for it.
    // btOnlineCarView is the only reference the binding keeps.
    view = Utils.findRequiredView(source, R.id.bt_online_car, "method 'onViewClicked'");
    btOnlineCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Follows the same pattern as the online button: listener only, with the view remembered for
    // unbind.
    view = Utils.findRequiredView(source, R.id.bt_offline_car, "method 'onViewClicked'");
    btOfflineCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_all_car, "method 'onViewClicked'");
    btAllCarView = view;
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
    // Fails fast when unbind runs twice, since only a completed unbind nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the bound views.
    target.titleLeftText = null;
    target.titleCenterText = null;
    target.titleRightText = null;
    target.searchBtn = null;
    target.map = null;
    target.markerLocationText = null;
    target.onlineCarText = null;
    target.notOnlineCarText = null;
    target.allCarText = null;
    target.onlineCarCountText = null;
    target.notOnlineCarCountText = null;
    target.allCarCountText = null;
    target.verticalLine1 = null;
    target.verticalLine2 = null;
    target.typeCardRl = null;
    target.guideLine1 = null;
    target.guideLine2 = null;
    target.carTypeImageview = null;
    target.carNumberTv = null;
    target.horizentalLineView = null;
    target.companyNameImageview = null;
    target.companyNameTv = null;
    target.carStatusImageview = null;
    target.carStatusTv = null;
    target.carLocationImageview = null;
    target.carLocationTv = null;
    target.carDetailTv = null;
    target.singleCarCardCl = null;
    target.peopleLocationImageview = null;
    target.mapSettingImageview = null;
    target.navView = null;
    target.drawerLayout = null;

    // The listeners capture target, so they are removed from the retained views before those
    // references are dropped. The views are kept in this class's own fields because the three
    // buttons have no activity field to reach them through.
    carDetailTvView.setOnClickListener(null);
    carDetailTvView = null;
    btOnlineCarView.setOnClickListener(null);
    btOnlineCarView = null;
    btOfflineCarView.setOnClickListener(null);
    btOfflineCarView = null;
    btAllCarView.setOnClickListener(null);
    btAllCarView = null;

    this.target = null;
  }
}

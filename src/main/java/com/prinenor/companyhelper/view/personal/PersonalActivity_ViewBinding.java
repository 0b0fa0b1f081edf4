/*
 * Connects PersonalActivity's annotated fields to views in the given source view. It attaches
 * click listeners to the seven views named in onViewClicked's annotation, and each listener
 * forwards the clicked view to target.onViewClicked. Every view is looked up as required, so a
 * missing or wrongly typed view stops binding at once. unbind nulls all twenty-two fields, drops
 * the seven listeners through references kept for that purpose, and clears target, so calling it
 * twice throws.
 */
package com.prinenor.companyhelper.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.companyhelper.R;

public class PersonalActivity_ViewBinding<T extends PersonalActivity> implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * These seven fields keep the clickable views so unbind can clear their listeners; each is
     * assigned once, in the constructor.
     */
    private View view2131296821;

    private View view2131296822;

    private View view2131296505;

    private View view2131296515;

    private View view2131296506;

    private View view2131296512;

    private View view2131296531;

    @UiThread
    public PersonalActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, so a failed lookup reports
        // which binding needed this view.
        view = Utils.findRequiredView(source, R.id.title_left_image, "field 'titleLeftImage' and method 'onViewClicked'");
        target.titleLeftImage = Utils.castView(view, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
        view2131296821 = view;
        // Every clickable view gets its own debounced listener, but all of them call the same
        // onViewClicked, which switches on the view id.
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
        target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        // findRequiredViewAsType also checks the class, so binding fails at once if
        // layout_personal_header_bg is not a TextView.
        target.layoutPersonalHeaderBg = Utils.findRequiredViewAsType(source, R.id.layout_personal_header_bg, "field 'layoutPersonalHeaderBg'", TextView.class);
        target.tvOnlinePercent = Utils.findRequiredViewAsType(source, R.id.tv_online_percent, "field 'tvOnlinePercent'", TextView.class);
        target.percent = Utils.findRequiredViewAsType(source, R.id.percent, "field 'percent'", TextView.class);
        target.onlinePercent = Utils.findRequiredViewAsType(source, R.id.online_percent, "field 'onlinePercent'", TextView.class);
        // A RelativeLayout entry is made clickable the same way as the TextView items; castView
        // only needs the declared class to match.
        view = Utils.findRequiredView(source, R.id.item_all_vehicle, "field 'itemAllVehicle' and method 'onViewClicked'");
        target.itemAllVehicle = Utils.castView(view, R.id.item_all_vehicle, "field 'itemAllVehicle'", RelativeLayout.class);
        view2131296505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_vehicle_qualification, "field 'itemVehicleQualification' and method 'onViewClicked'");
        target.itemVehicleQualification = Utils.castView(view, R.id.item_vehicle_qualification, "field 'itemVehicleQualification'", TextView.class);
        view2131296515 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_approve_progress, "field 'itemApproveProgress' and method 'onViewClicked'");
        target.itemApproveProgress = Utils.castView(view, R.id.item_approve_progress, "field 'itemApproveProgress'", TextView.class);
        view2131296506 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This container is bound only as a field and gets no click listener.
        target.layoutVehicleInformation = Utils.findRequiredViewAsType(source, R.id.layout_vehicle_information, "field 'layoutVehicleInformation'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.item_setting, "field 'itemSetting' and method 'onViewClicked'");
        target.itemSetting = Utils.castView(view, R.id.item_setting, "field 'itemSetting'", TextView.class);
        view2131296512 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", TextView.class);
        target.tvBehaving = Utils.findRequiredViewAsType(source, R.id.tv_behaving, "field 'tvBehaving'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        // The avatar view is both a field, which Glide draws into, and a click target that opens
        // the picker.
        view = Utils.findRequiredView(source, R.id.iv_user_pic, "field 'ivUserPic' and method 'onViewClicked'");
        target.ivUserPic = Utils.castView(view, R.id.iv_user_pic, "field 'ivUserPic'", ImageView.class);
        view2131296531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutCompanyInformation = Utils.findRequiredViewAsType(source, R.id.layout_company_information, "field 'layoutCompanyInformation'", RelativeLayout.class);
        // setUserInfo writes the vehicle count into this view, so it must be present in the bound
        // layout like every other field here.
        target.tvAllVehicle = Utils.findRequiredViewAsType(source, R.id.tv_all_vehicle, "field 'tvAllVehicle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here instead of dereferencing fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields is what lets setUserInfo's null checks skip a reply that arrives
        // after the screen is unbound.
        target.titleLeftImage = null;
        target.titleLeftText = null;
        target.titleCenter = null;
        target.titleRightText = null;
        target.titleRightImage = null;
        target.separateLine = null;
        target.layoutTitle = null;
        target.layoutPersonalHeaderBg = null;
        target.tvOnlinePercent = null;
        target.percent = null;
        target.onlinePercent = null;
        target.itemAllVehicle = null;
        target.itemVehicleQualification = null;
        target.itemApproveProgress = null;
        target.layoutVehicleInformation = null;
        target.itemSetting = null;
        target.layout1 = null;
        target.tvBehaving = null;
        target.tvCompanyName = null;
        target.ivUserPic = null;
        target.layoutCompanyInformation = null;
        target.tvAllVehicle = null;

        // The kept view references are used here because the activity fields were nulled just
        // above; the order of these two blocks must be kept.
        view2131296821.setOnClickListener(null);
        view2131296821 = null;
        view2131296822.setOnClickListener(null);
        view2131296822 = null;
        view2131296505.setOnClickListener(null);
        view2131296505 = null;
        view2131296515.setOnClickListener(null);
        view2131296515 = null;
        view2131296506.setOnClickListener(null);
        view2131296506 = null;
        view2131296512.setOnClickListener(null);
        view2131296512 = null;
        view2131296531.setOnClickListener(null);
        view2131296531 = null;

        // Clearing target last releases the activity and arms the guard against a repeated unbind.
        this.target = null;
    }
}

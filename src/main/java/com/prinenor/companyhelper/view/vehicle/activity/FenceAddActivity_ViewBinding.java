/*
 * Connects the activity's view fields and click handling. The constructor looks up each required
 * view in the given source, casts it to the field's type and stores it on the target. For the
 * seven clickable views it also attaches a debouncing listener that forwards the click to
 * onViewClicked. Those seven views are kept in private fields so unbind can detach their listeners
 * after it has set every view field on the target to null. Target is cleared last, so a second
 * unbind throws.
 */
package com.prinenor.companyhelper.view.vehicle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.prinenor.companyhelper.R;

/**
 * Generic over the activity type, so a subclass of FenceAddActivity can be bound by the same code.
 */
public class FenceAddActivity_ViewBinding<T extends FenceAddActivity> implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, and that is how a repeated
     * unbind is detected.
     */
    protected T target;
    /**
     * Each of these holds one clickable view only so unbind can remove the listener the
     * constructor set on it.
     */
    private View view2131296822;
    private View view2131296821;
    private View view2131296349;
    private View view2131296360;
    private View view2131296358;
    private View view2131296361;
    private View view2131296359;

    @UiThread
    public FenceAddActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the layout
        // lacks this view.
        view = Utils.findRequiredView(source, R.id.title_left_image, "field 'titleLeftImage' and method 'onViewClicked'");
        // Checks that the view found is an ImageView before storing it in the field.
        target.titleLeftImage = Utils.castView(view, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
        view2131296821 = view;
        // The debouncing listener forwards only accepted clicks to onViewClicked, so a rapid
        // double tap on one of these views is not handled twice.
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
        // Views with no click handler are found and cast in one step, and nothing of them is kept
        // here.
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
        target.titleRightImage = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'titleRightImage'", ImageView.class);
        // Stored as a plain View, so no cast is needed.
        target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        // The activity forwards its lifecycle to this map view once it is bound.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_reset, "field 'btReset' and method 'onViewClicked'");
        target.btReset = Utils.castView(view, R.id.bt_reset, "field 'btReset'", ImageView.class);
        view2131296358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_start, "field 'btStart' and method 'onViewClicked'");
        target.btStart = Utils.castView(view, R.id.bt_start, "field 'btStart'", TextView.class);
        view2131296361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", ImageView.class);
        view2131296359 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etFenceName = Utils.findRequiredViewAsType(source, R.id.et_fence_name, "field 'etFenceName'", EditText.class);
        target.checkIntoFence = Utils.findRequiredViewAsType(source, R.id.check_into_fence, "field 'checkIntoFence'", CheckBox.class);
        target.checkOutFence = Utils.findRequiredViewAsType(source, R.id.check_out_fence, "field 'checkOutFence'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onViewClicked'");
        target.btDelete = Utils.castView(view, R.id.bt_delete, "field 'btDelete'", ImageView.class);
        view2131296349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_save_add, "field 'btSaveAdd' and method 'onViewClicked'");
        target.btSaveAdd = Utils.castView(view, R.id.bt_save_add, "field 'btSaveAdd'", ImageView.class);
        view2131296360 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutFenceDraw = Utils.findRequiredViewAsType(source, R.id.layout_fence_draw, "field 'layoutFenceDraw'", RelativeLayout.class);
        target.layoutFenceAdd = Utils.findRequiredViewAsType(source, R.id.layout_fence_add, "field 'layoutFenceAdd'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the null check and all the field writes use one reference.
        T target = this.target;
        // A second call fails here, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Drops every reference the activity holds to the bound views.
        target.titleLeftImage = null;
        target.titleLeftText = null;
        target.titleCenter = null;
        target.titleRightText = null;
        target.titleRightImage = null;
        target.separateLine = null;
        target.layoutTitle = null;
        target.mapView = null;
        target.tvDistance = null;
        target.hint = null;
        target.btReset = null;
        target.btStart = null;
        target.btSave = null;
        target.etFenceName = null;
        target.checkIntoFence = null;
        target.checkOutFence = null;
        target.btDelete = null;
        target.btSaveAdd = null;
        target.layoutFenceDraw = null;
        target.layoutFenceAdd = null;

        // Removing each listener breaks the link from the view back to target through the
        // anonymous listener, and the saved reference is then dropped.
        view2131296821.setOnClickListener(null);
        view2131296821 = null;
        view2131296822.setOnClickListener(null);
        view2131296822 = null;
        view2131296358.setOnClickListener(null);
        view2131296358 = null;
        view2131296361.setOnClickListener(null);
        view2131296361 = null;
        view2131296359.setOnClickListener(null);
        view2131296359 = null;
        view2131296349.setOnClickListener(null);
        view2131296349 = null;
        view2131296360.setOnClickListener(null);
        view2131296360 = null;

        // Cleared last, so a later unbind hits the check above.
        this.target = null;
    }
}

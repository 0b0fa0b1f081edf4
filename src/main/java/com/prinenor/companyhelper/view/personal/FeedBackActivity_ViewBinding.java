/*
 * Connects FeedBackActivity's annotated fields to views found in the given source view. Clicks on
 * the two title-left views and the confirm button are routed to target.onViewClicked. The
 * constructor must run before the activity touches any of its view fields. unbind reverses it: it
 * nulls every field, detaches the three click listeners it kept, and clears target, so a second
 * call throws.
 */
package com.prinenor.companyhelper.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.companyhelper.R;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * These three fields keep the clickable views so unbind can remove their listeners; each is
     * written only once, in the constructor.
     */
    private View view2131296821;

    private View view2131296822;

    private View view2131296347;

    @UiThread
    public FeedBackActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not found in source, and the description names
        // the field and method, so a layout lacking this view fails at bind time rather than at
        // first use.
        view = Utils.findRequiredView(source, R.id.title_left_image, "field 'titleLeftImage' and method 'onViewClicked'");
        target.titleLeftImage = Utils.castView(view, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
        view2131296821 = view;
        // The debounced listener passes the clicked view on, so onViewClicked can tell the three
        // buttons apart by their id.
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
        // Views without a click handler are only looked up and cast into the activity's fields;
        // the binding keeps no extra reference to them.
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
        target.titleRightImage = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'titleRightImage'", ImageView.class);
        // separateLine is declared as a plain View, so it is taken without a type cast.
        target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
        view2131296347 = view;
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
        // After the first unbind target is null, so any further call fails here instead of
        // touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleLeftImage = null;
        target.titleLeftText = null;
        target.titleCenter = null;
        target.titleRightText = null;
        target.titleRightImage = null;
        target.separateLine = null;
        target.layoutTitle = null;
        target.etContent = null;
        target.etContact = null;
        target.btConfirm = null;

        // Listeners are removed through the kept references because the activity's own fields were
        // already nulled above; this order must be kept.
        view2131296821.setOnClickListener(null);
        view2131296821 = null;
        view2131296822.setOnClickListener(null);
        view2131296822 = null;
        view2131296347.setOnClickListener(null);
        view2131296347 = null;

        this.target = null;
    }
}

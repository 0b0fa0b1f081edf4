/*
 * Connects a SettingActivity to the views of its layout and wires its click handling. The
 * constructor looks up each required view by id in source, casts it to the field's type and stores
 * it in the target. For each of the ten clickable views it also keeps its own reference and sets a
 * debouncing listener that forwards to target.onViewClicked. unbind reverses all of this: it nulls
 * the target's fields, removes each stored listener and drops the target, so a second call throws.
 * The layout must already contain every id, since each lookup is required.
 */
package com.prinenor.companyhelper.view.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinenor.companyhelper.R;

/**
 * The type parameter lets the same binding serve subclasses of SettingActivity. target stays set
 * until unbind and doubles as the flag for a repeated unbind.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
    protected T target;

    /**
     * Each of these ten fields holds one clickable view, so unbind can still reach its listener
     * after the target's fields are cleared.
     */
    private View view2131296821;
    private View view2131296822;
    private View view2131296507;
    private View view2131296509;
    private View view2131296510;
    private View view2131296508;
    private View view2131296513;
    private View view2131296504;
    private View view2131296511;
    private View view2131296356;

    @UiThread
    public SettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method and is used in the exception if the id
        // is absent from source. castView then fails the same way if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.title_left_image, "field 'titleLeftImage' and method 'onViewClicked'");
        target.titleLeftImage = Utils.castView(view, R.id.title_left_image, "field 'titleLeftImage'", ImageView.class);
        view2131296821 = view;
        // DebouncingOnClickListener drops further clicks until it is re-enabled on the main
        // thread, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through unchanged, because onViewClicked chooses its
                // action by switching on this view's id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_left_text, "field 'titleLeftText' and method 'onViewClicked'");
        target.titleLeftText = Utils.castView(view, R.id.title_left_text, "field 'titleLeftText'", TextView.class);
        view2131296822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a handler use findRequiredViewAsType, which does lookup and cast in one
        // step, and get no stored reference here.
        target.titleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'titleCenter'", TextView.class);
        target.titleRightText = Utils.findRequiredViewAsType(source, R.id.title_right_text, "field 'titleRightText'", TextView.class);
        target.titleRightImage = Utils.findRequiredViewAsType(source, R.id.title_right_image, "field 'titleRightImage'", ImageView.class);
        // separateLine is declared as a plain View, so it needs no cast.
        target.separateLine = Utils.findRequiredView(source, R.id.separate_line, "field 'separateLine'");
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.item_change_password, "field 'itemChangePassword' and method 'onViewClicked'");
        target.itemChangePassword = Utils.castView(view, R.id.item_change_password, "field 'itemChangePassword'", TextView.class);
        view2131296507 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // A tap here reaches clearCache through the item_clear case of onViewClicked.
        view = Utils.findRequiredView(source, R.id.item_clear, "field 'itemClear' and method 'onViewClicked'");
        target.itemClear = Utils.castView(view, R.id.item_clear, "field 'itemClear'", RelativeLayout.class);
        view2131296509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_error_diagnostics, "field 'itemErrorDiagnostics' and method 'onViewClicked'");
        target.itemErrorDiagnostics = Utils.castView(view, R.id.item_error_diagnostics, "field 'itemErrorDiagnostics'", TextView.class);
        view2131296510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_check_update, "field 'itemCheckUpdate' and method 'onViewClicked'");
        target.itemCheckUpdate = Utils.castView(view, R.id.item_check_update, "field 'itemCheckUpdate'", RelativeLayout.class);
        view2131296508 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_third_party, "field 'itemThirdParty' and method 'onViewClicked'");
        target.itemThirdParty = Utils.castView(view, R.id.item_third_party, "field 'itemThirdParty'", RelativeLayout.class);
        view2131296513 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_about, "field 'itemAbout' and method 'onViewClicked'");
        target.itemAbout = Utils.castView(view, R.id.item_about, "field 'itemAbout'", TextView.class);
        view2131296504 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_feed_back, "field 'itemFeedBack' and method 'onViewClicked'");
        target.itemFeedBack = Utils.castView(view, R.id.item_feed_back, "field 'itemFeedBack'", TextView.class);
        view2131296511 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // A tap here reaches the logout branch of onViewClicked.
        view = Utils.findRequiredView(source, R.id.bt_out_login, "field 'btOutLogin' and method 'onViewClicked'");
        target.btOutLogin = Utils.castView(view, R.id.bt_out_login, "field 'btOutLogin'", RelativeLayout.class);
        view2131296356 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // initView writes to tvCache and tvVersionName, so it relies on these two lookups having
        // already run.
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    }

    /**
     * CallSuper obliges any overriding unbind to call this one, or the fields and listeners below
     * stay attached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local and checking it for null makes a second unbind throw
        // IllegalStateException instead of working on cleared references.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Releases the activity's references to its views; code in SettingActivity that reads one
        // of these fields afterwards gets null.
        target.titleLeftImage = null;
        target.titleLeftText = null;
        target.titleCenter = null;
        target.titleRightText = null;
        target.titleRightImage = null;
        target.separateLine = null;
        target.layoutTitle = null;
        target.itemChangePassword = null;
        target.itemClear = null;
        target.itemErrorDiagnostics = null;
        target.itemCheckUpdate = null;
        target.itemThirdParty = null;
        target.itemAbout = null;
        target.itemFeedBack = null;
        target.btOutLogin = null;
        target.tvCache = null;
        target.tvVersionName = null;

        // Listeners are removed through the stored references, because the matching target fields
        // were nulled above; each reference is dropped right after.
        view2131296821.setOnClickListener(null);
        view2131296821 = null;
        view2131296822.setOnClickListener(null);
        view2131296822 = null;
        view2131296507.setOnClickListener(null);
        view2131296507 = null;
        view2131296509.setOnClickListener(null);
        view2131296509 = null;
        view2131296510.setOnClickListener(null);
        view2131296510 = null;
        view2131296508.setOnClickListener(null);
        view2131296508 = null;
        view2131296513.setOnClickListener(null);
        view2131296513 = null;
        view2131296504.setOnClickListener(null);
        view2131296504 = null;
        view2131296511.setOnClickListener(null);
        view2131296511 = null;
        view2131296356.setOnClickListener(null);
        view2131296356 = null;

        // Clearing target last arms the null check at the top for any later call.
        this.target = null;
    }
}

/*
 * Connects the views of a BaseInfoFragment layout to the fragment's fields, sends taps on two of
 * them to its onViewClicked method, and later undoes all of it. The constructor looks up each
 * required view by resource id under the source view, casts it to the declared type and stores it
 * on the target. ButterKnife's Utils throws if an id is missing or has the wrong class, and the
 * quoted field name appears in the message. The two clickable views are also kept on this object
 * so unbind can remove their listeners. unbind clears everything the constructor set, so it can
 * succeed only once per binding.
 */
package com.prinenor.companyhelper.view.checkcar.fragment;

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

public class BaseInfoFragment_ViewBinding<T extends BaseInfoFragment> implements Unbinder {
    /**
     * Set by the constructor and set to null at the end of unbind; a null value means the binding
     * is already cleared.
     */
    protected T target;

    /**
     * Holds the same view as target.latestOutsoilSite, uncast; it is kept only so unbind can
     * remove its click listener.
     */
    private View latestOutsoilSiteView;
    private View carCertificateView;

    /**
     * Must run on the UI thread. source is the root view that has to contain every id looked up
     * below.
     */
    @UiThread
    public BaseInfoFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails at once with an exception naming the field if the id is absent from
        // source or the view isn't of the expected class, so a layout change shows up here rather
        // than later as a null field.
        target.realtimeMonitoring = Utils.findRequiredViewAsType(source, R.id.realtime_monitoring, "field 'realtimeMonitoring'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.deviceNumber = Utils.findRequiredViewAsType(source, R.id.device_number, "field 'deviceNumber'", TextView.class);
        target.tvDeviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_device_number, "field 'tvDeviceNumber'", TextView.class);
        target.currentStatus = Utils.findRequiredViewAsType(source, R.id.current_status, "field 'currentStatus'", TextView.class);
        target.tvCurrentStatus = Utils.findRequiredViewAsType(source, R.id.tv_current_status, "field 'tvCurrentStatus'", TextView.class);
        target.speed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speed'", TextView.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
        target.lastLocation = Utils.findRequiredViewAsType(source, R.id.last_location, "field 'lastLocation'", TextView.class);
        target.tvLastLocation = Utils.findRequiredViewAsType(source, R.id.tv_last_location, "field 'tvLastLocation'", TextView.class);
        target.lastLocationTime = Utils.findRequiredViewAsType(source, R.id.last_location_time, "field 'lastLocationTime'", TextView.class);
        target.tvLastLocationTime = Utils.findRequiredViewAsType(source, R.id.tv_last_location_time, "field 'tvLastLocationTime'", TextView.class);
        // Scratch variable that holds the uncast view, so a listener can be attached to it and it
        // can be remembered for unbind; it is reused for the second clickable view.
        View view;
        // The lookup and the cast are done in two steps because this view serves both a field and
        // a click method, and the lookup message names both.
        target.latestOutsoilSite = Utils.castView(view = Utils.findRequiredView(source, R.id.latest_outsoil_site, "field 'latestOutsoilSite' and method 'onViewClicked'"), R.id.latest_outsoil_site, "field 'latestOutsoilSite'", TextView.class);
        latestOutsoilSiteView = view;
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View _view) {
                // Both clickable views call the same handler, so the View argument is the only
                // thing that tells the two sources apart.
                target.onViewClicked(_view);
            }
        });
        target.siteName = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'siteName'", TextView.class);
        target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
        target.outsoilTime = Utils.findRequiredViewAsType(source, R.id.outsoil_time, "field 'outsoilTime'", TextView.class);
        target.tvOutsoilTime = Utils.findRequiredViewAsType(source, R.id.tv_outsoil_time, "field 'tvOutsoilTime'", TextView.class);
        target.siteLocation = Utils.findRequiredViewAsType(source, R.id.site_location, "field 'siteLocation'", TextView.class);
        target.tvSiteLocation = Utils.findRequiredViewAsType(source, R.id.tv_site_location, "field 'tvSiteLocation'", TextView.class);
        target.carCertificate = Utils.castView(view = Utils.findRequiredView(source, R.id.car_certificate, "field 'carCertificate' and method 'onViewClicked'"), R.id.car_certificate, "field 'carCertificate'", TextView.class);
        carCertificateView = view;
        // Same debounced routing as for latestOutsoilSite, into the same onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View _view) {
                target.onViewClicked(_view);
            }
        });
        target.outsoilCarCertificate = Utils.findRequiredViewAsType(source, R.id.outsoil_car_certificate, "field 'outsoilCarCertificate'", TextView.class);
        target.tvCarCertificateTime = Utils.findRequiredViewAsType(source, R.id.tv_car_certificate_time, "field 'tvCarCertificateTime'", TextView.class);
        target.rlOutsoilCarCertificate = Utils.findRequiredViewAsType(source, R.id.rl_outsoil_car_certificate, "field 'rlOutsoilCarCertificate'", RelativeLayout.class);
        target.outsoilSite = Utils.findRequiredViewAsType(source, R.id.outsoil_site, "field 'outsoilSite'", TextView.class);
        target.tvOutsoilSite = Utils.findRequiredViewAsType(source, R.id.tv_outsoil_site, "field 'tvOutsoilSite'", TextView.class);
        target.outsoilCar = Utils.findRequiredViewAsType(source, R.id.outsoil_car, "field 'outsoilCar'", TextView.class);
        target.tvOutsoilCar = Utils.findRequiredViewAsType(source, R.id.tv_outsoil_car, "field 'tvOutsoilCar'", TextView.class);
        target.ivArrowLatestOutsoilSite = Utils.findRequiredViewAsType(source, R.id.iv_arrow_latest_outsoil_site, "field 'ivArrowLatestOutsoilSite'", ImageView.class);
        target.ivArrowCarCertificate = Utils.findRequiredViewAsType(source, R.id.iv_arrow_car_certificate, "field 'ivArrowCarCertificate'", ImageView.class);
        target.rlRealtimeMonitoring = Utils.findRequiredViewAsType(source, R.id.rl_realtime_monitoring, "field 'rlRealtimeMonitoring'", RelativeLayout.class);
        target.rlLatestOutsoilSite = Utils.findRequiredViewAsType(source, R.id.rl_latest_outsoil_site, "field 'rlLatestOutsoilSite'", RelativeLayout.class);
        target.rlCarCertificate = Utils.findRequiredViewAsType(source, R.id.rl_car_certificate, "field 'rlCarCertificate'", RelativeLayout.class);
    }

    /**
     * Subclasses that override this must call it, or the fields and listeners set by the
     * constructor stay in place.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call, or a call after a failed clear, ends here instead of dereferencing a null
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting the fields to null lets the fragment's views be collected after its view
        // hierarchy is destroyed, even while the fragment object itself lives on.
        target.realtimeMonitoring = null;
        target.recyclerView = null;
        target.deviceNumber = null;
        target.tvDeviceNumber = null;
        target.currentStatus = null;
        target.tvCurrentStatus = null;
        target.speed = null;
        target.tvSpeed = null;
        target.lastLocation = null;
        target.tvLastLocation = null;
        target.lastLocationTime = null;
        target.tvLastLocationTime = null;
        target.latestOutsoilSite = null;
        target.siteName = null;
        target.tvSiteName = null;
        target.outsoilTime = null;
        target.tvOutsoilTime = null;
        target.siteLocation = null;
        target.tvSiteLocation = null;
        target.carCertificate = null;
        target.outsoilCarCertificate = null;
        target.tvCarCertificateTime = null;
        target.rlOutsoilCarCertificate = null;
        target.outsoilSite = null;
        target.tvOutsoilSite = null;
        target.outsoilCar = null;
        target.tvOutsoilCar = null;
        target.ivArrowLatestOutsoilSite = null;
        target.ivArrowCarCertificate = null;
        target.rlRealtimeMonitoring = null;
        target.rlLatestOutsoilSite = null;
        target.rlCarCertificate = null;

        // The anonymous listeners capture target, so leaving them attached would keep the fragment
        // reachable from its old views.
        latestOutsoilSiteView.setOnClickListener(null);
        latestOutsoilSiteView = null;
        carCertificateView.setOnClickListener(null);
        carCertificateView = null;

        // Cleared last, so the guard at the top of unbind catches any later call.
        this.target = null;
    }
}

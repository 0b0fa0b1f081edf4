// Stand-in for the AMap SDK's AMapLocationClient: hands on to Android's LocationManager (GPS
// provider). startLocation asks for updates at the option's interval (or one fix when the option
// says onceLocation); each fix reaches the listener on the main thread as an AMapLocation with
// error code 0, after Android's Geocoder (on a background thread) has filled in the address when
// the option asks for it. Without the fine-location permission, or without an enabled GPS
// provider, the listener gets one AMapLocation with an error code instead. The coordinates are
// the provider's own (WGS-84), not shifted to GCJ-02.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Turns Android GPS-provider fixes into AMapLocation callbacks. startLocation checks permission
 * and provider, then registers gpsListener on the main looper. deliverFix optionally looks up the
 * address on one daemon thread before posting to the main handler, and deliver drops anything that
 * arrives after stopLocation has cleared started. No network positioning is used, whereas the AMap
 * SDK's default high-accuracy mode also draws on it.
 */
public class AMapLocationClient {

    private static final ExecutorService GEOCODER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "AMapLocationClient-geocoder");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private volatile boolean started;

    private final LocationListener gpsListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliverFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        if (context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            deliverError(AMapLocation.ERROR_CODE_NO_PERMISSION, "no location permission");
            return;
        }
        if (locationManager == null || !locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER)
                || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            deliverError(AMapLocation.ERROR_CODE_NO_GPS_PROVIDER, "GPS provider missing or disabled");
            return;
        }
        if (option.isOnceLocation()) {
            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, gpsListener, Looper.getMainLooper());
        } else {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, option.getInterval(), 0,
                    gpsListener, Looper.getMainLooper());
        }
    }

    public void stopLocation() {
        started = false;
        if (locationManager != null) {
            locationManager.removeUpdates(gpsListener);
        }
    }

    private void deliverFix(Location location) {
        final AMapLocation fix = new AMapLocation(location);
        fix.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        if (!option.isNeedAddress()) {
            deliver(fix);
            return;
        }
        GEOCODER.execute(new Runnable() {
            @Override
            public void run() {
                // Where no Geocoder is present, or the lookup fails, the fix goes out with empty
                // address fields, whereas the AMap SDK fills these from its own reverse-geocoding
                // service.
                if (Geocoder.isPresent()) {
                    try {
                        List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                        if (found != null && !found.isEmpty()) {
                            Address a = found.get(0);
                            fix.setProvince(text(a.getAdminArea()));
                            fix.setCity(text(a.getLocality()));
                            fix.setDistrict(text(a.getSubLocality()));
                            fix.setStreet(text(a.getThoroughfare()));
                            fix.setAddress(text(a.getAddressLine(0)));
                        }
                    } catch (IOException e) {
                        // The fix still goes out, without an address.
                    }
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(fix);
                    }
                });
            }
        });
    }

    private void deliverError(int code, String info) {
        final AMapLocation error = new AMapLocation(LocationManager.GPS_PROVIDER);
        error.setErrorCode(code);
        error.setErrorInfo(info);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliver(error);
            }
        });
    }

    private void deliver(AMapLocation location) {
        if (started && listener != null) {
            listener.onLocationChanged(location);
        }
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}

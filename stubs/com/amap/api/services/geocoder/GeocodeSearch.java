// Stand-in for the AMap SDK's GeocodeSearch: reverse geocoding handed on to Android's Geocoder on
// a background thread; the listener gets the result on the main thread. rCode 1000 with the
// address lines joined as the formatted address; when the geocoder finds nothing, is missing or
// fails, an AMapException code and a null result. The point is passed to
// the Geocoder as it is, whichever coordinate type the query names.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "GeocodeSearch");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                RegeocodeResult result = null;
                int code = AMapException.CODE_AMAP_GEOCODER_FAILURE;
                if (Geocoder.isPresent()) {
                    try {
                        List<Address> found = new Geocoder(context).getFromLocation(
                                query.getPoint().getLatitude(), query.getPoint().getLongitude(), 1);
                        StringBuilder text = new StringBuilder();
                        if (found != null && !found.isEmpty()) {
                            Address a = found.get(0);
                            for (int i = 0; i <= a.getMaxAddressLineIndex(); i++) {
                                text.append(a.getAddressLine(i));
                            }
                            result = new RegeocodeResult(query, new RegeocodeAddress(text.toString()));
                            code = AMapException.CODE_AMAP_SUCCESS;
                        } else {
                            code = AMapException.CODE_AMAP_NO_RESULT;
                        }
                    } catch (IOException e) {
                        // Reported with the failure code.
                    }
                }
                final RegeocodeResult answer = result;
                final int rCode = code;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        target.onRegeocodeSearched(answer, rCode);
                    }
                });
            }
        });
    }
}

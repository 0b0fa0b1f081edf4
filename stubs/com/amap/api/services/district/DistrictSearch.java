// Stand-in for the AMap SDK's DistrictSearch: looks the query's keywords up with Android's
// Geocoder (getFromLocationName) on a background thread, and gives the listener, on the main
// thread, the first match as a district whose centre is the geocoded point. Code 1000 comes only
// with at least one district; no keywords, no match, or a missing or failing geocoder give the
// AMapException codes for those.
package com.amap.api.services.district;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class DistrictSearch {

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "DistrictSearch");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnDistrictSearchListener listener;
    private DistrictSearchQuery query;

    public DistrictSearch(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void searchDistrictAsyn() {
        final OnDistrictSearchListener target = listener;
        final String keywords = query.getKeywords();
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<DistrictItem> items = new ArrayList<>();
                int code;
                if (keywords == null || keywords.trim().isEmpty()) {
                    code = AMapException.CODE_AMAP_INVALID_PARAMETER;
                } else if (!Geocoder.isPresent()) {
                    code = AMapException.CODE_AMAP_GEOCODER_FAILURE;
                } else {
                    try {
                        // Unlike the AMap SDK, which searches its own district service and can
                        // list child districts, this stub asks Android's Geocoder for one match.
                        // It then names the district after the keywords as typed, not after an
                        // official name, and gives no sub-districts.
                        List<Address> found = new Geocoder(context).getFromLocationName(keywords, 1);
                        if (found != null && !found.isEmpty()) {
                            Address a = found.get(0);
                            items.add(new DistrictItem(keywords, new LatLonPoint(a.getLatitude(), a.getLongitude())));
                            code = AMapException.CODE_AMAP_SUCCESS;
                        } else {
                            code = AMapException.CODE_AMAP_NO_RESULT;
                        }
                    } catch (IOException e) {
                        code = AMapException.CODE_AMAP_GEOCODER_FAILURE;
                    }
                }
                final DistrictResult result = new DistrictResult(items, new AMapException(code));
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        target.onDistrictSearched(result);
                    }
                });
            }
        });
    }
}

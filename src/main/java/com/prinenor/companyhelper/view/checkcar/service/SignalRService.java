/*
 * Keeps a SignalR hub connection over server-sent events, subscribes it to GPS updates for a set
 * of devices, and hands each pushed GpsDataList to a registered callback. A client binds through
 * LocalBinder, sets a GpsChangeCallback, then passes device markers to setCarsValues. That call
 * queues a connect task on the single worker thread. The task replaces any earlier connection,
 * waits for the new one to start, registers the "handlerGps" handler, and posts a "sub" call
 * carrying the joined device numbers. onDestroy stops the connection, lets queued tasks exit early
 * and drops the callback.
 */
package com.prinenor.companyhelper.view.checkcar.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.prinenor.companyhelper.entity.otherentity.DeviceMarkerInfo;
import com.prinenor.companyhelper.entity.otherentity.GpsDataList;
import com.obvatra.commonlibrary.utils.AppUtils;
import com.obvatra.commonlibrary.utils.other.StringUtils;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.hubs.SubscriptionHandler1;
import microsoft.aspnet.signalr.client.transport.ClientTransport;
import microsoft.aspnet.signalr.client.transport.ServerSentEventsTransport;

public class SignalRService extends Service {
    /**
     * Replaced by each connect task on the worker thread, while onDestroy and sendUnSubGps read it
     * from the calling thread.
     */
    private HubConnection mHubConnection;
    private HubProxy mHubProxy;
    /**
     * Every non-null setCarsValues call queues another startSignalR task. The tasks run one at a
     * time, and each stops the previous connection before it replaces mHubConnection and mHubProxy.
     */
    private ExecutorService threadPool = Executors.newSingleThreadExecutor();
    private final IBinder mBinder = new LocalBinder();
    /**
     * The connect task reads this field when it runs, not when it was queued, so a later
     * setCarsValues before the task starts changes which devices get subscribed.
     */
    private List<DeviceMarkerInfo> mReturnValueList;
    /**
     * Read on every pushed update, so setting, replacing or clearing it affects the next update;
     * while it is null, updates are dropped.
     */
    private GpsChangeCallback mListener;
    /**
     * Cleared in onDestroy, so a task that runs after that returns before connecting, and one that
     * is connecting then stops its connection.
     */
    private volatile boolean isRunning = true;

    /**
     * A null list only clears the stored list; it neither connects nor disconnects.
     */
    public void setCarsValues(List<DeviceMarkerInfo> data) {
        this.mReturnValueList = data;
        if (data != null) {
            startSignalR();
        }
    }

    public void setGpsChangeListener(GpsChangeCallback listener) {
        this.mListener = listener;
    }


    public interface GpsChangeCallback {
        void gpsChanged(GpsDataList gpsDataList);
    }

    public class LocalBinder extends Binder {
        public SignalRService getService() {
            return SignalRService.this;
        }
    }


    @Override
    public void onDestroy() {
        // The connection is stopped first; shutdown still lets queued tasks run, and they then see
        // isRunning false and return without connecting.
        if (mHubConnection != null) {
            mHubConnection.stop();
        }
        isRunning = false;
        threadPool.shutdown();
        mListener = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Does nothing until a connect task has created both the connection and the proxy.
     */
    public void sendUnSubGps() {
        if (mHubConnection != null && mHubProxy != null) {
            mHubProxy.invoke("unSub");
        }

    }

    /**
     * The argument is the comma-joined device list, for example "A1,B2", as built by the connect
     * task.
     */
    public void sendSubGps(String arg) {
        mHubProxy.invoke("sub", arg);
    }


    private void startSignalR() {
        threadPool.execute(new Runnable() {
            @Override
            public void run() {
                if (!isRunning) {
                    return;
                }
                // Loads the Android platform component into the SignalR client before a connection
                // is built; every task repeats this.
                Platform.loadPlatformComponent(new AndroidPlatformComponent());
                // Stopping the earlier connection keeps at most one connection open from these
                // tasks.
                if (mHubConnection != null) {
                    mHubConnection.stop();
                }
                mHubConnection = new HubConnection("https://signalr.gps-service.example/signalr");
                mHubProxy = mHubConnection.createHubProxy("GpsHub");
                ClientTransport clientTransport = new ServerSentEventsTransport(mHubConnection.getLogger());
                SignalRFuture<Void> signalRFuture = mHubConnection.start(clientTransport);
                try {
                    // Blocks the worker thread until the connection is up; an interrupt or a
                    // failed start stops the connection and ends the task with no handler and no
                    // subscription, as does a service destroyed meanwhile.
                    signalRFuture.get();
                } catch (InterruptedException e) {
                    mHubConnection.stop();
                    Thread.currentThread().interrupt();
                    return;
                } catch (ExecutionException e) {
                    mHubConnection.stop();
                    return;
                }
                // The service may have been destroyed while start was blocking, so the new
                // connection is stopped instead of subscribed.
                if (!isRunning) {
                    mHubConnection.stop();
                    return;
                }
                mHubProxy.on("handlerGps",
                        new SubscriptionHandler1<GpsDataList>() {
                            @Override
                            public void run(GpsDataList gpsDataList) {
                                if (mListener != null) {
                                    mListener.gpsChanged(gpsDataList);
                                }
                            }
                        }
                        , GpsDataList.class);

                // Null markers are skipped: markers A, null, B give "A,B," and the trailing comma
                // is cut to "A,B". An empty list or all nulls leaves the string empty, so no
                // subscription is sent even though the connection and handler stay in place.
                String subGpsArg = "";
                for (DeviceMarkerInfo marker : mReturnValueList) {
                    if (marker != null) {
                        subGpsArg += marker.getDeviceNo() + ",";
                    }
                }
                if (StringUtils.isEmpty(subGpsArg)) {
                    return;
                }
                final String finalSubGpsArg = subGpsArg.substring(0, subGpsArg.length() - 1);
                // The subscription is posted through AppUtils.sHandler, so sendSubGps runs on that
                // handler's thread, not on the worker.
                AppUtils.sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        sendSubGps(finalSubGpsArg);
                    }
                });
            }
        });
    }
}

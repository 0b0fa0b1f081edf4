package com.prinenor.companyhelper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.prinenor.companyhelper.api.HttpInitialize;
import com.prinenor.companyhelper.app.AppApplication;
import com.prinenor.companyhelper.view.checkcar.activity.CheckCarBaseInformationActivity;
import com.prinenor.companyhelper.view.checkcar.service.SignalRService;
import com.obvatra.dialoglibrary.helper.Dialogue;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * Base of the tests that talk to the backend stand-in: a fresh one per test on a free loopback port, with
 * {@code server.url} pointing the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected BackendServer backend;
    protected ActivityController<CheckCarBaseInformationActivity> detail;
    private ServiceController<SignalRService> gps;

    @Before
    public void startBackend() throws Exception {
        // ButterKnife's @OnClick debounce is a static flag that a task posted by each click turns back on: a test
        // that ended before that task ran would leave every later click ignored.
        java.lang.reflect.Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.setBoolean(null, true);
        backend = BackendServer.start(0);
        System.setProperty("server.url", backend.url());
    }

    /**
     * Closes what a test left open: a dialog (the next test's first one would close it on a looper that no longer
     * has it), the vehicle detail and its GPS service (whose client would keep reconnecting to the stopped backend).
     */
    @After
    public void stopBackend() {
        Dialogue.dismiss();
        if (detail != null) detail.pause().stop().destroy();
        if (gps != null) gps.destroy();
        backend.stop();
    }

    /** The endpoint that the backend serves at path, for a test to wrap it. */
    @SuppressWarnings("unchecked")
    protected BackendServer.Endpoint endpoint(String path) throws Exception {
        java.lang.reflect.Field endpoints = BackendServer.class.getDeclaredField("endpoints");
        endpoints.setAccessible(true);
        return ((java.util.Map<String, BackendServer.Endpoint>) endpoints.get(backend)).get(path.toLowerCase());
    }

    /** Opens a vehicle's detail as a vehicle row does; the system binds the GPS service that the screen asks for. */
    protected CheckCarBaseInformationActivity openVehicleDetail(String plate, String phoneNumber) {
        Application app = RuntimeEnvironment.getApplication();
        gps = Robolectric.buildService(SignalRService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SignalRService.class),
                gps.get().onBind(null));
        Intent intent = new Intent(app, CheckCarBaseInformationActivity.class)
                .putExtra("car_information", plate).putExtra("phone_number", phoneNumber);
        detail = Robolectric.buildActivity(CheckCarBaseInformationActivity.class, intent).setup();
        idle();
        return detail.get();
    }

    /** Logs in as a seed user the way the login screens leave it: token, url and userId saved, header set. */
    protected void loginAs(String account) {
        com.google.gson.JsonObject user = null;
        for (com.google.gson.JsonElement e : backend.array("users")) {
            if (e.getAsJsonObject().get("Account").getAsString().equals(account)) user = e.getAsJsonObject();
        }
        AppApplication.preferencesUtils.put("token", backend.login(user));
        AppApplication.preferencesUtils.put("url", backend.url());
        AppApplication.preferencesUtils.putInt("userId", user.get("Id").getAsInt());
        HttpInitialize.getInstance().setToken();
    }

    /** The activity that launch or follow started last, to leave it (pause, stop, destroy). */
    protected static ActivityController<? extends Activity> started;

    protected static <A extends Activity> A launch(Class<A> activity, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity);
        if (extras != null) intent.putExtras(extras);
        ActivityController<A> controller = Robolectric.buildActivity(activity, intent).setup();
        started = controller;
        idle();
        return controller.get();
    }

    /** Starts the activity that `from` started last, as the system would. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started by " + from.getClass().getSimpleName(), next != null);
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            started = Robolectric.buildActivity(type, next).setup();
            idle();
            return started.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the next frame (layout of new rows) and lets ButterKnife's one-click-per-frame guard reset. */
    protected static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        frame();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (replies arrive on a background thread). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether a visible TextView under the activity's window shows exactly this text. */
    protected static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    protected static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

package com.prinenor.companyhelper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * "Starts the program": resolves the manifest's launcher activity, runs it, saves a screenshot, then follows
 * each screen it opens (the splash hands on after 2 s) and saves a screenshot of that one too. Run by
 * {@link AppLauncher} (its name does not match surefire's *Test patterns, so `mvn test` skips it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LaunchScreen {
    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) throw new IllegalStateException("no launcher activity in the manifest");
        File dir = new File(System.getProperty("screenshots", "target/screenshots"));
        System.out.println("Application: " + context.getClass().getName());
        for (int screen = 1; intent != null && screen <= 3; screen++) {
            Class<? extends Activity> activityClass =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            File png = Screenshots.capture(controller.get(),
                    new File(dir, "launch-" + screen + "-" + activityClass.getSimpleName() + ".png"));
            System.out.println("Launched:    " + activityClass.getName() + "\nScreenshot:  " + png.getAbsolutePath());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            intent = shadowOf(controller.get()).getNextStartedActivity();
        }
    }
}

package com.prinenor.companyhelper;

import backend.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * main(): starts the backend stand-in on a free loopback port and points the app at it (unless {@code server.url}
 * is given), then boots Robolectric through JUnitCore and runs {@link LaunchScreen}.
 * Start it with {@code mvn -q test-compile exec:exec@launch}.
 */
public final class AppLauncher {
    private AppLauncher() {}

    public static void main(String[] args) throws Exception {
        if (System.getProperty("server.url") == null) {
            System.setProperty("server.url", BackendServer.start(0).url());
        }
        // The same switch surefire's argLine sets: Robolectric 4.18.1 must instrument android-all itself.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = JUnitCore.runClasses(LaunchScreen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTestHeader());
            System.err.println(failure.getTrace());
        }
        boolean ok = result.wasSuccessful() && result.getRunCount() > 0;
        // Exit explicitly: Robolectric's "SDK 35 Main Thread" is not a daemon thread, so the JVM
        // (and exec:java, which joins non-daemon threads) would otherwise wait for ever.
        System.exit(ok ? 0 : 1);
    }
}

/*
 * Runs the splash screen under Robolectric directly, without the backend base class, and checks
 * where it leads. It goes to LoginActivity when the stored token is missing or empty, and to
 * MainActivity when a token is stored. screenAfterSplash() checks the version label, advances the
 * main looper 1900 ms with nothing started, then 200 ms more, which places the hand-off between
 * 1.9 and 2.1 seconds after setup.
 */
package com.prinenor.companyhelper.view.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.app.AppApplication;
import com.prinenor.companyhelper.view.login.activity.LoginActivity;
import com.prinenor.companyhelper.view.main.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The splash shows the version, then opens Login without a saved token and Home with one. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent screenAfterSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("V1.0.0", ((TextView) splash.findViewById(R.id.current_version)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        // Nothing may start before 1.9 s, so an early hand-off fails here.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void opensLoginWithoutTokenAndItsTwoForms() {
        assertEquals(LoginActivity.class.getName(), screenAfterSplash().getComponent().getClassName());

        // The login form first shows the account fields, and the phone tab replaces them with the
        // phone field.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(login.findViewById(R.id.et_username));
        login.findViewById(R.id.tv_phone_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(login.findViewById(R.id.et_phone_number));
    }

    @Test
    public void savedEmptyTokenStillOpensLogin() {
        // A distinct empty String instance, so this passes only if emptiness is judged by content
        // and not by identity with the literal.
        AppApplication.preferencesUtils.put("token", new String(""));
        assertEquals(LoginActivity.class.getName(), screenAfterSplash().getComponent().getClassName());
    }

    @Test
    public void opensHomeWithToken() {
        // Any non-empty token opens home.
        AppApplication.preferencesUtils.put("token", "abc");
        assertEquals(MainActivity.class.getName(), screenAfterSplash().getComponent().getClassName());
    }
}

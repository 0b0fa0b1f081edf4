/*
 * Submits the account login form and checks three outcomes. A good login starts MainActivity and
 * stores the token, server url and user id. A wrong password shows the server's message. An empty
 * password is refused on the device. submit() launches a fresh LoginActivity, fills both fields
 * and clicks login, then returns before any response, so each test waits for its own result.
 */
package com.prinenor.companyhelper.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.prinenor.companyhelper.BackendTest;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.app.AppApplication;
import com.prinenor.companyhelper.view.login.activity.LoginActivity;
import com.prinenor.companyhelper.view.main.activity.MainActivity;

import org.junit.Test;

/** Account login against the backend stand-in. */
public class AccountLoginTest extends BackendTest {

    private LoginActivity submit(String username, String password) {
        LoginActivity login = launch(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        return login;
    }

    @Test
    public void loginStoresTheSessionAndOpensHome() {
        LoginActivity login = submit("admin", "123456");
        // Peek leaves the intent in place, so the getNextStartedActivity below can still take it.
        waitUntil("home", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertFalse("".equals(AppApplication.preferencesUtils.get("token", "")));
        // The stored url is the server the login was sent to.
        assertEquals(backend.url(), AppApplication.preferencesUtils.get("url", ""));
        // The admin account's user id is 1.
        assertEquals(1, AppApplication.preferencesUtils.getInt("userId", 0));
        // Not remembered: the password is not kept.
        assertEquals("", AppApplication.preferencesUtils.get("password", ""));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = submit("admin", "bad");
        waitUntil("message", () -> shows(login, "用户名或密码错误"));
    }

    @Test
    public void emptyFieldIsCaughtBeforeAnyRequest() {
        LoginActivity login = submit("admin", "");
        // Only the main looper is idled, with no waitUntil, so the message has to come from the
        // local check, not from a reply.
        idle();
        assertEquals(true, shows(login, "密码不能为空"));
    }
}

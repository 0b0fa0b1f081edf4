/*
 * Covers login by phone number and SMS code: requesting a code, the 60-second resend countdown
 * shown on the same button, a wrong code and then the right one, and phone numbers refused either
 * on the device or by the server. phoneTab() switches the form to the phone tab before filling the
 * number. enterCode() fills the code and clicks login. The code the server issued is read from
 * backend.smsCodes, keyed by phone number.
 */
package com.prinenor.companyhelper.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.prinenor.companyhelper.BackendTest;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.app.AppApplication;
import com.prinenor.companyhelper.view.login.activity.LoginActivity;
import com.prinenor.companyhelper.view.main.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;

/** Login by phone and SMS code (the phone tab of LoginActivity). */
public class PhoneLoginTest extends BackendTest {
    /**
     * An eleven-digit registered number whose login yields user id 1.
     */
    private static final String PHONE = "13800000001";

    private LoginActivity phoneTab(String phone) {
        LoginActivity login = launch(LoginActivity.class, null);
        login.findViewById(R.id.tv_phone_login).performClick();
        idle();
        ((EditText) login.findViewById(R.id.et_phone_number)).setText(phone);
        return login;
    }

    private static void enterCode(LoginActivity login, String code) {
        ((EditText) login.findViewById(R.id.et_auth_code)).setText(code);
        login.findViewById(R.id.bt_login).performClick();
    }

    @Test
    public void codeCountdownThenWrongAndRightCode() {
        LoginActivity login = phoneTab(PHONE);
        TextView getCode = login.findViewById(R.id.tv_auth_code);
        getCode.performClick();
        waitUntil("code sent", () -> shows(login, "验证码已发送"));
        String code = backend.smsCodes.get(PHONE);
        assertFalse(getCode.isEnabled());
        // The countdown starts at 60, reads 30 after 30 s and resets after 61 s in all, when the
        // button is enabled again.
        assertEquals("重新发送60", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("重新发送30", getCode.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        // This picks a code that must differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        enterCode(login, code.equals("000000") ? "111111" : "000000");
        waitUntil("refusal", () -> shows(login, "验证码错误"));
        // A refused code starts no activity.
        assertEquals(null, shadowOf(login).peekNextStartedActivity());

        enterCode(login, code);
        waitUntil("home", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, AppApplication.preferencesUtils.getInt("userId", 0));
        // The session stored under the saved token records the phone it was opened with.
        assertEquals(PHONE, backend.sessions.get(AppApplication.preferencesUtils.get("token", "")).get("Phone").getAsString());
    }

    @Test
    public void malformedOrUnknownPhone() {
        // Ten digits, one short, so the format check refuses it before any request and no code is
        // recorded.
        LoginActivity login = phoneTab("1380000000");
        TextView getCode = login.findViewById(R.id.tv_auth_code);
        getCode.performClick();
        idle();
        assertTrue(shows(login, "手机号码格式不正确"));
        assertTrue(getCode.isEnabled());
        assertTrue(backend.smsCodes.isEmpty());

        ((EditText) login.findViewById(R.id.et_phone_number)).setText("13700000099");
        // An eleven-digit unregistered number passes the format check, and the server refuses it
        // without issuing a code.
        getCode.performClick();
        waitUntil("server's refusal", () -> shows(login, "该手机号未注册"));
        assertTrue(backend.smsCodes.isEmpty());
    }
}

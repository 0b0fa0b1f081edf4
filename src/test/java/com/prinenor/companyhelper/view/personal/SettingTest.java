package com.prinenor.companyhelper.view.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.prinenor.companyhelper.BackendTest;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.app.AppApplication;
import com.prinenor.companyhelper.view.login.activity.LoginActivity;
import com.prinenor.companyhelper.view.main.activity.MainActivity;
import com.prinenor.companyhelper.view.other.SplashActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Logout, settings, change password and feedback. */
public class SettingTest extends BackendTest {
    private MainActivity main;
    private PersonalActivity personal;

    private SettingActivity settings() {
        loginAs("admin");
        main = launch(MainActivity.class, null);
        shadowOf(main).getNextStartedActivity(); // its permission request
        main.findViewById(R.id.main_personal).performClick();
        personal = (PersonalActivity) follow(main);
        personal.findViewById(R.id.item_setting).performClick();
        return (SettingActivity) follow(personal);
    }

    /** Lets earlier alerts go (they last 2 s), then fills the form and sends it. */
    private static void submit(Activity form, int[] fields, String... values) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        for (int i = 0; i < fields.length; i++) ((EditText) form.findViewById(fields[i])).setText(values[i]);
        form.findViewById(R.id.bt_confirm).performClick();
        idle();
    }

    @Test
    public void logoutFinishesEverythingAndTheNextStartOpensLogin() {
        SettingActivity setting = settings();
        AppApplication.preferencesUtils.put("is_remember", true);
        setting.findViewById(R.id.bt_out_login).performClick();
        assertTrue(main.isFinishing() && personal.isFinishing() && setting.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", AppApplication.preferencesUtils.get("token", "x"));
        assertEquals(false, AppApplication.preferencesUtils.get("is_remember", true));

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cacheVersionUpdateAboutAndDiagnostics() throws Exception {
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        new File(cache, "img").mkdirs();
        Files.write(new File(cache, "a.bin").toPath(), new byte[1024]);
        Files.write(new File(cache, "img/b.bin").toPath(), new byte[1536]);
        // Straight to the screen: on the way through Home, Glide caches the menu icons there too.
        loginAs("admin");
        SettingActivity setting = launch(SettingActivity.class, null);
        assertEquals("设置", text(setting, R.id.title_center));
        assertEquals("2.5K", text(setting, R.id.tv_cache));
        assertEquals("1.0.0", text(setting, R.id.tv_version_name));

        setting.findViewById(R.id.item_clear).performClick();
        idle();
        assertEquals("0K", text(setting, R.id.tv_cache));
        assertEquals(0, cache.listFiles().length);
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "缓存清除完毕") != null);

        setting.findViewById(R.id.item_check_update).performClick();
        idle();
        assertEquals("你已经是最新版了", ShadowToast.getTextOfLatestToast());
        setting.findViewById(R.id.item_about).performClick();
        assertTrue(shows(follow(setting), "关于我们"));
        setting.findViewById(R.id.item_error_diagnostics).performClick();
        assertEquals(ErrorDiagnosticsActivity.class, follow(setting).getClass());
    }

    @Test
    public void passwordRulesThenTheServerChangesIt() {
        SettingActivity setting = settings();
        setting.findViewById(R.id.item_change_password).performClick();
        Activity form = follow(setting);
        int[] fields = {R.id.et_old_password, R.id.et_new_password, R.id.et_confirm_password};
        String[][] refused = {
                {"", "abcdef", "abcdef", "原密码不能为空"},
                {"123456", "  ", "abcdef", "新密码不能为空"},
                {"123456", "abcdef", "", "确认密码不能为空"},
                {"123456", "abcde", "abcde", "新密码长度为6-16位，请重新输入"},
                {"123456", "abcdefghijklmnopq", "abcdefghijklmnopq", "新密码长度为6-16位，请重新输入"},
                {"123456", " 123456 ", "123456", "新密码和原密码一致，请重新输入"},
                {"123456", "abcdef", "abcdeg", "两次输入新密码不一致，请重新输入"},
        };
        for (String[] c : refused) {
            submit(form, fields, c[0], c[1], c[2]);
            assertTrue(c[3], shows(form, c[3]));
        }
        submit(form, fields, "654321", "abcdef", "abcdef");
        waitUntil("server's refusal", () -> shows(form, "原密码错误"));
        submit(form, fields, "123456", "abcdefghijklmnop", "abcdefghijklmnop");
        waitUntil("changed", () -> shows(form, "修改成功"));

        LoginActivity login = launch(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.et_username)).setText("admin");
        ((EditText) login.findViewById(R.id.et_password)).setText("abcdefghijklmnop");
        login.findViewById(R.id.bt_login).performClick();
        waitUntil("home", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackNeedsASuggestionAndIsStored() {
        SettingActivity setting = settings();
        setting.findViewById(R.id.item_feed_back).performClick();
        Activity form = follow(setting);
        int[] fields = {R.id.et_content, R.id.et_contact};
        int before = backend.array("feedback").size();
        submit(form, fields, "   ", "13800000001");
        assertTrue(shows(form, "请输入类容"));

        submit(form, fields, "定位偶尔不刷新", "13800000001");
        waitUntil("stored", () -> shows(form, "提交成功"));
        assertEquals(before + 1, backend.array("feedback").size());
        com.google.gson.JsonObject stored = backend.array("feedback").get(before).getAsJsonObject();
        assertEquals("定位偶尔不刷新", stored.get("Suggest").getAsString());
        assertEquals("13800000001", stored.get("Contact").getAsString());
        assertEquals(1, stored.get("UserId").getAsInt());
    }
}

/*
 * Walks the settings screen reached from the personal centre: each test logs in, follows a chain
 * of clicks that settle the app, and checks view texts, toasts, the server's recorded state and
 * the app's login singleton. The first test takes one SetActivity through its rows in turn and
 * logs out last, because logging out ends the session and finishes the main screen. The phone and
 * password tests fill multi-step forms with the codes the server recorded as sent. account, text
 * and type are small lookups shared by the tests.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Utils.api.ApiClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The settings, from the personal centre: update check, cache, theme, log out, phone number, password, business. */
public class SettingsTest extends AppRun {

    @Test
    public void theUpdateCheckCacheThemeAndBusinessRowsAndLoggingOut() throws IOException {
        Screen main = login();
        File cached = new File(main.activity.getCacheDir(), "page.cache");
        // A 4096-byte file in the cache directory makes the cache label non-empty and gives
        // clearing something to delete.
        Files.write(cached.toPath(), new byte[4096]);
        assertTrue(ApiClient.versionXmlUrl.startsWith(server.url() + "/"));   // the update description, on the configured server
        // ib_mine opens the personal centre and iv_set its settings screen.
        Screen set = click(click(main, R.id.ib_mine), R.id.iv_set);
        assertEquals("SetActivity", set.name());

        Screen screen = click(set, R.id.rlCheckingUpdate);                  // the description offers version 2
        assertEquals("SetActivity + AlertDialog", screen.name());
        assertTrue(screen.texts().contains("发现新版本 1.1.0"));
        assertTrue(screen.texts().stream().anyMatch(t -> t.startsWith("新增资质到期提醒 & 订单优化")));   // the whole text, past its entity
        // The dialog is dismissed so that later clicks reach the settings screen below it.
        screen.dialog.dismiss();

        assertFalse(text(set, R.id.tv_cache).isEmpty());
        click(set, R.id.rl_clean);
        assertFalse(cached.exists());
        // Once cleared, the file is gone and the cache label is blank.
        assertEquals("", text(set, R.id.tv_cache));

        assertEquals(View.VISIBLE, set.view(R.id.viewCover).getVisibility());   // no activity theme now
        click(set, R.id.viewCover);
        assertEquals("当前没有活动主题", ShadowToast.getTextOfLatestToast());

        assertEquals(View.VISIBLE, set.view(R.id.rlSwitchBusiness).getVisibility());   // this account may switch business
        screen = click(set, R.id.rlSwitchBusiness);
        assertEquals("SwitchBusinessActivity", screen.name());
        // The library's WebView wraps a platform WebView, and getView yields it so that
        // Robolectric's shadow can report the last URL loaded.
        android.webkit.WebView page = (android.webkit.WebView) ((com.tencent.smtt.sdk.WebView) screen.activity.findViewById(R.id.webSwitchBusiness)).getView();
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server.url() + "/enterprises.html?userId=1001&"));
        assertTrue(screen.texts().contains("切换企业"));                      // the title bar: its title and back arrow, no file name
        assertTrue(screen.texts().stream().noneMatch(t -> t.startsWith("res/")));
        // A width above zero shows the back arrow was laid out with an image, not left empty.
        assertTrue(screen.view(R.id.imgLeft).getWidth() > 0);
        click(screen, R.id.imgLeft);
        assertTrue(screen.activity.isFinishing());

        // Log out comes last: it finishes the main screen and clears the login, both checked
        // below.
        screen = click(set, R.id.tv_logout);
        assertEquals("LoginActivity", screen.name());
        assertFalse(MyApplication.getInstance().isLoggedIn());
        assertTrue(main.activity.isFinishing());
    }

    @Test
    public void changingThePhoneNumberTakesTheCodesOfTheOldAndTheNewNumber() {
        Screen main = login();
        Screen screen = click(click(click(main, R.id.ib_mine), R.id.iv_set), R.id.rl_phone);
        assertEquals("ChangePhoneActivity", screen.name());
        assertEquals("13800000001", text(screen, R.id.et_phone));          // the old number, fixed
        screen = click(screen, R.id.tv_code);
        // server.sentCode returns the code the server recorded for that number, so the form gets
        // the real code.
        type(screen, R.id.et_code, server.sentCode("13800000001"));
        screen = click(screen, R.id.tv_next);

        // The second step stays on the same activity, which swaps its label and field for the new
        // number.
        assertEquals("ChangePhoneActivity", screen.name());                 // the second step: the new number
        assertEquals("新手机号码：", text(screen, R.id.tv_phone));
        type(screen, R.id.et_phone, "13800000004");                         // renhe's
        screen = click(screen, R.id.tv_code);
        type(screen, R.id.et_code, server.sentCode("13800000004"));
        screen = click(screen, R.id.tv_next);
        // A number held by another account is refused, and the screen stays open for another try.
        assertEquals("该手机号已被使用", ShadowToast.getTextOfLatestToast());
        Screen second = screen;
        type(second, R.id.et_phone, "13800000009");
        click(second, R.id.tv_code);
        type(second, R.id.et_code, server.sentCode("13800000009"));
        // The returned screens are ignored, since every later check reads toasts, second or the
        // server's state.
        click(second, R.id.tv_next);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(second.activity.isFinishing());
        // The change reaches both the server's account record and the app's cached user info.
        assertEquals("13800000009", account("demo").get("mobile").getAsString());
        assertEquals("13800000009", MyApplication.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void changingThePasswordTakesTheCodeSentToTheAccountsNumber() {
        Screen main = login("demo2", "demo5678");
        Screen screen = click(click(click(main, R.id.ib_mine), R.id.iv_set), R.id.rl_password);
        assertEquals("ChangePasswordActivity", screen.name());
        screen = click(screen, R.id.tv_send_code);
        // demo2's code goes to 13800000001, the number this account's code is sent to.
        String code = server.sentCode("13800000001");
        type(screen, R.id.et_new_password, "other5678");
        type(screen, R.id.et_password_again, "other5679");
        type(screen, R.id.et_code, code);
        click(screen, R.id.tv_change);
        assertEquals("两次输入的新密码不同", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_password_again, "other5678");
        // Picks a code that differs from the sent one: 000000, or 111111 when 000000 is the real
        // code.
        type(screen, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(screen, R.id.tv_change);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_code, code);
        click(screen, R.id.tv_change);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.activity.isFinishing());
        assertEquals("other5678", account("demo2").get("password").getAsString());
    }

    /**
     * Scans the server's accounts for the first loginName that matches and returns null if none
     * does, so a caller chaining get would then throw.
     */
    private static JsonObject account(String loginName) {
        for (JsonElement a : server.state().getAsJsonArray("accounts")) {
            if (a.getAsJsonObject().get("loginName").getAsString().equals(loginName)) return a.getAsJsonObject();
        }
        return null;
    }

    private static String text(Screen screen, int id) {
        return ((TextView) screen.view(id)).getText().toString();
    }

    /**
     * setText replaces whatever the field already held.
     */
    private static void type(Screen screen, int id, String text) {
        ((EditText) screen.view(id)).setText(text);
    }
}

/*
 * Drives the two-step password reset from the login screen and reads the stored password back from
 * server.state(). verify() fills the first step with a name, a mobile and a code, and returns
 * whatever screen follows next. It types the code the server recorded as sent unless the test
 * supplies one. One test completes the reset and logs in with the new password. The other checks
 * that each refused first step stays open, leaving demo2's password and the login state unchanged.
 * The refusals are a wrong code, a name whose account has another number, and an empty name.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonElement;
import com.misatia.sxpt.Application.MyApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Resetting a forgotten password in two steps, from the login screen. */
public class ForgetPasswordTest extends AppRun {

    @Test
    public void aVerifiedNameAndNumberGetANewPasswordThatLogsIn() {
        Screen login = loginScreen();
        Screen screen = verify(login, "demo", "13800000001", null);
        assertEquals("ForgetPasswordTwoActivity", screen.name());
        Screen two = screen;
        type(two, R.id.et_new_password, "fresh5678");
        // The confirmation differs by one character, so complete is refused with the mismatch
        // toast.
        type(two, R.id.et_affirm_password, "fresh5679");
        click(two, R.id.tv_complete);
        assertEquals("确认新密码与输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        type(two, R.id.et_affirm_password, "fresh5678");
        click(two, R.id.tv_complete);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The second step finishes; the login Screen captured before is still the one to type
        // into.
        assertTrue(two.activity.isFinishing());                             // back to the login screen
        assertEquals("fresh5678", password("demo"));
        type(login, R.id.et_username, "demo");
        type(login, R.id.et_password, "fresh5678");
        assertEquals("MainActivity", click(login, R.id.tv_login).name());
    }

    @Test
    public void aWrongCodeANumberNotTheAccountsOrNoUserNameIsRefused() {
        Screen login = loginScreen();
        // With a supplied code, verify types 000000 as given, or 111111 if 000000 happens to be
        // the sent code.
        Screen screen = verify(login, "demo2", "13800000001", "000000");
        assertEquals("ForgetPasswordActivity", screen.name());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // 13800000001 is demo's number, not renhe's.
        screen = verify(login, "renhe", "13800000001", null);                // renhe's number is another
        assertEquals("ForgetPasswordActivity", screen.name());
        assertEquals("用户名与手机号不匹配", ShadowToast.getTextOfLatestToast());
        screen = verify(login, "", "13800000006", null);                    // no user name: the branch's own words
        assertEquals("ForgetPasswordActivity", screen.name());
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // demo2 keeps its stored password after the refused attempts.
        assertEquals("demo5678", password("demo2"));
        assertFalse(MyApplication.getInstance().isLoggedIn());
    }

    /** The first step: account name, number, the SMS code sent to it (or the code given), next. */
    private Screen verify(Screen login, String name, String mobile, String code) {
        Screen screen = click(login, R.id.tv_forgerPassword);
        assertEquals("ForgetPasswordActivity", screen.name());
        type(screen, R.id.et_username, name);
        type(screen, R.id.et_phone, mobile);
        screen = click(screen, R.id.tv_send_code);
        // This is read after tv_send_code, so it is the code sent for this mobile on this attempt.
        String sent = server.sentCode(mobile);
        // A null code types the sent one. A given code is typed as is, unless it equals the sent
        // code, in which case 111111 is typed. For example, with 000000 sent and 000000 given,
        // 111111 goes in.
        type(screen, R.id.et_code, code == null ? sent : code.equals(sent) ? "111111" : code);
        return click(screen, R.id.tv_next);
    }

    private static String password(String loginName) {
        // A linear scan of accounts by loginName; null if none matches.
        for (JsonElement a : server.state().getAsJsonArray("accounts")) {
            if (a.getAsJsonObject().get("loginName").getAsString().equals(loginName)) return a.getAsJsonObject().get("password").getAsString();
        }
        return null;
    }

    private static void type(Screen screen, int id, String text) {
        ((EditText) screen.view(id)).setText(text);
    }
}

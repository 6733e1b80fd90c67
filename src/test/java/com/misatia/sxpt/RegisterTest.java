/*
 * Registers buyer accounts from the login screen against the test server. form fills every field
 * with valid values, taking the SMS code the server issued, and ticks both agreement boxes. Each
 * test then either completes the form or changes one field to hit a check. Accounts are looked up
 * in the server's stored "accounts" array by login name.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.misatia.sxpt.Application.MyApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Registering a buyer account from the login screen. */
public class RegisterTest extends AppRun {

    /**
     * A completed form creates the account with the typed and picked values and logs it in at
     * once. It also gives the new user a newcomer coupon, shown in a dialog over the success
     * screen.
     */
    @Test
    public void registeringCreatesTheAccountLogsInAndOffersTheNewcomersCoupon() {
        Screen screen = form("13900000009", "xinyao", "新药房");
        screen = click(screen, R.id.tv_complete);

        assertEquals("RegisterSucceedActivity + CouponDialog", screen.name());
        JsonObject account = account("xinyao");
        assertEquals("xinyao123", account.get("password").getAsString());
        assertEquals("13900000009", account.get("mobile").getAsString());
        assertEquals("新药房", account.get("companyName").getAsString());
        assertEquals("440104", account.get("areaId").getAsString());          // 广东 广州市 越秀区, as picked
        // A new account starts with certificate audit status "-1".
        assertEquals("-1", account.get("certificateAuditStatus").getAsString());
        assertTrue(MyApplication.getInstance().isLoggedIn());                 // logged in at once
        assertEquals(account.get("userId").getAsString(), MyApplication.getInstance().getUserInfo().getUserId());
        // The invite code must be exactly six characters, each a digit or an uppercase A–F.
        assertTrue(account.get("inviteCode").getAsString().matches("[0-9A-F]{6}"));   // a code of its own to invite others with
        assertEquals(account.get("inviteCode").getAsString(), MyApplication.getInstance().getUserInfo().getInviteCode());
        boolean coupon = false;
        // The flag becomes true if any stored coupon belongs to the new user id.
        for (JsonElement c : server.state().getAsJsonArray("coupons")) coupon |= c.getAsJsonObject().get("userId").equals(account.get("userId"));
        assertTrue(coupon);
    }

    @Test
    public void theFormIsCheckedAndAWrongCodeIsRefused() {
        Screen screen = form("13900000008", "xinyao2", "新药房二店");
        // form already ticked the terms box, so this second click unticks it.
        click(screen, R.id.iv_agree);                                        // untick the terms
        screen = click(screen, R.id.tv_complete);
        assertEquals("请先同意云禾条款", ShadowToast.getTextOfLatestToast());
        click(screen, R.id.iv_agree);
        type(screen, R.id.et_affirm_password_pt, "xinyao124");
        screen = click(screen, R.id.tv_complete);
        assertEquals("两次密码不同，请确认密码！", ShadowToast.getTextOfLatestToast());

        type(screen, R.id.et_affirm_password_pt, "xinyao123");
        String sent = server.sentCode("13900000008");
        // The wrong code always differs from the sent one: 111111 if the server sent 000000,
        // otherwise 000000.
        type(screen, R.id.et_code, sent.equals("000000") ? "111111" : "000000");
        screen = click(screen, R.id.tv_complete);

        assertEquals("RegisterActivity", screen.name());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A refused code leaves no account stored and no one logged in.
        assertEquals(null, account("xinyao2"));
        assertFalse(MyApplication.getInstance().isLoggedIn());
    }

    /** The registration form filled in as a user does: number and its SMS code, name, password twice, company, region, street, terms. */
    private Screen form(String mobile, String name, String company) {
        Screen screen = click(loginScreen(), R.id.tv_register);
        assertEquals("RegisterActivity", screen.name());
        type(screen, R.id.et_phone, mobile);
        // The code must be requested before server.sentCode can return it for this number.
        screen = click(screen, R.id.tv_send_code);
        type(screen, R.id.et_code, server.sentCode(mobile));
        type(screen, R.id.et_username, name);
        type(screen, R.id.et_password_pt, "xinyao123");
        type(screen, R.id.et_affirm_password_pt, "xinyao123");
        type(screen, R.id.et_company_name, company);
        // Indexes 1, 0 and 1 pick the province, city and district, and the field shows the three
        // names joined without spaces.
        screen = pick(click(screen, R.id.rl_select_address), 1, 0, 1);      // 广东 广州市 越秀区
        assertEquals("广东广州市越秀区", ((TextView) screen.view(R.id.tv_select_company)).getText().toString());
        screen = click(click(screen, R.id.tv_select_street), R.id.right_button);  // the first street
        assertEquals("北京街道", ((TextView) screen.view(R.id.tv_select_street)).getText().toString());
        // Both agreement boxes start unticked here, so one click each ticks them.
        click(screen, R.id.iv_agree);
        return click(screen, R.id.iv_agree2);
    }

    private static void type(Screen screen, int id, String text) {
        ((EditText) screen.view(id)).setText(text);
    }

    /**
     * Returns the first stored account with this login name, or null if none has it.
     */
    private static JsonObject account(String loginName) {
        for (JsonElement a : server.state().getAsJsonArray("accounts")) {
            if (a.getAsJsonObject().get("loginName").getAsString().equals(loginName)) return a.getAsJsonObject();
        }
        return null;
    }
}

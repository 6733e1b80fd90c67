/*
 * Walks the first-run path: accepting the terms, passing the welcome guide and reaching
 * LoginActivity. It then logs in either with a name and password or with an SMS code read back
 * from the server's record of sent codes. A phone number shared by two companies opens a picker,
 * and the chosen row decides which user id is logged in; a number with one company logs straight
 * in. Each test checks the resulting screen name and MyApplication's login state and user id. The
 * last test checks that a short number and a wrong code are refused with toasts.
 */
package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.misatia.sxpt.Application.MyApplication;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Logging in, from the start, with the seeded account's name and password, or with an SMS code and a company. */
public class LoginTest extends AppRun {

    @Test
    public void loggingInWithNameAndPasswordReachesTheMainScreen() {
        // The first screen's right_button accepts the terms, and only then does the welcome guide
        // appear.
        Screen screen = click(start(), R.id.right_button);       // agree to the terms
        assertEquals("WelcomeActivity", screen.name());           // first-run guide
        screen = click(passGuide(screen), R.id.tv_go);
        assertEquals("LoginActivity", screen.name());             // not logged in yet

        ((EditText) screen.view(R.id.et_username)).setText("demo");
        ((EditText) screen.view(R.id.et_password)).setText("demo1234");
        screen = click(screen, R.id.tv_login);

        assertEquals("MainActivity", screen.name());
        assertTrue(MyApplication.getInstance().isLoggedIn());
        assertEquals("1001", MyApplication.getInstance().getUserInfo().getUserId());
    }

    @Test
    public void loggingInWithAnSmsCodeOffersTheNumbersCompaniesAndLogsIntoThePickedOne() {
        Screen screen = click(loginScreen(), R.id.tv_my);   // the SMS code tab
        ((EditText) screen.view(R.id.et_username)).setText("13800000001");
        screen = click(screen, R.id.tv_send_code);
        ((EditText) screen.view(R.id.et_password)).setText(server.sentCode("13800000001"));
        screen = click(screen, R.id.tv_login);

        assertEquals("LoginActivity + StorePickDialog", screen.name());   // two companies share the number
        assertTrue(screen.texts().containsAll(Arrays.asList("康宁大药房", "康宁大药房西城店")));
        // Row index 1 is the second company, whose account is user 1002, as asserted below.
        screen = clickItem(screen, R.id.rv_store, 1);
        screen = click(screen, R.id.tv_login);

        assertEquals("MainActivity", screen.name());
        assertTrue(MyApplication.getInstance().isLoggedIn());
        assertEquals("1002", MyApplication.getInstance().getUserInfo().getUserId());
        // The session is marked as a phone login, unlike the password login of the first test.
        assertTrue(MyApplication.getInstance().getUserInfo().isPhoneLogin());
    }

    @Test
    public void aNumberWithOneCompanyLogsInToItWithoutAPick() {
        Screen screen = click(loginScreen(), R.id.tv_my);
        ((EditText) screen.view(R.id.et_username)).setText("13800000004");
        screen = click(screen, R.id.tv_send_code);
        ((EditText) screen.view(R.id.et_password)).setText(server.sentCode("13800000004"));
        screen = click(screen, R.id.tv_login);

        // startsWith lets the main screen carry a dialog or popup, which would add " + name" to
        // the screen name.
        assertTrue(screen.name().startsWith("MainActivity"));
        assertEquals("1004", MyApplication.getInstance().getUserInfo().getUserId());
    }

    @Test
    public void aWrongSmsCodeOrAShortNumberIsRefused() {
        Screen screen = click(loginScreen(), R.id.tv_my);
        ((EditText) screen.view(R.id.et_username)).setText("1380000000");
        // Ten digits, one short of a mobile number, so asking for a code is refused with a toast.
        screen = click(screen, R.id.tv_send_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.view(R.id.et_username)).setText("13800000001");
        screen = click(screen, R.id.tv_send_code);
        // Picks a six-digit code that differs from the one sent: 111111 if the sent code happens
        // to be 000000, otherwise 000000.
        String wrong = server.sentCode("13800000001").equals("000000") ? "111111" : "000000";
        ((EditText) screen.view(R.id.et_password)).setText(wrong);
        screen = click(screen, R.id.tv_login);

        assertEquals("LoginActivity", screen.name());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After the refused code the account is still logged out.
        assertFalse(MyApplication.getInstance().isLoggedIn());
    }
}

package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.misatia.sxpt.Application.MyApplication;

import org.junit.Test;

/** Job 3: logging in, from the start, with the seeded account's name and password. */
public class LoginTest extends AppRun {

    @Test
    public void loggingInWithNameAndPasswordReachesTheMainScreen() {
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
}

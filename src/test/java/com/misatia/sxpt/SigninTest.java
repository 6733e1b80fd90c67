package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The daily sign-in, which earns star coins once a day. */
public class SigninTest extends AppRun {

    private static String text(Screen screen, int id) {
        return ((TextView) screen.view(id)).getText().toString();
    }

    @Test
    public void signingInEarnsTheDaysStarCoinsOncePerDay() {
        Screen signin = click(click(login(), R.id.ib_mine), R.id.rl_qd);
        assertEquals("SigninActivity", signin.name());
        assertEquals("120", text(signin, R.id.tv_integral));
        assertEquals("2天，今日签到可领取15", text(signin, R.id.tv_signin_count));

        signin = click(signin, R.id.tv_sign);
        assertEquals("135", text(signin, R.id.tv_integral));
        assertEquals("3天，明日签到可领取30", text(signin, R.id.tv_signin_count));

        // a second press the same day is refused on the spot
        signin = click(signin, R.id.tv_sign);
        assertEquals("您今天已签到", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.requests().stream().filter("/accounts/signin.do"::equals).count());

        // the star coins are on the account, with their record on top
        Screen points = click(signin, R.id.ll_integral);
        assertEquals("MyIntegralActivity", points.name());
        assertEquals("135", text(points, R.id.tv_use_integral));
        assertEquals("30", text(points, R.id.tv_sigin_integral));
        List<String> texts = points.texts();
        int first = texts.indexOf("支出") + 1;                        // the first record, after the tabs
        assertEquals(List.of("签到", "+15"), List.of(texts.get(first), texts.get(first + 2)));
    }

    @Test
    public void theHomePagesSignInLinkShowsTheAccountsDaysFromTheServer() {
        Screen main = login();
        jsObj(main).toSign();                                          // no sign-in extras with it
        Screen signin = settle(main.activity);
        assertEquals("SigninActivity", signin.name());
        assertEquals("120", text(signin, R.id.tv_integral));
        assertEquals("2天，今日签到可领取15", text(signin, R.id.tv_signin_count));
    }
}

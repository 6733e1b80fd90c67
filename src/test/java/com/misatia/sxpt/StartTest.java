package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Module.Launch.WelcomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The start: the app launched from its launcher under its application, against the server stand-in,
 * followed to the screen it settles on. `mvn -B test -Dtest=StartTest` prints the first screen and its
 * texts and saves its picture to target/start.png.
 */
public class StartTest extends AppRun {

    @Test
    public void startSettlesOnTheFirstLaunchAgreement() throws Exception {
        Screen screen = start();
        System.out.println("The app settled on: " + screen.name());
        for (String text : screen.texts()) System.out.println("  | " + text);
        System.out.println("Picture: " + screen.save("target/start.png"));

        assertEquals("SplashActivity + TwoButtonDialog", screen.name());
        assertTrue(screen.texts().contains("同意"));
        // on the way in, the app asked the server for its contact info and areas
        assertTrue(server.requests().contains("/home/getServicePhone"));
        assertTrue(server.requests().contains("/sysArea/getAllAddr"));
    }

    @Test
    public void agreeingShowsTheSplashPictureAndItsCountdownThenTheGuideThenLogin() {
        Screen splash = start();
        splash.view(R.id.right_button).performClick();             // 同意
        ImageView picture = splash.activity.findViewById(R.id.sv_pic);
        TextView skip = splash.activity.findViewById(R.id.tv_time);
        runUntil(() -> skip.getText().length() > 0);                  // the server named a picture: the countdown starts
        assertEquals("跳过 3s", skip.getText().toString());              // 4 s, shown in whole seconds
        runUntil(() -> shown(picture));                              // the placeholder gives way to the picture
        assertTrue(splash.activity.findViewById(R.id.tv_time).isShown());

        Screen guide = settle(splash.activity);                      // the countdown runs out
        assertEquals("WelcomeActivity", guide.name());
        ViewPager pages = guide.activity.findViewById(R.id.in_viewpager);
        assertEquals(3, pages.getAdapter().getCount());
        assertFalse(guide.view(R.id.tv_go).isShown());
        pages.setCurrentItem(2);
        settle(guide.activity);
        assertTrue(guide.view(R.id.tv_go).isShown());                // only the last page leads on

        Screen next = click(guide, R.id.tv_go);
        assertEquals("LoginActivity", next.name());                  // not logged in yet
        assertEquals("请登陆后操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLaterLaunchGoesStraightToTheSplashPictureAndOnToTheMainScreen() {
        Screen login = click(passGuide(click(start(), R.id.right_button)), R.id.tv_go);   // the first launch, as above
        ((EditText) login.view(R.id.et_username)).setText("demo");
        ((EditText) login.view(R.id.et_password)).setText("demo1234");
        assertEquals("MainActivity", click(login, R.id.tv_login).name());
        int pictures = count("/gw/base/storeBizPic/getList");

        Screen main = start();
        assertEquals("MainActivity", main.name());                   // no agreement, no guide: logged in
        assertEquals(pictures + 1, count("/gw/base/storeBizPic/getList"));   // the splash picture was asked for on the way
    }

    @Test
    public void eitherAnswerGoesOnAndTappingTheLinkedPictureOpensItsPageOverTheGuide() {
        Screen splash = start();
        splash.view(R.id.left_button).performClick();              // 暂不使用: goes on all the same
        ImageView picture = splash.activity.findViewById(R.id.sv_pic);
        runUntil(() -> shown(picture));
        picture.performClick();

        Screen page = settle(splash.activity);
        assertEquals("StoreWebActivity", page.name());
        assertEquals(server.url() + "/activity/spring.html", page.activity.getIntent().getStringExtra("url"));
        assertEquals("开屏", page.activity.getIntent().getStringExtra("title"));
        assertTrue(MyApplication.getInstance().getActivityStack().hasActivity(WelcomeActivity.class));   // under it
    }

    private static boolean shown(ImageView picture) {
        return picture.getDrawable() != null && !(picture.getDrawable() instanceof ColorDrawable);
    }

    private static int count(String path) {
        return (int) server.requests().stream().filter(path::equals).count();
    }

    /** Runs the app's main looper in small steps until the condition holds (the server answers on other threads). */
    private static void runUntil(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("the screen did not get there", condition.getAsBoolean());
    }
}

package com.misatia.sxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The start: the app launched from its launcher under its application, against the server stand-in,
 * followed to the screen it settles on. `mvn -B test -Dtest=StartTest` prints that screen and its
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
}

package com.misatia.sxpt.Application;

import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.api.ApiClient;

/**
 * Robolectric puts this class in place of MyApplication in the tests. It points the app's own server
 * setting at the server stand-in that the test started (its address in the system property SERVER),
 * before the application's first request; the rest is MyApplication as it is.
 */
public class TestMyApplication extends MyApplication {

    public static final String SERVER = "sxpt.server";

    @Override
    public void onCreate() {
        freshProcess();
        ApiClient.setBaseUrl(System.getProperty(SERVER));
        super.onCreate();
    }

    /**
     * Each test runs the app as a new install in a new process; but the tests share one JVM, so the statics
     * that outlive an application (the preference holder bound to the previous test's preferences, the
     * launch state) are set back to what a new process starts with.
     */
    private static void freshProcess() {
        try {
            java.lang.reflect.Field prefs = AppPrefs.class.getDeclaredField("instance");
            prefs.setAccessible(true);
            prefs.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        launchState = -1;
    }
}

package com.misatia.sxpt.Application;

import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.toast.ActivityStack;

import org.greenrobot.eventbus.EventBus;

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
     * launch state, and the event bus and activity stack that still hold the previous tests' screens) are
     * set back to what a new process starts with.
     */
    private static void freshProcess() {
        try {
            java.lang.reflect.Field prefs = AppPrefs.class.getDeclaredField("instance");
            prefs.setAccessible(true);
            prefs.set(null, null);
            for (String name : new String[]{"instance", "activityStack"}) {
                java.lang.reflect.Field stack = ActivityStack.class.getDeclaredField(name);
                stack.setAccessible(true);
                stack.set(null, null);
            }
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        launchState = -1;
    }
}

package com.misatia.sxpt.Application;

import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.toast.ActivityStack;

import org.greenrobot.eventbus.EventBus;

/**
 * Robolectric puts this class in place of MyApplication in the tests. It points the app's own server
 * setting at the server stand-in that the test started (its address in the system property SERVER),
 * before the application's first request; the rest is MyApplication as it is.
 * <p>
 * Each test is a new start of the app's process, so the process-wide singletons that Robolectric does
 * not renew between tests (the preferences holder, the event bus, the activity stack, the launch state)
 * start anew too, as they would in a new process.
 */
public class TestMyApplication extends MyApplication {

    public static final String SERVER = "sxpt.server";

    @Override
    public void onCreate() {
        clear(AppPrefs.class, "instance");
        clear(EventBus.class, "defaultInstance");
        clear(ActivityStack.class, "instance");
        clear(ActivityStack.class, "activityStack");
        MyApplication.launchState = -1;
        ApiClient.setBaseUrl(System.getProperty(SERVER));
        super.onCreate();
    }

    private static void clear(Class<?> owner, String field) {
        try {
            java.lang.reflect.Field f = owner.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

package com.misatia.sxpt.Application;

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
        ApiClient.setBaseUrl(System.getProperty(SERVER));
        super.onCreate();
    }
}

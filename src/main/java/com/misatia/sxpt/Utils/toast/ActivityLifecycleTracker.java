/*
 * Keeps one counter, raised in onActivityStarted and lowered in onActivityStopped; it must be
 * registered with the Application to receive these calls, and the other callbacks are left empty.
 */
package com.misatia.sxpt.Utils.toast;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the started activities, so the app can tell whether one of its screens is in the
 * foreground.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Activities started and not yet stopped; when switching screens the next one starts before
     * the old one stops, so the count stays above 0.
     */
    private int startedCount = 0;

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Never goes below 0, e.g. when tracking began after an activity had already started.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

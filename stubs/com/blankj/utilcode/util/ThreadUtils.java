// Stand-in for the library com.blankj:utilcode (its served builds need AndroidX), which no registry serves in a support-library build.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Running work on the main thread.
 */
public final class ThreadUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }
}

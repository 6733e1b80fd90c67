// Stand-in for the library com.blankj:utilcode (its served builds need AndroidX), which no registry serves in a support-library build.
package com.blankj.utilcode.util;

import android.content.res.Resources;

/**
 * Unit conversions.
 */
public final class ConvertUtils {

    private ConvertUtils() {
    }

    /** Density-independent pixels to pixels, rounded. */
    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

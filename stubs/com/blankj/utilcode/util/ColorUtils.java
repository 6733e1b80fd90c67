// Stand-in for the library com.blankj:utilcode (its served builds need AndroidX), which no registry serves in a support-library build.
package com.blankj.utilcode.util;

import android.graphics.Color;

/**
 * Colour checks.
 */
public final class ColorUtils {

    private ColorUtils() {
    }

    /** True when the colour's perceived brightness (0.299 R + 0.587 G + 0.114 B) is at least half. */
    public static boolean isLightColor(int color) {
        double brightness = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return brightness >= 127.5;
    }
}

// Stand-in for the library com.blankj:utilcode (its served builds need AndroidX), which no registry serves in a support-library build.
package com.blankj.utilcode.util;

import android.os.Environment;

/**
 * Paths of well-known storage folders.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /** The public Downloads folder on external storage. */
    public static String getExternalDownloadsPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }
}

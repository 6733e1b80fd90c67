package com.misatia.sxpt.Utils.updateUtlis;

import android.content.Context;

import java.io.File;

/**
 * Deletes the update apks that UpdateManager downloaded.
 */
public class AppCleaner {

    /** The folder the update apks are downloaded to. */
    static File updateDir(Context context) {
        return context.getExternalFilesDir("update");
    }

    public static void clean(Context context) {
        File dir = updateDir(context);
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}

/*
 * Two checks of the active network through ConnectivityManager; each returns false when the
 * service or the active network info is missing.
 */
package com.misatia.sxpt.Utils.toast;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /** True when a network is connected. */
    public static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A live connection is required here, while isAvailable below only means one could be
        // made, so the second can be true while this is false.
        return info != null && info.isConnected();
    }

    /** True when there is an active network that is available. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }
}

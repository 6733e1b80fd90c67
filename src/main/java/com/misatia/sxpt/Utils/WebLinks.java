package com.misatia.sxpt.Utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.misatia.sxpt.Utils.api.ApiClient;

/**
 * Where a link tapped in a web view goes: the app's own pages load in place, any other link
 * opens in an outside app, so no other site gets the page's script bridge.
 */
public class WebLinks {

    /** Same scheme and host (case ignored) and port as the app's pages at ApiClient.currentUrl. */
    public static boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri base = Uri.parse(ApiClient.currentUrl);
        Uri target = Uri.parse(url);
        return base.getScheme() != null && base.getScheme().equalsIgnoreCase(target.getScheme())
                && base.getHost() != null && base.getHost().equalsIgnoreCase(target.getHost())
                && base.getPort() == target.getPort();
    }

    /** Opens the link in an outside app; a link that no app can open is dropped after logging. */
    public static void openOutside(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            DebugLog.logFirst("无法打开链接 " + url);
        }
    }
}

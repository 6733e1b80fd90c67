// Stand-in for the library com.baidu.lbsyun:BaiduMapSDK_Base (map SDK start-up), which no registry serves.
package com.baidu.mapapi;

import android.content.Context;

/**
 * Start-up of the map services. There is no map service here, so there is nothing to start.
 */
public class SDKInitializer {
    public static void initialize(Context context) {
    }
}

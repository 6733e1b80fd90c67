package com.misatia.sxpt.Utils.toast;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Push setup for release runs: JPush with its debug log off.
 */
public class PushHelper {

    private static PushHelper instance;

    private PushHelper() {
    }

    public static synchronized PushHelper getInstance() {
        if (instance == null) {
            instance = new PushHelper();
        }
        return instance;
    }

    public void init(Context context) {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(context);
    }
}

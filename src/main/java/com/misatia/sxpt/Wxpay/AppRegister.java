/*
 * A broadcast receiver that creates a WeChat open SDK API object and registers the app id with it
 * on every broadcast it receives.
 */
package com.misatia.sxpt.Wxpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
    }
}

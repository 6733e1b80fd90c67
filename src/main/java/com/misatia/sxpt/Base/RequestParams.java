/*
 * String map pre-filled in its constructor with the fields every API request sends: push
 * registration id, location, region ids, user and account id, shop id, device type and version.
 * Callers then add request-specific keys, as fetchCartCount does. It reads
 * MyApplication.getInstance and AppPrefs, so it can only be built after both are initialised, and
 * it captures their values at that moment.
 */
package com.misatia.sxpt.Base;

import cn.jpush.android.api.JPushInterface;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Utils.AppPrefs;

import java.util.HashMap;

public class RequestParams extends  HashMap<String,String> {
    public RequestParams() {
        // An empty push registration id is sent as "-1".
        String token = JPushInterface.getRegistrationID(MyApplication.getInstance().getApplicationContext()).equals("")? "-1" : JPushInterface.getRegistrationID(MyApplication.getInstance().getApplicationContext());
        put("deviceToken",token);
        put("longitude", MyApplication.getInstance().getLongitude());
        put("latitude", MyApplication.getInstance().getLatitude());
        put("deviceType", "2");
        // Logged-in users send their profile's province and city; everyone else sends the ids
        // saved by saveSelectedArea.
        put("provinceId", MyApplication.getInstance().getProvinceId2());
        put("cityId", MyApplication.getInstance().getCityId2());
        // accountId and userId carry the same value.
        put("accountId",MyApplication.getInstance().getUserInfo().getUserId());
        put("userId",MyApplication.getInstance().getUserInfo().getUserId());
        put("shopId", AppPrefs.getInstance().getShopId());
        put("ver", "7");
    }
}

package com.misatia.sxpt.Utils.http;

import org.json.JSONObject;

//定义网络请求执行后的结果回调
public interface ResultCallback {
    /**
     * 请求成功
     *
     * @param response 请求成功返回的响应
     */
    void onSuccess(JSONObject response);


    /**
     * 请求失败
     */
    void onError(String msg);


}

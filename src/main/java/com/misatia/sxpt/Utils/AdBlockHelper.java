package com.misatia.sxpt.Utils;

import android.content.Context;

import com.misatia.sxpt.R;

/**
 * 广告拦截辅助类
 * 提供URL匹配广告域名拦截功能
 */
public class AdBlockHelper {

    /**
     * 判断URL是否为广告链接
     * 从资源文件中读取广告域名列表进行匹配
     * @param context 上下文
     * @param url 待检测的URL
     * @return true表示是广告链接，应拦截；false表示不是广告链接
     */
    public static boolean isAdUrl(Context context, String url) {
        String[] keys = context.getResources().getStringArray(R.array.adBlockUrl);
        for (String key : keys) {
            if (url.contains(key)) {
                return true;
            }
        }
        return false;
    }
}

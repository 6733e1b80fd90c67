package com.misatia.sxpt.Utils;

import android.app.Activity;

import com.tencent.smtt.sdk.WebSettings;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;

/**
 * WebView配置工具类
 * 用于初始化和配置WebView
 */
public class WebViewConfigurer {

    /**
     * 配置WebView基础设置
     * @param webView WebView实例
     * @param activity 所属的Activity
     * @param url 加载的URL
     */
    public static void configure(ScrollWebView webView, Activity activity, String url) {
        // 获取WebView设置
        WebSettings settings = webView.getSettings();

        // 启用JavaScript
        settings.setJavaScriptEnabled(true);

        // 允许JavaScript自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 自动加载图片
        settings.setLoadsImagesAutomatically(true);

        // 启用轻触模式
        settings.setLightTouchEnabled(true);

        // 在User-Agent后追加自定义标识
        settings.setUserAgentString(settings.getUserAgentString() + ";androidApp");

        // 添加JavaScript接口对象,供JavaScript调用Native方法
        webView.addJavascriptInterface(new JavaScriptObject(activity, webView), "jsObj");

        // 加载URL
        webView.loadUrl(url);
    }
}

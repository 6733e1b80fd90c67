package com.misatia.sxpt.Utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Utils.CustomView.dialog.LoadingDialog;

public class LoadingWebViewClient extends WebViewClient {

    private LoadingDialog loadingDialog;

    /**
     * 构造方法，弹出加载动画
     * @param context 上下文
     */
    public LoadingWebViewClient(Context context) {
        //初始化加载动画
        loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
    }

    /**
     * 防止加载网页时调起系统浏览器
     * @param webView WebView
     * @param url URL
     * @return true 为在本WebView中继续加载页面，否则会使用系统浏览器加载页面
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }

    /**
     * 开始加载页面时调用的方法
     * @param webView WebView
     * @param s URL
     * @param bitmap 页面图标
     */
    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    /**
     * 页面加载完成之后调用的方法
     * @param webView WebView
     * @param s URL
     */
    @Override
    public void onPageFinished(WebView webView, String s) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {
        super.onReceivedError(webView, i, s, s1);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        sslErrorHandler.cancel();
    }

    /**
     * URL与广告列表匹配去除广告
     * @param webView WebView
     * @param s URL
     * @return 网页的返回
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
        // 检查URL是否是广告链接
        boolean isAd = AdBlockHelper.isAdUrl(webView.getContext(),s);
        // 如果是广告，返回一个空的响应数据
        return isAd ? new WebResourceResponse(null,null,null) :
            // 如果不是广告链接，则继续加载资源
            super.shouldInterceptRequest(webView, s);
    }
}

/*
 * Shows a service or agreement page in a ScrollWebView. setupViews picks the address from the
 * "url" intent extra, configures the settings, registers a JavaScriptObject as "jsObj" and loads
 * the page. ServiceWebViewClient keeps link clicks inside the view and re-adds or removes jsObj
 * through isServiceUrl. It also shows the page title, cancels loads on certificate errors and
 * answers ad requests with nothing.
 */
package com.misatia.sxpt.Module.Login;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AdBlockHelper;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.misatia.sxpt.Utils.api.ApiClient;

import java.util.ArrayList;

public class ServiceActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    private TitleBar titleBar;
    /**
     * Holds the starting address. It stays empty when the extra is neither 0 nor 1. isServiceUrl
     * compares every navigation against this field.
     */
    private String url = "";
    @Bind(R.id.wb_x5)
    ScrollWebView wbX5;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private JavaScriptObject jsObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);
        ButterKnife.bind(this);
        setupViews();
    }

    public void setupViews() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "", "");
        setProgressDialog(titleBar);

        // A missing extra reads as 0, so a caller that passes nothing gets serviceUrl.
        int intExtra = getIntent().getIntExtra("url", 0);
        if (intExtra == 0) {
            url = ApiClient.serviceUrl;
        } else if (intExtra == 1) {
            url = ApiClient.nosaleAgreementUrl;
        }
        WebSettings settings = wbX5.getSettings();
        //启用js
        settings.setJavaScriptEnabled(true);
        //使用宽视口
        settings.setUseWideViewPort(true);
        //加载图片
        wbX5.getSettings().setLoadsImagesAutomatically(true);
        wbX5.getSettings().setLightTouchEnabled(true);
        //添加安卓标示
        String currentUserAgent = wbX5.getSettings().getUserAgentString();
        wbX5.getSettings().setUserAgentString(currentUserAgent + ";androidApp");
        //注入供网页JS调用的对象
        jsObject = new JavaScriptObject(this, wbX5);
        // Registered before loadUrl so that the first page can already call jsObj.
        wbX5.addJavascriptInterface(jsObject, "jsObj");
        wbX5.setWebViewClient(new ServiceWebViewClient());
        wbX5.loadUrl(url);

        //布局变化时隐藏第一个匹配文本的视图
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Runs on every layout change of the decor view and rebuilds the list each time,
                // so a matching view that comes back is hidden again.
                ArrayList<View> outView = new ArrayList<View>();
                getWindow().getDecorView().findViewsWithText(outView, "" + "", View.FIND_VIEWS_WITH_TEXT);
                outView.size();
                if (outView != null && outView.size() > 0) {
                    outView.get(0).setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Matches only scheme and host, ignoring case, port and path. The same host in different
     * letter case matches, while the same host over another scheme does not. A null target returns
     * false, and so does any target when url has no host, for example when it is empty.
     */
    private boolean isServiceUrl(String target) {
        if (target == null) {
            return false;
        }
        Uri base = Uri.parse(url);
        Uri uri = Uri.parse(target);
        return base.getHost() != null && base.getHost().equalsIgnoreCase(uri.getHost())
                && base.getScheme() != null && base.getScheme().equalsIgnoreCase(uri.getScheme());
    }

    private class ServiceWebViewClient extends WebViewClient {

        /**
         * The url parameter shadows the activity field, but isServiceUrl still compares against
         * the field. The check is therefore always made against the starting page, not the page
         * currently shown.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //仅在服务页面所在站点内提供供网页JS调用的对象
            if (isServiceUrl(url)) {
                view.addJavascriptInterface(jsObject, "jsObj");
            } else {
                view.removeJavascriptInterface("jsObj");
            }
            // The view loads the address itself after the interface has been changed, and the
            // method returns true so the default handling does not load it again.
            view.loadUrl(url);
            //重写此方法表明点击网页里面的链接还是在当前的webview里跳转，不跳到浏览器那边
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            // Reads the title from wbX5, the view this client was installed on. The toolbar title
            // was set empty in setupViews, so tvTitle carries the title.
            tvTitle.setText(wbX5.getTitle());
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书错误时取消加载
            handler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // 在每一次请求资源时，都会通过这个函数来回调
            if (!AdBlockHelper.isAdUrl(view.getContext(), url)) {
                // Requests that are not ads fall through to normal loading.
                return super.shouldInterceptRequest(view, url);
            }
            //广告请求返回空响应
            return new WebResourceResponse(null, null, null);
        }
    }
}

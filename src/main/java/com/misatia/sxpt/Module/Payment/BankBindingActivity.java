/*
 * Shows a bank-card binding page in an X5 web view. The page HTML comes from posting the intent's
 * form map to the intent's URL, and is then rendered as a string. initView must run after
 * ButterKnife.bind, because it configures wbX5 before loading. BankBindingWebViewClient decides
 * for each link whether it stays in the view or is handed off outside, blanks ad requests and
 * cancels on SSL errors, while a layout listener hides the browser's own prompt text.
 */
package com.misatia.sxpt.Module.Payment;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.WebLinks;
import com.misatia.sxpt.Utils.AdBlockHelper;
import com.misatia.sxpt.Utils.HttpHelper;
import com.misatia.sxpt.Utils.JavaScriptObject;

import java.util.ArrayList;
import java.util.HashMap;

public class BankBindingActivity extends BaseActivity {
    @Bind(R.id.sv_web)
    ScrollWebView wbX5;
    /**
     * Target URL from the "url" extra; besides receiving the POST, its host decides which followed
     * links stay in the web view.
     */
    private String url;
    private HashMap<String,String> params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_binding);
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){
        url = getIntent().getStringExtra("url");
        // The "map" extra is cast straight to HashMap, so callers must send a HashMap of form
        // fields; it becomes the POST body.
        params = (HashMap<String,String>) getIntent().getSerializableExtra("map");
        wbX5.getSettings().setJavaScriptEnabled(true);
        wbX5.getSettings().setUseWideViewPort(true);//使用宽视口
        wbX5.getSettings().setLoadsImagesAutomatically(true);
        wbX5.getSettings().setLightTouchEnabled(true);
        String oldAgent = wbX5.getSettings().getUserAgentString();
        // Pages served to this view see the stock agent string with ";androidApp" appended.
        wbX5.getSettings().setUserAgentString(oldAgent + ";androidApp");
        //添加js
        wbX5.addJavascriptInterface(new JavaScriptObject(this, wbX5), "jsObj");
        wbX5.setWebViewClient(new BankBindingWebViewClient());
        //隐藏“QQ浏览器”提示视图
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {
                ArrayList<View> outView = new ArrayList<>();
                getWindow().getDecorView().findViewsWithText(outView, "QQ浏览器",
                        View.FIND_VIEWS_WITH_TEXT);
                int size = outView.size();
                if(outView != null && outView.size() > 0){
                    outView.get(0).setVisibility(View.GONE);
                }
            }
        });
        loadHtml(url, params);
    }

    //加载网页
    public void loadHtml(String url,HashMap<String,String> params){
        // The form is posted by HttpHelper, not by the web view; onResult hands back the response
        // body, which is rendered with a null base URL and no history URL.
        HttpHelper.postForm(BankBindingActivity.this,url,params,new HttpHelper.ResultCallback() {
            @Override
            public void onResult(String data) {
                wbX5.loadDataWithBaseURL(null, data, "text/html",
                        "utf-8", null);
            }
        });
    }

    //webview事件监听
    private class BankBindingWebViewClient extends WebViewClient{
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Here url is the activity's field, not a parameter, so its host is compared
            // case-insensitively with the link's host. A link with no host fails that test and
            // goes to WebLinks.openOutside unless WebLinks.isAppPage accepts it. Returning true
            // tells the view the link is handled, so only the explicit loadUrl navigates.
            String host = Uri.parse(s).getHost();
            // The bank's own form pages and the app's pages load in place.
            if (WebLinks.isAppPage(s) || host != null && host.equalsIgnoreCase(Uri.parse(url).getHost())) {
                webView.loadUrl(s);
            } else {
                WebLinks.openOutside(webView.getContext(), s);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {

        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String s) {
            //获取上下文
            Context context = webView.getContext();
            //判断是否为广告链接，是则返回空白的资源响应
            if ( (!AdBlockHelper.isAdUrl(context,s))){
                return super.shouldInterceptRequest(webView, s);
            }else{
                return new WebResourceResponse(null,null,null);
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling on any certificate error stops that load instead of proceeding.
            sslErrorHandler.cancel();
        }
    }


}

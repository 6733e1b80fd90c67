/*
 * Hosts the reward web page in the X5 web view. onCreate builds the page URL from the current user
 * id and the provinceId and cityId extras, then initUi configures the view, exposes a JavaScript
 * bridge and loads the page. The web view client keeps links to the reward host inside the view,
 * opens other URLs outside, cancels loads that hit certificate errors, and answers ad URLs with an
 * empty response. An EmptyBeanAc event opens CustomerOneActivity and closes this screen, and
 * onDestroy destroys the web view.
 */
package com.misatia.sxpt.Module.Reward;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Module.Login.CustomerOneActivity;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.WebLinks;
import com.misatia.sxpt.Utils.AdBlockHelper;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.misatia.sxpt.Utils.api.ApiClient;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class RewardActivity extends BaseActivity {

    private String provinceId, cityId;
    @Bind(R.id.wb_x5)
    ScrollWebView wbX5;

    private String url = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        ButterKnife.bind(this);
        provinceId = getIntent().getStringExtra("provinceId");
        cityId = getIntent().getStringExtra("cityId");
        // A missing extra is concatenated as the text "null", giving for example REWARD_URL +
        // "?userId=7&provinceId=null&cityId=null".
        url = ApiClient.REWARD_URL + "?userId=" + MyApplication.getInstance().getUserInfo().getUserId() + "&provinceId=" + provinceId + "&cityId=" + cityId;
        initUi();
    }


    private void initUi() {
        wbX5.getSettings().setJavaScriptEnabled(true);
        wbX5.getSettings().setUseWideViewPort(true);
        wbX5.getSettings().setLoadsImagesAutomatically(true);
        wbX5.getSettings().setLightTouchEnabled(true);

        String userAgent = wbX5.getSettings().getUserAgentString();
        // The page sees the default agent string with ";androidApp" appended.
        wbX5.getSettings().setUserAgentString(userAgent + ";androidApp");

        // Page scripts reach the JavaScriptObject under the global name jsObj.
        wbX5.addJavascriptInterface(new JavaScriptObject(this, wbX5), "jsObj");
        wbX5.setWebViewClient(new RewardWebViewClient());
        wbX5.loadUrl(url);

        // Runs on every layout of the window, so a labelled view that appears after the first pass
        // is still found; only the first match is hidden.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight,
                                       int oldBottom) {
                // Hide the view labelled "QQ浏览器" that the X5 web view adds
                ArrayList<View> webViews = new ArrayList<View>();
                getWindow().getDecorView().findViewsWithText(webViews, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                int size = webViews.size();
                if (webViews != null && webViews.size() > 0) {
                    webViews.get(0).setVisibility(View.GONE);
                }
            }
        });
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanAc bean) {
        startActivity(new Intent(RewardActivity.this, CustomerOneActivity.class));
        finish();
    }

    private class RewardWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
            // Hosts are compared without regard to case, and a URL with no host, such as a tel:
            // link, also goes outside. Because the method returns true, the view never follows a
            // link on its own; same-host pages load only through this loadUrl call.
            String host = android.net.Uri.parse(url).getHost();
            if (host != null && host.equalsIgnoreCase(android.net.Uri.parse(ApiClient.REWARD_URL).getHost())) {
                view.loadUrl(url);
            } else {
                WebLinks.openOutside(view.getContext(), url);
            }
            return true;
        }


        @Override
        public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {//页面加载完成

        }

        @Override
        public void onReceivedError(com.tencent.smtt.sdk.WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }

        @Override
        public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {

        }

        @Override
        public void onReceivedSslError(com.tencent.smtt.sdk.WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling stops the load, so a page with a certificate error is never shown.
            handler.cancel();
        }

        @Override
        public com.tencent.smtt.export.external.interfaces.WebResourceResponse shouldInterceptRequest(com.tencent.smtt.sdk.WebView view, String url) {
            // An ad URL gets a response with no MIME type, encoding or data, so nothing is fetched
            // for it; all other URLs get the default handling.
            return AdBlockHelper.isAdUrl(view.getContext(), url) ? new com.tencent.smtt.export.external.interfaces.WebResourceResponse(null, null, null) : super.shouldInterceptRequest(view, url);
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity before goToMain runs.
        super.onBackPressed();
        goToMain();
    }


    @Override
    protected void onDestroy() {
        // wbX5 is null only if binding never completed; the web view is torn down before the
        // activity itself is destroyed.
        if (wbX5 != null) {
            wbX5.destroy();
        }
        super.onDestroy();

    }
}

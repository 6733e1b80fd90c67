/*
 * Shows the member benefits page for the signed-in user in wbX5. setupWebView builds the address
 * from benefitsUrl and the user id, configures the web view with JavaScript, a tagged user agent
 * and a script bridge, and installs BenefitsWebViewClient, which keeps app pages in the view,
 * sends other links outside, cancels loads on certificate errors and answers ad requests with an
 * empty response.
 */
package com.misatia.sxpt.Module.AboutUs;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AdBlockHelper;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.misatia.sxpt.Utils.WebLinks;
import com.misatia.sxpt.Utils.api.ApiClient;

import java.util.ArrayList;

public class BenefitsActivity extends BaseActivity {


    private TitleBar titleBar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.wb_x5)
    ScrollWebView wbX5;

    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_benefits);
        ButterKnife.bind(this);

        setupWebView();
    }

    public void setupWebView() {
        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleWithRightText(true, "会员权益", "");
        setProgressDialog(titleBar);
        // The user id is appended with '&', so it joins onto a query string that benefitsUrl
        // already carries; getUserInfo() is dereferenced directly, so user info must be present
        // when this screen opens.
        url = ApiClient.benefitsUrl + "&userId="+ MyApplication.getInstance().getUserInfo().getUserId();

        wbX5.getSettings().setJavaScriptEnabled(true);
        wbX5.getSettings().setUseWideViewPort(true);
        wbX5.getSettings().setLoadsImagesAutomatically(true);
        wbX5.getSettings().setLightTouchEnabled(true);
        String userAgentString = wbX5.getSettings().getUserAgentString();
        // Same ;androidApp user-agent suffix and jsObj bridge as the advert screen, so pages see
        // the same marker and script interface.
        wbX5.getSettings().setUserAgentString(userAgentString + ";androidApp");
        wbX5.addJavascriptInterface(new JavaScriptObject(this, wbX5), "jsObj");

        wbX5.setWebViewClient(new BenefitsWebViewClient());
        wbX5.loadUrl(url);
        // 隐藏包含“QQ浏览器”文字的视图
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            // Fires on every window layout change, hiding only the first view containing the
            // matching text per pass.
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ArrayList<View> arrayList = new ArrayList<View>();
                getWindow().getDecorView().findViewsWithText(arrayList,
                        "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                int size = arrayList.size();
                if (arrayList != null && arrayList.size() > 0) {
                    arrayList.get(0).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Handles navigation, certificate errors and resource requests for wbX5; the page start,
     * finish and error callbacks add nothing beyond the base behaviour.
     */
    private class BenefitsWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (WebLinks.isAppPage(url)) {
                view.loadUrl(url);
            } else {
                WebLinks.openOutside(view.getContext(), url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            handler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // 命中拦截规则的请求返回空响应
            if (AdBlockHelper.isAdUrl(view.getContext(), url)) {
                return new WebResourceResponse(null, null, null);
            }


            return super.shouldInterceptRequest(view, url);
        }
    }

}

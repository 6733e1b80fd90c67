/*
 * Shows the sign-in rules page in an embedded web view. initWebView sets up the title bar, builds
 * the page URL from the app's base URL plus the stored province, city and location, enables
 * JavaScript with a jsObj bridge, and loads the page. RuleWebViewClient then decides how links,
 * certificate errors and ad requests are handled. A layout listener on the window hides a view
 * carrying a fixed label text whenever that view appears.
 */
package com.misatia.sxpt.Module.Calender;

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

public class SignRuleActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.wb_x5)
    ScrollWebView wbX5;
    private TitleBar titleBar;
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_rule);
        ButterKnife.bind(this);
        initWebView();
    }

    public void initWebView() {
        titleBar = new TitleBar(SignRuleActivity.this, toolbar);
        titleBar.setTitleWithRightText(true, "签到规则", "");
        setProgressDialog(titleBar);
        // The default page name is "/qiandao9.html". When provinceId2 is "21", the name is built
        // from that id instead, giving "/qiandao21.html". The query string is appended to
        // whichever page was chosen.
        url = ApiClient.baseUrl + "/qiandao9.html";
        if (MyApplication.getInstance().getProvinceId2().equals("21")) {
            url = ApiClient.baseUrl + "/qiandao" + MyApplication.getInstance().getProvinceId2() + ".html";
        }
        url += "?provinceId=" + MyApplication.getInstance().getProvinceId2() + "&cityId=" + MyApplication.getInstance().getCityId2() + "&longitude=" + MyApplication.getInstance().getLongitude() + "&latitude=" + MyApplication.getInstance().getLatitude();
        wbX5.getSettings().setJavaScriptEnabled(true);
        wbX5.getSettings().setUseWideViewPort(true);
        wbX5.getSettings().setLoadsImagesAutomatically(true);
        wbX5.getSettings().setLightTouchEnabled(true);
        // Pages loaded here can call the JavaScriptObject's exposed methods under the name jsObj,
        // which depends on the JavaScript setting above.
        wbX5.addJavascriptInterface(new JavaScriptObject(SignRuleActivity.this, wbX5), "jsObj");
        wbX5.setWebViewClient(new RuleWebViewClient());
        wbX5.loadUrl(url);
        // Runs on every layout pass, since the labelled view can be added after this setup. Each
        // pass searches the whole window and hides only the first view whose text contains that
        // label.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ArrayList<View> outView = new ArrayList<View>();
                getWindow().getDecorView().findViewsWithText(outView, "QQ浏览器",
                        View.FIND_VIEWS_WITH_TEXT);
                outView.size();
                if (outView != null && outView.size() > 0) {
                    outView.get(0).setVisibility(View.GONE);
                }
            }
        });
    }

    private class RuleWebViewClient extends WebViewClient {

        /**
         * Links to the app's own host load inside this same web view; any other link opens outside
         * the app, so other sites never get jsObj.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (WebLinks.isAppPage(url)) {
                view.loadUrl(url);
            } else {
                WebLinks.openOutside(view.getContext(), url);
            }
            // Returning true stops the web view from also loading the URL on its own after either
            // branch.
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
            // Any certificate error cancels that load instead of proceeding, so pages with invalid
            // certificates do not display.
            handler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Ad URLs get an empty response with no MIME type, encoding or body, so nothing is
            // fetched for them. All other URLs get the default handling.
            if (!AdBlockHelper.isAdUrl(view.getContext(), url)) {
                return super.shouldInterceptRequest(view, url);
            }
            WebResourceResponse response = new WebResourceResponse(null, null, null);
            return response;
        }
    }
}

/*
 * Displays one article in an embedded browser view, loaded from the server base URL plus the
 * article id passed in by the list screen. initView configures the view, registers a script bridge
 * and a custom client, and loads the page. It also adds a layout listener that hides a label view.
 * The client keeps links on the base host inside the view, hands other links to an outside app,
 * and drops requests flagged by the ad helper. It also ends the refresh animation when a page
 * finishes.
 */
package com.misatia.sxpt.Module.News;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AdBlockHelper;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.misatia.sxpt.Utils.api.ApiClient;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class NesDetailActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.wb_x5)
    ScrollWebView wbX5;
    @Bind(R.id.refresh_view)
    PtrFrameLayout refreshView;

    private TitleBar toolbarHelper;
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nes_detail);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setTitleWithRightText(true,"行业详情","");
        setProgressDialog(toolbarHelper);

        // The id is appended directly to ApiClient.baseUrl with no separator added, so any path
        // segment has to be part of the extra itself.
        url = ApiClient.baseUrl + getIntent().getStringExtra("articleId");
        wbX5.getSettings().setJavaScriptEnabled(true);
        wbX5.getSettings().setUseWideViewPort(true);
        wbX5.getSettings().setLoadsImagesAutomatically(true);
        wbX5.getSettings().setLightTouchEnabled(true);
        String userAgent = wbX5.getSettings().getUserAgentString();
        // The page receives the platform's default user agent followed by ";androidApp".
        wbX5.getSettings().setUserAgentString(userAgent+";androidApp");
        // Page scripts reach the JavaScriptObject under the name jsObj. This depends on JavaScript
        // being enabled above.
        wbX5.addJavascriptInterface(new JavaScriptObject(this, wbX5), "jsObj");
        wbX5.setWebViewClient(new DetailWebViewClient());
        wbX5.loadUrl(url);

        // Hide the first view showing the browser label after every layout pass
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ArrayList<View> outView = new ArrayList<View>();
                // Only the first view whose text contains the label is hidden; any further matches
                // stay visible.
                getWindow().getDecorView().findViewsWithText(outView, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                int len = outView.size();
                if(outView!=null && outView.size()>0){
                    outView.get(0).setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Returns true only for an http or https URL whose host equals the base URL's host, ignoring
     * letter case. Ports and paths are not compared, so the same host on another port still
     * passes. A tel: or mailto: URI has no host and fails, and a null target returns false at
     * once.
     */
    private boolean isSameHostAsBase(String target) {
        if (target == null) {
            return false;
        }
        Uri targetUri = Uri.parse(target);
        Uri baseUri = Uri.parse(ApiClient.baseUrl);
        String scheme = targetUri.getScheme();
        String host = targetUri.getHost();
        String baseHost = baseUri.getHost();
        if (scheme == null || host == null || baseHost == null) {
            return false;
        }
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return false;
        }
        return host.equalsIgnoreCase(baseHost);
    }

    private class DetailWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Same-host links load in this view, and anything else goes to whatever app handles
            // ACTION_VIEW; if no such app exists, the exception is only logged. Returning true in
            // both cases stops the view from loading the URL itself.
            if (isSameHostAsBase(url)) {
                view.loadUrl(url);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            // A finished page ends the refresh animation of the surrounding pull-to-refresh frame.
            refreshView.refreshComplete();
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Any certificate error cancels the load, so that page is not shown.
            sslErrorHandler.cancel();
        }

        // Requests flagged by the helper get an empty response instead of being loaded
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Unflagged requests fall through to the default handling.
            if (!AdBlockHelper.isAdUrl(view.getContext(), url))
                return super.shouldInterceptRequest(view, url);
            else
                return new WebResourceResponse(null, null, null);
        }
    }
}

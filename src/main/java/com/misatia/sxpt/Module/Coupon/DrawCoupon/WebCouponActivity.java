/*
 * Shows a coupon web page in an X5 WebView inside a pull-to-refresh frame. initViews builds the
 * URL from intent extras, adding the user's id when logged in, then sets up and loads the WebView.
 * An EmptyBeanI event rebuilds the URL the same way and reloads. Pull-to-refresh is allowed only
 * while the page is scrolled to its top, reloads after one second and ends when a page finishes.
 * Every link and resource request passes through CouponWebClient.
 */
package com.misatia.sxpt.Module.Coupon.DrawCoupon;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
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
import com.misatia.sxpt.Utils.CustomView.RefreshViewHead;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.misatia.sxpt.Utils.WebLinks;
import com.misatia.sxpt.Utils.api.ApiClient;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

@SuppressLint("SetJavaScriptEnabled")
public class WebCouponActivity extends BaseActivity implements PtrHandler {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.wb_x5)
    ScrollWebView wbX5;
    @Bind(R.id.refresh_view)
    PtrFrameLayout refreshView;
    private TitleBar toolbarHelper;
    /**
     * Current page address, replaced by initViews and the event handler and reused on every
     * refresh.
     */
    private String url = "";
    /**
     * Written by the scroll listener and read by checkCanDoRefresh.
     */
    private boolean canRefresh = true;
    private String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_coupon);
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        // When logged out, the url extra is loaded as given.
        if (MyApplication.getInstance().isLoggedIn()) {
            // Titles containing the marker text get a URL built by ApiClient from the step extra
            // and the user id. Other titles get the user id appended directly to the url extra, so
            // "a/" with id "42" becomes "a/42".
            if (title.contains("专区")) {
                url = ApiClient.buildJingPinUrl(getIntent().getStringExtra("step"), MyApplication.getInstance().getUserInfo().getUserId());
            } else {
                url = url + MyApplication.getInstance().getUserInfo().getUserId();
            }
        }
        toolbarHelper = new TitleBar(this, this.toolbar);
        toolbarHelper.setTitleWithRightText(true, title, "");
        this.setProgressDialog(toolbarHelper);

        RefreshViewHead refreshViewHead = new RefreshViewHead(this, refreshView);
        refreshView.setResistance(2f);
        refreshView.setHeaderView(refreshViewHead);
        refreshView.setPtrHandler(this);
        refreshView.addPtrUIHandler(refreshViewHead);

        wbX5.getSettings().setJavaScriptEnabled(true);
        wbX5.getSettings().setUseWideViewPort(true);
        wbX5.getSettings().setLoadsImagesAutomatically(true);
        wbX5.getSettings().setLightTouchEnabled(true);
        String ua = wbX5.getSettings().getUserAgentString();
        // The suffix is added to the user agent the WebView already reports, so every page request
        // carries it.
        wbX5.getSettings().setUserAgentString(ua + ";androidApp");
        // Exposes a JavaScriptObject to page scripts under the name jsObj.
        wbX5.addJavascriptInterface(new JavaScriptObject(this, wbX5), "jsObj");
        wbX5.setWebViewClient(new CouponWebClient());
        wbX5.loadUrl(url);

        // Hide the "QQ浏览器" label that the X5 core may add to the window
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Runs on every layout change of the window, and only the first matching view is
                // hidden.
                ArrayList<View> outView = new ArrayList<>();
                getWindow().getDecorView()
                        .findViewsWithText(outView, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                outView.size();
                if (outView != null && outView.size() > 0) {
                    outView.get(0).setVisibility(View.GONE);
                }
            }
        });

        wbX5.setOnScrollListener(new ScrollWebView.OnScrollListener() {
            @Override
            public void onScroll(int top) {
                // top is the scroll offset reported by ScrollWebView, and only exactly 0 allows a
                // pull-to-refresh.
                if (top == 0)
                    canRefresh = true;
                else
                    canRefresh = false;
            }
        });
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return canRefresh;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // The reload is posted one second later, and the null check covers the view having been
        // unbound in onDestroy in the meantime.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (wbX5 != null) {
                    wbX5.loadUrl(url);
                }
            }
        }, 1000);
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanI event) {
        if (MyApplication.getInstance().isLoggedIn()) {
            if (title.contains("专区")) {
                url = ApiClient.buildJingPinUrl(getIntent().getStringExtra("step"), MyApplication.getInstance().getUserInfo().getUserId());
            } else {
                url = getIntent().getStringExtra("url") + MyApplication.getInstance().getUserInfo().getUserId();
            }
        } else {
            url = getIntent().getStringExtra("url");
        }
        wbX5.loadUrl(url);
    }

    private class CouponWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is consumed here: app pages load in this WebView, and any other address
            // is passed to WebLinks.openOutside.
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
            if (refreshView != null) {
                // Ends the pull-to-refresh animation started by onRefreshBegin, and also runs
                // after the first load.
                refreshView.refreshComplete();
            }
        }

        /**
         * WebView加载错误时响应
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Requests that AdBlockHelper flags get an empty response with no MIME type, encoding
            // or data, so nothing is fetched. All other requests get the default handling.
            if (!AdBlockHelper.isAdUrl(view.getContext(), url)) {
                return super.shouldInterceptRequest(view, url);
            } else {
                return new WebResourceResponse(null, null, null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the bound views to null, which the delayed reload and onPageFinished guard against.
        ButterKnife.unbind(this);
    }
}

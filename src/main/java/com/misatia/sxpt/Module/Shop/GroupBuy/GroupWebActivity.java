/*
 * Hosts a group-buy web page in an X5 web view with pull-to-refresh. The title and address come
 * from the launching intent, and every load goes through appendUserParams. The scroll listener
 * decides whether a pull may start, onRefreshBegin reloads after a delay, and onPageFinished ends
 * the pull animation. Links to the same host stay in the view and other links open outside it. Ad
 * requests get an empty response. EventBus events either reload the page or reveal the button that
 * leads to the group-buy list.
 */
package com.misatia.sxpt.Module.Shop.GroupBuy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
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
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.WebLinks;
import com.misatia.sxpt.Utils.AdBlockHelper;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.RefreshViewHead;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.misatia.sxpt.Utils.api.ApiClient;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/*
团购网页
 */

@SuppressLint("SetJavaScriptEnabled")
public class GroupWebActivity extends BaseActivity implements PtrHandler{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.wb_x5)
    ScrollWebView wbX5;
    @Bind(R.id.refresh_view)
    PtrFrameLayout refreshView;
    @Bind(R.id.tv_right)
    TextView tvRight;


    private TitleBar toolbarHelper;

    /**
     * The base page address, set only in initViews. Each reload rebuilds the query from this value
     * instead of stacking parameters onto the previous load's URL.
     */
    private String url = "";
    private String title = "";

    /**
     * Written by the scroll listener and read by checkCanDoRefresh. It starts true, so a pull
     * works before any scroll event arrives.
     */
    private boolean canRefresh = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_web);
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        RefreshViewHead head = new RefreshViewHead(this,refreshView);
        // The header acts both as the header view and as a UI handler, so it receives pull
        // progress and completion callbacks; this activity is the PtrHandler that decides when a
        // pull may begin.
        refreshView.setResistance(2);
        refreshView.setHeaderView(head);
        refreshView.setPtrHandler(this);
        refreshView.addPtrUIHandler(head);
        toolbarHelper = new TitleBar(this, toolbar);
        setProgressDialog(toolbarHelper);

        title = getIntent().getStringExtra("title");
        toolbarHelper.setTitleWithRightText(true, title, "");

        url = getIntent().getStringExtra("url");
        // An address containing "http" is used as is. Others, such as "/activity/myGroupBuy.html"
        // sent by the right-hand button, are resolved by ApiClient.resolveUrl.
        if (!url.contains("http")) {
            url = ApiClient.resolveUrl(url);
        }
        WebSettings webSettings = wbX5.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLightTouchEnabled(true);
        //TBS没有设置setDomStorageEnabled()
        /**
         * 添加Ua
         */
        String ua = wbX5.getSettings().getUserAgentString();
        // Page scripts see the existing user agent with ";androidApp" appended, and they can reach
        // JavaScriptObject through the name jsObj.
        wbX5.getSettings().setUserAgentString(ua + ";androidApp");
        wbX5.addJavascriptInterface(new JavaScriptObject(this, wbX5), "jsObj");
        wbX5.setWebViewClient(new GroupWebViewClient());
        wbX5.loadUrl(appendUserParams(url));
        /**
         * 去除QQ浏览器广告
         */
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ArrayList<View> outView = new ArrayList<View>();
                // On every layout change of the window, the first view whose text contains the
                // given label is hidden. If nothing matches, nothing changes.
                GroupWebActivity.this.getWindow().getDecorView().findViewsWithText(outView, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                int cnt = outView.size();
                if (outView != null && outView.size() > 0) {
                    outView.get(0).setVisibility(View.GONE);
                }
            }
        });

        wbX5.setOnScrollListener(new ScrollWebView.OnScrollListener() {
            @Override
            public void onScroll(int dy) {
                // A pull is allowed only after a scroll report with a delta of zero; any nonzero
                // delta blocks pulls until the next zero arrives.
                if (dy == 0) {
                    canRefresh = true;
                } else {
                    canRefresh = false;
                }
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GroupWebActivity.this,GroupWebActivity.class);
                intent.putExtra("url","/activity/myGroupBuy.html");
                intent.putExtra("title", "我的团购");
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return canRefresh;

    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The reload runs one second later on this thread's looper. The null check matters because
        // onDestroy may have released the web view in the meantime.
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (wbX5 != null) {
                    wbX5.loadUrl(appendUserParams(url));
                }
            }
        }, 1000);
    }

    /**
     * Builds a new string; the parameter shadows the url field, which stays unchanged. When the
     * user is logged in and the address has no "userId", it adds userId, provinceId, cityId and
     * shopId. When the user is logged in and "userId" is already present, it returns the address
     * untouched. When the user is logged out, it adds provinceId, cityId and shopId. An address
     * that already contains "?" gets "&" as the separator. Example, logged out: "/a.html" becomes
     * "/a.html?provinceId=P&cityId=C&shopId=S".
     */
    public String appendUserParams(String url) {
        if (MyApplication.getInstance().isLoggedIn()) {
            if (!url.contains("userId")) {
                if (!url.contains("?")) {
                    url += "?userId=" + MyApplication.getInstance().getUserInfo().getUserId() + "&provinceId="
                            + MyApplication.getInstance().getProvinceId2() + "&cityId=" + MyApplication.getInstance().getCityId2() + "&shopId=" + AppPrefs.getInstance().getShopId();
                } else {
                    url += "&userId=" + MyApplication.getInstance().getUserInfo().getUserId() + "&provinceId="
                            + MyApplication.getInstance().getProvinceId2() + "&cityId=" + MyApplication.getInstance().getCityId2() + "&shopId=" + AppPrefs.getInstance().getShopId();
                }
            }
        } else {
            if (!url.contains("?")) {
                url += "?provinceId=" + MyApplication.getInstance().getProvinceId2() + "&cityId="
                        + MyApplication.getInstance().getCityId2() + "&shopId=" + AppPrefs.getInstance().getShopId();
            } else {
                url += "&provinceId=" + MyApplication.getInstance().getProvinceId2() + "&cityId="
                        + MyApplication.getInstance().getCityId2() + "&shopId=" + AppPrefs.getInstance().getShopId();
            }
        }
        return url;
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanI bean) {
        // The reload rebuilds the query from the login and location state at the time of the
        // event.
        wbX5.loadUrl(appendUserParams(url));
    }



    private class GroupWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url){  //在点击请求的是链接是才会调用，同域名的链接在当前的webView里跳转，其他链接交给浏览器打开。
            // The host is compared with the base page's host, not the current page's host; the
            // activity's url must be named explicitly because the parameter shadows it. A link
            // with no host is opened outside. Returning true means only the explicit loadUrl loads
            // the link inside the view.
            String host = Uri.parse(url).getHost();
            if (host != null && host.equals(Uri.parse(GroupWebActivity.this.url).getHost())) {
                view.loadUrl(url);
            } else {
                WebLinks.openOutside(view.getContext(), url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

        }

        /**
         * 加载结束时结束下拉刷新
         *
         * @param webView
         * @param s
         */
        @Override
        public void onPageFinished(WebView webView, String s) {
            // Runs after every finished load, including the first load and link navigation, not
            // only loads started by a pull.
            refreshView.refreshComplete();
        }

        /**
         * 错误处理
         *
         * @param webView
         * @param i
         * @param s
         * @param s1
         */
        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }

        /**
         * 证书校验失败时取消加载
         *
         * @param webView
         * @param sslErrorHandler
         * @param sslError
         */
        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            sslErrorHandler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Any request that AdBlockHelper flags is answered with an empty response whose type,
            // encoding and data are all null, so that resource is never fetched. Every other
            // request takes the default path.
            if (AdBlockHelper.isAdUrl(view.getContext(), url)) {
                return new WebResourceResponse(null, null, null);
            } else {
                return super.shouldInterceptRequest(view, url);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (wbX5 != null) {
            wbX5.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (wbX5 != null) {
            wbX5.onResume();
        }
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.ShopInfoBean bean) {
        // Reveals the right-hand button once a ShopInfoBean event arrives. Its click handler was
        // already set in initViews.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("我的团购");
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed and nulled before super.onDestroy, so a delayed refresh still
        // pending from onRefreshBegin skips the reload. ButterKnife.unbind then clears the
        // remaining bound fields.
        if (wbX5 != null) {
            wbX5.destroy();
            wbX5 = null;
        }
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}

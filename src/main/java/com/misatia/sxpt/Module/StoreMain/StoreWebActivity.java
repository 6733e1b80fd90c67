/*
 * Hosts a store web page in an X5 WebView with pull-to-refresh and a configurable title bar.
 * initViews picks the page URL from the intent extras "type" and "url", may fill the share fields
 * from the URL or the user's invite code, configures the WebView, then loads the URL after
 * buildUrl adds user and location query parameters. EventBus handlers later rewire the right-hand
 * title buttons, reload the page, refresh the cart badge or the account. currentUrl is kept
 * without the buildUrl parameters, so every reload rebuilds them from the current login state.
 * onDestroy nulls wbX5, and the delayed refresh and lifecycle methods check for that.
 */
package com.misatia.sxpt.Module.StoreMain;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Module.Cart.CartActivity;
import com.misatia.sxpt.Module.Login.RegisterActivity;
import com.misatia.sxpt.Module.RedEnvelope.MyRedRacketActivity;
import com.misatia.sxpt.Module.Share.ShareActivity;
import com.misatia.sxpt.Module.Shop.GroupBuy.GroupWebActivity;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AdBlockHelper;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.BadgeFactory;
import com.misatia.sxpt.Utils.CustomView.BadgeView;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.SharePopup;
import com.misatia.sxpt.Utils.CustomView.RefreshViewHead;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.misatia.sxpt.Utils.WebLinks;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class StoreWebActivity extends BaseActivity implements PtrHandler {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.wb_x5)
    ScrollWebView wbX5;
    @Bind(R.id.refresh_view)
    PtrFrameLayout refreshView;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tv_right2)
    TextView tvRight2;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Base page URL without the buildUrl query parameters; both reload paths (pull-to-refresh and
     * the EmptyBeanI event) pass it through buildUrl again.
     */
    private String currentUrl = "";
    private String title = "";
    private SharePopup sharePopup = null;
    /**
     * checkCanDoRefresh needs both flags: atTop follows the WebView's scroll position, and
     * refreshEnabled is cleared for good by the ShopInfoBean case "2".
     */
    private boolean atTop = true;
    private boolean refreshEnabled = true;
    /**
     * The share fields are set either in initViews or by the ShopInfoBean case "2", and are read
     * only when the SharePopup is first created.
     */
    private String shareTitle = "";
    private String shareContent = "";
    private String shareLink = "";
    private String shareImage = "";

    private BadgeFactory badgeHelper;
    private BadgeView cartBadge;

    private TitleBar titleBar;
    @Bind(R.id.iv_right)
    ImageButton ivRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_web);
        // Binding must precede initViews, which reads the bound toolbar, WebView and buttons
        // straight away.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {

        // The header is registered both as the header view and as a UI handler so it can draw the
        // pull progress it receives.
        final RefreshViewHead header = new RefreshViewHead(this, refreshView);
        refreshView.setResistance(2f);
        refreshView.setHeaderView(header);
        refreshView.setPtrHandler(this);
        refreshView.addPtrUIHandler(header);

        titleBar = new TitleBar(this, toolbar);
        setProgressDialog(titleBar);

        title = getIntent().getStringExtra("title");
        // No "type" extra means a plain page: the URL goes through ApiClient.resolveUrl, and only
        // a URL containing "share" fills the share fields.
        if (getIntent().getStringExtra("type") == null) {
            currentUrl = (ApiClient.resolveUrl(getIntent().getStringExtra("url")));
            // indexOf(...) > 0 treats a match at index 0 as no match: "redPack.html?x" gives 0 and
            // falls through, while "/a/redPack.html" gives 3 and matches.
            if (currentUrl.indexOf("redPack.html") > 0) {
                titleBar.setTitleWithRightText(true, title, "");
            } else if (currentUrl.indexOf("courtesy") > 0) {
                titleBar.setTitleWithRightText(true, title, "");
            } else if (currentUrl.indexOf("share") > 0) {
                titleBar.setTitleWithRightText(true, title, "");
                this.shareTitle = "" + AppPrefs.getInstance().getUser().getInviteCode();
                this.shareContent = "注册认证成功,你我都可获得无门槛红包。感觉不错,你也来看看吧";
                this.shareLink = "http://www.store-portal.example/register/index?inviteCode=" + AppPrefs.getInstance().getUser().getInviteCode();
            } else {
                titleBar.setTitleWithRightText(true, title, "");
            }
        } else if (getIntent().getStringExtra("type").equals("5")) {
            // Type "5": for url "/p.html|c|i.png|/l?userId=9", currentUrl becomes baseUrl +
            // "/p.html|c|i.png|/l?userId=9&inviteCode=K", so the appended invite code lands on the
            // last '|' segment.
            currentUrl = ApiClient.baseUrl + getIntent().getStringExtra("url") + "&inviteCode=" + MyApplication.getInstance().getUserInfo().getInviteCode();
            // Shared pages carry "url|content|image|link" separated by '|'
            if (currentUrl.indexOf("|") > 0) {
                titleBar.setTitleWithRightText(true, title, "");
                // The split must yield at least four parts, otherwise reading index 3 throws
                // ArrayIndexOutOfBoundsException.
                String[] arrOfStr = currentUrl.split("\\|");
                currentUrl = arrOfStr[0].toString();
                this.shareTitle = "" + title;
                this.shareContent = arrOfStr[1].toString();
                this.shareImage = arrOfStr[2].toString();
                this.shareLink = arrOfStr[3].toString();
                // The link must contain "?userId="; if it does not, indexOf returns -1 and
                // substring throws. In the example above this cuts "/l?userId=9&inviteCode=K" down
                // to "/l" before the accountId and WeChat authorization parameters are appended.
                shareLink = shareLink.substring(0, shareLink.indexOf("?userId="));
                shareLink = shareLink + "?accountId=" + MyApplication.getInstance().getUserInfo().getUserId() + "&inviteCode=" + MyApplication.getInstance().getUserInfo().getInviteCode() + "&response_type=code&scope=snsapi_userinfo&state=STATE&connect_redirect=1#wechat_redirect";
                // The page URL now carries userId, so buildUrl appends nothing further when the
                // user is logged in.
                currentUrl = currentUrl + "?userId=" + MyApplication.getInstance().getUserInfo().getUserId() + "&inviteCode=" + MyApplication.getInstance().getUserInfo().getInviteCode();
            }
        } else {
            titleBar.setTitleWithRightText(true, title, "");
            currentUrl = getIntent().getStringExtra("url");
            // Any URL without "http" is treated as relative and resolved through ApiClient; one
            // already containing "http" is loaded as given.
            if (!currentUrl.contains("http")) {
                currentUrl = ApiClient.resolveUrl(currentUrl);
            }
            // The recommendation page gets a second title button that runs the page's own
            // openRule() script, which needs JavaScript enabled below.
            if (currentUrl.contains("tuijian.html")) {
                tvRight2.setVisibility(View.VISIBLE);
                tvRight2.setText("");
                tvRight2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        wbX5.evaluateJavascript("javascript:openRule()", null);
                    }
                });
            }
        }
        badgeHelper = new BadgeFactory(this);
        cartBadge = badgeHelper.createSmallDotBadge(ivRight);
        // JavaScript must be on for the jsObj bridge and for the openRule() calls made from the
        // title buttons.
        wbX5.getSettings().setJavaScriptEnabled(true);
        wbX5.getSettings().setUseWideViewPort(true);
        wbX5.getSettings().setLoadsImagesAutomatically(true);
        wbX5.getSettings().setLightTouchEnabled(true);
        wbX5.getSettings().setAppCacheEnabled(true);
        wbX5.getSettings().setDomStorageEnabled(true);
        wbX5.getSettings().setDatabaseEnabled(true);
        wbX5.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        String ua = wbX5.getSettings().getUserAgentString();
        // The ";androidApp" suffix is added to the user agent on every page request, so the served
        // pages can tell they are running inside the app.
        wbX5.getSettings().setUserAgentString(ua + ";androidApp");
        // Page scripts can call the methods of this JavaScriptObject under the global name jsObj.
        wbX5.addJavascriptInterface(new JavaScriptObject(this, wbX5), "jsObj");
        wbX5.setWebChromeClient(chromeClient);
        wbX5.setWebViewClient(new StoreWebViewClient());
        // Client and chrome client are set before the first load, so the first page already gets
        // URL routing, ad blocking and title updates.
        wbX5.loadUrl(buildUrl(currentUrl));
        // On every layout pass, hide the first view in the window whose text matches ""
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ArrayList<View> touchables = new ArrayList<View>();
                getWindow().getDecorView().findViewsWithText(touchables, "", View.FIND_VIEWS_WITH_TEXT);
                touchables.size();
                // 如果不是空
                if (null != touchables && touchables.size() > 0) {
                    touchables.get(0).setVisibility(View.GONE);
                }
            }
        });

        // Pull-to-refresh is only allowed while the page is scrolled to the top
        wbX5.setOnScrollListener(new ScrollWebView.OnScrollListener() {
            @Override
            public void onScroll(int t) {
                if (t == 0) {
                    atTop = true;
                } else {
                    atTop = false;
                }
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tvRight.getText().equals("")) {
                    startActivity(new Intent(StoreWebActivity.this, MyRedRacketActivity.class));
                } else if (tvRight.getText().equals("")) {
                    startActivity(new Intent(StoreWebActivity.this, RegisterActivity.class));
                } else {
                    startActivity(new Intent(StoreWebActivity.this, ShareActivity.class));
                }
            }
        });
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Both must hold: a page scrolled down, or one opened under shop case "2", never starts a
        // pull-to-refresh.
        return atTop && refreshEnabled;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The Handler is created on the main thread, so the reload runs there one second later. By
        // then the activity may be destroyed, hence the null check. onPageFinished then ends the
        // refresh animation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != wbX5) {
                    wbX5.loadUrl(buildUrl(currentUrl));
                }
            }
        }, 1000);
    }

    /**
     * Adds userId (only if logged in), provinceId, cityId and shopId to the URL, choosing '?' or
     * '&' by whether a query already exists. Logged in, "h/a.html" becomes
     * "h/a.html?userId=U&provinceId=P&cityId=C&shopId=S", and "h/a.html?x=1" gets the same list
     * after "&x=1".
     */
    public String buildUrl(String url) {
        if (MyApplication.getInstance().isLoggedIn()) {
            // If "userId" appears anywhere in the URL, the logged-in branch returns it unchanged,
            // so province, city and shop are not added either.
            if (!url.contains("userId")) {
                if (!url.contains("?")) {
                    url = url + "?userId=" + MyApplication.getInstance().getUserInfo().getUserId()
                            + "&provinceId=" + MyApplication.getInstance().getProvinceId2() + "&cityId=" + MyApplication.getInstance().getCityId2() + "&shopId=" + AppPrefs.getInstance().getShopId();
                } else {
                    url = url + "&userId=" + MyApplication.getInstance().getUserInfo().getUserId()
                            + "&provinceId=" + MyApplication.getInstance().getProvinceId2() + "&cityId=" + MyApplication.getInstance().getCityId2() + "&shopId=" + AppPrefs.getInstance().getShopId();
                }
            }
        } else {
            if (!url.contains("?")) {
                url = url + "?provinceId=" + MyApplication.getInstance().getProvinceId2() + "&cityId=" + MyApplication.getInstance().getCityId2() + "&shopId=" + AppPrefs.getInstance().getShopId();
            } else {
                url = url + "&provinceId=" + MyApplication.getInstance().getProvinceId2() + "&cityId=" + MyApplication.getInstance().getCityId2() + "&shopId=" + AppPrefs.getInstance().getShopId();
            }
        }
        return url;
    }

    /**
     * Posts userId and sessionId to ApiClient.signBoard. When the reply has cartHaveData == 1, the
     * badge shows MyApplication's cart count, which parseInt requires to be a decimal string; any
     * other value hides it with a count of 0. Request errors are ignored and leave the badge as it
     * was.
     */
    public void updateCartBadge() {
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("sessionId", MyApplication.getInstance().getUserInfo().getSessionId());
        ApiClient.signBoard(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // getInt throws JSONException when cartHaveData is missing or not numeric; the
                    // catch only prints it, so the badge stays unchanged.
                    if (response.getInt("cartHaveData") == 1) {
                        badgeHelper.updateBadgeVisibility(cartBadge, Integer.parseInt(MyApplication.getInstance().getCartCount()));
                    } else {
                        if (cartBadge != null) {
                            badgeHelper.updateBadgeVisibility(cartBadge, 0);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String resultMsg) {

            }
        }));
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanI event) {
        // Reloads through buildUrl, so a change in login state (such as a new userId) reaches the
        // page.
        wbX5.loadUrl(buildUrl(currentUrl));
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanAg event) {
        // Swaps the text button for the cart icon. Logged-in users with audit status "1" open the
        // cart, "0" gets an under-review notice, and any other status gets a no-qualification
        // notice. getAuditStatus must be non-null, since equals is called on it.
        ivRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MyApplication.getInstance().isLoggedIn()) {
                    if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("1")) {
                        startActivity(new Intent(StoreWebActivity.this, CartActivity.class));
                    } else if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("0")) {
                        ToastUtils.showMessage(StoreWebActivity.this, "你的采购资质还在审核中");
                    } else {
                        ToastUtils.showMessage(StoreWebActivity.this, "你还未获取采购资质，无法跳到购物车");
                    }
                } else {
                    ToastUtils.showMessage(StoreWebActivity.this, "");
                }
            }
        });
        // updateCartBadge reads the user's id and session, so it is only called for a logged-in
        // user.
        if (MyApplication.getInstance().isLoggedIn()) {
            updateCartBadge();
        }
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.ShopInfoBean beanAh) {
        // A switch on a String throws NullPointerException when shopName is null; a value other
        // than "1", "2" or "3" leaves both buttons as they are.
        switch (beanAh.shopName) {
            case "1":
                ivRight.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (MyApplication.getInstance().isLoggedIn()) {
                            Intent intent = new Intent(StoreWebActivity.this, GroupWebActivity.class);
                            intent.putExtra("url", "/activity/myGroupBuy.html");
                            intent.putExtra("title", "");
                            startActivity(intent);
                        } else {
                            ToastUtils.showMessage(StoreWebActivity.this, "");
                        }

                    }
                });

                break;
            case "2":
                // Case "2" turns pull-to-refresh off for the rest of this activity and takes the
                // share data from the bean's phone, note, address and logo fields.
                refreshEnabled = false;
                ivRight.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("");
                this.shareTitle = beanAh.shopPhone;
                this.shareContent = beanAh.shopNote;
                this.shareLink = beanAh.shopAddress;
                this.shareImage = beanAh.shopLogo;
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup is built once, from the share values at the first click; later
                        // changes to the share fields do not reach an existing popup.
                        if (null == sharePopup) {
                            sharePopup = new SharePopup(StoreWebActivity.this, shareTitle, shareContent, shareLink, shareImage);
                        }
                        // Shown at the bottom of the root window with the window dimmed to half
                        // alpha; DismissListener brings it back to full.
                        sharePopup.showAtLocation(llRoot.getRootView(), Gravity.BOTTOM, 0, 0);
                        sharePopup.setWindowAlpha(0.5f);
                        sharePopup.setOnDismissListener(new DismissListener());

                    }
                });
                break;
            case "3":
                ivRight.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("");
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(StoreWebActivity.this, RegisterActivity.class);
                        startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    class DismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {

            // Undoes the 0.5 dimming set when the popup was shown.
            sharePopup.setWindowAlpha(1.0f);
        }
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanAi event) {
        // Only a logged-in user has an account to refresh; otherwise a notice is shown.
        if (MyApplication.getInstance().isLoggedIn()) {
            reloadUserInfo();
        } else {
            ToastUtils.showNotice(this, "");
        }
    }

    public void reloadUserInfo() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("accountId", MyApplication.getInstance().getUserInfo().getUserId());
        // On success it posts EmptyBeanZ for other subscribers to react to the refreshed account;
        // errors are ignored.
        ApiClient.refreshAccount(this, new RequestParams(), new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                EventBus.getDefault().post(new DataBeanHolder.EmptyBeanZ());
            }

            @Override
            public void onError(String resultMsg) {

            }
        }, this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding pause and resume lets the WebView suspend and resume its page work with the
        // activity; the null check covers calls after onDestroy.
        if (null != wbX5) {
            wbX5.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != wbX5) {
            wbX5.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy and then nulled, so the delayed refresh
        // runnable and the lifecycle guards skip it afterwards.
        if (null != wbX5) {
            wbX5.destroy();
            wbX5 = null;
        }
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private class StoreWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // App pages load in this same view, and any other URL goes to WebLinks.openOutside;
            // returning true in both cases stops the WebView from loading the URL itself.
            if (WebLinks.isAppPage(url)) {
                view.loadUrl(url);
            } else {
                WebLinks.openOutside(view.getContext(), url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            // Ends the refresh animation started by onRefreshBegin; on an ordinary load with no
            // refresh running this call does no visible work.
            if (refreshView != null) {
                refreshView.refreshComplete();
            }
        }

        @Override
        public void onReceivedError(WebView arg0, int arg1, String arg2, String arg3) {
            super.onReceivedError(arg0, arg1, arg2, arg3);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Cancelling aborts the load of any page whose certificate fails, instead of
            // proceeding with it.
            sslErrorHandler.cancel();
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // For an ad URL the request is answered with an empty response (no MIME type, encoding
            // or data), so nothing is fetched from the network; other URLs load normally.
            if (AdBlockHelper.isAdUrl(view.getContext(), url)) {
                return new WebResourceResponse(null, null, null);
            }
            return super.shouldInterceptRequest(view, url);
        }
    }

    WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView webView, String s) {
            // The page's document title arrives here and replaces the title text set in initViews.
            super.onReceivedTitle(webView, s);
            tvTitle.setText(s.equals("")?"":s);
            if ("".equals(s)) {
                tvRight2.setVisibility(View.VISIBLE);
                tvRight2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        wbX5.evaluateJavascript("javascript:openRule()", new ValueCallback() {
                            @Override
                            public void onReceiveValue(Object o) {

                            }
                        });
                    }
                });
            }
        }
    };

}

/*
 * Hosts an in-app web page in an X5 web view and connects the page to native toolbar actions.
 * initViews reads the intent extras, configures the view, exposes a script bridge and loads the
 * URL, which buildUrl first extends with account, region and shop query parameters. Native actions
 * reach the page by calling its filter() function with URL-encoded JSON that holds either a
 * navigation flag or a chosen brand. EventBus events reload the page, refresh the account, or
 * switch the toolbar's right-hand control between a share popup, a search icon and a cart icon.
 * Both popups dim the window while shown, and PopupDismissListener restores it.
 */
package com.misatia.sxpt.Module.StoreMain.H5Web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.BrandBean;
import com.misatia.sxpt.Bean.H5ManageBean;
import com.misatia.sxpt.Module.Cart.CartActivity;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AdBlockHelper;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.BrandPopup;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.SharePopup;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.DebugLog;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.WebLinks;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class SxWebActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.wb_x5)
    ScrollWebView wbX5;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_right)
    ImageView ivRight;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;

    private TitleBar titleBar;
    /**
     * Base URL from the intent after ApiClient.resolveUrl; buildUrl never writes back to it, so
     * every reload extends the same base and parameters are not appended twice.
     */
    private String url = "";
    /**
     * Title extra, or empty when absent; an empty title makes the right text view toggle
     * navigation and lets the page's own title fill the toolbar.
     */
    private String title = "";
    private SharePopup infoPopup = null;
    private boolean rightEnabled = true;
    private BrandPopup brandPopup = null;
    /**
     * Brand list, null until loadBrands gets a response; whether it is null decides if a click
     * requests the list or shows the popup.
     */
    private ArrayList<BrandBean> brands = null;
    /**
     * Values passed to SharePopup; an existing infoPopup keeps the values it was built with, so
     * only the AddressBean2 handler, which rebuilds the popup, shows new values at once.
     */
    private String popupTitle = "";
    private String popupSubtitle = "";
    private String popupKey = "";
    private String popupDesc = "";
    private String orderId = "";
    private String goodsId = "";
    /**
     * Last navigation flag sent to the page; each toggle sends the opposite of this value.
     */
    private boolean navStatus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks the views up in it,
        // and initViews must run after bind because it uses the bound fields.
        setContentView(R.layout.activity_sx_web);
        ButterKnife.bind(this);
        initViews();
    }


    public void initViews() {
        titleBar = new TitleBar(this, toolbar);
        setProgressDialog(titleBar);
        // Missing extras become empty strings, so the later equals checks and buildUrl's emptiness
        // tests never see null.
        title = getIntent().getStringExtra("title") == null ? "" : getIntent().getStringExtra("title");
        orderId = getIntent().getStringExtra("orderId") == null ? "" : getIntent().getStringExtra("orderId");
        goodsId = getIntent().getStringExtra("goodsId") == null ? "" : getIntent().getStringExtra("goodsId");
        titleBar.setTitleWithRightText(true, title, "");

        if (title.equals("")) {
            titleBar.setTitleWithRightText(true, title, "");
        }


        url = ApiClient.resolveUrl(getIntent().getStringExtra("url"));


        // Page scripts must run for the evaluateJavascript calls to filter() and for the jsObj
        // bridge to work.
        wbX5.getSettings().setJavaScriptEnabled(true);
        wbX5.getSettings().setUseWideViewPort(true);

        wbX5.getSettings().setLoadsImagesAutomatically(true);
        wbX5.getSettings().setLightTouchEnabled(true);
        String ua = wbX5.getSettings().getUserAgentString();
        wbX5.getSettings().setAppCacheEnabled(true);
        wbX5.getSettings().setDomStorageEnabled(true);
        wbX5.getSettings().setDatabaseEnabled(true);
        wbX5.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        // Appends a marker to the view's own user agent, so every request from this view carries
        // it.
        wbX5.getSettings().setUserAgentString(ua + ";androidApp");

        // Exposes a JavaScriptObject bound to this activity and view to page scripts under the
        // name jsObj.
        wbX5.addJavascriptInterface(new JavaScriptObject(SxWebActivity.this, wbX5), "jsObj");
        wbX5.setWebChromeClient(chromeClient);
        // The client is set before loadUrl, so resource requests from the very first load already
        // pass through its ad filtering.
        wbX5.setWebViewClient(new SxWebViewClient());
        wbX5.loadUrl(buildUrl(url));


        // After every layout pass, hide the first view matched by the text search
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ArrayList<View> outView = new ArrayList<View>();
                getWindow().getDecorView().findViewsWithText(outView, "", View.FIND_VIEWS_WITH_TEXT);
                int size = outView.size();
                if (outView != null && outView.size() > 0) {
                    outView.get(0).setVisibility(View.GONE);
                }
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no title extra the button toggles the page's navigation state; otherwise it
                // opens the brand filter and loads the brand list on first use.
                if (title.equals("")) {
                    tvRight.setText(navStatus ? "" : "");
                    applyNavStatus(!navStatus);
                } else {
                    if (brands == null) {
                        loadBrands();
                    } else {
                        // The popup is built once and reused on later clicks, with the same brands
                        // list and selection flags.
                        if (brandPopup == null) {
                            brandPopup = new BrandPopup(SxWebActivity.this, brands, new BrandPopup.OnBrandSelectListener() {
                                @Override
                                public void onBrandSelected(int pos) {
                                    // At most one brand stays selected: choosing pos 2 clears
                                    // every flag and then sets brands[2], while pos -1 leaves all
                                    // of them cleared.
                                    for (int i = 0; i < brands.size(); i++) {
                                        brands.get(i).setSelect(false);
                                    }
                                    if (pos != -1) {
                                        brands.get(pos).setSelect(true);
                                    }
                                    applyBrand(pos);
                                }
                            });
                            brandPopup.setAnimationStyle(R.style.popwin_anim_style);
                        }
                        // Anchored at the top right of the root view; the dim set here is undone
                        // by PopupDismissListener when the popup closes.
                        brandPopup.showAtLocation(llRoot.getRootView(), Gravity.TOP | Gravity.RIGHT, 0, 0);
                        brandPopup.setWindowAlpha(0.5f);
                        brandPopup.setOnDismissListener(new PopupDismissListener());
                    }
                }
            }
        });

        // Pages whose URL contains oldNumber.html show a cart icon instead of the right text.
        if (url.contains("oldNumber.html")) {
            ivRight.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Audit status 1 opens the cart; status 0 and any other value only show a
                    // toast, with a different message for each. No login check is made here,
                    // unlike the EmptyBeanAg handler.
                    if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("1")) {
                        Intent goCart = new Intent(SxWebActivity.this, CartActivity.class);
                        startActivity(goCart);
                    } else {
                        if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("0")) {
                            ToastUtils.showMessage(SxWebActivity.this, "你的采购资质还在审核中");
                        } else {
                            ToastUtils.showMessage(SxWebActivity.this, "你还未获取采购资质，无法跳到购物车");
                        }

                    }
                }
            });
        }
    }

    /**
     * Records the flag and sends it to the page as H5ManageBean JSON through the page's filter()
     * function; the script's return value is ignored.
     */
    public void applyNavStatus(boolean isShow) {
        navStatus = isShow;
        H5ManageBean mb = new H5ManageBean();
        mb.setNavStatus(isShow);
        String json = JsonUtils.toJson(mb);
        // URL-encoding turns the JSON's double quotes into %22, so the payload cannot close the
        // JavaScript string literal it sits in; the page receives it still encoded.
        wbX5.evaluateJavascript("javascript:filter(\"" + urlEncode(json) + "\")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

            }
        });
    }


    public String buildUrl(String path) {
        if (path.contains("pdf")) {
            return path;
        } else {
            if (MyApplication.getInstance().isLoggedIn()) {
                if (!path.contains("accountId")) {
                    if (!path.contains("?")) {
                        path += "?accountId=" + MyApplication.getInstance().getUserInfo().getUserId() + "&provinceId=" + MyApplication.getInstance().getProvinceId2() + "&cityId=" + MyApplication.getInstance().getCityId2() + "&shopId=" + AppPrefs.getInstance().getShopId();
                    } else {
                        path += "&accountId=" + MyApplication.getInstance().getUserInfo().getUserId() + "&provinceId=" + MyApplication.getInstance().getProvinceId2() + "&cityId=" + MyApplication.getInstance().getCityId2() + "&shopId=" + AppPrefs.getInstance().getShopId();
                    }
                }
            } else {
                if (!path.contains("?")) {
                    path += "?provinceId=" + MyApplication.getInstance().getProvinceId2() + "&cityId=" + MyApplication.getInstance().getCityId2() + "&shopId=" + AppPrefs.getInstance().getShopId();
                } else {
                    path += "&provinceId=" + MyApplication.getInstance().getProvinceId2() + "&cityId=" + MyApplication.getInstance().getCityId2() + "&shopId=" + AppPrefs.getInstance().getShopId();
                }

            }
            // orderId and goodsId are added with & and only when their extras were non-empty.
            if (!orderId.equals("")) {
                path += "&orderId=" + orderId;
            }

            if (!goodsId.equals("")) {
                path += "&goodsId=" + goodsId;
            }

            DebugLog.logFirst(path);
            return path;
        }
    }

    /**
     * Takes effect only when no title extra was given, and then the page's title fills the
     * toolbar. Inside that branch title is empty, so the right text view is made visible on every
     * title the page reports.
     */
    WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String t) {
            super.onReceivedTitle(view, t);
            if (title.equals("")) {
                tvTitle.setText(t.equals("") ? "" : t);
                if (t.equals("") || title.equals("")) {
                    tvRight.setVisibility(View.VISIBLE);
                    tvRight.setText("");
                }
            }

        }
    };

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanI info) {
        // Rebuilds the URL from the unchanged base, so the reload picks up the current login
        // state, region and shop.
        wbX5.loadUrl(buildUrl(url));
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanAi eventInfo) {
        // The account is refreshed only for a logged-in user; otherwise a toast is shown.
        if (MyApplication.getInstance().isLoggedIn()) {
            refreshAccount();
        } else {
            ToastUtils.showToast(this, "");
        }
    }

    public void refreshAccount() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("accountId", MyApplication.getInstance().getUserInfo().getUserId());
        // On success it posts EmptyBeanZ to EventBus subscribers; errors are ignored.
        ApiClient.refreshAccount(this, new RequestParams(), new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                EventBus.getDefault().post(new DataBeanHolder.EmptyBeanZ());
            }

            @Override
            public void onError(String error) {
            }
        }, SxWebActivity.this));
    }


    /**
     * Requests the first page of up to 500 brands, stores them and opens the brand popup, so the
     * first click shows the popup once the list arrives. An error leaves brands null, and a later
     * click requests the list again.
     */
    public void loadBrands() {
        RequestParams params = new RequestParams();
        params.put("pageSize", "500");
        params.put("pageNumber", "1");
        ApiClient.getBrandList(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                brands = new ArrayList<>();
                try {
                    // On a JSONException the list stays empty but not null, so the popup still
                    // opens and later clicks do not request the list again.
                    brands.addAll(JsonUtils.fromJsonList(data.getString("dataList"), BrandBean.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Same construction as in the click handler: the popup is built here on the first
                // successful load and reused by later clicks.
                if (brandPopup == null) {
                    brandPopup = new BrandPopup(SxWebActivity.this, brands, new BrandPopup.OnBrandSelectListener() {
                        @Override
                        public void onBrandSelected(int pos) {
                            for (int i = 0; i < brands.size(); i++) {
                                brands.get(i).setSelect(false);
                            }
                            if (pos != -1) {
                                brands.get(pos).setSelect(true);
                            }
                            applyBrand(pos);
                        }
                    });
                    brandPopup.setAnimationStyle(R.style.popwin_anim_style);
                }
                brandPopup.showAtLocation(llRoot.getRootView(), Gravity.TOP | Gravity.RIGHT, 0, 0);
                brandPopup.setWindowAlpha(0.5f);
                brandPopup.setOnDismissListener(new PopupDismissListener());
            }

            @Override
            public void onError(String error) {
            }
        }, SxWebActivity.this));
    }


    /**
     * Sends the chosen brand as JSON to the page's filter(); index -1 sends a new, unfilled
     * BrandBean instead.
     */
    public void applyBrand(int index) {
        BrandBean bb = new BrandBean();
        String json = JsonUtils.toJson(index != -1 ? brands.get(index) : bb);
        wbX5.evaluateJavascript("javascript:filter(\"" + urlEncode(json) + "\")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    /**
     * Returns the UTF-8 URL encoding of source, with spaces turned into +. Null gives an empty
     * string, and so would an UnsupportedEncodingException, which cannot occur because every Java
     * platform must support UTF-8.
     */
    public static String urlEncode(String source) {
        if (source == null) {
            return "";
        }
        String encoded = "";
        try {
            encoded = URLEncoder.encode(source, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return encoded;
    }


    @Subscribe
    public void onEventMainThread(DataBeanHolder.ShopInfoBean shopInfoBean) {
        // Only shopName values 2 and 4 change the toolbar; any other value leaves it as it is.
        switch (shopInfoBean.shopName) {
            case "2":
                rightEnabled = false;
                ivRight.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("");
                popupTitle = shopInfoBean.shopPhone;
                popupSubtitle = shopInfoBean.shopNote;
                popupKey = shopInfoBean.shopAddress;
                popupDesc = shopInfoBean.shopLogo;
                // Replaces the listener set in initViews, so after this event the right text only
                // opens the share popup.
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Built on the first click and then reused, so it keeps the popup values
                        // it had at that click.
                        if (infoPopup == null) {
                            infoPopup = new SharePopup(SxWebActivity.this, popupTitle, popupSubtitle, popupKey, popupDesc);
                        }
                        infoPopup.showAtLocation(llRoot.getRootView(), Gravity.BOTTOM, 0, 0);
                        infoPopup.setWindowAlpha(0.5f);
                        infoPopup.setOnDismissListener(new PopupDismissListener());
                    }
                });
                break;
            case "4":
                ivRight.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.GONE);
                // Value 4 turns the right control into a search icon that opens WebSearchActivity.
                ivRight.setImageResource(R.mipmap.icon_search);
                ivRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent goSearch = new Intent(SxWebActivity.this, WebSearchActivity.class);
                        startActivity(goSearch);
                    }
                });
                break;

        }
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanAg emptyBean) {
        // Switches the right control to an icon that opens the cart for logged-in users with audit
        // status 1; all others get a toast.
        ivRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().isLoggedIn()) {
                    if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("1")) {
                        Intent goCart = new Intent(SxWebActivity.this, CartActivity.class);
                        startActivity(goCart);
                    } else {
                        if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("0")) {
                            ToastUtils.showMessage(SxWebActivity.this, "你的采购资质还在审核中");
                        } else {
                            ToastUtils.showMessage(SxWebActivity.this, "你还未获取采购资质，无法跳到购物车");
                        }
                    }
                } else {
                    ToastUtils.showMessage(SxWebActivity.this, "");
                }
            }
        });
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.AddressBean2 addressBean) {
        popupTitle = addressBean.title;
        popupSubtitle = addressBean.description;
        popupKey = addressBean.url;
        popupDesc = addressBean.imageUrl;
        // An open share popup is dismissed and replaced, so the new title, description, URL and
        // image show at once. Dismissing fires its listener, which restores full alpha before the
        // new popup dims the window again.
        if (infoPopup != null) {
            infoPopup.dismiss();
        }
        infoPopup = new SharePopup(SxWebActivity.this, popupTitle, popupSubtitle, popupKey, popupDesc);
        infoPopup.showAtLocation(llRoot.getRootView(), Gravity.BOTTOM, 0, 0);
        infoPopup.setWindowAlpha(0.5f);
        infoPopup.setOnDismissListener(new PopupDismissListener());
    }

    /**
     * Restores full window alpha on whichever popups exist; every popup shares this listener, so
     * closing either one undoes the 0.5 dim.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            if (brandPopup != null) {
                brandPopup.setWindowAlpha(1.0f);
            }
            if (infoPopup != null) {
                infoPopup.setWindowAlpha(1.0f);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The view is null after onDestroy, so each lifecycle call checks it first.
        if (wbX5 != null) {
            wbX5.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A URL containing pdf finishes the activity on every resume, including the first resume
        // right after onCreate starts the load.
        if (url.contains("pdf")) {
            finish();
        }
        if (wbX5 != null) {
            wbX5.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        // The web view is destroyed and dropped before super.onDestroy; ButterKnife.unbind then
        // clears the remaining bound fields.
        if (wbX5 != null) {
            wbX5.destroy();
            wbX5 = null;
        }
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    private class SxWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            // Always returns true, so the view never navigates on its own: app pages are loaded
            // explicitly in this view and every other link goes to WebLinks.openOutside.
            if (WebLinks.isAppPage(s)) {
                webView.loadUrl(s);
            } else {
                WebLinks.openOutside(webView.getContext(), s);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }


        // Blocked ad requests get an empty response
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            // Requests that are not ads fall through to the default handling.
            boolean isAd = AdBlockHelper.isAdUrl(webView.getContext(), url);
            return isAd ?
                    new WebResourceResponse(null, null, null) :
                    super.shouldInterceptRequest(webView, url);
        }

    }
}

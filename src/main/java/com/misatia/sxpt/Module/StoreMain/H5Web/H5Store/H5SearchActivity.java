/*
 * Hosts a web page in an X5 WebView that the user can filter by typed text and by a category
 * picked from a server-loaded list, with cart and share buttons. initView runs after ButterKnife
 * binds the views: it configures the WebView, loads the url with user and location parameters
 * added, and wires the listeners. Search text and the selected noMedicineType meet in applyFilter,
 * which passes them as encoded JSON to the page's filter script. Button clicks and EventBus events
 * both update the share fields and drugsType, and one dismiss listener restores window alpha for
 * both popups.
 */
package com.misatia.sxpt.Module.StoreMain.H5Web.H5Store;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.OTCtypeBean;
import com.misatia.sxpt.Bean.OtherSearch;
import com.misatia.sxpt.Module.Cart.CartActivity;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.AdBlockHelper;
import com.misatia.sxpt.Utils.CustomView.ClearEditText;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.SharePopup;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.OtcTypeDialog;
import com.misatia.sxpt.Utils.CustomView.listviewscroll.AttestationPopupWindow;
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

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class H5SearchActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.filter_edit)
    ClearEditText filterEdit;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.wb_x5)
    ScrollWebView wbX5;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.imgCart)
    ImageView imgCart;
    @Bind(R.id.imgShare)
    ImageView imgShare;

    private String url = "";
    /**
     * Id of the selected category, or empty for no category; sent with every filter call and reset
     * when a new text search starts.
     */
    public String noMedicineType = "";
    private String shareTitle = "";
    private String shareContent = "";
    private String shareLink = "";
    private String shareImageUrl = "";
    private SharePopup sharePopup = null;

    /**
     * Set by the NameBean event and sent as the request parameter when the category list is
     * loaded; empty until such an event arrives.
     */
    private String drugsType = "";
    /**
     * Rebuilt on each successful category load, with a default-constructed entry always at index 0
     * ahead of the server's list.
     */
    private ArrayList<OTCtypeBean> otcTypes = new ArrayList<OTCtypeBean>();
    private AttestationPopupWindow cartPopup = null;

    private String title = null;
    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // The layout must be inflated before ButterKnife.bind, which looks the views up in it, and
        // initView uses those bound fields.
        setContentView(R.layout.activity_h5_search);
        ButterKnife.bind(this);

        initView();
    }

    public void initView() {
        titleBar = new TitleBar(this, toolbar);
        setProgressDialog(titleBar);
        title = getIntent().getStringExtra("title");

        titleBar.setTitleWithRightText(true, title == null ? "" : title, "");

        // The resolved url is kept in the field because the share button later builds its link
        // from it.
        url = ApiClient.resolveUrl(getIntent().getStringExtra("url"));
        if (url.contains("miaosha.html")) {
            imgShare.setVisibility(View.GONE);
        }


        WebSettings webSettings = wbX5.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setLightTouchEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        String userAgent = wbX5.getSettings().getUserAgentString();
        // The suffix lets the page's scripts tell a request from the app apart from a plain
        // browser.
        wbX5.getSettings().setUserAgentString(userAgent + ";androidApp");

        // Page scripts reach the JavaScriptObject under the name jsObj.
        wbX5.addJavascriptInterface(new JavaScriptObject(this, wbX5), "jsObj");
        wbX5.setWebViewClient(new H5WebViewClient());

        wbX5.loadUrl(appendUserParams(url));

        // 布局变化时隐藏第一个匹配空文本的视图
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                final ArrayList<View> outView = new ArrayList<View>();
                getWindow().getDecorView().findViewsWithText(outView, "", View.FIND_VIEWS_WITH_TEXT);
                int count = outView.size();
                if (outView != null && outView.size() > 0) {
                    outView.get(0).setVisibility(View.GONE);
                }
            }
        });


        filterEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires for the keyboard's send or done action, or for the down event of a
                // hardware Enter key, so one key press does not trigger twice.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE || (event != null//回车键
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event
                        .getAction() == KeyEvent.ACTION_DOWN)) {
                    String searchText = filterEdit.getText().toString();
                    if (TextUtils.isEmpty(searchText)) {
                        ToastUtils.showToast(H5SearchActivity.this, "请输入要搜索的内容");
                        // Returning true consumes the action, so an empty search only shows the
                        // toast.
                        return true;
                    } else {
                        hideKeyboard();
                        // A new text search drops the selected category and clears its label, so
                        // the filter runs on the text alone.
                        noMedicineType = "";
                        tvRight.setText("");
                        applyFilter(searchText);
                    }


                }
                return false;
            }
        });
        filterEdit.addTextChangedListener(new TextWatcher() {
                                              @Override
                                              public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                              }

                                              @Override
                                              public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                                                  // Clearing the box, including through the clear
                                                  // control, reruns the filter with an empty key while
                                                  // keeping the current category.
                                                  if (charSequence.length() == 0) {
                                                      applyFilter("");
                                                  }
                                              }

                                              @Override
                                              public void afterTextChanged(Editable editable) {

                                              }
                                          }
        );
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOtcTypes();
            }
        });
        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyApplication.getInstance().checkLogin(H5SearchActivity.this)) {
                    // Status "1" opens the cart, "0" shows an under-review message, and any other
                    // value shows the attestation popup.
                    if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("1")) {
                        startActivity(new Intent(H5SearchActivity.this, CartActivity.class));
                    } else if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("0")) {
                        ToastUtils.showMessage(H5SearchActivity.this, "你的采购资质还在审核中");
                    } else {
                        cartPopup = new AttestationPopupWindow(H5SearchActivity.this);
                        cartPopup.setAnimationStyle(R.style.popwin_anim_down_style);
                        cartPopup.showAtLocation(wbX5, Gravity.BOTTOM, 0, 0);
                        // The window is dimmed while the popup is open; PopupDismissListener sets
                        // alpha back to 1 on dismiss.
                        cartPopup.setWindowAlpha(0.5f);
                        cartPopup.setOnDismissListener(new PopupDismissListener());
                    }
                }
            }
        });
        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareTitle = title;
                shareContent = "" + title;

                shareLink = "" + url + "?senior=" + title + "&step=3";

                shareImageUrl = "https://app.shop.example/img/logo.png";
                // The popup is built once and reused, so its content is fixed at first creation
                // unless the AddressBean2 event later replaces it.
                if (sharePopup == null) {
                    sharePopup = new SharePopup(H5SearchActivity.this, shareTitle, shareContent, shareLink, shareImageUrl);
                }
                sharePopup.showAtLocation(llRoot.getRootView(), Gravity.BOTTOM, 0, 0);
                sharePopup.setWindowAlpha(0.5f);
                sharePopup.setOnDismissListener(new PopupDismissListener());
            }
        });
    }

    /**
     * Wraps the key and noMedicineType in an OtherSearch, serializes it to JSON, URL-encodes it,
     * and calls the page's filter function with it as a double-quoted string argument. Encoding
     * turns the quotes inside the JSON into %22, so they cannot end the JS string literal early.
     */
    public void applyFilter(String key) {

        OtherSearch otherSearch = new OtherSearch();
        otherSearch.setKey(key);
        otherSearch.setNoMedicineType(noMedicineType);
        String param = JsonUtils.toJson(otherSearch);

        wbX5.evaluateJavascript("javascript:filter(\"" + urlEncode(param) + "\")",
                new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object result) {
                        onFilterResult((String) result);
                    }

                    public void onFilterResult(String result) {

                    }
                });
    }

    /**
     * Returns "" for null input and also when the encoding exception is caught, since result
     * starts empty. Form encoding turns a space into "+", so {"key":"a b"} becomes
     * %7B%22key%22%3A%22a+b%22%7D.
     */
    public static String urlEncode(String source) {
        String result = "";
        if (source == null) {
            return "";
        }
        try {
            result = URLEncoder.encode(source, "UTF-8");
        } catch (UnsupportedEncodingException e) {

            e.printStackTrace();
        }

        return result;
    }

    //判断当前url链接是否要添加参数
    public String appendUserParams(String url) {
        if (MyApplication.getInstance().isLoggedIn()) {
            if (!url.contains("accountId")) {
                if (url.contains("?")) {
                    url = url + "&accountId=" + MyApplication.getInstance().getUserInfo().getUserId() + "&provinceId=" + MyApplication.getInstance().getProvinceId2() + "&cityId=" + MyApplication.getInstance().getCityId2() + "&shopId=" + AppPrefs.getInstance().getShopId();
                } else {
                    url = url + "?accountId=" + MyApplication.getInstance().getUserInfo().getUserId() + "&provinceId=" + MyApplication.getInstance().getProvinceId2() + "&cityId=" + MyApplication.getInstance().getCityId2() + "&shopId=" + AppPrefs.getInstance().getShopId();
                }
            }
        } else {
            if (url.contains("?")) {
                url = url + "&provinceId=" + MyApplication.getInstance().getProvinceId2() + "&cityId=" + MyApplication.getInstance().getCityId2() + "&shopId=" + AppPrefs.getInstance().getShopId();
            } else {
                url = url + "?provinceId=" + MyApplication.getInstance().getProvinceId2() + "&cityId=" + MyApplication.getInstance().getCityId2() + "&shopId=" + AppPrefs.getInstance().getShopId();
            }
        }
        return url;
    }


    /**
     * Requests the category list for the current drugsType and shows it in a dialog each time the
     * right-hand label is tapped.
     */
    public void loadOtcTypes() {
        RequestParams params = new RequestParams();
        params.put("drugsType", drugsType);
        ApiClient.getNoMedicineType(H5SearchActivity.this, params, new HttpObserver(
                new ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject responseBody) {
                        try {
                            otcTypes.clear();
                            otcTypes.add(new OTCtypeBean());
                            // A response without noMedicineList throws JSONException, which is
                            // caught below, so no dialog appears.
                            otcTypes.addAll(JsonUtils.fromJsonList(responseBody.getString("noMedicineList"), OTCtypeBean.class));
                            OtcTypeDialog otcTypeDialog = new OtcTypeDialog(H5SearchActivity.this, otcTypes, new OtcTypeDialog.TypeSelectListener() {
                                @Override
                                public void onTypeSelected(OTCtypeBean otcTypeBean) {
                                    // An entry with an empty goodType selects no category;
                                    // otherwise the entry's id becomes the filter category and its
                                    // goodType becomes the label.
                                    noMedicineType = otcTypeBean.getGoodType().equals("") ? "" : otcTypeBean.getId();
                                    tvRight.setText(otcTypeBean.getGoodType());
                                    // Picking a category filters with an empty key, so typed text
                                    // is not sent along with the category.
                                    applyFilter("");
                                }
                            });
                            otcTypeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            otcTypeDialog.setCanceledOnTouchOutside(true);
                            otcTypeDialog.setCancelable(true);
                            otcTypeDialog.show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(String message) {

                    }
                }, H5SearchActivity.this));
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.AddressBean2 event) {
        shareTitle = event.title;
        shareContent = event.description;
        shareLink = event.url;
        shareImageUrl = event.imageUrl;
        if (sharePopup != null) {
            sharePopup.dismiss();
        }
        sharePopup = new SharePopup(H5SearchActivity.this, shareTitle, shareContent, shareLink, shareImageUrl);
        sharePopup.showAtLocation(llRoot.getRootView(), Gravity.BOTTOM, 0, 0);
        sharePopup.setWindowAlpha(0.5f);
        sharePopup.setOnDismissListener(new PopupDismissListener());
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.NameBean event) {
        drugsType = event.name;
    }


    /**
     * Shared by the cart and share popups; it resets alpha on both, whichever one was dismissed,
     * so dimming never outlives a popup.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            if (cartPopup != null) {
                cartPopup.setWindowAlpha(1f);
            }
            if (sharePopup != null) {
                sharePopup.setWindowAlpha(1f);
            }
        }

    }


    private class H5WebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (WebLinks.isAppPage(url)) {
                webView.loadUrl(url);
            } else {
                WebLinks.openOutside(webView.getContext(), url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {

        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            DebugLog.logFirst("" + url);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            if (AdBlockHelper.isAdUrl(webView.getContext(), url)) {
                return new WebResourceResponse(null, null, null);
            }
            return super.shouldInterceptRequest(webView, url);
        }
    }

}

/*
 * Shows a gift search page in an X5 WebView and lets native controls drive that page's scripts.
 * initView builds the page URL from the base address, the user id and the voucher id passed in the
 * intent. It then configures the view and loads the page. The search box calls the page's filter
 * function, and the sort icon or label calls its desc function. After each page finishes loading,
 * the goods ids passed in the intent are written into the page's sessionStorage. Leaving the
 * screen posts a toggle event on EventBus.
 */
package com.misatia.sxpt.Module.StoreMain.Cart.CartWeb;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Bean.OtherSearch;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.WebLinks;
import com.misatia.sxpt.Utils.AdBlockHelper;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.DebugLog;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("SetJavaScriptEnabled")
public class GiftWebActivity extends BaseActivity {

    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.wb_x5)
    ScrollWebView wbX5;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.imgSort)
    ImageView imgSort;
    @Bind(R.id.tvSort)
    TextView tvSort;

    /**
     * Set once in initView and loaded right away; nothing reloads it afterwards.
     */
    private String searchUrl = "";

    private String voucherSelectId = "";//代金券id

    //已加入的Ids
    private String selectedGoodsIds = "";

    /**
     * Only 0 and 1 are used. toggleSort flips the value before sending it, so the first tap sends
     * 1.
     */
    private int sortState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_web);
        // Must run before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        voucherSelectId = getIntent().getStringExtra("voucherSelectId");
        selectedGoodsIds = getIntent().getStringExtra("thisSelectGoodsIds");

        // The values are concatenated without encoding. For example, user 42 and voucher 7 give
        // currentUrl + "/sendSearch.html?accountId=42&voucherSelectId=7".
        searchUrl = ApiClient.currentUrl + "/sendSearch.html?accountId=" + AppPrefs.getInstance().getUser().getUserId() + "&voucherSelectId=" + voucherSelectId;
        wbX5.getSettings().setJavaScriptEnabled(true);
        wbX5.getSettings().setUseWideViewPort(true);
        wbX5.getSettings().setLoadsImagesAutomatically(true);
        wbX5.getSettings().setLightTouchEnabled(true);//触摸效果
        wbX5.getSettings().setAppCacheEnabled(true);
        wbX5.getSettings().setDomStorageEnabled(true);
        wbX5.getSettings().setDatabaseEnabled(true);

        wbX5.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        String ua = wbX5.getSettings().getUserAgentString();
        // Keeps the default agent string and appends ";androidApp" to it.
        wbX5.getSettings().setUserAgentString(ua + ";androidApp");

        // Page script can reach the JavaScriptObject through the global name jsObj.
        wbX5.addJavascriptInterface(new JavaScriptObject(GiftWebActivity.this, wbX5), "jsObj");

        // Set before loadUrl so that the first page's onPageFinished already runs
        // syncSelectedGoods.
        wbX5.setWebViewClient(new GiftWebViewClient());

        wbX5.loadUrl(searchUrl);

        //隐藏带有“QQ浏览器”文字的视图
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                ArrayList<View> outView = new ArrayList<View>();
                // Runs on every layout change of the window. Only the first view whose text
                // contains that string is hidden.
                getWindow().getDecorView().findViewsWithText(outView, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
                if (outView != null && outView.size() > 0) {
                    outView.get(0).setVisibility(View.GONE);
                }
            }
        });

        etTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the IME send or done action, or on an Enter key-down. With empty text
                // it shows a toast and returns true to consume the event. Otherwise it searches
                // and returns false, so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        actionId == EditorInfo.IME_ACTION_DONE ||
                        (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
                    String content = etTitle.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.show(GiftWebActivity.this, "请输入要搜索的内容");
                        return true;
                    }
                    hideKeyboard();
                    filterSearch(content);
                }
                return false;
            }
        });
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an emptied box resets the page filter with an empty key. Ordinary edits
                // wait for the editor action.
                if (s.length() == 0) {
                    filterSearch("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        imgSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSort();
            }
        });
        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleSort();
            }
        });
    }

    /**
     * 关键字过滤
     */
    public void filterSearch(String key) {
        final OtherSearch otherSearch = new OtherSearch();
        otherSearch.setKey(key);
        // The key travels as JSON that is URL-encoded before it goes into the double-quoted script
        // literal. A quote becomes %22 and a space becomes +, so the literal cannot be broken. The
        // page receives the encoded text.
        String json = JsonUtils.toJson(otherSearch);

        wbX5.evaluateJavascript("javascript:filter(\"" + GiftWebActivity.urlEncode(json) + "\")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                handleResult(s);
            }

            public void handleResult(String s) {
            }
        });
    }

    /**
     * 点击切换
     */
    private void toggleSort() {
        // 0 shows ic_sort2 and becomes 1, and 1 shows ic_sort3 and becomes 0. Any other value
        // would be left as it is and still be sent.
        if (sortState == 0) {
            imgSort.setImageResource(R.mipmap.ic_sort2);
            sortState = 1;
        } else if (sortState == 1) {
            imgSort.setImageResource(R.mipmap.ic_sort3);
            sortState = 0;
        }

        //排序
        wbX5.evaluateJavascript("javascript:desc(\"" + sortState + "\")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                handleResult(s);
            }

            public void handleResult(String s) {
            }
        });
    }

    /**
     * 将cart页面选中的赠品id赋值全局js中
     */
    public void syncSelectedGoods() {
        // Backslashes are doubled before quotes are escaped, so the backslash added in front of a
        // quote is not doubled again. For example, a'b becomes a\'b inside the single-quoted
        // literal.
        String ids = selectedGoodsIds == null ? null : selectedGoodsIds.replace("\\", "\\\\").replace("'", "\\'");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // evaluateJavascript is used from KITKAT on. Older versions get the same statement
            // through a javascript: URL.
            wbX5.evaluateJavascript("window.sessionStorage.setItem('thisSelectGoodsIds','" + ids + "');", null);
        } else {
            wbX5.loadUrl("javascript:sessionStorage.setItem('thisSelectGoodsIds','" + ids + "');");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The event is posted each time this activity is destroyed, with toggled set to true.
        DataBeanHolder.ToggleBean toggleBean = new DataBeanHolder.ToggleBean();
        toggleBean.toggled = true;
        EventBus.getDefault().post(toggleBean);
    }

/**
 * Returns "" for null input. UTF-8 is a charset every Java runtime must support, so the catch
 * branch, which would also return "", is not reached in practice.
 */
public static String urlEncode(String value) {
    if(value == null)
    {
        return "";
    }
    String result = "";
    try {
        result = URLEncoder.encode(value,"UTF-8");
    } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
    }

    return result;
}
    /**
     * Handles navigation, page completion and ad blocking for the gift page.
     */
    private class GiftWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Because the method always returns true, the WebView never follows a link by itself.
            // App pages are reloaded in this view and every other URL is handed to
            // WebLinks.openOutside.
            if (WebLinks.isAppPage(url)) {
                view.loadUrl(url);
            } else {
                WebLinks.openOutside(view.getContext(), url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            DebugLog.logFirst("赠品页面url：" + url);
            // Runs after every finished load, including in-page navigations, so each new page gets
            // the ids again.
            syncSelectedGoods();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (AdBlockHelper.isAdUrl(view.getContext(), url)) {
                // An ad URL is answered with an empty response that has no MIME type, encoding or
                // body, so the request is never fetched. All other URLs get default handling.
                return new WebResourceResponse(null, null, null);
            }
            return super.shouldInterceptRequest(view, url);
        }
    }
}

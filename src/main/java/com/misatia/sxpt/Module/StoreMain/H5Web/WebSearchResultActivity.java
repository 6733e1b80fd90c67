/*
 * Shows search results in an embedded Tencent X5 WebView and lets the user search again without
 * leaving the page. setupViews reads the keyword from the searchData extra, builds the results URL
 * with the fields from appendUserParams, configures the WebView and loads it. Later searches from
 * the edit box or button call the page's details JavaScript function instead of reloading.
 * SearchWebViewClient keeps navigation inside the WebView, exposes jsObject only to pages on the
 * API host, and answers requests AdBlockHelper flags with an empty response.
 */
package com.misatia.sxpt.Module.StoreMain.H5Web;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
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
import com.misatia.sxpt.Bean.SearchBean;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AdBlockHelper;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.ClearEditText;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class WebSearchResultActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;

    private TitleBar toolbarHelper;

    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Bind(R.id.filter_edit)
    ClearEditText filterEdit;

    @Bind(R.id.tv_search)
    TextView tvSearch;

    @Bind(R.id.wb_x5)
    ScrollWebView wbX5;

    private String keyword = "";

    private String searchUrl = "";

    private List<SearchBean> searchHistory = new ArrayList<>();

    /**
     * Created once in setupViews; SearchWebViewClient re-adds it whenever it navigates to an app
     * page.
     */
    private JavaScriptObject jsObject;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_search_result);
        ButterKnife.bind(this);

        setupViews();
    }

    public void setupViews() {
        toolbarHelper = new TitleBar(this, toolbar);
        setProgressDialog(toolbarHelper);

        // Same AppPrefs source as WebSearchActivity, so a key saved there is already in this list.
        if (!AppPrefs.getInstance().getSearchData().equals("")){

            searchHistory.addAll(JsonUtils.fromJsonList(AppPrefs.getInstance().getSearchData(), SearchBean.class));

        }

        // The keyword passed by WebSearchActivity is also shown in the edit box so the user can
        // refine it.
        keyword = getIntent().getStringExtra("searchData");

        toolbarHelper.initFilterSearch();

        filterEdit.setText(keyword);

        // For keyword "abc" this is buildUrl("/seeMore.html?key=") followed by the encoded abc.
        // appendUserParams runs on that prefix alone; its fields, joined with "&" because the path
        // already holds "?", follow the keyword.
        String searchPrefix = ApiClient.resolveUrl("/seeMore.html?key=");
        searchUrl = searchPrefix + Uri.encode(keyword) ;

        WebSettings ws1 = wbX5.getSettings();
        // JavaScript is needed for the jsObj bridge and for the later details calls.
        ws1.setJavaScriptEnabled(true);
        ws1.setUseWideViewPort(true);
        ws1.setLoadsImagesAutomatically(true);
        ws1.setLightTouchEnabled(true);
        String useragentstring = wbX5.getSettings().getUserAgentString();
        // Requests from this WebView carry the default user agent with ";androidApp" appended.
        wbX5.getSettings().setUserAgentString(useragentstring + ";androidApp");
        ws1.setAppCacheEnabled(true);
        ws1.setDomStorageEnabled(true);
        ws1.setDatabaseEnabled(true);
        ws1.setCacheMode(ws1.LOAD_DEFAULT);
        jsObject = new JavaScriptObject(this, wbX5);
        // Registered before the first load; SearchWebViewClient then adds or removes it on each
        // navigation.
        wbX5.addJavascriptInterface(jsObject, "jsObj");
        wbX5.setWebViewClient(new SearchWebViewClient());
        // Example with prefix P?key= while logged in: appendUserParams returns
        // P?key=&userId=u&provinceId=p&cityId=c&shopId=s, the substring keeps
        // &userId=u&provinceId=p&cityId=c&shopId=s, and that is appended after the encoded
        // keyword.
        wbX5.loadUrl(searchUrl + appendUserParams(searchPrefix).substring(searchPrefix.length()));

        // 隐藏包含“QQ浏览器”文字的视图
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Runs on every layout change of the decor view and hides only the first view
                // found whose text contains that string.
                ArrayList<View> outViews = new ArrayList<View>();

                getWindow().getDecorView().findViewsWithText(outViews,
                        "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);

                if(outViews.size()>0){
                }
                if (null != outViews && outViews.size() > 0) {
                    outViews.get(0).setVisibility(View.GONE);
                }
            }
        });

        filterEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same trigger set as in WebSearchActivity: send, done, or a hardware Enter
                // key-down.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction()) {

                    String keyWord = filterEdit.getText().toString();
                    if (TextUtils.isEmpty(keyWord.trim())) {
                        ToastUtils.show(WebSearchResultActivity.this, "请输入要搜索的内容");
                        return true;
                    }

                    hideKeyboard();
                    // History stores the trimmed text, while the page receives the untrimmed text.
                    saveSearchKey(keyWord.trim());
                    // JSONObject.quote turns the keyword into a quoted, escaped string literal, so
                    // quotes or backslashes stay inside the argument; details runs in the loaded
                    // page rather than reloading searchUrl.
                    wbX5.evaluateJavascript("javascript:details(" + JSONObject.quote(keyWord) + ")", new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object value) {
                            String result = (String)value;
                            handleResult(result);
                        }
                        public void handleResult(String result){

                        }
                    });
                }

                return false;
            }
        });

        tvSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String keyWord = filterEdit.getText().toString();
                if (TextUtils.isEmpty(keyWord.trim())) {
                    ToastUtils.showText(WebSearchResultActivity.this, "请输入要搜索的内容");
                    return;
                }

                hideKeyboard();
                saveSearchKey(keyWord.trim());
                wbX5.evaluateJavascript("javascript:details(" + JSONObject.quote(keyWord) + ")", new ValueCallback() {
                    @Override
                    public void onReceiveValue(Object value) {
                        String result = (String)value;
                        handleResult(result);
                    }
                    public void handleResult(String result){

                    }
                });
            }
        });

    }

    /**
     * Same ordering rules as in WebSearchActivity: an existing key moves to index 0, a new key is
     * inserted there, and a list of exactly ten loses index 9 first. Example: ten entries plus a
     * new key k leaves k first, followed by the previous first nine.
     */
    public void saveSearchKey(String keyword) {
        // 以前是否存储过
        int existIndex = -1;

        for (int i = 0; i < searchHistory.size(); i++) {
            if (searchHistory.get(i).getSearchKey().equals(keyword)) {
                existIndex = i;
                break;
            }
        }

        SearchBean searchBean = new SearchBean();
        searchBean.setSearchKey(keyword);

        if (existIndex != -1) {
            // 移除以前已经存储过的，用来更新顺序
            searchHistory.remove(existIndex);
            // 将最新的搜索字段顺序放到第一位
            searchHistory.add(0, searchBean);
        } else {
            // 如果已存满10个，就删除最后一个
            if (searchHistory.size() == 10) {
                searchHistory.remove(9);
                searchHistory.add(0, searchBean);
            } else {
                // 未超过十个则直接插入第一个
                searchHistory.add(0, searchBean);
            }
        }
        // Persisted at once, so WebSearchActivity reads the new order the next time it loads
        // history.
        AppPrefs.getInstance().setSearchData(JsonUtils.toJson(searchHistory));
    }


    /**
     * Installed on wbX5 in setupViews; handles navigation, the jsObj bridge and blocking of
     * flagged requests.
     */
    private class SearchWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The bridge is switched before loading, so a page from another host or scheme loads
            // without jsObj.
            if (isAppPage(url)) {
                view.addJavascriptInterface(jsObject, "jsObj");
            } else {
                view.removeJavascriptInterface("jsObj");
            }
            view.loadUrl(url);
            // Loading the URL here and returning true keeps every followed link inside this
            // WebView.
            return true;
        }

        /**
         * Compares url with the root of the API base: hosts must match ignoring case and schemes
         * must be equal, and a null base host always fails. The same host over a different scheme,
         * or a URL with no host, counts as external.
         */
        private boolean isAppPage(String url) {
            Uri base = Uri.parse(ApiClient.resolveUrl("/"));
            Uri target = Uri.parse(url);
            return base.getHost() != null
                    && base.getHost().equalsIgnoreCase(target.getHost())
                    && TextUtils.equals(base.getScheme(), target.getScheme());
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        // 命中拦截规则的请求返回空响应
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            // A flagged URL gets a response with null MIME type, encoding and body, so that
            // resource loads as nothing; other requests get the default handling.
            if (AdBlockHelper.isAdUrl(webView.getContext(), url)) {
                return new WebResourceResponse(null, null, null);
            } else {
                return super.shouldInterceptRequest(webView, url);
            }
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        }

    }

    /**
     * Adds query fields to pageUrl, joined with "?" if it has none yet and with "&" otherwise.
     * Logged in, it adds userId, provinceId, cityId and shopId unless the URL already contains
     * "userId", in which case the URL is returned unchanged. Logged out, it always adds
     * provinceId, cityId and shopId.
     */
    public String appendUserParams(String pageUrl) {
        if (MyApplication.getInstance().isLoggedIn()) {
            // This is a plain substring test, so any occurrence of userId anywhere in the URL
            // skips all four fields.
            if(!pageUrl.contains("userId")){
                if(!pageUrl.contains("?")){
                    return pageUrl + "?userId=" + MyApplication.getInstance().getUserInfo().getUserId()
                            + "&provinceId=" + MyApplication.getInstance().getProvinceId2()
                            + "&cityId=" + MyApplication.getInstance().getCityId2() +
                            "&shopId=" + AppPrefs.getInstance().getShopId();

                } else {
                    return pageUrl + "&userId=" + MyApplication.getInstance().getUserInfo().getUserId()
                            + "&provinceId=" + MyApplication.getInstance().getProvinceId2()
                            + "&cityId=" + MyApplication.getInstance().getCityId2() +
                            "&shopId=" + AppPrefs.getInstance().getShopId();
                }
            }
        }else{
            if(!pageUrl.contains("?")){
                return pageUrl + "?provinceId=" + MyApplication.getInstance().getProvinceId2()
                        + "&cityId=" + MyApplication.getInstance().getCityId2() +
                        "&shopId=" + AppPrefs.getInstance().getShopId();
            } else {
                return pageUrl  + "&provinceId=" + MyApplication.getInstance().getProvinceId2()
                        + "&cityId=" + MyApplication.getInstance().getCityId2() +
                        "&shopId=" + AppPrefs.getInstance().getShopId();
            }
        }
        // Reached only when logged in and the URL already contains userId.
        return pageUrl;
    }

    /**
     * Handles a posted BooleanBean: true shows the toolbar, and false sets it to GONE so it takes
     * no layout space.
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.BooleanBean dataBean) {

        if (dataBean.flag) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }
}

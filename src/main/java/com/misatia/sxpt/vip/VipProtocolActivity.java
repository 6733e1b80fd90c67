/*
 * Displays the VIP protocol page in a WebView with JavaScript, wide viewport, automatic images, an
 * ;androidApp user-agent suffix and a jsObj bridge. ProtocolWebViewClient keeps app pages inside
 * the view and opens any other link through WebLinks. It also answers requests that AdBlockHelper
 * flags as ads with an empty response. A layout listener on the window's decor view hides the
 * first view whose text contains the searched label, and it does so again on every layout change.
 */
package com.misatia.sxpt.vip;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.WebLinks;
import com.misatia.sxpt.Utils.AdBlockHelper;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.binding.VipProtocolBinding;

import java.util.ArrayList;

public class VipProtocolActivity extends BaseActivity {
    private VipProtocolBinding binding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_protocol);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_vip_protocol);
        binding.webVipProtocol.getSettings().setJavaScriptEnabled(true);
        binding.webVipProtocol.getSettings().setUseWideViewPort(true);
        binding.webVipProtocol.getSettings().setLoadsImagesAutomatically(true);
        binding.webVipProtocol.getSettings().setLightTouchEnabled(true);
        String userAgent = binding.webVipProtocol.getSettings().getUserAgentString();
        binding.webVipProtocol.getSettings().setUserAgentString(userAgent + ";androidApp");
        // Page scripts reach this object as jsObj; JavaScript is enabled above for that.
        binding.webVipProtocol.addJavascriptInterface(new JavaScriptObject(this,binding.webVipProtocol), "jsObj");
        binding.webVipProtocol.setWebViewClient(new ProtocolWebViewClient());
        binding.webVipProtocol.loadUrl(ApiClient.currentUrl + "/protocol.html");
        // The listener fires on each layout change of the whole window, so a matching view that
        // appears later, for example one added by the web view, is hidden then.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                ArrayList<View> views = new ArrayList<>();
                // With FIND_VIEWS_WITH_TEXT, a view matches if its text contains the label,
                // compared without regard to case.
                getWindow().getDecorView().findViewsWithText(views,"QQ浏览器",View.FIND_VIEWS_WITH_TEXT);
                if(views != null && views.size() > 0){
                    views.size();
                }
                if(views != null && views.size() > 0){
                    // Only the first match is hidden; any further matches stay visible.
                    views.get(0).setVisibility(View.GONE);
                }
            }
        });
        binding.vipProtocolTitle.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Handles navigation and resource loading for the protocol WebView. Its page-start and
     * page-finish callbacks have empty bodies, and errors go only to the default handling.
     */
    private class ProtocolWebViewClient extends WebViewClient{
        /**
         * Returns true in both branches, so every navigation is decided here: app pages load in
         * the same view, and other links go to WebLinks.openOutside.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            if (WebLinks.isAppPage(url)) {
                webView.loadUrl(url);
            } else {
                WebLinks.openOutside(VipProtocolActivity.this, url);
            }
            return true;
        }
        /**
         * 开始载入页面时调用
         */
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        }

        /**
         * 在页面加载结束时调用
         */
        @Override
        public void onPageFinished(WebView webView, String s) {
        }
        /**
         * 载入页面发生错误时调用
         */
        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
        }
        /**
         * Called for each resource the page requests. AdBlockHelper decides from the view's
         * context and the URL.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            // 广告链接返回空响应
            if(AdBlockHelper.isAdUrl(webView.getContext(),url)){
                // A response with no mime type, encoding or data answers the ad request in place
                // of fetching it.
                return new WebResourceResponse(null,null,null);

            }else return super.shouldInterceptRequest(webView, url);
        }
    }
}

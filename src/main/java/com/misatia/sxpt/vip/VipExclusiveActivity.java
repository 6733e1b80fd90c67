/*
 * Shows the VIP-exclusive web page in a WebView, passing the stored user's id from AppPrefs as
 * userId. onCreate first sets up the view: mixed content, JavaScript, automatic window opening, an
 * ;androidApp user-agent suffix and a jsObj bridge. It then loads the page and installs a client
 * that keeps app pages in the view and sends any other link outside through WebLinks.
 */
package com.misatia.sxpt.vip;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.WebLinks;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.binding.VipExclusiveBinding;

/**
 * @description： VIP专享页面
 */
public class VipExclusiveActivity extends BaseActivity {
    private VipExclusiveBinding binding;
    /**
     * Read from ApiClient.currentUrl when the activity object is built; onCreate later appends the
     * userId query.
     */
    private String url = ApiClient.currentUrl + "/vipExclu.html";
    private WebSettings webSettings;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_exclusive);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_vip_exclusive);

        webSettings = binding.vipExclusiveWeb.getSettings();
        //android 5.0以上默认不支持Mixed Content
        if (Build.VERSION.SDK_INT >= 21) {
            // Applied only from API 21, the level at which the mixed-content setting exists.
            webSettings.setMixedContentMode(2);
        }
        binding.vipTitle.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        String userAgent = binding.vipExclusiveWeb.getSettings().getUserAgentString();
        // The suffix is appended to the agent string the view already reports, so the page
        // receives both.
        binding.vipExclusiveWeb.getSettings().setUserAgentString(userAgent + ";androidApp");
        // Exposes a JavaScriptObject to page scripts under the name jsObj. Page scripts can call
        // it only because JavaScript was enabled above.
        binding.vipExclusiveWeb.addJavascriptInterface(new JavaScriptObject(this,binding.vipExclusiveWeb), "jsObj");
        // AppPrefs must hold a user here. With userId 7 the loaded address is the base followed by
        // /vipExclu.html?userId=7.
        url = url + "?userId="+ AppPrefs.getInstance().getUser().getUserId();
        binding.vipExclusiveWeb.loadUrl(url);
        binding.vipExclusiveWeb.setWebViewClient(new WebViewClient() {
            // Returns true in both branches, so the view never navigates on its own.
            // WebLinks.isAppPage decides between loading in this view and WebLinks.openOutside.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (WebLinks.isAppPage(url)) {
                    webView.loadUrl(url);
                } else {
                    WebLinks.openOutside(VipExclusiveActivity.this, url);
                }
                return true;
            }

            /**
             * 开始载入页面时调用
             */
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });

    }
}

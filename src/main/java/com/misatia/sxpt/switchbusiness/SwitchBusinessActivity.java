/*
 * Shows a server page of enterprises in a WebView, with a query string built from the signed-in
 * user and location values held by the application singleton. onCreate binds the layout and makes
 * the title's left button close the screen. It then passes the WebView and the URL from buildUrl
 * to WebViewConfigurer, and only after that sets its own client. Because setWebViewClient runs
 * after configure, this client is the one in effect afterwards.
 */
package com.misatia.sxpt.switchbusiness;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.WebViewConfigurer;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.binding.SwitchBusinessBinding;

public class SwitchBusinessActivity extends BaseActivity {

    private SwitchBusinessBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_business);
        // The binding inflates the layout again and becomes the content view, so its views are the
        // ones on screen and the ones wired below.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_switch_business);
        binding.title.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebViewConfigurer.configure(binding.switchBusinessWebView,this,buildUrl());
        binding.switchBusinessWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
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
   /**
    * Joins the base URL with six query values by plain string concatenation, with no encoding. For
    * example, userId 7 and provinceId 31 give a path ending in
    * /enterprises.html?userId=7&longitude=...&provinceId=31&... . getUserInfo() must not return
    * null here.
    */
   private String buildUrl(){
     return  ApiClient.currentUrl + "/enterprises.html?userId=" + MyApplication.getInstance().getUserInfo().getUserId()  + "&longitude="+MyApplication.getInstance().getLongitude() + "&latitude="+
             MyApplication.getInstance().getLatitude() + "&provinceId="+
             MyApplication.getInstance().getProvinceId2() + "&cityId="+MyApplication.getInstance().getCityId2() +
             "&certificateAuditStatus="+MyApplication.getInstance().getUserInfo().getCertificateAuditStatus();

    }
}

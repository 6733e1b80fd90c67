/*
 * Shows the agreement page at ApiClient.baseUrl + "/merchant.html" in a WebView set up by
 * WebViewConfigurer; the title bar's left button closes the screen.
 */
package com.misatia.sxpt.Module.Bank;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.WebViewConfigurer;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.binding.JianzhenBinding;

public class JianZhenBaoService extends BaseActivity {

    private JianzhenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jian_zhen_bao_service);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_jian_zhen_bao_service);
        WebViewConfigurer.configure(binding.protocolWebView,this, ApiClient.baseUrl + "/merchant.html");

        binding.title.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.protocolWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Every link loads in this same view and is reported as handled by returning true,
                // so navigation stays inside the screen.
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // The title bar takes the loaded page's title when the page finishes; it keeps the
                // layout's title when the page has none.
                if (!TextUtils.isEmpty(webView.getTitle())) {
                    binding.title.setTitle(webView.getTitle());
                }
            }
        });
    }
}

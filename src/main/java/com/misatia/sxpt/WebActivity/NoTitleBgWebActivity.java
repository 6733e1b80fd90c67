/*
 * Shows a web page under a transparent title bar, with pull-to-refresh. The page address comes
 * from the "url" extra and always goes through buildUrl, which puts the current API base in front
 * and appends user and location parameters. WebViewConfigurer handles the first load, and each
 * pull-down reloads the same built address. When a page finishes, its own title, if not empty,
 * replaces the bar text and the refresh spinner stops, so a pull ends only once a page has loaded.
 * Scrolling away from the top hides the title text.
 */
package com.misatia.sxpt.WebActivity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.WebViewConfigurer;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.binding.NoTitleBinding;

public class NoTitleBgWebActivity extends BaseActivity {
    private String url;
    private String title;
    private NoTitleBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_title_bg_web);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_no_title_bg_web);
        // Either extra may be absent. A null or empty title leaves the bar text as the layout set
        // it.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(title)) {
            binding.title.setTitle(title);
        }
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                binding.webView.loadUrl(buildUrl(url));
            }
        });
        // Making the bar's parent view transparent lets the page show through behind it.
        binding.title.findViewByIdCompat(R.id.parent).setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        WebViewConfigurer.configure(binding.webView, this, buildUrl(url));
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Loading the link in this same WebView and returning true keeps navigation inside
                // the activity instead of handing it to another app.
                webView.loadUrl(s);
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                if (!TextUtils.isEmpty(webView.getTitle())) {
                    binding.title.setTitle(webView.getTitle());
                }
                // This runs after every page load, including loads no pull started; it is what
                // stops the spinner after a pull-down.
                binding.refreshLayout.finishRefresh();
            }
        });
        binding.webView.setOnScrollListener(new ScrollWebView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Only the exact top, scrollY 0, shows the title. Any other offset, even 1, hides
                // it at once, with no fade in between.
                if (scrollY == 0) {
                    binding.title.findViewByIdCompat(R.id.tvTitle).setAlpha(1f);
                } else {
                    binding.title.findViewByIdCompat(R.id.tvTitle).setAlpha(0f);
                }
            }
        });
    }

    /**
     * Builds the address by plain concatenation, with no URL encoding: the base, then url, then
     * parameters each led by '&'. For example, url "page?a=1" gives base + "page?a=1&userId=…".
     * userId and accountId both take the user id. Every value is read fresh on each call, so a
     * refresh picks up a changed location.
     */
    private String buildUrl(String url) {
        return ApiClient.currentUrl + url +
                "&userId=" + MyApplication.getInstance().getUserInfo().getUserId() +
                "&accountId=" + MyApplication.getInstance().getUserInfo().getUserId() +
                "&longitude=" + MyApplication.getInstance().getLongitude() +
                "&latitude=" + MyApplication.getInstance().getLatitude() +
                "&provinceId=" + MyApplication.getInstance().getProvinceId2() +
                "&cityId=" + MyApplication.getInstance().getCityId2() +
                "&certificateAuditStatus=" + MyApplication.getInstance().getUserInfo().getCertificateAuditStatus();
    }
}

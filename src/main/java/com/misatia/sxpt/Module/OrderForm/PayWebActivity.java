/*
 * Shows a payment web page in a ScrollWebView with JavaScript on and a script bridge named
 * "jsObj". The view loads a fixed https page and adds ";androidApp" to its user agent.
 * PayWebViewClient handles each link. Plain http links open outside the app, and other non-https
 * schemes are ignored. https links go first to the payment SDK's PayTask, which may take over the
 * payment and later hand back a return URL to load. A layout listener hides the first view found
 * with a given label text.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.misatia.sxpt.Utils.WebLinks;

import java.util.ArrayList;

public class PayWebActivity extends BaseActivity {

    @Bind(R.id.wb_x5)
    ScrollWebView wbX5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_web);
        ButterKnife.bind(this);

        wbX5.getSettings().setJavaScriptEnabled(true);
        wbX5.getSettings().setUseWideViewPort(true);
        wbX5.getSettings().setLoadsImagesAutomatically(true);
        wbX5.getSettings().setLightTouchEnabled(true);
        // Gives page scripts a JavaScriptObject built from this activity and the web view.
        wbX5.addJavascriptInterface(new JavaScriptObject(this,wbX5), "jsObj");
        wbX5.setWebViewClient(new PayWebViewClient());
        wbX5.loadUrl("https://203.0.113.15/app-Drugdisc/aa.html");

        String ua = wbX5.getSettings().getUserAgentString();

        // Adds a marker to the existing user agent so pages can tell they run inside the app.
        wbX5.getSettings().setUserAgentString(ua + ";androidApp");

        // Runs on every layout pass, so the labelled view is hidden whenever it appears.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

                ArrayList<View> outView = new ArrayList<View>();

                // Collects views whose text contains the given label; only the first match is
                // hidden.
                getWindow().getDecorView().findViewsWithText(outView, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);

                int cnt = outView.size();
                if (outView != null && outView.size() > 0)
                {

                    outView.get(0).setVisibility(View.GONE);

                }
            }
        });
    }
    private class PayWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // Only https pages load in place, where the script bridge is; a cleartext link opens outside.
            if (!url.startsWith("https")) {
                // Links with other schemes are dropped, since true is returned without loading
                // them.
                if (url.startsWith("http")) {
                    WebLinks.openOutside(PayWebActivity.this, url);
                }
                return true;
            }

            // Gives each https URL to the payment SDK, which decides whether it is a payment page
            // to take over.
            final PayTask task = new PayTask(PayWebActivity.this);
            boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                @Override
                public void onPayResult(final H5PayResultModel result) {
                    // 支付结果返回
                    final String url = result.getReturnUrl();
                    if (!TextUtils.isEmpty(url)) {
                        // The result callback may run off the main thread, so the return URL is
                        // loaded on the UI thread, where the WebView must be used.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                view.loadUrl(url);
                            }
                        });
                    }
                }
            });

            /**
             * 判断是否成功拦截
             * 若成功拦截，则无需继续加载该URL；否则继续按下面步骤正常加载URL。
             */
            if (!isIntercepted) {
                view.loadUrl(url);
            }
            // Returning true keeps the WebView from loading the link itself; when needed, loadUrl
            // above does that.
            return true;
        }
    }
}

/*
 * Shows a shop page in a WebView with JavaScript, wide viewport and automatic image loading turned
 * on, and loads one fixed url. Link clicks go through ShopWebViewClient, and a window layout
 * listener hides a view that shows a fixed label.
 */
package com.misatia.sxpt.Module.Shop.ShopHome;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.WebLinks;

import java.util.ArrayList;

public class ShopWebActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_web);
        webView = (WebView) findViewById(R.id.wb_x5);

        webView.getSettings().setJavaScriptEnabled(true);

        webView.getSettings().setUseWideViewPort(true);

        webView.getSettings().setLoadsImagesAutomatically(true);

        webView.getSettings().setLightTouchEnabled(true);
        webView.setWebViewClient(new ShopWebViewClient());
        webView.loadUrl("https://203.0.113.10:7129/shop/index.html?shopId=SHOP_ID&userId=USER_ID&provinceId=9&cityId=85");
        // The check repeats on every layout change of the decor view because the label view can be
        // added after onCreate. findViewsWithText matches text that contains the string, ignoring
        // case.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // hide the first view showing the QQ browser label after each layout pass
                ArrayList<View> outViews = new ArrayList<View>();
                getWindow().getDecorView().findViewsWithText(outViews,
                        "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);

                outViews.size();

                if((outViews != null) && (outViews.size() >  0)) {
                    outViews.get(0).setVisibility(View.GONE);

                }
            }
        });

    }
    /**
     * The page-start, page-finish and error hooks add nothing to the default WebViewClient
     * behavior.
     */
    private class ShopWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only https pages load in place; a cleartext link opens outside.
            if (url.startsWith("http:")) {
                WebLinks.openOutside(ShopWebActivity.this, url);
            } else {
                view.loadUrl(url);
            }
            // Returning true tells the WebView that the client has handled the url, so the
            // explicit loadUrl call above is what navigates in place.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

}

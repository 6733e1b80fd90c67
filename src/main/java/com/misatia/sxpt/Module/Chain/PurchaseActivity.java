/*
 * Shows the purchase web page in an X5 WebView. The URL carries the user id, seleNum and store id.
 * Goods lists too large for the query string are handed over through sessionStorage after each
 * page load. The toolbar title follows the page's title.
 */
package com.misatia.sxpt.Module.Chain;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.DebugLog;
import com.misatia.sxpt.Utils.WebViewConfigurer;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.binding.PurchaseBinding;

import org.json.JSONObject;

public class PurchaseActivity extends BaseActivity {

	private PurchaseBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_purchase);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase);

		// Both lists arrive as strings and are captured as final so the WebViewClient can use
		// them.
		final String goodsList = getIntent().getStringExtra("goodsList");
		final String largessGoodsList = getIntent().getStringExtra("largessGoodsListStr");

		String orderStoreId = getIntent().getStringExtra("storeId");
		// A missing or empty storeId becomes "" so the query parameter is sent empty.
		if (TextUtils.isEmpty(orderStoreId)) {
			orderStoreId = "";
		}
		String seleNum = getIntent().getStringExtra("seleNum");

		// Parameters are concatenated without URL encoding.
		String urlSX = ApiClient.currentUrl + "/purchase.html?accountId=" + AppPrefs.getInstance().getUser().getUserId()
				+ "&seleNum=" + seleNum + "&storeId=" + orderStoreId;

		// The base WebView setup is applied first. The client set below then replaces whatever
		// client that setup installed.
		WebViewConfigurer.configure(binding.purchaseWebView, this, urlSX);

		binding.purchaseWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link is loaded inside this WebView instead of handing it to another app.
				view.loadUrl(url);
				return true;
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
				// The request-based overload defers to the default behaviour.
				return super.shouldOverrideUrlLoading(webView, webResourceRequest);
			}

			@Override
			public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
				super.onPageStarted(webView, s, bitmap);
			}

			@Override
			public void onPageFinished(WebView webView, String s) {
				// This runs after every finished page, so the session values are written again on
				// each navigation.
				super.onPageFinished(webView, s);
				DebugLog.logFirst(s);

				// values are passed to the page as escaped JS string literals
				String temGoodsList = JSONObject.quote(String.valueOf(goodsList));
				String temLargessGoodsList = JSONObject.quote(String.valueOf(largessGoodsList));
				// evaluateJavascript exists from KitKat on. Older versions run the same statements
				// through javascript: URLs.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					binding.purchaseWebView.evaluateJavascript("sessionStorage.setItem('goodsList'," + temGoodsList + ");", null);
					binding.purchaseWebView.evaluateJavascript("sessionStorage.setItem('largessGoodsListStr'," + temLargessGoodsList + ");", null);
				} else {
					binding.purchaseWebView.loadUrl("javascript:sessionStorage.setItem('goodsList'," + temGoodsList + ");");
					binding.purchaseWebView.loadUrl("javascript:sessionStorage.setItem('largessGoodsListStr'," + temLargessGoodsList + ");");
				}
				// The title is only replaced when the page has a non-empty one.
				if (!TextUtils.isEmpty(webView.getTitle())) {
					binding.title.setTitle(webView.getTitle());
				}
			}
		});
	}
}

/*
 * Shows the order-confirmation web page in an X5 web view and turns calls from that page into
 * native payment steps. initView builds the page URL from intent extras and the current user, and
 * writes the goods lists as cookies before the page loads; onPageFinished then copies the same
 * lists into the page's sessionStorage. Event-bus messages carry order details back: an
 * OrderInfoHolder enables sharing, and a SettingsBean starts checkOrderPayment. checkOrderPayment
 * fetches the order detail, stores the amounts in fields, and routes either to a payment screen or
 * to gotoPaymentResult. Sharing asks the server for a document URL, downloads the file as a PDF
 * and offers it in a share popup.
 */
package com.misatia.sxpt.Module.Payment.PaymentWeb;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Bean.OrderInfoBean;
import com.misatia.sxpt.Module.OrderForm.OrderFormActivity;
import com.misatia.sxpt.Module.Payment.PayOrderActivity;
import com.misatia.sxpt.Module.Payment.PayPeriodOnlineActivity;
import com.misatia.sxpt.Module.Payment.PaymentSutatsActivity;
import com.misatia.sxpt.Module.StoreMain.Store.ScrollWebView;
import com.misatia.sxpt.Module.StoreMain.StoreActivity;
import com.misatia.sxpt.Module.Suppliers.SuppliersActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.WebLinks;
import com.misatia.sxpt.Utils.AdBlockHelper;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.ShareFilePopup;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.DebugLog;
import com.misatia.sxpt.Utils.JavaScriptObject;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("SetJavaScriptEnabled")
public class PaymentWebActivity extends BaseActivity {

	/**
	 * The page address built in initView; the same string is used for the cookies and for loadUrl,
	 * so the cookies match the loaded page.
	 */
	private String url = "";

	@Bind(R.id.toolbar)
	Toolbar toolbar;
	@Bind(R.id.wb_x5)
	ScrollWebView wbX5;
	@Bind(R.id.tv_title)
	TextView tvTitle;
	@Bind(R.id.tv_right)
	TextView tvRight;

	private TitleBar titleBar;
	/**
	 * These hold the raw intent extras; goodsList and largessGoodsList are written both as cookies
	 * and into sessionStorage, so both paths see the same text.
	 */
	private String goodsList = "",largessGoodsList = "",seleNum = "";
	/**
	 * Stays null until an OrderInfoHolder event arrives; the share button refuses to act while it
	 * is null.
	 */
	private OrderInfoBean orderInfo = null;
	private double appNewOrderYh;//新版app优惠
	private double amountPayable;//实付金额
	/**
	 * appNewOrderYh, amountPayable and money are filled only by checkOrderPayment's success
	 * handler and read by gotoPaymentResult; before that they are 0.0, 0.0 and an empty string.
	 */
	private String money = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_web);
		// Binding must come before initView, which uses toolbar, wbX5 and tvRight.
		ButterKnife.bind(this);
		initView();
	}

	//与订单页面进行交互，执行下单操作
	public void initView() {
		titleBar = new TitleBar(this, toolbar);
		setProgressDialog(titleBar);
		titleBar.setTitleWithRightText(true, "确认订单","分享订单");
		// A missing extra leaves these fields null; the cookie and sessionStorage code then write
		// the text null.
		goodsList = getIntent().getStringExtra("goodsList");
		largessGoodsList = getIntent().getStringExtra("largessGoodsListStr");
		String oidListStr = getIntent().getStringExtra("oidListStr");
		// Only oidListStr is replaced by an empty string; a missing seleNum is appended to the URL
		// as the text null.
		if (oidListStr == null){
			oidListStr = "";
		}
		seleNum = getIntent().getStringExtra("seleNum");
		url = ApiClient.currentUrl + "/order.html?accountId=" + AppPrefs.getInstance().getUser().getUserId()
				+ "&seleNum=" + seleNum
				+ "&oidListStr=" + oidListStr + "";
		// Runs before loadUrl, so the first request for the page already carries the goods-list
		// cookies.
		PaymentWebActivity.syncCookies(url, goodsList, largessGoodsList);
		wbX5.getSettings().setJavaScriptEnabled(true);
		wbX5.getSettings().setUseWideViewPort(true);
		wbX5.getSettings().setLoadsImagesAutomatically(true);
		wbX5.getSettings().setLightTouchEnabled(true);

		wbX5.getSettings().setDomStorageEnabled(true);//开启dom缓存
		wbX5.getSettings().setDatabaseEnabled(true);//开启数据库缓存

		wbX5.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存模式
		// 8 * 1024 * 1024 = 8,388,608 bytes.
		wbX5.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);//缓存设置8M

		String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();//设置缓存路径
		wbX5.getSettings().setAppCachePath(appCachePath);
		wbX5.getSettings().setAllowFileAccess(true);//设置可以访问文件
		wbX5.getSettings().setAppCacheEnabled(true);//设置app缓存可用

		String ua = wbX5.getSettings().getUserAgentString();
		// Appends ';androidApp' to the default agent string, so requests from this view can be
		// told apart from those of a plain browser.
		wbX5.getSettings().setUserAgentString(ua+";"+"androidApp");
		// Registered before loadUrl, so page scripts can reach the object under the global name
		// jsObj from the first load; onDestroy removes the same name.
		wbX5.addJavascriptInterface(new JavaScriptObject(this, wbX5), "jsObj");

		wbX5.setWebViewClient(new PaymentWebViewClient());

		wbX5.loadUrl(url);

		final View decorView = getWindow().getDecorView();
		// Runs on every layout pass of the window: it collects the views under the decor view
		// whose text contains the fixed label and hides the first one found, so a view added later
		// is hidden on the next layout change.
		decorView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				ArrayList<View> videoviews = new ArrayList<>();
				decorView.findViewsWithText(videoviews, "QQ浏览器", View.FIND_VIEWS_WITH_TEXT);
				int size = videoviews.size();
				if (videoviews != null && videoviews.size() > 0) {
					videoviews.get(0).setVisibility(View.GONE);
				}
			}
		});


		tvRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// orderInfo is set only by the OrderInfoHolder event, so sharing works only after
				// such an event has been received.
				if (orderInfo == null){
					ToastUtils.show(PaymentWebActivity.this, "暂时无法分享订单");
					return;
				}

				com.misatia.sxpt.Base.RequestParams requestParams = new com.misatia.sxpt.Base.RequestParams();
				requestParams.put("yf",orderInfo.getYf());
				String amount = orderInfo.getAmount();
				if (TextUtils.isEmpty(amount)){
					requestParams.put("amount","0");
				}else {
					// Drops the first seven and the last two characters; for example, a
					// 12-character amount keeps characters 7 to 9. An empty or null amount is sent
					// as 0 instead.
					requestParams.put("amount",amount.substring(7,amount.length()-2));
				}
				requestParams.put("totalAmount",orderInfo.getTotalAmount() + "");
				requestParams.put("goodsIds",orderInfo.getGoodsIds());
				ApiClient.getOrderToWX(PaymentWebActivity.this, requestParams, new HttpObserver(new ResultCallback() {
					@Override
					public void onSuccess(JSONObject content) {
						try {
							String h5Url = content.getString("url");
							// The returned url is appended to ApiClient.baseUrl. A reply without
							// url throws JSONException, which is only printed, so nothing is
							// downloaded.
							downloadPdf(ApiClient.baseUrl + h5Url);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onError(String msg) {

					}
				}));
			}
		});
	}

	/**
	 * Saves into the external Downloads directory under a name made from the current time with
	 * every colon replaced by a hyphen; for example, a time part 12:30:00 becomes 12-30-00.
	 * Success shows the file in a share popup; failure logs and shows a toast.
	 */
	private void downloadPdf(String url) {
		OkHttpUtils.get()
				.url(url)
				.build()
				.execute(new FileCallBack(PathUtils.getExternalDownloadsPath(), TimeUtils.getNowString().replace(":", "-") + ".pdf") {

					@Override
					public void onResponse(File response, int id) {
						showDownloadedPdf(response, id);
					}

					@Override
					public void onError(Call call, Exception e, int id) {
						DebugLog.logFirst("文件下载失败");
						ToastUtils.showToast(PaymentWebActivity.this, "文件下载失败");
					}

					// Anchors the popup to the bottom of the web view's window with no offset.
					public void showDownloadedPdf(File file, int id) {
						ShareFilePopup popup = new ShareFilePopup(PaymentWebActivity.this, file.getPath(), file.getName());
						popup.showAtLocation(wbX5, Gravity.BOTTOM, 0, 0);
					}
				});
	}

	/**
	 * Keeps navigation inside this view only for app pages, re-applies the goods lists after each
	 * page load and blanks ad requests.
	 */
	private class PaymentWebViewClient extends com.tencent.smtt.sdk.WebViewClient {

		/**
		 * Returns true for every URL, so the web view never navigates on its own: app pages are
		 * loaded here through loadUrl, and every other URL goes to WebLinks.openOutside.
		 */
		public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String url) {
			if (WebLinks.isAppPage(url)) {
				webView.loadUrl(url);
				return true;
			}
			WebLinks.openOutside(PaymentWebActivity.this, url);
			return true;
		}

		public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String url, Bitmap facIcon) {
		}

		public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String url) {
			// Runs after every finished load, so each page, including pages reached by navigation,
			// gets goodsList and largessGoodsListStr in its sessionStorage.
			restoreSessionStorage();
			DebugLog.logFirst("确认订单页URL " + url );
		}

		public void onReceivedError(com.tencent.smtt.sdk.WebView webView, int errorCode, String description, String failingUrl) {
			super.onReceivedError(webView, errorCode, description, failingUrl);
		}

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
            // An ad URL gets a response with a null MIME type, encoding and body, so the request
            // yields no content; other URLs get the default handling.
            if (AdBlockHelper.isAdUrl(webView.getContext(), url)) {
                return new WebResourceResponse(null, null, null);
            }
            return super.shouldInterceptRequest(webView, url);
        }
    }

	/**
	 * 确认下单
	 */
	public void checkOrderPayment(final String orderId, final String oid, final String payType){
		// Fetches the order detail for orderId; oid and payType are used only after the reply, to
		// choose and fill the next screen.
		com.misatia.sxpt.Base.RequestParams requestParams = new com.misatia.sxpt.Base.RequestParams();
		requestParams.put("orderId", orderId);
		ApiClient.getThisOrderDetail(this, requestParams, new HttpObserver(new ResultCallback() {
			@Override
			public void onSuccess(JSONObject content) {
				// Posts a ToggleBean with toggled false before any parsing, so it is sent even
				// when the reply lacks fields.
				DataBeanHolder.ToggleBean toggleBean = new DataBeanHolder.ToggleBean();
				toggleBean.toggled = false;
				EventBus.getDefault().post(toggleBean);
				try {
					// isApprove, appNewOrderYH and amountPayable are required: getString and
					// getDouble throw JSONException when a key is absent, and the catch below then
					// leaves the screen as it is. The payable and fristOrderReduceAmountPrice
					// strings use optString and become empty instead.
					final String isApprove = content.getString("isApprove");
					final String payable = content.optString("amountPayable");
					final String firstReduce = content.optString("fristOrderReduceAmountPrice");
					appNewOrderYh = content.getDouble("appNewOrderYH");
					amountPayable = content.getDouble("amountPayable");
					money = content.getString("amountPayable");
					//0 去开户
					if (isApprove.equals("0")) {
						// An isApprove of 0 shows this dialog, offering to open an account or to
						// pay anyway; any other value routes straight to payment.
						final TwoButtonDialog twoButtonDialog = new TwoButtonDialog(PaymentWebActivity.this);
						twoButtonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						twoButtonDialog.setCanceledOnTouchOutside(false);
						// Both cancel paths are off, so the user must pick one of the two buttons.
						twoButtonDialog.setCancelable(false);
						twoButtonDialog.show();
						twoButtonDialog.showTitle("订单提交成功");
						twoButtonDialog.setFirstText("您未与平台上任一供应商建立采购关系，建议您先开户后付款。");
						twoButtonDialog.setRightButton("去开户", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Opens the supplier list, posts an EmptyBeanAb and a FlagHolder
								// with checked true, then closes StoreActivity through
								// finishActivity; this screen is not finished here.
								startActivity(new Intent(PaymentWebActivity.this, SuppliersActivity.class));
								twoButtonDialog.dismiss();
								EventBus.getDefault().post(new DataBeanHolder.EmptyBeanAb());
								DataBeanHolder.FlagHolder flagBean = new DataBeanHolder.FlagHolder();
								flagBean.checked = true;
								EventBus.getDefault().post(flagBean);
								finishActivity(StoreActivity.class);
							}
						});
						twoButtonDialog.setLeftButton("去付款", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								twoButtonDialog.dismiss();
								// payType 1 opens PayOrderActivity with the payable amount and the
								// first-order reduction, 4 opens PayPeriodOnlineActivity with only
								// the ids, and any other value goes to the result screen.
								if (payType.equals("1")){
									Intent intent1 = new Intent(PaymentWebActivity.this, PayOrderActivity.class);
									intent1.putExtra("oid", oid);
									intent1.putExtra("orderId", orderId);
									intent1.putExtra("money", payable);
									intent1.putExtra("fristAmount", firstReduce);
									startActivity(intent1);
									finish();
								}else if (payType.equals("4")){
									Intent intent1 = new Intent(PaymentWebActivity.this, PayPeriodOnlineActivity.class);
									intent1.putExtra("oid", oid);
									intent1.putExtra("orderId", orderId);
									startActivity(intent1);
									finish();
								}else {
									gotoPaymentResult();
								}
							}
						});
					} else {
						// The approved branch uses the same routing without the dialog; payType is
						// compared as an exact string, so "1" matches but " 1" falls through to
						// gotoPaymentResult.
						if (payType.equals("1")){
							Intent intent1 = new Intent(PaymentWebActivity.this, PayOrderActivity.class);
							intent1.putExtra("oid", oid);
							intent1.putExtra("orderId", orderId);
							intent1.putExtra("money", payable);
							intent1.putExtra("fristAmount", firstReduce);
							startActivity(intent1);
							finish();
						}else if (payType.equals("4")){
							Intent intent1 = new Intent(PaymentWebActivity.this, PayPeriodOnlineActivity.class);
							intent1.putExtra("oid", oid);
							intent1.putExtra("orderId", orderId);
							startActivity(intent1);
							finish();
						}else {
							gotoPaymentResult();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onError(String msg) {

			}
		},this));
	}

	public void gotoPaymentResult(){
		// If an OrderFormActivity is on the app's activity stack, two ValueBean events are posted,
		// first an empty one and then one with value 3, before the result screen opens.
		if (MyApplication.getInstance().getActivityStack().hasActivity(OrderFormActivity.class)){
			EventBus.getDefault().post(new DataBeanHolder.ValueBean());
			DataBeanHolder.ValueBean valueBean = new DataBeanHolder.ValueBean();
			valueBean.value = "3";
			EventBus.getDefault().post(valueBean);
		}
		// Passes the amounts stored by checkOrderPayment under the keys appOrderYH, amountPriec
		// and money, marks the payment as succeeded with delivery payment 1, then finishes this
		// screen.
		Intent intent = new Intent(this,PaymentSutatsActivity.class);
		intent.putExtra("isDeliveryPayment","1");
		intent.putExtra("appOrderYH",appNewOrderYh);
		intent.putExtra("amountPriec",amountPayable);
		intent.putExtra("isSucceed",true);
		intent.putExtra("money","" + money);
		startActivity(intent);
		finish();
	}

	@Subscribe
	public void onEventMainThread(DataBeanHolder.SettingsBean payTypeBean){
		if (payTypeBean.enabled){
			checkOrderPayment(payTypeBean.title,payTypeBean.subtitle,payTypeBean.note);
		}else {
			finish();
		}
	}

	@Subscribe
	public void onEventMainThread(DataBeanHolder.OrderInfoHolder orderInfoHolder){
		// Replaces any earlier order; the share button reads this value.
		this.orderInfo = orderInfoHolder.orderInfo;
	}

	/**
	 * Clears session cookies first, so session cookies from earlier loads are dropped. It then
	 * sets goodsList and largessGoodsListStr for the page URL and reports whether any cookie is
	 * now stored for it.
	 */
	public static boolean syncCookies(String url,String goodsList,String largessGoodsList) {
		// Below Lollipop, CookieSyncManager must be created before the
		// CookieSyncManager.getInstance().sync() call below.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			CookieSyncManager.createInstance(MyApplication.getInstance().getApplicationContext());
		}
		CookieManager cookieManager = CookieManager.getInstance();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			cookieManager.removeSessionCookies(null);
			cookieManager.flush();
		} else {
			cookieManager.removeSessionCookie();
			CookieSyncManager.getInstance().sync();
		}

		cookieManager.setAcceptCookie(true);

		// Values are appended without encoding, so a null list becomes the text null.
		cookieManager.setCookie(url, "goodsList=" + goodsList);
		cookieManager.setCookie(url, "largessGoodsListStr=" + largessGoodsList);

		String newCookie = cookieManager.getCookie(url);
		// True when getCookie returns a non-empty string; persistent cookies already stored for
		// the URL also count.
		return TextUtils.isEmpty(newCookie) ? false : true;
	}

	//同步sessionStorage
	public void restoreSessionStorage(){
		// evaluateJavascript exists from KitKat on; older versions run the same script as a
		// javascript: URL. Both write into the sessionStorage of the page currently loaded.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			wbX5.evaluateJavascript("sessionStorage.setItem('goodsList',"+ toJsString(goodsList)+");", null);
			wbX5.evaluateJavascript("sessionStorage.setItem('largessGoodsListStr',"+ toJsString(largessGoodsList)+");", null);
		} else {
			wbX5.loadUrl("javascript:sessionStorage.setItem('goodsList',"+ toJsString(goodsList)+");");
			wbX5.loadUrl("javascript:sessionStorage.setItem('largessGoodsListStr',"+ toJsString(largessGoodsList)+");");
		}
	}

	//转成转义后的JS字符串字面量
	private static String toJsString(String value){
		// String.valueOf turns null into the text null; JSONObject.quote wraps the text in double
		// quotes and escapes quotes and backslashes, so a"b becomes "a\"b" and stays one JS string
		// literal.
		return JSONObject.quote(String.valueOf(value));
	}

	@Override
	protected void onDestroy() {
		// The interface is removed and the view destroyed before super.onDestroy; the storage
		// clearing after it deletes web storage data for every origin, not only this page's.
		if (wbX5 != null) {
			wbX5.removeJavascriptInterface("jsObj");
			wbX5.destroy();
		}
		super.onDestroy();
		//清理WebView的WebStorage数据
		WebStorage.getInstance().deleteAllData();
	}
}

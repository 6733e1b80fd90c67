/*
 * Shows a VIP purchase web page in a WebView and connects it to Alipay and WeChat payments.
 * onCreate loads a page whose URL carries the user's id and avatar, and after each page load it
 * passes the company name to the page's setUserName function. A ContactBean event triggers
 * submitOrder, which asks the server for an order and hands it to payWithAlipay or payWithWechat
 * depending on payType. Alipay results come back through the handler on the main thread, and
 * WeChat results arrive as FlagBean events posted by WXPayEntryActivity. Both success paths end in
 * applyFilter, which reports to the server and then calls the page's filter function.
 */
package com.misatia.sxpt.vip;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.misatia.sxpt.Alipay.AlipayAuthResult;
import com.misatia.sxpt.Alipay.AlipayPayResult;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.UserBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.WebViewConfigurer;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.misatia.sxpt.binding.WebVipBinding;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class VipWebActivity extends BaseActivity {

    /**
     * Set in onCreate; every later access to the WebView and the title bar goes through it, so
     * nothing may use it before onCreate runs.
     */
    private WebVipBinding binding;
    // 支付宝支付
    private String alipayType = "1";
    // 微信支付
    private String wechatType = "2";
    // 微信支付
    private IWXAPI wxApi;

    /**
     * Created with the no-argument constructor while the activity is being constructed, so it is
     * bound to the main looper and handleMessage runs on the UI thread; what 1 carries an Alipay
     * pay result map and what 2 carries an Alipay auth result map.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    AlipayPayResult payResult = new AlipayPayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 根据返回码判断具体业务逻辑
                    int payFlag = 0;
                    // Maps Alipay's resultStatus string to a local flag. For example, "6001" gives
                    // 1 and shows the cancel warning below, while any unlisted status gives -1 and
                    // shows no toast at all.
                    switch (resultStatus) {
                        case "9000": {
                            payFlag = 0;
                            break;
                        }
                        case "8000": {
                            payFlag = 2;
                            break;
                        }
                        case "4000": {
                            payFlag = 4;
                            break;
                        }
                        case "5000": {
                            payFlag = 3;
                            break;
                        }
                        case "6001": {
                            payFlag = 1;
                            break;
                        }
                        case "6002": {
                            payFlag = 5;
                            break;
                        }
                        default: {
                            payFlag = -1;
                            break;
                        }
                    }
                    switch (payFlag) {
                        // Only status 9000 counts as paid, and only then does the page's filter
                        // state get refreshed through applyFilter; handleMessage already runs on
                        // the main thread, so runOnUiThread executes the runnable straight away.
                        case 0: {
                            ToastUtils.showMessage(VipWebActivity.this, "支付成功");
                            // 同步回调，更新过滤器信息
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    applyFilter();
                                }
                            });
                            break;
                        }
                        case 1: {
                            ToastUtils.showWarning(VipWebActivity.this, "支付取消");
                            break;
                        }
                        case 2: {
                            ToastUtils.showWarning(VipWebActivity.this, "正在处理中");
                            break;
                        }
                        case 3: {
                            ToastUtils.showWarning(VipWebActivity.this, "重复请求");
                            break;
                        }
                        case 4: {
                            ToastUtils.showWarning(VipWebActivity.this, "订单支付失败");
                            break;
                        }
                        case 5: {
                            ToastUtils.showWarning(VipWebActivity.this, "网络连接失败");
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    break;
                }
                case 2: {
                    @SuppressWarnings("unchecked")
                    AlipayAuthResult authResult = new AlipayAuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    String resultCode = authResult.getResultCode();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")
                            && TextUtils.equals(resultCode, "200")) {
                        ToastUtils.showMessage(VipWebActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));

                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showMessage(VipWebActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_web);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip_web);
        // 标题栏背景设为透明
        binding.webVipTitle.findViewByIdCompat(R.id.parent).setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // 微信支付实例化api
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The registration is undone in onDestroy; wxApi must exist before submitOrder can reach
        // the WeChat branch.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // 返回
        binding.webVipTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 加载webView
        WebViewConfigurer.configure(binding.webVip, this, buildVipUrl());
        binding.webVip.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Every navigation, including links to other sites, is loaded inside this same
                // WebView, and returning true stops the default handling.
                webView.loadUrl(s);
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // This runs after every page load, not only the first, so setUserName is called
                // again on each navigation; JSONObject.quote turns the company name into a quoted,
                // escaped JavaScript string literal, so quotes inside the name do not end the
                // argument early.
                super.onPageFinished(webView, s);
                // 通知网页
                binding.webVip.evaluateJavascript("javascript:setUserName("
                        + JSONObject.quote(MyApplication.getInstance().getUserInfo().getCompanyName()) + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                // 设置网页标题
                if (!TextUtils.isEmpty(webView.getTitle())) {
                    binding.webVipTitle.setTitle(webView.getTitle());
                }
            }
        });
    }

    // 提交订单
    private void submitOrder(final String subject, final String payType, String vipId) {
        // Builds the order request from the caller's values plus the logged-in user's id. In
        // onSuccess, payType decides which response fields are read and which payment SDK is used.
        RequestParams requestParams = new RequestParams();
        requestParams.put("subject", subject);
        requestParams.put("payType", payType);
        requestParams.put("accountId", MyApplication.getInstance().getUserInfo().getUserId());
        requestParams.put("vipId", vipId);
        ApiClient.payUrlForVip(this, requestParams, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // A payType other than "1" or "2" matches neither branch, so a successful
                    // response then does nothing.
                    if (payType.equals(alipayType)) {
                        String orderInfo = result.getString("orderStr");
                        payWithAlipay(orderInfo);
                    } else if (payType.equals(wechatType)) {
                        // For WeChat, the response's msg object must hold all seven signed fields.
                        // A missing key throws JSONException, which is only printed, so the user
                        // sees no message; the install check runs only after msg itself has been
                        // read.
                        JSONObject order = result.getJSONObject("msg");
                        if (!wxApi.isWXAppInstalled()) {
                            ToastUtils.showMessage(VipWebActivity.this, "请安装微信后支付");
                            return;
                        }
                        payWithWechat(order.getString("appid"), order.getString("partnerid"), order.getString("prepayid"), order.getString("noncestr")
                                , order.getString("timestamp"), order.getString("package"), order.getString("sign"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showMessage(VipWebActivity.this, msg);
            }
        }));
    }

    // 支付宝支付调用
    private void payWithAlipay(final String orderInfo) {
        // payV2 blocks until the user leaves the Alipay cashier, so it runs on a new thread, and
        // its result map is sent to the handler as what 1 to be handled on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VipWebActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    // 微信支付调用
    public void payWithWechat(final String appId, final String partnerId, final String prepayId, final String nonceStr
            , final String timeStamp, final String packageValue, final String sign) {
        // sendReq only hands the request to the WeChat app; the payment outcome arrives later
        // through WXPayEntryActivity.onResp, not through this method.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = appId;
                request.partnerId = partnerId;
                request.prepayId = prepayId;
                request.nonceStr = nonceStr;
                request.timeStamp = timeStamp;
                request.packageValue = packageValue;
                request.sign = sign;
                request.extData = "app data";
                wxApi.sendReq(request);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void applyFilter() {
        // Called after an Alipay success or a WeChat success event. It first reports to the server
        // through getPaySuccess with empty parameters, and only when that call succeeds does it
        // tell the page to run its filter function again.
        ApiClient.getPaySuccess(this, new RequestParams(), new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                binding.webVip.evaluateJavascript("javascript:filter()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showMessage(VipWebActivity.this, msg);
            }
        }));
    }

    // 构造会员页面地址
    private String buildVipUrl() {
        UserBean user = MyApplication.getInstance().getUserInfo();
        // Each value is percent-encoded with Uri.encode. For example, a user id of 42 gives
        // userId=42, and reserved characters such as & or ? in the avatar path cannot split the
        // query.
        String url = ApiClient.baseUrl + "/openVip.html?"
                + "userId=" + Uri.encode(String.valueOf(user.getUserId()))
                + "&userAvatar=" + Uri.encode(user.getHeadPicturePath());
        // The full URL, including the user id, is written to the debug log.
        Log.d("vip", url);
        return url;
    }

    /**
     * 购买过滤器成功，刷新网页
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.FlagBean bean) {
        // WXPayEntryActivity posts both flags as true only when WeChat reports a success; its
        // failure event sets visibleFlag to false and is ignored here.
        if (bean.enabledFlag && bean.visibleFlag) {
            applyFilter();
        }
    }

    /**
     * 提交购买需要
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.ContactBean bean) {
        // The event's fields are passed by position as subject, payType and vipId, so contactEmail
        // must hold "1" or "2" for a payment to start.
        submitOrder(bean.contactName, bean.contactEmail, bean.contactPhone);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registerApp call made in onCreate.
        wxApi.unregisterApp();
    }
}

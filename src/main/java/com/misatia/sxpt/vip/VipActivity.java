/*
 * Runs the VIP purchase screen: it fetches the plan list and the VIP description, shows the user's
 * avatar and name, lets the user pick Alipay or WeChat, and requests a payment order for the first
 * plan. Membership status comes from the intent extras vipMsg and vipType, or from a getVipState
 * request when vipType is neither 1 nor 2. The order response goes to Alipay's PayTask on a
 * background thread, whose result comes back through handler, or to the WeChat API object
 * registered in onCreate and unregistered in onDestroy. A successful Alipay payment, or a FlagBean
 * event with both flags set, calls getPaySuccess and then shows a success popup.
 */
package com.misatia.sxpt.vip;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.Gravity;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.misatia.sxpt.Alipay.AlipayAuthResult;
import com.misatia.sxpt.Alipay.AlipayPayResult;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.DefaultPicBean;
import com.misatia.sxpt.Bean.UserBean;
import com.misatia.sxpt.Bean.VipListBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.VipSuccessPopup;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.misatia.sxpt.binding.VipOpenBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description： 开通VIP页面
 */
public class VipActivity extends BaseActivity {

    private VipOpenBinding binding = null;

    /**
     * Filled from the first entry of vipInfoList when getVipList succeeds. Until then, or if that
     * request fails, the order request sends them as empty strings.
     */
    private String vipId = "", vipName = "";
    /**
     * Created and registered in onCreate, checked for an installed WeChat app before a WeChat
     * order is paid, used by payWithWechat, and unregistered in onDestroy.
     */
    private IWXAPI wxApi;
    /**
     * Holds payTypeAlipay ("1") or payTypeWechat ("2"). It is sent as the payType parameter, and
     * the value sent picks the payment SDK when the order response arrives.
     */
    private String payType = "0";
    private String payTypeAlipay = "1";//支付宝
    private String payTypeWechat = "2";//微信

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vip);
        wxApi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // Alipay stays the selection until the user taps the WeChat option.
        payType = payTypeAlipay;
        binding.tvBeforeDiscountMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中横线
        // The launching intent must carry extras holding a vipMsg string, or this line throws. An
        // empty vipMsg leaves the status text as laid out and sends no status request.
        if (getIntent().getExtras().getString("vipMsg").equals("")) {
        } else {
            // vipType 1 shows an expiry text with vipMsg in the coppery color, and 2 shows the
            // expired-days text. Any other value, including a missing key that getInt reads as 0,
            // falls back to refreshVipStatus.
            if (getIntent().getExtras().getInt("vipType") == 1) {
                binding.tvStatus.setText("您的盛星VIP会员" + getIntent().getExtras().getString("vipMsg") + "到期");
                binding.tvOpen.setText("立即续费");
                binding.tvStatus.setTextColor(ContextCompat.getColor(VipActivity.this, R.color.coppery));
            } else if (getIntent().getExtras().getInt("vipType") == 2) {
                binding.tvStatus.setText("您的盛星VIP会员已过期" + getIntent().getExtras().getString("vipMsg") + "天");
                binding.tvOpen.setText("立即续费");
            } else {
                refreshVipStatus();
            }
        }
        binding.myTitle.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The two images act as a radio pair: each tap sets payType and marks the tapped image
        // with the red circle.
        binding.imgIsAliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = payTypeAlipay;
                binding.imgIsAliPay.setImageResource(R.mipmap.redyuan);
                binding.imgIsWeChat.setImageResource(R.mipmap.yuan);
            }
        });
        binding.imgIsWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = payTypeWechat;
                binding.imgIsAliPay.setImageResource(R.mipmap.yuan);
                binding.imgIsWeChat.setImageResource(R.mipmap.redyuan);
            }
        });
        binding.tvProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(VipActivity.this, VipProtocolActivity.class));
            }
        });

        // Only the first plan is used. The offered price is firstOpenPrice minus price: with
        // integer prices 298 and 100, tvMoney reads 限时特惠：198元/年, tvBeforeDiscountMoney reads
        // 原价：298元/年 and tvAmount reads 198元.
        ApiClient.getVipList(VipActivity.this, new RequestParams(), new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                List<VipListBean> vipList = new ArrayList<>();
                try {
                    vipList = JsonUtils.fromJsonList(data.getString("vipInfoList"), VipListBean.class);
                    vipId = vipList.get(0).getVipId();
                    binding.tvMoney.setText(buildDiscountPriceText(vipList.get(0).getFirstOpenPrice() - vipList.get(0).getPrice() + ""));
                    binding.tvBeforeDiscountMoney.setText(buildOriginalPriceText(vipList.get(0).getFirstOpenPrice() + ""));
                    binding.tvAmount.setText((vipList.get(0).getFirstOpenPrice() - vipList.get(0).getPrice()) + "元");
                    vipName = vipList.get(0).getName();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed plan request is ignored, which leaves vipId and vipName empty for the order
            // request.
            @Override
            public void onError(String result) {

            }
        }));

        binding.tvOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RequestParams params = new RequestParams();
                // Copied at tap time, so switching the payment option while the order request is
                // in flight does not change which SDK receives the response.
                final String orderPayType = payType;
                params.put("subject", vipName);
                params.put("payType", payType);
                params.put("accountId", MyApplication.getInstance().getUserInfo().getUserId());
                params.put("vipId", vipId);

                // The Alipay reply must carry orderStr. The WeChat reply must carry a msg object
                // with appid, partnerid, prepayid, noncestr, timestamp, package and sign. A
                // missing key throws JSONException, which is only logged, so the user sees
                // nothing. A payType matching neither option does nothing.
                ApiClient.payUrlForVip(VipActivity.this, params, new HttpObserver(new ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        try {
                            if (orderPayType.equals(payTypeAlipay)) {
                                String orderStr = data.getString("orderStr");
                                payWithAlipay(orderStr);
                            } else if (orderPayType.equals(payTypeWechat)) {
                                JSONObject json = data.getJSONObject("msg");
                                // The order has already been created on the server by the time
                                // this check stops a WeChat payment because the app is not
                                // installed.
                                if (!wxApi.isWXAppInstalled()) {
                                    ToastUtils.showMessage(VipActivity.this, "请安装微信后支付");
                                    return;
                                }
                                payWithWechat(json.getString("appid"),json.getString("partnerid")
                                        ,json.getString("prepayid"),json.getString("noncestr"),json.getString("timestamp"),json.getString("package")
                                        ,json.getString("sign"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String result) {
                        ToastUtils.showMessage(VipActivity.this, result);
                    }
                }));
            }
        });
        // getUserInfo() must not return null. An empty head picture path falls back to the
        // head_pic entry of the default picture map, and an empty user name falls back to the
        // login name.
        UserBean user = MyApplication.getInstance().getUserInfo();
        DefaultPicBean mDefaultPic = MyApplication.getInstance().getDefaultPicMap().get("head_pic");
        GlideUtils.loadCircleAvatar(VipActivity.this, user.getHeadPicturePath().equals("") ? mDefaultPic.getPicPath() : user.getHeadPicturePath(), binding.imgAvatar);
        binding.tvName.setText(user.getUserName().equals("") ? user.getLoginName() : user.getUserName());


        ApiClient.getVipDescription(VipActivity.this, new RequestParams(), new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    String str=data.getString("gzvip").replace("\\n", "\n");//将返回文本中的\n转为换行
                    binding.tvPositioningThree.setText(str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String result) {

            }
        }));

    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map returns
     * to the main thread through handler as a message whose what is 1, the value of SDK_PAY_FLAG.
     */
    public void payWithAlipay(final String orderStr) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(VipActivity.this);
                Map<String, String> result = alipay.payV2(orderStr, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the server's signed fields into a PayReq and sends it from a new thread; the server's
     * package value goes into packageValue. The boolean returned by sendReq is ignored, so this
     * method reports no outcome.
     */
    public void payWithWechat(final String appid,final String partnerid,final String prepayid,
                              final String noncestr,final String timestamp,
                              final String packages,final String sign) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = appid;
                request.partnerId = partnerid;
                request.prepayId= prepayid;
                request.nonceStr= noncestr;
                request.timeStamp= timestamp;
                request.packageValue = packages;
                request.sign= sign;
                request.extData	= "app data"; // optional
                wxApi.sendReq(request);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Built with the no-argument constructor while the activity is constructed on the main thread,
     * so handleMessage runs on the main looper. The lint warning about an inner Handler holding
     * the activity is suppressed.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case SDK_PAY_FLAG:
                    AlipayPayResult payResult = new AlipayPayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    int status=0;
                    // 将支付宝返回的状态码转为提示类型
                    switch (resultStatus){
                        case "9000":
                            status=0;
                            break;
                        case "6001":
                            status=1;
                            break;
                        case "8000":
                            status=2;
                            break;
                        case "5000":
                            status=3;
                            break;
                        case "4000":
                            status=4;
                            break;
                        case "6002":
                            status=5;
                            break;
                        default:
                            status=-1;
                            break;
                    }
                    // The status index picks the message. For example, resultStatus 6001 becomes 1
                    // and shows 支付取消, 9000 becomes 0 and leads to the success popup, and an
                    // unlisted code becomes -1 and shows nothing.
                    switch (status){
                        case 0:
                            ToastUtils.showMessage(VipActivity.this,"支付成功");
                            // handleMessage already runs on the main thread, so runOnUiThread
                            // calls showSuccessPopup at once.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showSuccessPopup();
                                }
                            });
                            break;
                        case 1:
                            ToastUtils.showTip(VipActivity.this,"支付取消");
                            break;
                        case 2:
                            ToastUtils.showTip(VipActivity.this,"正在处理中");
                            break;
                        case 3:
                            ToastUtils.showTip(VipActivity.this,"重复请求");
                            break;
                        case 4:
                            ToastUtils.showTip(VipActivity.this,"订单支付失败");
                            break;
                        case 5:
                            ToastUtils.showTip(VipActivity.this,"网络连接失败");
                            break;
                        default:
                            break;
                    }

                    break;

                case SDK_AUTH_FLAG:
                    AlipayAuthResult alipayAuthResult = new AlipayAuthResult((Map<String, String>) msg.obj,true);

                    //resultStatus 为9000且result_code为200则代表授权成功
                    if (TextUtils.equals(alipayAuthResult.getResultStatus(), "9000") &&
                            TextUtils.equals(alipayAuthResult.getResultCode(), "200")) {
                        ToastUtils.showMessage(VipActivity.this,"授权成功\n" + String.format("authCode:%s",alipayAuthResult.getAuthCode()));
                    } else {
                        //其他状态值则为授权失败
                        ToastUtils.showMessage(VipActivity.this,"授权失败" + String.format("authCode:%s",alipayAuthResult.getAuthCode()));
                    }

                    break;

                default:
                    break;
            }
        }
    };
    /**
     * 成功购买VIP弹框
     */
    private void showSuccessPopup() {
        // The popup appears only after getPaySuccess succeeds, and the returned data is not read.
        // A failure shows the server's message instead.
        ApiClient.getPaySuccess(VipActivity.this, new RequestParams(), new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                VipSuccessPopup vipSuccessPopup = new VipSuccessPopup(VipActivity.this, false, 0);
                vipSuccessPopup.showAtLocation(binding.getRoot(), Gravity.CENTER, 0, 0);
            }

            @Override
            public void onError(String result) {
                ToastUtils.showMessage(VipActivity.this, result);
            }
        }));

    }


    /**
     * 刷新会员状态
     */
    private void refreshVipStatus() {
        // Asks the server for the user's membership state and applies the same texts as the intent
        // extras. isVip 1 shows the expiry text, 2 shows the expired-days text, and 0 or any other
        // value leaves the screen unchanged. getUserInfo() must not return null.
        String userId = MyApplication.getInstance().getUserInfo().getUserId();
        RequestParams params = new RequestParams();
        params.put("accountId", userId);
        ApiClient.getVipState(VipActivity.this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {

                    if (!data.getString("isVip").equals("0")) {
                        if (data.getString("isVip").equals("1")) {
                            binding.tvStatus.setText("您的盛星VIP会员" + data.getString("vipMsg") + "到期");
                            binding.tvStatus.setTextColor(ContextCompat.getColor(VipActivity.this, R.color.coppery));
                            binding.tvOpen.setText("立即续费");
                        } else {
                            if (data.getString("isVip").equals("2")) {
                                binding.tvStatus.setText("您的盛星VIP会员已过期" + data.getString("vipMsg") + "天");
                                binding.tvOpen.setText("立即续费");
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String result) {

            }
        }));
    }

    /**
     * 构建优惠价格
     */
    private SpannableStringBuilder buildDiscountPriceText(String money) {
        // The prefix 限时特惠： is 5 characters and 元/年 is 3, so the price lies between index 5 and
        // length minus 3. For money 198 the text has 11 characters: 0–5 at 40 px, 5–8 at 60 px and
        // 8–11 at 40 px. A single-argument AbsoluteSizeSpan sizes in pixels.
        SpannableStringBuilder builder = new SpannableStringBuilder("限时特惠：" + money + "元/年");
        builder.setSpan(new AbsoluteSizeSpan(40), 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(60), 5, builder.length() - 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(40), builder.length() - 3, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * 构建原价
     */
    private SpannableStringBuilder buildOriginalPriceText(String money) {
        // The whole text is struck through. 原价： and the price take 35 px, and the trailing 元/年
        // takes 25 px. For money 298 the 9-character text splits into 0–6 and 6–9.
        SpannableStringBuilder builder = new SpannableStringBuilder("原价：" + money + "元/年");
        builder.setSpan(new StrikethroughSpan(), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(35), 0, builder.length() - 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(25), builder.length() - 3, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return builder;
    }

    /**
     * 处理EventBus发送来的事件
     *
     * @param event 事件
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.FlagBean event) {
        // Shows the success popup only when enabledFlag and visibleFlag are both true. @Subscribe
        // without a thread mode makes EventBus call this on the posting thread.
        if (event.enabledFlag) {
            if (event.visibleFlag) {
                showSuccessPopup();
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the registration made in onCreate; wxApi is not used after this.
        wxApi.unregisterApp();
    }
}

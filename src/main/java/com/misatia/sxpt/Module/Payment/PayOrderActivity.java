/*
 * Shows an order's amount and lets the user pay it by Alipay, WeChat, linked bank card, offline
 * bank transfer or account balance. money, oid and orderId come from the launching intent.
 * Independent requests then reveal the allowed payment rows, load the balance deduction and set
 * thirdAmount. onViewClicked keeps payType and balanceStatus and sends the pay buttons to balance
 * payment, the card list, the transfer screen, or a pay request whose reply starts the matching
 * SDK. Alipay results return through payHandler and FlagBean events through EventBus, and they
 * lead to a lottery dialog or to PaymentSutatsActivity.
 */
package com.misatia.sxpt.Module.Payment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.misatia.sxpt.Alipay.AlipayAuthResult;
import com.misatia.sxpt.Alipay.AlipayPayResult;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.BankBean;
import com.misatia.sxpt.Bean.StoreBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.BankPopup;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.LotteryChanceDialog;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单支付页面
 */
public class PayOrderActivity extends BaseActivity
{


    /**
     * PayOrderActivity$$ViewBinder fills these when onCreate calls ButterKnife.bind. They are
     * package-private so the binder can assign them, and they are null again after unbind.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_oid)
    TextView tvOid;//订单ID
    @Bind(R.id.tv_money)
    TextView tvMoney;//金额
    @Bind(R.id.rb_alpay)
    RadioButton rbAlpay;//支付宝
    @Bind(R.id.rb_wxpay)
    RadioButton rbWxpay;//微信
    @Bind(R.id.rb_bankpay)
    RadioButton rbBankpay;//银行卡
    /**
     * onViewClicked unchecks this box when balanceStatus goes from 1 to 0.
     */
    @Bind(R.id.rb_deduction)
    RadioButton rbDeduction;

    @Bind(R.id.tv_pay)
    TextView tvPay;//支付按钮
    @Bind(R.id.tv_discounts)
    TextView tvDiscounts;//打折
    @Bind(R.id.ll_discounts)
    LinearLayout llDiscounts;
    @Bind(R.id.ll_payment)
    LinearLayout llpayment;
    @Bind(R.id.tv_payment)
    TextView tvPayment;
    @Bind(R.id.rl_root)
    RelativeLayout rlRoot;
    @Bind(R.id.iv_line)
    ImageView ivLine;//银行卡上线
    @Bind(R.id.rl_bank)
    RelativeLayout rlBank;//银行卡布局
    @Bind(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @Bind(R.id.rl_wxpay)
    RelativeLayout rlWxpay;
    @Bind(R.id.tv_bank_transfer)
    TextView tvBankTransfer;//银行转账
    @Bind(R.id.ll_bank_transfer)
    LinearLayout llBankTransfer;//银行转账布局
    @Bind(R.id.tv_total_amount)
    TextView tvTotalAmount;//订单总金额
    @Bind(R.id.tv_balance_discounts)
    TextView tvBalanceDiscounts;//余额抵扣
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.tv_deduction)
    TextView tvDeduction;//当前抵扣选择
    @Bind(R.id.rl_deduction)//余额抵扣选择
            RelativeLayout rlDeduction;
    @Bind(R.id.ll_balance_discounts)
    LinearLayout llBalanceDiscounts;
    @Bind(R.id.ll_money)
    LinearLayout llMoney;

    private TitleBar titleBar;
    /**
     * Defaults to 1. loadPayChannels switches it to 2 when the Alipay row stays hidden after the
     * channel list arrives.
     */
    private String payType = "1";//支付类型，1支付宝，2微信，3银行卡
    /**
     * Read from the intent in initView. The balance-adjusted figure, thirdAmount, never replaces
     * it.
     */
    private String money = "";//总金额
    /**
     * Starts equal to money. Each successful loadBalanceInfo overwrites it with
     * thirdShouldPayAmount. Alipay and WeChat payments send it as totalAmount.
     */
    private String thirdAmount = "";//第三方支付金额
    /**
     * oid is shown in tvOid and sent as the order key of payOrder. orderId keys the balance,
     * channel and balance-payment requests. Both go to the transfer, bank-pay and failure screens.
     */
    private String oid = "";
    private String orderId = "";
    /**
     * Each successful loadBankList replaces it with a new popup. PopupDismissListener reads it to
     * restore the window alpha.
     */
    private BankPopup bankPopup = null;
    /**
     * Holds the server's cards followed by one appended entry named 添加银行卡. That entry is always
     * last and opens bank binding when picked.
     */
    private ArrayList<BankBean> bankList = new ArrayList<BankBean>();//银行卡列表
    /**
     * initStoreList fills it with two entries, and a second call would append duplicates.
     */
    private ArrayList<StoreBean> storeList = new ArrayList<>();
    private IWXAPI wxApi;//微信支付Api

    /**
     * Each successful loadBalanceInfo sets it. While it is true, both tv_pay and tv_bank_transfer
     * pay from balance instead of the chosen method.
     */
    private boolean needBalancePayType = false;//是否需要余额支付
    /**
     * Sent as status by loadBalanceInfo and flipped by taps on rb_deduction.
     */
    private String balanceStatus = "1";//0本次不使用余额抵扣，1本次使用余额抵扣
    private boolean isBinded = false;//是否已绑定银行卡

    // 支付宝支付(1)与授权(2)结果处理
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            int i;
            AlipayPayResult payResult;
            String resultStatus;
            AlipayAuthResult authResult;
            switch (msg.what) {
                case 1:
                    payResult = new AlipayPayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    i = resultStatus.equals("9000") ? 0 :
                            resultStatus.equals("6001") ? 1 :
                                    resultStatus.equals("8000") ? 2 :
                                            resultStatus.equals("5000") ? 3 :
                                                    resultStatus.equals("4000") ? 4 :
                                                            resultStatus.equals("6002") ? 5 :
                                                                    -1;
                    // i maps each known status to a case. For example, 6001 gives 1 and only a
                    // cancel toast, 4000 gives 4 and opens the failure screen, and any status not
                    // listed gives -1, which the default case ignores, leaving the user on this
                    // page.
                    switch (i) {
                        case 0:
                            ToastUtils.showMessage(PayOrderActivity.this, "支付成功");
                            // handleMessage already runs on the main thread, so runOnUiThread runs
                            // this at once. showPaySuccessDialog then asks for lottery chances
                            // before leaving the page.
                            PayOrderActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showPaySuccessDialog();
                                }
                            });
                            break;
                        case 4:
                            ToastUtils.showNotice(PayOrderActivity.this, "订单支付失败");
                            goToPaymentFailed();
                            break;
                        case 1:
                            ToastUtils.showNotice(PayOrderActivity.this, "支付取消");
                            break;
                        case 2:
                            ToastUtils.showNotice(PayOrderActivity.this, "正在处理中");
                            break;
                        case 3:
                            ToastUtils.showNotice(PayOrderActivity.this, "重复请求");
                            break;
                        case 5:
                            ToastUtils.showNotice(PayOrderActivity.this, "网络连接失败");
                            break;
                        default:
                            break;
                    }
                    break;
                case 2:
                    authResult = new AlipayAuthResult((Map<String, String>) msg.obj, true);
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode
                            (), "200")) {
                        ToastUtils.showMessage(PayOrderActivity.this, "授权成功\n" + String.format("authCode:%s",
                                authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        ToastUtils.showMessage(PayOrderActivity.this, "授权失败" + String.format
                                ("authCode:%s", authResult.getAuthCode()));
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * setContentView must come before ButterKnife.bind so the binder finds the ids, and bind must
     * come before initView, which writes to the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * PayOrderActivity$$ViewBinder forwards taps on these six ids here with the tapped view.
     * rl_deduction goes to the no-argument overload instead.
     */
    @OnClick({R.id.rb_alpay, R.id.rb_wxpay, R.id.rb_bankpay, R.id.rb_deduction, R.id.tv_pay, R.id.tv_bank_transfer})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            // The three method buttons are made exclusive by hand: each clears the other two and
            // records its code in payType.
            case R.id.rb_alpay:
                rbWxpay.setChecked(false);
                rbBankpay.setChecked(false);
                payType = "1";
                break;
            case R.id.rb_wxpay:
                rbAlpay.setChecked(false);
                rbBankpay.setChecked(false);
                payType = "2";
                break;
            case R.id.rb_bankpay:
                rbWxpay.setChecked(false);
                rbAlpay.setChecked(false);
                payType = "3";
                break;
            case R.id.rb_deduction:
                // balanceStatus must change before loadBalanceInfo because the request reads it.
                // Starting from 1, the first tap sends status 0, unchecks the box and hides the
                // deduction and money rows, and the next tap sends 1 and shows those rows again.
                if (balanceStatus.equals("1")) {
                    balanceStatus = "0";
                    loadBalanceInfo();
                    rbDeduction.setChecked(false);
                    llBalanceDiscounts.setVisibility(View.GONE);
                    llMoney.setVisibility(View.GONE);
                } else {
                    balanceStatus = "1";
                    loadBalanceInfo();
                    llBalanceDiscounts.setVisibility(View.VISIBLE);
                    llMoney.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_pay:
                // When the server says balance payment is needed, that wins over the selected
                // method. Otherwise payType 3 opens the card list, and 1 or 2 requests a
                // third-party payment.
                if (needBalancePayType) {
                    payWithBalance();
                } else {
                    if (payType.equals("3")) {
                        loadBankList();
                    } else {
                        // A pay request needs both an order key and an amount, and empty strings
                        // stop it with a retry toast.
                        if (oid.equals("") || thirdAmount.equals("")) {
                            ToastUtils.showMessage(this, "订单支付信息异常,请稍后重试");
                        } else {
                            // Passes oid, not the orderId field, as the order key, and the amount
                            // left after any balance deduction.
                            payOrder(oid, thirdAmount);
                        }
                    }
                }
                break;
            case R.id.tv_bank_transfer:
                // The transfer screen receives money, the full order amount, not thirdAmount.
                if (needBalancePayType) {
                    payWithBalance();
                } else {
                    Intent intent = new Intent(this, BankTransferActivity.class);
                    intent.putExtra("money", money);
                    intent.putExtra("oid", oid);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }
                break;


        }

    }

    public void initView() {

        titleBar = new TitleBar(this, toolbar);
        titleBar.setTitleAndRightIconVisible(true, "订单支付", false);
        titleBar.setBackgroundFromTheme();

        // money is read before thirdAmount copies it, so an Alipay or WeChat payment made before
        // loadBalanceInfo answers sends the full amount.
        money = getIntent().getStringExtra("money");
        thirdAmount = money;
        oid = getIntent().getStringExtra("oid");
        orderId = getIntent().getStringExtra("orderId");


        // Registers the app id with the WeChat SDK. onDestroy undoes this with unregisterApp.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        tvOid.setText(oid);
        tvTotalAmount.setText(money + "元");

        // initStoreList works locally. The five requests that follow run concurrently, and each
        // callback updates only its own views and fields, except that loadBankCardVisibility and
        // loadPayChannels can both reveal rlBank and ivLine.
        initStoreList();
        loadBalanceInfo();//获取用户余额信息
        loadBankCardVisibility();//是否启用银行卡支付
        loadPayChannels();//获取支付方式开关
        loadOfflineTransferVisibility();//获取支付方式开关,是否显示线下转账支付
        checkBindStatus();//查询银行卡绑定状态
    }

    /**
     * 查询银行卡列表
     */
    public void loadBankList() {
        // Requests the user's bound cards by userId. Every successful reply opens a popup, even
        // with no cards, because the add-card entry is always appended.
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        ApiClient.queryBindingAcctNo(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // The list is cleared before parsing, so a reply without a readable dataList
                    // leaves only the add-card entry.
                    bankList.clear();
                    bankList.addAll(JsonUtils.fromJsonList(jsonObject.getString("dataList"),
                            BankBean.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                BankBean bankBean = new BankBean();
                bankBean.setPlantBankName("添加银行卡");
                bankList.add(bankBean);
                bankPopup = new BankPopup(PayOrderActivity.this, bankList, new BankPopup
                        .OnBankSelectListener() {
                    @Override
                    public void onBankSelected(int index) {
                        // The choice is made by name, so the appended entry, or any card with the
                        // same name, opens binding. With two cards at indices 0 and 1, index 2 is
                        // the add-card entry.
                        if (bankList.get(index).getPlantBankName().equals("添加银行卡")) {
                            openBankBinding();
                        } else {
                            Intent intent = new Intent(PayOrderActivity.this, BankPayActivity.class);
                            // price carries money, the full order amount, and the card details
                            // come from the picked BankBean.
                            intent.putExtra("price", money);
                            intent.putExtra("oid", oid);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("issInsCode", bankList.get(index).getIssInsCode());
                            intent.putExtra("bankType", bankList.get(index).getBankType());
                            intent.putExtra("openId", bankList.get(index).getOpenId());
                            intent.putExtra("phone", bankList.get(index).getTelephone());
                            startActivity(intent);
                        }
                    }
                });
                // Anchored at the bottom of the activity's root view. The window is dimmed to half
                // opacity until PopupDismissListener sets it back to 1.
                bankPopup.showAtLocation(rlRoot.getRootView(), Gravity.BOTTOM, 0, 0);
                bankPopup.setWindowAlpha(0.5F);
                bankPopup.setOnDismissListener(new PopupDismissListener());
            }

            // A failed request shows nothing here, and no popup opens.
            @Override
            public void onError(String msg) {

            }
        }, this));
    }

    /**
     * 打开添加银行卡页面
     */
    public void openBankBinding() {
        // Asks the server for the binding page, then opens BankBindingActivity with its url and a
        // map of four more response fields. If any of the five keys is missing, getString throws
        // and no screen opens.
        ApiClient.bindQuickPay(this, new RequestParams(), new HttpObserver(new
                ResultCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    String url = object.getString("pabankBindingUrl");

                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("pabankBindingUrl_real", object.getString("pabankBindingUrl_real"));
                    map.put("sign", object.getString("sign"));
                    map.put("orig", object.getString("orig"));
                    map.put("returnurl", object.getString("returnurl"));


                    Intent intent = new Intent(PayOrderActivity.this, BankBindingActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("map", map);
                    startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        }, this));
    }


    /**
     * 订单支付
     */

    public void payOrder(String orderId, String totalAmount) {
        // The parameter orderId hides the field of the same name, and its value is sent under the
        // key oid.
        RequestParams params = new RequestParams();
        params.put("oid", orderId);
        params.put("totalAmount", totalAmount);
        params.put("payType", payType);
        final String requestPayType = payType;

        ApiClient.getAliPayUrl(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {

                try {
                    // The response shape depends on payType. Alipay returns a signed orderStr, and
                    // WeChat returns its fields inside msg. payType is taken as it was when the
                    // request was sent.
                    if (requestPayType.equals("1")) {
                        // payByAlipay runs the SDK on a worker thread and reports back through
                        // payHandler.
                        String orderStr = jsonObject.getString("orderStr");
                        payByAlipay(orderStr);
                    } else if (requestPayType.equals("2")) {
                        JSONObject object = jsonObject.getJSONObject("msg");
                        // All seven fields must be present in msg, or getString throws and no
                        // WeChat request is sent.
                        payByWechat(object.getString("appid"), object.getString
                                        ("partnerid"), object.getString("prepayid"),
                                object.getString("noncestr"), object.getString("timestamp"),
                                object.getString("package"), object.getString("sign"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String msg) {

            }
        }, this));
    }

    /**
     * 支付成功弹框
     */
    public void showPaySuccessDialog() {
        // A count above 0 opens LotteryChanceDialog and stays on this page. A count of 0, a parse
        // error or a failed request goes straight to goToPaymentResult.
        ApiClient.getMyLuckDrawCount(this, new RequestParams(), new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    if (jsonObject.getInt("count") > 0) {
                        LotteryChanceDialog dialog = new LotteryChanceDialog(PayOrderActivity.this, jsonObject.getInt("count"), jsonObject
                                .getString("linkTo"), jsonObject.getString("title"));
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.show();
                    } else {
                        goToPaymentResult();
                    }
                } catch (JSONException e) {
                    goToPaymentResult();
                }
            }

            @Override
            public void onError(String msg) {
                goToPaymentResult();
            }
        }, this));


    }

    /**
     * 支付成功跳转
     */
    public void goToPaymentResult() {
        // Posts a ValueBean with value 3 before leaving. The ValueBean handler below finishes any
        // instance of this activity that receives it, and finish() here ends this one either way.
        DataBeanHolder.ValueBean bean = new DataBeanHolder.ValueBean();
        bean.value = "3";
        EventBus.getDefault().post(bean);

        // isSucceed true marks the payment as done. This screen receives orderId and money, not
        // oid.
        Intent intent = new Intent(this, PaymentSutatsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isSucceed", true);
        intent.putExtra("money", money);
        startActivity(intent);
        finish();
    }

    /**
     * Each EmptyBeanO event reruns checkBindStatus.
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanO bean) {
        checkBindStatus();
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map goes to
     * payHandler as what 1, which brings handling back to the main thread.
     */
    public void payByAlipay(final String orderStr) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderStr, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies the seven server fields into a PayReq, adds a fixed extData, and sends it through
     * wxApi on a new thread. Nothing in this method waits for the payment outcome.
     */
    public void payByWechat(final String appId, final String partnerId, final String prepayId, final String nonceStr, final String timeStamp, final String packageValue, final String sign) {
        Runnable wxRunnable = new Runnable() {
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

        Thread wxThread = new Thread(wxRunnable);
        wxThread.start();
    }

    /**
     * Restores full window opacity when the bank popup closes. It reads bankPopup, which is set
     * before this listener is attached.
     */
    class PopupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            bankPopup.setWindowAlpha(1.0F);
        }
    }


    /**
     * Releases the registration that initView made with registerApp.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        wxApi.unregisterApp();
    }

    /**
     * Runs at start and again on every EmptyBeanO event. A failed parse keeps the previous
     * value.
     */
    public void checkBindStatus() {
        // Reads the isBinded flag from the account balance info endpoint.
        ApiClient.getAccountBalanceInfo(this, new RequestParams(), new HttpObserver(new
                ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    isBinded = jsonObject.getBoolean("isBinded");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        }, this));
    }

    /**
     * Builds two fixed entries: id 1 is selected and id 0 is not. storeList is not cleared first.
     */
    public void initStoreList() {
        StoreBean storeBean1 = new StoreBean();
        storeBean1.setId("1");
        storeBean1.setCompanyName("对公银行卡");
        storeBean1.setSelect(true);
        StoreBean storeBean2 = new StoreBean();
        storeBean2.setId("0");
        storeBean2.setCompanyName("个人银行卡");
        storeBean2.setSelect(false);
        storeList.add(storeBean1);
        storeList.add(storeBean2);
    }

    /**
     * There are three outcomes. Enabled and visible shows the success dialog, enabled and not
     * visible opens the failure screen, and not enabled goes straight to the success screen.
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.FlagBean bean) {
        if (bean.enabledFlag) {
            if (bean.visibleFlag) {
                showPaySuccessDialog();
            } else {
                goToPaymentFailed();
            }
        } else {
            goToPaymentResult();
        }
    }

    /**
     * Opens PaymentSutatsActivity with isSucceed false, both order keys, money and fristAmount 0,
     * then finishes so that Back does not return to this page.
     */
    public void goToPaymentFailed() {
        Intent intent = new Intent(this, PaymentSutatsActivity.class);
        intent.putExtra("isSucceed", false);
        intent.putExtra("oid", oid);
        intent.putExtra("orderId", orderId);
        intent.putExtra("money", money);
        intent.putExtra("fristAmount", "0");
        startActivity(intent);
        finish();
    }

    /**
     * 获取银行卡支付是否显示
     */
    public void loadBankCardVisibility() {
        // Can only reveal the bank row. An isShow other than 1 leaves the current visibility as it
        // is, so loadPayChannels may still show the row.
        ApiClient.fetchDefault(this, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    if (jsonObject.getString("isShow").equals("1")) {
                        rlBank.setVisibility(View.VISIBLE);
                        ivLine.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        }));
    }

    /**
     * 获取支付方式并设置显示隐藏
     */
    public void loadPayChannels() {
        // Asks for PAY_TYPE_FOR_APP for this order. The reply's data is a JSON array held as a
        // string, and each item names a channel in value, with a boolean isShow.
        RequestParams params = new RequestParams();
        params.put("paramKey", "PAY_TYPE_FOR_APP");
        params.put("orderId", orderId);
        ApiClient.getAliPaySysParam(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    JSONArray options = new JSONArray(jsonObject.getString("data"));
                    for (int i = 0; i < options.length(); i++) {
                        // Matching is exact and case-sensitive. Unknown values are skipped, and an
                        // isShow of false never hides a row.
                        switch (options.getJSONObject(i).getString("value")) {
                            case "Alipay":
                                if (options.getJSONObject(i).getBoolean("isShow")) {
                                    rlAlipay.setVisibility(View.VISIBLE);
                                }
                                break;
                            case "wxpay":
                                if (options.getJSONObject(i).getBoolean("isShow")) {
                                    rlWxpay.setVisibility(View.VISIBLE);
                                }
                                break;
                            case "bankCardpay":
                                if (options.getJSONObject(i).getBoolean("isShow")) {
                                    rlBank.setVisibility(View.VISIBLE);
                                    ivLine.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                    }
                    // Runs after all items. If the Alipay row is still GONE, WeChat becomes the
                    // method: for example, data [{value:wxpay,isShow:true}] leaves Alipay hidden
                    // and sets payType to 2.
                    if (rlAlipay.getVisibility() == View.GONE) {
                        rbAlpay.setChecked(false);
                        rbBankpay.setChecked(false);
                        payType = "2";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String msg) {

            }
        }, this));
    }

    /**
     * Sends orderId and the current balanceStatus. The reply fills the balance texts and sets
     * needBalancePayType and thirdAmount.
     */
    public void loadBalanceInfo() {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        params.put("status", balanceStatus);
        ApiClient.useBalancePay(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    // optString gives an empty string for a missing key, so these lines never
                    // throw. For example, a balancePayAmount of 20.00 and a thirdShouldPayAmount
                    // of 80.00 show 余额抵扣:￥20.00 and 80.00元.
                    tvBalance.setText("当前余额:￥" + jsonObject.optString("totalBalanceAmount"));
                    tvDeduction.setText("余额抵扣:￥" + jsonObject.optString("balancePayAmount"));
                    tvBalanceDiscounts.setText(jsonObject.optString("balancePayAmount") + "元");
                    tvMoney.setText(jsonObject.optString("thirdShouldPayAmount") + "元");
                    // getBoolean is the only step that can throw, and it runs before thirdAmount
                    // is set. A reply without isNeedBalancePayType therefore updates the texts but
                    // keeps the previous needBalancePayType and thirdAmount.
                    needBalancePayType = jsonObject.getBoolean("isNeedBalancePayType");
                    thirdAmount = jsonObject.optString("thirdShouldPayAmount");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        }, this));
    }

    /**
     * Any successful reply counts as paid and goes to the success screen without reading the body.
     * An error shows the server message and stays on the page.
     */
    public void payWithBalance() {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        ApiClient.pingAnBalancePay(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                goToPaymentResult();
            }

            @Override
            public void onError(String msg) {
                ToastUtils.showError(PayOrderActivity.this, msg, true);
            }
        }, this));
    }

    /**
     * Uses the same endpoint as loadPayChannels with the key PAY_TYPE_INCLUDE__OFFLINE. Only the
     * first array item counts, and its isShow is compared as the string 1. An empty array leaves
     * llBankTransfer as the layout set it.
     */
    public void loadOfflineTransferVisibility() {
        RequestParams params = new RequestParams();
        params.put("paramKey", "PAY_TYPE_INCLUDE__OFFLINE");
        params.put("orderId", orderId);
        ApiClient.getAliPaySysParam(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    JSONArray options = new JSONArray(jsonObject.getString("data"));
                    if (options.length() > 0) {
                        if (options.getJSONObject(0).getString("isShow").equals("1")) {
                            llBankTransfer.setVisibility(View.VISIBLE);
                        } else {
                            llBankTransfer.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        }, this));
    }

    /**
     * Any ValueBean received finishes this page, whatever its value.
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.ValueBean bean) {
        this.finish();
    }


    /**
     * Receives taps on rl_deduction from the ViewBinder. Balance deduction is switched by
     * rb_deduction in onViewClicked(View).
     */
    @OnClick(R.id.rl_deduction)
    public void onViewClicked() {
    }
}

/*
 * Shows the result screen after an order payment, driven by intent extras. onCreate binds the
 * views and calls initViews, which picks one of three success layouts (cash on delivery, bank
 * transfer, paid online) or the failure layout, and wires the two buttons. On success it requests
 * an oid list that can enable PDF export, which chains createPurchasePdf, a file download and a
 * share popup. Success paths other than cash on delivery also check for raffle tickets. Both
 * outcomes then post PayFinishEvent and check for a chain-VIP reward, which can lead to a second
 * request and a dialog.
 */
package com.misatia.sxpt.Module.Payment;

import android.content.Intent;
import android.graphics.Paint;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.umeng.commonsdk.statistics.common.MLog;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.CreatePurchasePdfBean;
import com.misatia.sxpt.Bean.OidListStrBean;
import com.misatia.sxpt.Module.Coupon.Mycoupon.CouponActivity;
import com.misatia.sxpt.Module.Coupon.Redeem.RedeemActivity;
import com.misatia.sxpt.Module.OrderForm.OrderFormActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.DebugLog;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.ShareFilePopup;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.InputDialog;
import com.misatia.sxpt.Utils.CustomView.dialog.RaffleDialog;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.misatia.sxpt.WebActivity.NoTitleBgWebActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.math.BigDecimal;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentSutatsActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * 支付成功或失败
     */
    private boolean isSucceed = true;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.tv_green_btn)
    TextView tvGreenBtn;
    @Bind(R.id.tv_white_btn)
    TextView tvWhiteBtn;
    @Bind(R.id.tv_orderYH)
    TextView tvOrderYH;
    @Bind(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @Bind(R.id.tv_amountPayable)
    TextView tvAmountPayable;
    @Bind(R.id.tv_share)
    TextView tvShare;
    @Bind(R.id.tv_succeed)
    TextView tvSucceed;
    @Bind(R.id.tvExportDetails)
    TextView tvExportDetails;
    @Bind(R.id.ll_delivery)
    LinearLayout llDelivery;

    /**
     * These stay empty unless the failure branch fills them from the intent for the retry. In the
     * success path orderId is still empty, so it is only the fallback when the orderId extra is
     * missing.
     */
    private String money = "";
    private String oid = "";
    private String firstAmount = "";
    private String orderId = "";
    private TitleBar titleBar;
    /**
     * Shows the String in a message's obj as a short toast. A non-String obj would throw
     * ClassCastException.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String data = (String) msg.obj;
            Toast.makeText(PaymentSutatsActivity.this, data, Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * Held in a field so the raffle dialog built inside loadDrawTicket's callback stays reachable
     * from the activity.
     */
    private RaffleDialog drawTicketDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_sutats);
        // Views must be bound before initViews, because it reads and writes them at once.
        ButterKnife.bind(this);
        initViews();
    }

    public void initViews() {
        titleBar = new TitleBar(this, toolbar);
        setProgressDialog(titleBar);
        // getExtras() must not be null, so the activity has to be started with extras. A missing
        // isSucceed key reads as false and shows the failure screen.
        isSucceed = getIntent().getExtras().getBoolean("isSucceed");
        if (isSucceed) {
            // Any non-null isDeliveryPayment string selects the cash-on-delivery layout, and this
            // check wins over isBank.
            if (getIntent().getExtras().getString("isDeliveryPayment") != null) {
                llDelivery.setVisibility(View.VISIBLE);
                tvMoney.setVisibility(View.GONE);
                titleBar.setTitleWithRightText(true, "订单提交成功", "");
                // Missing double extras read as 0.0. The struck-through original price is discount
                // plus payable: appOrderYH 5.5 and amountPriec 94.5 give ￥100.0.
                tvOrderYH.setText(getIntent().getExtras().getDouble("appOrderYH") + "");
                tvAmountPayable.setText("￥" + getIntent().getExtras().getDouble("amountPriec"));
                tvOriginalPrice.setText("￥" + addAmounts(getIntent().getExtras().getDouble("appOrderYH"), getIntent().getExtras().getDouble("amountPriec")));
                // setFlags replaces all the paint's flags with just strike-through and anti-alias.
                tvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//中划线
            } else {
                // Bank transfer shows tvMoney and then hides it again, so it ends up gone. The
                // success text tells the user to wait for the platform to confirm the money
                // arrived.
                if (getIntent().getExtras().getString("isBank") != null) {
                    titleBar.setTitleWithRightText(true, "订单提交成功", "");
                    tvMoney.setVisibility(View.VISIBLE);
                    llDelivery.setVisibility(View.GONE);
                    tvSucceed.setText("订单提交成功，等待平台确认收款");
                    tvMoney.setVisibility(View.GONE);
                } else {
                    titleBar.setTitleWithRightText(true, "支付成功", "");
                    tvMoney.setVisibility(View.VISIBLE);
                    llDelivery.setVisibility(View.GONE);
                    // A missing money extra appears as the text null in this sentence.
                    tvMoney.setText("您已经支付" + getIntent().getStringExtra("money") + "元");
                }
                // Only the bank and online-paid paths check for raffle tickets. A missing orderId
                // makes loadDrawTicket return without sending a request.
                loadDrawTicket(getIntent().getStringExtra("orderId"));
            }
            ivPic.setBackgroundResource(R.drawable.icon_pay);
            tvGreenBtn.setText("查看订单");
            tvWhiteBtn.setText("返回首页");
            tvGreenBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PaymentSutatsActivity.this, OrderFormActivity.class);
                    // REORDER_TO_FRONT brings an existing OrderFormActivity forward instead of
                    // stacking a new one. finish then removes this screen.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                    finish();
                }
            });
            tvWhiteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only posts an EmptyBeanZ event on the default EventBus; this screen neither
                    // finishes nor starts another activity here.
                    EventBus.getDefault().post(new DataBeanHolder.EmptyBeanZ());
                }
            });
            RequestParams params = new RequestParams();
            // Sends the order id from the starting intent, or the orderId field when it is absent.
            String exportOrderId = getIntent().getStringExtra("orderId");
            params.put("orderId", exportOrderId != null ? exportOrderId : orderId);
            // The response is parsed with Gson, and only a non-empty oid list reveals the export
            // button. The listener captures this bean, so a click sends this response's list.
            // Errors are ignored, and the button keeps its layout visibility.
            ApiClient.getOidListStr(this, params, new HttpObserver(new ResultCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    final OidListStrBean oidListBean = new Gson().fromJson(result.toString(), OidListStrBean.class);
                    if (!TextUtils.isEmpty(oidListBean.getOidListStr())) {
                        tvExportDetails.setVisibility(View.VISIBLE);
                        tvExportDetails.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                requestPurchaseDetailPdf(oidListBean.getOidListStr());
                            }
                        });
                    }
                }

                @Override
                public void onError(String result) {

                }
            }));
        } else {
            // Failure screen: the four extras below are kept for the retry, and any missing one is
            // stored and forwarded as null.
            titleBar.setTitleWithRightText(true, "支付失败", "");
            ivPic.setBackgroundResource(R.drawable.icon_pay_fail);
            tvSucceed.setVisibility(View.GONE);
            tvGreenBtn.setText("重新支付");
            tvWhiteBtn.setText("查看订单");

            money = getIntent().getStringExtra("money");
            oid = getIntent().getStringExtra("oid");
            orderId = getIntent().getStringExtra("orderId");
            // The extra key is fristAmount, read here and forwarded under that exact spelling.
            firstAmount = getIntent().getStringExtra("fristAmount");
            tvGreenBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //重新支付
                    Intent intent = new Intent(PaymentSutatsActivity.this, PayOrderActivity.class);
                    intent.putExtra("oid", oid);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("money", money);
                    intent.putExtra("fristAmount", firstAmount);
                    startActivity(intent);
                    // Finishing means that going back from the retry screen does not return to
                    // this failure page.
                    finish();
                }
            });
            tvWhiteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(PaymentSutatsActivity.this, OrderFormActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                    finish();
                }
            });
        }
        // Posted on both outcomes, after the layout and button handlers are set up.
        EventBus.getDefault().post(new DataBeanHolder.PayFinishEvent());

        // The chain-VIP check also runs for both success and failure.
        loadVipTime();
    }


    /**
     * 抽奖劵
     *
     * @param orderId 订单号
     */
    public void loadDrawTicket(String orderId) {
        // A null orderId skips the request entirely.
        if (orderId == null) {
            return;
        }
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        ApiClient.getDrawTicketFreq(this, params, new HttpObserver(new ResultCallback() {

            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // Only a positive count shows the dialog; a count of 2 builds 获得了2张抽奖券和1张恒远券.
                    // A missing key throws JSONException, which is caught and only printed.
                    if (result.getInt("drawTicketFreq") > 0) {
                        drawTicketDialog = new RaffleDialog(PaymentSutatsActivity.this, "获得了" + result.getInt("drawTicketFreq") + "张抽奖券和1张恒远券", new RaffleDialog.RaffleListener() {
                            @Override
                            public void onRaffleAction(int position) {
                                // Position 1 opens RedeemActivity and 2 opens CouponActivity, each
                                // finishing this screen. Any other position does nothing.
                                switch (position) {
                                    case 1:
                                        startActivity(new Intent(PaymentSutatsActivity.this, RedeemActivity.class));
                                        finish();
                                        break;
                                    case 2:
                                        startActivity(new Intent(PaymentSutatsActivity.this, CouponActivity.class));
                                        finish();
                                        break;
                                }
                            }
                        });
                        // The back key and outside touches are both disabled, so neither dismisses
                        // the raffle dialog.
                        drawTicketDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        drawTicketDialog.setCanceledOnTouchOutside(false);
                        drawTicketDialog.setCancelable(false);
                        drawTicketDialog.show();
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
     * Asks the server to build a PDF for the oid list, then downloads the returned url joined onto
     * ApiClient.baseUrl. This observer also receives the activity, unlike the other requests here.
     * Errors are ignored.
     */
    private void requestPurchaseDetailPdf(String oidListStr) {
        RequestParams params = new RequestParams();
        params.put("oidListStr", oidListStr);
        ApiClient.createPurchasePdf(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                CreatePurchasePdfBean sharePdf = new Gson().fromJson(result.toString(), CreatePurchasePdfBean.class);
                DebugLog.logFirst("分享采购需求单明细：" + sharePdf.getUrl());
                downloadPdf(ApiClient.baseUrl + sharePdf.getUrl());
            }

            @Override
            public void onError(String result) {

            }
        }, this));
    }

    private void downloadPdf(String pdfPath) {
        // Saves into the external Downloads folder, named with the current time string with colons
        // replaced by dashes, plus .pdf. Two downloads with the same time string get the same file
        // name.
        OkHttpUtils.get().url(pdfPath).build().execute(new FileCallBack(PathUtils.getExternalDownloadsPath(), TimeUtils.getNowString().replace(":", "-") + ".pdf") {
            @Override
            public void onResponse(File response, int id) {
                showFile(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                DebugLog.logFirst("文件下载失败");
                ToastUtils.showToast(PaymentSutatsActivity.this, "PDF下载失败!");
            }

            // Opens a share popup for the saved file, at the bottom of the window that holds
            // llDelivery, which serves only as the anchor view.
            public void showFile(File response, int id) {
                ShareFilePopup shareFilePopup = new ShareFilePopup(PaymentSutatsActivity.this, response.getPath(), response.getName());
                shareFilePopup.showAtLocation(llDelivery, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    /**
     * Adds the two numbers as BigDecimals built from their decimal strings, which avoids binary
     * rounding. For example 0.1 and 0.2 give 0.3, while plain double addition gives
     * 0.30000000000000004.
     */
    public double addAmounts(double amount1, double amount2) {
        BigDecimal bg1 = new BigDecimal(Double.toString(amount1));
        BigDecimal bg2 = new BigDecimal(Double.toString(amount2));
        return bg1.add(bg2).doubleValue();
    }

    /**
     * 加载VIP时间
     */
    private void loadVipTime() {
        RequestParams params = new RequestParams();
        ApiClient.getChainOpenVipTime(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                // getString runs before the isNull check. A missing key throws and is printed, and
                // a JSON null comes back as the text null and is then rejected by isNull.
                String vipTime;
                try {
                    vipTime = result.getString("vipTime");
                    if (!result.isNull("vipTime") && !TextUtils.isEmpty(vipTime)) {
                        showChainVipDialog(vipTime);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String result) {
                MLog.d(result);
            }
        }));

    }

    /**
     * 连锁vip
     */
    private void showChainVipDialog(String vipTime) {
        // Sends vipTime as startTime. The dialog opens only when ordersInfoList.start is true and
        // typeInfo is 0. Any missing field throws JSONException, which is caught.
        RequestParams params = new RequestParams();
        params.put("startTime", vipTime);
        ApiClient.getDesignatedTimeMoney(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    JSONObject ordersInfoList = response.getJSONObject("ordersInfoList");
                    boolean start = ordersInfoList.getBoolean("start");
                    int typeInfo = ordersInfoList.getInt("typeInfo");
                    if (start && typeInfo == 0) {
                        DebugLog.logFirst("open");
                        final InputDialog inputDialog = new InputDialog(PaymentSutatsActivity.this);
                        inputDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        inputDialog.setCancelable(false);
                        inputDialog.show();
                        // The application is marked as needing a refresh as soon as the dialog
                        // shows, before the user taps anything.
                        MyApplication.getInstance().setNeedRefresh(true);
                        inputDialog.showTitle("温馨提示");
                        inputDialog.setFirstText("您已完成连锁药店赠送VIP任务,\n快去领取VIP吧！");
                        // The dialog is not cancelable, and this is the only listener set here. It
                        // opens the chain-VIP page by relative url in NoTitleBgWebActivity, then
                        // dismisses the dialog.
                        inputDialog.setRightButton("去领取", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(PaymentSutatsActivity.this, NoTitleBgWebActivity.class);
                                intent.putExtra("url", "/activity/chainVip.html?type=TransparentTitle");
                                intent.putExtra("title", "连锁Vip");
                                startActivity(intent);
                                inputDialog.dismiss();
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String result) {
                DebugLog.logFirst(result);
            }
        }));
    }
}

/*
 * Shows an order confirmation screen for the goods whose ids come in the launching intent, keeps a
 * client-side payable total while the user switches deductions on and off, and submits the order.
 * initView binds the views, fills the contact fields from the intent and starts two requests.
 * loadOrderInfo fills the goods, payment types, coupons, gold coin and star coin limits and the
 * discount detail, and loadRedPackets fills the red-packet list. onViewClicked then edits
 * totalPrice and the labels as gold coins, star coins or a red packet are chosen, each time adding
 * the previous deduction back before applying the new one. On submit, submitOrder sends the
 * choices and, from the reply and the payment label, opens either the online payment screen or the
 * success screen.
 */
package com.misatia.sxpt.Module.Payment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.OfferBean;
import com.misatia.sxpt.Bean.OrderBean;
import com.misatia.sxpt.Bean.OrderPayBean;
import com.misatia.sxpt.Bean.PopCouBean;
import com.misatia.sxpt.Bean.RedPacketBean;
import com.misatia.sxpt.Module.OrderForm.OrderFormActivity;
import com.misatia.sxpt.Module.StoreMain.StoreActivity;
import com.misatia.sxpt.Module.StoreMain.StoreWebActivity;
import com.misatia.sxpt.Module.Suppliers.SuppliersActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyListView;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.CouponPopup;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.DiscountPopupWindow;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.RedPacketPopupWindow;
import com.misatia.sxpt.Utils.CustomView.dialog.PayDialog;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.NumberUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every price and selection lives in mutable fields shared by the click handler and the request
 * callbacks. The callbacks write them and onViewClicked reads and changes them, so they keep their
 * starting values until loadOrderInfo succeeds.
 */
public class PaymentActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.lv_goods)
    MyListView lvGoods;
    @Bind(R.id.tv_more)
    TextView tvMore;
    private TitleBar titleBar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;

    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_total_desc)
    TextView tvTotalDesc;
    @Bind(R.id.tv_score_reducedesc)
    TextView tvScoreReducedesc;
    @Bind(R.id.tv_score_integral)
    TextView tvScoreIntegral;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.tv_coupon_full)
    TextView tvCouponFull;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.tv_redpack_full)
    TextView tvRedPackfull;
    @Bind(R.id.tv_redpack)
    TextView tvRedPack;
    @Bind(R.id.tv_gold_money)
    TextView tvGoldMoney;
    @Bind(R.id.tv_gold_rule)
    TextView tvGoldRule;
    @Bind(R.id.tv_integral_sum)
    TextView tvIntegralSum;
    @Bind(R.id.tv_integral_money)
    TextView tvIntegralMoney;
    @Bind(R.id.rv_root)
    RelativeLayout rvRoot;
    @Bind(R.id.iv_switch_gold)
    ImageView ivSwitchGold;
    @Bind(R.id.tv_sale_desc)
    TextView tvSaleDesc;
    @Bind(R.id.tv_integral)
    TextView tvIntegral;
    @Bind(R.id.iv_switch_integral)
    ImageView ivSwitchIntegral;

    /**
     * orderAdapter is built on the displayedGoods list itself, so adding to that list and calling
     * notifyDataSetChanged is enough to refresh the goods shown.
     */
    private PaymentOrderAdapter orderAdapter;
    /**
     * couponPopup and redPackPopup are created on their first click and reused afterwards.
     * saleDetailPopup stays null until loadOrderInfo has parsed the discounts, and until then its
     * click does nothing.
     */
    private CouponPopup couponPopup = null;
    private DiscountPopupWindow saleDetailPopup = null;
    private RedPacketPopupWindow redPackPopup = null;

    /**
     * goodIds comes from the intent and is sent unchanged as goodsList in both the order-info and
     * the submit request. redPackIds holds the code id of the chosen red packet for submitOrder.
     */
    private String goodIds = "", couponCodeId = "", redPackIds = "";
    /**
     * Each flag mirrors its switch icon. A toggle flips the flag and moves the matching deduction
     * into or out of totalPrice.
     */
    private boolean goldUsed = false, integralUsed = false;
    private String goldCoinFlag = "0";                                                                //是否使用金币
    /**
     * totalPrice starts as the server's amountPayable and is then edited in place by every
     * deduction. maxGoldCoinUse is both the coin count used and the money taken off the total.
     */
    private double totalPrice = 0, maxGoldCoinUse = 0, goldCoinCount = 0;
    /**
     * integralDeduction is scoreRate times scoreCount for the current count. It is computed even
     * while the switch is off, and it is only taken off totalPrice while integralUsed is true.
     */
    private double integralDeduction = 0;                                                               //积分花费
    /**
     * displayedGoods backs the adapter. hiddenGoods keeps the goods past the third until the
     * expand click appends them.
     */
    private ArrayList<OrderBean> displayedGoods = new ArrayList<>();
    private ArrayList<OrderBean> hiddenGoods = new ArrayList<>();                                        //隐藏商品

    /**
     * Index 0 of both coupons and redPacks is a placeholder meaning "none". A size of 1 therefore
     * means nothing real was returned, and index 1 is the first real entry.
     */
    private ArrayList<PopCouBean> coupons = new ArrayList<>();
    private ArrayList<RedPacketBean> redPacks = new ArrayList<>();
    private String couponSelectable = "2";                                                                //用户是否可以自主选择优惠券(1：可以；2：后台配置好选择好的)
    /**
     * redPackValue is the face value currently deducted, kept so the next red-packet choice can
     * add it back first. goldDeduction plays the same role for gold coins.
     */
    private double couponDiscount = 0, redPackValue = 0, goldDeduction = 0;
    /**
     * maxUsableScore caps the count the star-coin dialog accepts, and a value of 0 disables both
     * the switch and the dialog.
     */
    private int maxUsableScore = 0;
    private double scoreRate = 0;
    private int scoreCount = 0;                                                                          //可用的积分数
    private String redPackMeanwhileUse = "";                                                             //红包是否叠加使用
    private String couponMeanwhileUse = "";                                                              //优惠券是否叠加使用
    /**
     * Collects one "\n<name>: ￥<amount>" line for each discount present in the order info; these
     * lines are later split into popup rows.
     */
    private String discountDesc = "";

    /**
     * payTypes is filled from the order info. payType holds the key of the chosen entry and stays
     * "" until a choice is made, which blocks submission.
     */
    private ArrayList<OrderPayBean> payTypes = new ArrayList<>();
    private String payType = "";
    /**
     * Both values come from the submit reply and are only passed on to the success screen.
     */
    private double appOrderDiscount = 0, amountPayable = 0;

    /**
     * ButterKnife.bind must run after setContentView and before initView. The binder looks the
     * views up in the inflated layout, and initView uses the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        titleBar = new TitleBar(PaymentActivity.this, toolbar);
        titleBar.setTitleWithRightText(true, "确认订单", "");
        setProgressDialog(titleBar);
        goodIds = getIntent().getStringExtra("goodIds");
        // The adapter is attached before loadOrderInfo runs, so the response only has to fill
        // displayedGoods and notify the adapter.
        orderAdapter = new PaymentOrderAdapter(PaymentActivity.this, displayedGoods);
        lvGoods.setAdapter(orderAdapter);
        tvAddress.setText(getIntent().getStringExtra("address"));
        tvName.setText(getIntent().getStringExtra("name"));
        tvPhone.setText(getIntent().getStringExtra("phone"));
        // The two loads start one after the other, and each fills only its own fields; neither
        // reads what the other sets.
        loadOrderInfo();
        loadRedPackets();
    }

    /**
     * One handler serves the ten ids the binder sends here. Every change to totalPrice goes
     * through addAmounts, so sums of decimal amounts do not pick up binary rounding drift.
     */
    @OnClick({R.id.iv_sale_det, R.id.tv_gold_rule, R.id.tv_integral, R.id.tv_more, R.id.tv_submit, R.id.ll_way, R.id.rv_coupon, R.id.iv_switch_gold, R.id.rv_redpack, R.id.iv_switch_integral})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sale_det:                                                                      //促销明细
                // The detail popup exists only once the order info has been parsed; before that,
                // or if parsing threw, this click does nothing.
                if (saleDetailPopup != null) {
                    saleDetailPopup.showAtLocation(rvRoot, Gravity.CENTER, 0, 0);
                    // The window is dimmed to half alpha while a popup shows, and DismissListener
                    // sets it back to 1 when the popup closes. Every popup shown here sets that
                    // listener.
                    setWindowAlpha(0.5f);
                    saleDetailPopup.setOnDismissListener(new DismissListener());
                }
                break;
            case R.id.iv_switch_gold:                                                                   // 金币
                // With no coins usable, maxGoldCoinUse is 0, so the switch stays off and only a
                // toast appears.
                if (maxGoldCoinUse != 0) {
                    // Turning the switch off adds back goldDeduction, the amount taken when it was
                    // turned on. For example, a total of 100 with 30 usable coins becomes 70 when
                    // on and 100 again when off.
                    if (goldUsed) {
                        goldUsed = false;
                        ivSwitchGold.setBackground(ContextCompat.getDrawable(PaymentActivity.this, R.mipmap.off));
                        goldCoinFlag = "0";
                        tvScoreReducedesc.setText("￥0.00");
                        totalPrice = addAmounts(totalPrice, goldDeduction);
                        tvTotalPrice.setText("合计:￥"+ NumberUtils.formatMoney(totalPrice));
                        tvGoldMoney.setText("您有" + goldCoinCount + "金币，可使用" + maxGoldCoinUse + "金币");
                    } else {
                        goldUsed = true;
                        ivSwitchGold.setBackground(ContextCompat.getDrawable(PaymentActivity.this, R.mipmap.on));
                        goldCoinFlag = "1";
                        tvScoreReducedesc.setText("—￥"+ NumberUtils.formatMoney(maxGoldCoinUse));
                        // goldDeduction is stored so that the off branch restores exactly the
                        // amount subtracted here.
                        goldDeduction = maxGoldCoinUse;
                        totalPrice = addAmounts(totalPrice, -maxGoldCoinUse);
                        tvTotalPrice.setText("合计:￥" + NumberUtils.formatMoney(totalPrice));
                        tvGoldMoney.setText("使用了" + maxGoldCoinUse +"金币，可抵扣" + maxGoldCoinUse + "元");
                    }
                } else {
                    ToastUtils.show(PaymentActivity.this, "无金币可以抵扣");
                }
                break;
            case R.id.iv_switch_integral:                                                               //星币
                // Star coins follow the same on/off pattern as gold coins, with integralDeduction
                // as the amount moved into and out of the total.
                if (maxUsableScore != 0) {
                    if (integralUsed) {
                        integralUsed = false;
                        ivSwitchIntegral.setBackground(ContextCompat.getDrawable(PaymentActivity.this, R.mipmap.off));
                        tvScoreIntegral.setText("￥0.00");
                        totalPrice = addAmounts(totalPrice,integralDeduction);
                        tvTotalPrice.setText("合计:￥" + NumberUtils.formatMoney(totalPrice));
                        tvIntegralMoney.setVisibility(View.GONE);
                    } else {
                        integralUsed = true;
                        ivSwitchIntegral.setBackground(ContextCompat.getDrawable(PaymentActivity.this, R.mipmap.on));
                        // The deduction is recomputed from the current scoreCount on each
                        // switch-on. For example, 200 star coins at a rate of 0.01 take 2.0 off
                        // the total.
                        integralDeduction =multiplyAmounts(scoreRate,scoreCount);
                        tvScoreIntegral.setText("—￥"+ NumberUtils.formatMoney(integralDeduction));
                        totalPrice = addAmounts(totalPrice,-integralDeduction);
                        tvTotalPrice.setText("合计:￥"+NumberUtils.formatMoney(totalPrice));
                        tvIntegralMoney.setVisibility(View.VISIBLE);
                    }
                } else {
                    ToastUtils.show(PaymentActivity.this, "无星币可以抵扣");
                }
                break;
            case R.id.tv_gold_rule:                                                                     //金币规则
                // Opens the gold-coin rules as a web page in StoreWebActivity, using the URL that
                // ApiClient builds.
                Intent intent = new Intent(PaymentActivity.this, StoreWebActivity.class);
                intent.putExtra("url", ApiClient.buildGoldUrl());
                intent.putExtra("title", "使用规则");
                startActivity(intent);
                break;
            case R.id.tv_integral:                                                                      //输入星币数量
                // The count dialog opens only when some star coins can be used; otherwise only a
                // toast is shown.
                if (maxUsableScore != 0) {
                    final TwoButtonDialog dialog = new TwoButtonDialog(PaymentActivity.this);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.show();
                    dialog.showTitle("提示");
                    dialog.setInput("", "请输入想要使用的星币");
                    // The numeric input type asks for a digit keyboard for the count parsed below.
                    dialog.getInputView().setInputType(InputType.TYPE_CLASS_NUMBER);
                    dialog.getInputView().setMaxLines(1);
                    dialog.setRightButton(
                            "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // An empty or "0" entry changes nothing and just closes the
                                    // dialog.
                                    if (!dialog.getInputView().getText().toString().trim().equals("")) {
                                        if (!dialog.getInputView().getText().toString().trim().equals("0")) {
                                            int count = Integer.parseInt(dialog.getInputView().getText().toString()
                                                    .trim());
                                            // Counts above maxUsableScore are rejected with a
                                            // toast, and scoreCount keeps its last accepted value.
                                            if (count <= maxUsableScore) {
                                                scoreCount = count;
                                                double deduction = multiplyAmounts(scoreRate,scoreCount);
                                                // With the switch on, the total swaps the old
                                                // deduction for the new one.
                                                if (integralUsed) {
                                                    // For example, a total of 98 after 200 coins at 0.01
                                                    // (2.0) becomes 98 + 2.0 − 1.0 = 99 when 100 is
                                                    // entered.
                                                    totalPrice = addAmounts(addAmounts(totalPrice, integralDeduction), -deduction);
                                                    tvScoreIntegral.setText("—￥"+ NumberUtils.formatMoney(deduction));
                                                    tvTotalPrice.setText("合计:￥"+NumberUtils.formatMoney(totalPrice));
                                                }
                                                // The new deduction is stored even with the switch
                                                // off, so a later switch-on subtracts the amount for
                                                // the count just entered.
                                                integralDeduction = deduction;
                                                tvIntegral.setText(scoreCount + "");
                                                tvIntegralMoney.setText(",抵扣￥" + integralDeduction);
                                            } else {
                                                ToastUtils.showError(PaymentActivity.this, "不能超过最大可使用星币");
                                            }
                                        }
                                    }
                                    // dismiss runs on every path, including a rejected count.
                                    dialog.dismiss();

                                }
                            });
                } else {
                    ToastUtils.show(PaymentActivity.this, "无星币可以抵扣");
                }
                break;
            case R.id.tv_more:                                                                          //展开
                // The expand view is hidden right after this, so hiddenGoods is appended only once
                // even though the list is never cleared.
                displayedGoods.addAll(hiddenGoods);
                orderAdapter.notifyDataSetChanged();
                tvMore.setVisibility(View.GONE);
                break;
            case R.id.ll_way:                                                                           //选择支付方式
                // A selection sets both the label and the payType key. submitOrder later picks its
                // route by comparing the label text, so the label and key must come from the same
                // OrderPayBean.
                PayDialog payDialog = new PayDialog(PaymentActivity.this, payTypes, new PayDialog.PaySelectListener() {
                    @Override
                    public void onPaySelected(OrderPayBean payType) {
                        tvPay.setText(payType.getValue());
                        PaymentActivity.this.payType = payType.getKey();
                    }
                });
                payDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                payDialog.setCanceledOnTouchOutside(true);
                payDialog.setCancelable(true);
                payDialog.show();
                break;
            case R.id.tv_submit:                                                                        //提交订单
                // Submission stops here when both stacking flags read "1". Otherwise an empty
                // payType opens the payment dialog instead of sending the order.
                if (redPackMeanwhileUse.equals("1") && couponMeanwhileUse.equals("1")) {
                    ToastUtils.show(PaymentActivity.this, "这两种优惠券和红包不能同时使用哦!");
                } else {
                    // payType is "" until a type is picked, or until loadOrderInfo preselects the
                    // only one offered.
                    if (payType.equals("")) {
                        ToastUtils.show(PaymentActivity.this, "请选择支付方式");
                        PayDialog payDialog2 = new PayDialog(PaymentActivity.this, payTypes, new PayDialog
                                .PaySelectListener() {
                            @Override
                            public void onPaySelected(OrderPayBean payType) {
                                tvPay.setText(payType.getValue());
                                PaymentActivity.this.payType = payType.getKey();
                            }
                        });
                        payDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        payDialog2.setCanceledOnTouchOutside(true);
                        payDialog2.setCancelable(true);
                        payDialog2.show();
                    } else {
                        submitOrder();
                    }
                }

                break;
            case R.id.rv_coupon:
                // The coupon list opens only when the user may choose ("1") and at least one real
                // coupon follows the placeholder.
                if (couponSelectable.equals("1") && coupons.size() > 1) {
                    // The popup is created on the first click with the coupons list and reused on
                    // later clicks.
                    if (couponPopup == null) {
                        couponPopup = new CouponPopup(PaymentActivity.this, new CouponPopup.OnCouponSelectListener() {
                            @Override
                            public void onCouponsSelected(String couponId) {
                            }
                        }, coupons);
                    }
                    if (couponPopup != null) {
                        couponPopup.showAtLocation(rvRoot, Gravity.BOTTOM, 0, 0);
                        setWindowAlpha(0.5f);
                        couponPopup.setOnDismissListener(new DismissListener());
                    }
                }
                break;
            case R.id.rv_redpack:                                                                       //选择红包
                // The red-packet list opens only when at least one real red packet follows the
                // placeholder.
                if (redPacks.size() > 1) {
                    if (redPackPopup == null) {
                        redPackPopup = new RedPacketPopupWindow(PaymentActivity.this, new RedPacketPopupWindow.RedPacketSelectedListener() {
                            @Override
                            public void onRedPacketSelected(int position) {
                                redPackIds = redPacks.get(position).getRedPacketCodeId();
                                redPackMeanwhileUse = redPacks.get(position).getIsMeanwhileUse();
                                // Each choice first adds back the previously deducted
                                // redPackValue, then applies the new value; position 0, the
                                // placeholder, leaves no red packet applied. For example, a total
                                // of 95 with a 5 packet goes back to 100, and choosing a 10 packet
                                // then gives 90.
                                totalPrice = addAmounts(totalPrice,redPackValue);
                                if (position == 0) {
                                    tvRedPack.setText("请选择红包");
                                    tvRedPackfull.setText("￥0.00");
                                    redPackValue = 0;
                                    tvTotalPrice.setText("合计:￥"+ NumberUtils.formatMoney(totalPrice));
                                } else {
                                    redPackValue = Double.parseDouble(redPacks.get(position).getFaceValue());
                                    // The new total is passed through NumberUtils.formatMoney and
                                    // parsed back to a double, so the stored value is the
                                    // formatted one, and the label below prints it as is.
                                    totalPrice = Double.parseDouble(NumberUtils.formatMoney(addAmounts(totalPrice,-Double.parseDouble(redPacks.get(position).getFaceValue()))));
                                    tvRedPack.setText("当前红包抵用:￥"+ NumberUtils.formatMoney(redPackValue));
                                    tvRedPackfull.setText("—￥" + NumberUtils.formatMoney(redPackValue));
                                    tvTotalPrice.setText("合计:￥"+totalPrice);
                                }
                            }
                        }, redPacks);
                    }
                    if (redPackPopup != null) {
                        redPackPopup.showAtLocation(rvRoot, Gravity.BOTTOM, 0, 0);
                        setWindowAlpha(0.5f);
                        redPackPopup.setOnDismissListener(new DismissListener());
                    }
                }
                break;
        }
    }

    /**
     * Posts the goods ids and, on success, fills every order-dependent field in one pass. A
     * JSONException from a missing key stops the pass where it occurs and leaves later fields at
     * their defaults. On a request error the screen closes.
     */
    public void loadOrderInfo() {
        RequestParams params = new RequestParams();
        params.put("goodsList", goodIds);
        ApiClient.getOrderInfo(PaymentActivity.this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    List<OrderPayBean> payBeans = JsonUtils.fromJsonList(object.getString("orderPayType"),OrderPayBean
                            .class);
                    // payTypes is appended to, not cleared. When exactly one type comes back, it
                    // is preselected so submit needs no choice.
                    payTypes.addAll(payBeans);
                    if(payBeans.size() == 1){
                        tvPay.setText(payTypes.get(0).getValue());
                        payType = payTypes.get(0).getKey();
                    }
                    List<OrderBean> goods = JsonUtils.fromJsonList(object.getString("datas"), OrderBean.class);
                    coupons.clear();
                    // The placeholder with an empty id goes in first, so the popup's first row
                    // means "no coupon" and real coupons start at index 1.
                    PopCouBean unSelected = new PopCouBean();
                    unSelected.setCouponId("");
                    unSelected.setCouponDescription("不选择优惠券");
                    coupons.add(unSelected);
                    coupons.addAll(JsonUtils.fromJsonList(object.getString("couponCodeList"), PopCouBean.class));
                    // "2" means the server has already picked the coupon. That case shows
                    // coupons.get(1) as applied, using faceValue when isReduce is "0" and
                    // discountRuduce otherwise.
                    couponSelectable = object.getString("isCanChoose");
                    tvCoupon.setText("请选择优惠券");
                    if (couponSelectable.equals("1")) {
                        tvCoupon.setText("请选择优惠券");
                    }
                    if (coupons.size() <= 1) {
                        tvCoupon.setText("暂无优惠券可用");
                    } else {
                        if (couponSelectable.equals("2")) {
                            if (coupons.get(1).getIsReduce().equals("0")) {
                                tvCoupon.setText("当前优惠券共抵用:￥" + NumberUtils.formatMoney(coupons.get(1).getFaceValue()));
                                tvCouponFull.setText("—￥" + NumberUtils.formatMoney(coupons.get(1).getFaceValue()));
                            } else {
                                tvCoupon.setText("当前优惠券共抵用:￥" + NumberUtils.formatMoney(coupons.get(1).getDiscountRuduce()));
                                tvCouponFull.setText("—￥" + NumberUtils.formatMoney(coupons.get(1).getDiscountRuduce()));
                            }
                        }
                    }
                    // Only the first three goods are shown at first. For example, 5 goods put 3
                    // into displayedGoods and 2 into hiddenGoods, and the expand text counts 2.
                    if (goods.size() > 3) {
                        tvMore.setVisibility(View.VISIBLE);
                        tvMore.setText("展开其余" + (goods.size() - 3) + "件商品");
                        for (int i = 0; i < goods.size(); i++) {
                            if (i < 3) {
                                displayedGoods.add(goods.get(i));
                            } else {
                                hiddenGoods.add(goods.get(i));
                            }
                        }
                    } else {
                        displayedGoods.addAll(goods);
                    }
                    orderAdapter.notifyDataSetChanged();
                    // totalPrice starts from the server's payable amount. No local deduction is
                    // applied yet, since both switches start off and no red packet is chosen.
                    totalPrice = object.getDouble("amountPayable");
                    // maxGoldCoinUse ends up as the smaller of the coins held and the order limit,
                    // and 0 when either is 0. For example, 50 held with a limit of 30 gives 30,
                    // and 20 held with a limit of 30 gives 20. goldCoinCount is set only in the
                    // last branch, so it stays 0 otherwise.
                    if (object.getDouble("goldCoinCount") == 0) {                                                   //金币
                        tvGoldMoney.setText("暂无金币可抵扣");
                        maxGoldCoinUse = 0;
                    } else {
                        if (object.getDouble("maxUsedGoldCoinCount") == 0) {
                            tvGoldMoney.setText("该订单无法用金币抵扣");
                            maxGoldCoinUse = 0;
                        } else {
                            if (object.getDouble("goldCoinCount") >= object.getDouble
                                    ("maxUsedGoldCoinCount")) {
                                maxGoldCoinUse = object.getDouble(
                                        "maxUsedGoldCoinCount");
                            } else {
                                maxGoldCoinUse = object.getDouble("goldCoinCount");
                            }
                            goldCoinCount = object.getDouble("goldCoinCount");
                            tvGoldMoney.setText("您有" + goldCoinCount + "金币，可使用" + maxGoldCoinUse + "金币");
                        }
                    }
                    // 星币
                    maxUsableScore = object.getInt("maxUsableScore");
                    // scoreRate is the money value of one star coin, used by every later call to
                    // multiplyAmounts for star coins.
                    scoreRate = object.getDouble("scoreConversion");
                    if (maxUsableScore == 0) {
                        tvIntegralSum.setText("暂无星币可抵扣");
                        tvIntegral.setText("" + maxUsableScore);
                        tvIntegralMoney.setText("￥0");
                    } else {
                        // scoreCount defaults to the full allowance. The deduction is computed
                        // here but is not taken off totalPrice until the switch is turned on.
                        scoreCount = maxUsableScore;
                        tvIntegralSum.setText("您有" + object.getInt("accountScore") + "星币," + "可用" +maxUsableScore+
                                "星币");
                        integralDeduction = multiplyAmounts(scoreCount,scoreRate);
                        tvIntegral.setText(maxUsableScore + "");
                        tvIntegralMoney.setText(",抵扣￥" + integralDeduction);
                    }
                    // These two labels show the server's string amounts directly, not totalPrice.
                    tvTotalDesc.setText("￥" + NumberUtils.formatMoney(object.getString("goodsTotalAmount")));
                    tvTotalPrice.setText("合计:￥" + NumberUtils.formatMoney(object.getString("amountPayable")));
                    // The sale discount label is set only for a positive amount; otherwise it
                    // keeps its layout text.
                    if (object.getDouble("totalDisCountAmount") > 0) {
                        tvSaleDesc.setText("—￥" + NumberUtils.formatMoney(object.getString("totalDisCountAmount")));
                    }
                    // Each non-empty description adds a line with a leading "\n", so the first
                    // element of the split below is empty.
                    if (!object.getString("globalDiscountDesc").equals("")) {
                        discountDesc += "\n" + object.getString("globalDiscountDesc") + ": ￥" + object.getString
                                ("globalDiscountAmount");
                    }
                    if (!object.getString("globalFoldDesc").equals("")) {
                        discountDesc += "\n" + object.getString("globalFoldDesc") + ": ￥" + object.getString
                                ("globalFoldAmount");
                    }
                    if (!object.getString("globalSpecialDiscountDesc").equals("")) {
                        discountDesc += "\n" + object.getString("globalSpecialDiscountDesc") + ": ￥" + object
                                .getString("globalSpecialDiscountAmount");
                    }
                    if (!object.getString("globalFirstDiscountDesc").equals("")) {
                        discountDesc += "\n" + object.getString("globalFirstDiscountDesc") + ": ￥" + object
                                .getString("globalSpecialDiscountAmount");
                    }
                    if (!object.getString("promotionGoodsDes").equals("")) {
                        discountDesc += "\n" + object.getString("promotionGoodsDes") + ": ￥" + object.getString
                                ("promotionGoodsAmount");
                    }
                    if (!object.getString("saleFullReduceDes").equals("")) {
                        discountDesc += "\n" + object.getString("saleFullReduceDes") + ": ￥" + object.getString
                                ("saleFullReduceAmount");
                    }
                    if (!object.getString("couponDiscountDesc").equals("")) {
                        discountDesc += "\n" + object.getString("couponDiscountDesc") + ": ￥" + object.getString
                                ("couponDiscountPriceReduce");
                    }
                    // The detail popup shows one row for each line of discountDesc: its name, and
                    // its amount with the "—￥" of a discount.
                    ArrayList<OfferBean> saleOffers = new ArrayList<>();
                    // The empty first element has no ": ￥" and is skipped by the cut check.
                    // lastIndexOf keeps any earlier ": ￥" inside the name, and cut + 3 skips the
                    // three separator characters; for example, "Full: ￥10" gives name "Full" and
                    // price "10".
                    for (String line : discountDesc.split("\n")) {
                        int cut = line.lastIndexOf(": ￥");
                        if (cut >= 0) {
                            OfferBean offer = new OfferBean();
                            offer.setName(line.substring(0, cut));
                            offer.setPrice(line.substring(cut + 3));
                            saleOffers.add(offer);
                        }
                    }
                    // The popup is built only after every earlier key has parsed, so a failure
                    // above leaves it null and the detail click does nothing.
                    saleDetailPopup = new DiscountPopupWindow(PaymentActivity.this, saleOffers);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // Without order info the screen has nothing to show, so a request error closes it.
                finish();
            }
        }, PaymentActivity.this));
    }

    /**
     * Sends the current choices. scoreCount is sent only while the star-coin switch is on, and
     * gold is sent as the "0"/"1" flag rather than an amount.
     */
    public void submitOrder() {
        RequestParams params = new RequestParams();
        params.put("goodsList", goodIds);
        params.put("couponCodeId", couponCodeId);
        params.put("redIds", redPackIds);
        params.put("orderPayType", payType);
        params.put("scoreCount", integralUsed ? scoreCount + "" : "0");
        params.put("isUsedGoldCoin", goldCoinFlag);
        ApiClient.saveOrderV2(PaymentActivity.this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    // The cart count is set before any reply key is read, so it changes even when
                    // a later key is missing.
                    MyApplication.getInstance().setCartCount("1");
                    String isApprove = data.getString("isApprove");
                    final String oid = data.getString("oid");
                    final String money = data.getString("amountPayable");
                    final String firstReduceAmount = data.getString("fristOrderReduceAmount");
                    final String randomReduceAmount = data.getString("fristOrderRandomReduceAmount");
                    appOrderDiscount = data.getDouble("appOrderYH");
                    amountPayable = data.getDouble("amountPayable");
                    // When isApprove is "0", a dialog appears that cannot be cancelled, so the
                    // user must press one of its two buttons to leave it.
                    if (isApprove.equals("0")) {
                        final TwoButtonDialog dialog = new TwoButtonDialog(PaymentActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.show();
                        dialog.showTitle("订单提交成功");
                        dialog.setFirstText("您未与平台上任一供应商建立采购关系，建议您先开户后付款。");
                        dialog.setRightButton("去开户", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The open-account button opens the suppliers screen, posts an
                                // empty event and a FlagHolder with checked set to true, then
                                // finishes StoreActivity.
                                startActivity(new Intent(PaymentActivity.this,
                                        SuppliersActivity.class));
                                dialog.dismiss();
                                EventBus.getDefault().post(new DataBeanHolder.EmptyBeanAb());
                                DataBeanHolder.FlagHolder flagHolder = new DataBeanHolder.FlagHolder();
                                flagHolder.checked = true;
                                EventBus.getDefault().post(flagHolder);
                                finishActivity(StoreActivity.class);
                            }
                        });
                        dialog.setLeftButton(
                                "去付款", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                        // The route depends on the payment label text. The online
                                        // option goes to PayOrderActivity with the order id and
                                        // amounts; any other option goes to the success screen.
                                        if (tvPay.getText().toString().equals("在线支付")) {
                                            Intent i = new Intent(PaymentActivity.this, PayOrderActivity.class);
                                            i.putExtra("oid", oid);
                                            i.putExtra("money", money);
                                            i.putExtra("fristAmount", firstReduceAmount);
                                            i.putExtra("RandomAmount", randomReduceAmount);
                                            startActivity(i);
                                            finish();
                                        } else {
                                            goToPaymentSuccess();
                                        }
                                    }
                                });
                    } else if (tvPay.getText().toString().equals("在线支付")) {
                        Intent i = new Intent(PaymentActivity.this, PayOrderActivity.class);
                        i.putExtra("oid", oid);
                        i.putExtra("money", money);
                        i.putExtra("fristAmount", firstReduceAmount);
                        i.putExtra("RandomAmount", randomReduceAmount);
                        startActivity(i);
                        finish();
                    } else {
                        goToPaymentSuccess();
                    }
                } catch (JSONException e) {
                }
            }

            // Request errors are dropped here, and JSON errors in the reply are dropped above, so
            // either way the screen stays as it was.
            @Override
            public void onError(String msg) {
            }
        }, PaymentActivity.this));
    }

    /**
     * Fetches the user's red packets independently of the order. Index 0 gets an empty
     * RedPacketBean as the "none" choice, and the label reports whether anything follows it. A
     * request error leaves the list empty and the label unchanged.
     */
    public void loadRedPackets() {
        ApiClient.getMyRedPackets(this, new RequestParams(), new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject data) {
                try {
                    List<RedPacketBean> beans = JsonUtils.fromJsonList(data.getString("dataList"), RedPacketBean
                            .class);
                    redPacks.clear();
                    redPacks.add(new RedPacketBean());
                    redPacks.addAll(beans);
                    if (redPacks.size() <= 1) {
                        tvRedPack.setText("无可用红包");
                    } else {
                        tvRedPack.setText("请选择红包");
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
     * Every popup shown in onViewClicked sets this listener, so closing any of them undoes the 0.5
     * dim.
     */
    class DismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }
    }

    /**
     * The attributes must be set back on the window for the new alpha to take effect.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * When the order list screen is in the activity stack, two ValueBean events are posted, first
     * an empty one and then one with value "3". The success screen then gets the server amounts,
     * plus totalPrice as "money", which is the client-side total after local deductions.
     */
    public void goToPaymentSuccess() {
        if (MyApplication.getInstance().getActivityStack().hasActivity(OrderFormActivity.class)) {
            EventBus.getDefault().post(new DataBeanHolder.ValueBean());
            DataBeanHolder.ValueBean vb = new DataBeanHolder.ValueBean();
            vb.value = "3";
            EventBus.getDefault().post(vb);
        }
        Intent intent = new Intent(PaymentActivity.this, PaymentSutatsActivity.class);
        intent.putExtra("isDeliveryPayment", "1");
        intent.putExtra("appOrderYH", appOrderDiscount);
        intent.putExtra("amountPriec", amountPayable);
        intent.putExtra("isSucceed", true);
        intent.putExtra("money",totalPrice+"");
        startActivity(intent);
        finish();
    }

    /**
     * Going through Double.toString turns each operand into its shortest decimal form, so the sum
     * is exact in decimal before it is converted back. For example, 0.1 + 0.2 gives
     * 0.30000000000000004 as doubles but 0.3 here.
     */
    public double addAmounts(double a, double b) {
        BigDecimal data = new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b)));
        return data.doubleValue();
    }

    /**
     * Uses the same decimal conversion for a product. For example, 0.1 × 3 gives
     * 0.30000000000000004 as doubles but 0.3 here.
     */
    public double multiplyAmounts(double a, double b) {
        BigDecimal data = new BigDecimal(Double.toString(a)).multiply(new BigDecimal(Double.toString(b)));
        return data.doubleValue();
    }
}

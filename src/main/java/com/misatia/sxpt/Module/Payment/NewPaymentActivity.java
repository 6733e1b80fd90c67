/*
 * Confirms an order for the cart goods whose ids arrive in the launching intent. The user picks a
 * payment method, an invoice type, a coupon, a red packet, gold coins, star coins (score) and the
 * VIP discount before submitting. initView reads the intent and calls loadPaymentInfo, which fills
 * the goods list, the selectable lists and the price lines from one server response. Turning a
 * deduction off adds it back to totalPrice locally, while choosing or changing one calls
 * refreshPrices, whose server figures replace the shown totals. Submitting runs submitOrder, then
 * queryOrderStatus (retried through the handler until the order is ready), then checkOrderAndPay,
 * which opens a payment screen or the result page.
 */
package com.misatia.sxpt.Module.Payment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.CartActivityBean;
import com.misatia.sxpt.Bean.CartBean;
import com.misatia.sxpt.Bean.CartGoodBean;
import com.misatia.sxpt.Bean.NewPayBean;
import com.misatia.sxpt.Bean.OfferBean;
import com.misatia.sxpt.Bean.OrderPayBean;
import com.misatia.sxpt.Bean.PopCouBean;
import com.misatia.sxpt.Bean.RedPacketBean;
import com.misatia.sxpt.Module.Cart.CartActivity;
import com.misatia.sxpt.Module.StoreMain.StoreActivity;
import com.misatia.sxpt.Module.StoreMain.StoreWebActivity;
import com.misatia.sxpt.Module.Suppliers.SuppliersActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.FullyLinearLayoutManager;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.CouponPopup;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.DiscountPopupWindow;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.InvoiceSelectPopupWindow;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.RedPacketPopupWindow;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新的确认订单
 */

public class NewPaymentActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.rv_goods)
    RecyclerView rvGoods;
    @Bind(R.id.tv_gift_price)
    TextView tvGiftPrice;
    @Bind(R.id.iv_gift_det)
    ImageView ivGiftDet;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    /**
     * Coupon row. refreshPrices disables it when the server says coupons cannot be used, and a
     * disabled view does not deliver its click, so the coupon popup cannot open until a later
     * refresh enables the row again.
     */
    @Bind(R.id.rv_coupon)
    RelativeLayout rvCoupon;
    @Bind(R.id.tv_invoice)
    TextView tvInvoice;
    @Bind(R.id.tv_redpack)
    TextView tvRedPack;
    /**
     * Red packet row, enabled and disabled by refreshPrices under the same rule as the coupon row.
     */
    @Bind(R.id.rv_redpack)
    RelativeLayout rvRedpack;
    @Bind(R.id.tv_coupon_full)
    TextView tvCouponFull;
    @Bind(R.id.tv_redpack_full)
    TextView tvRedPackfull;

    @Bind(R.id.iv_switch_gold)
    ImageView ivSwitchGold;
    @Bind(R.id.tv_gold_rule)
    TextView tvGoldRule;
    @Bind(R.id.ll_use_gold)
    LinearLayout llUseGold;
    @Bind(R.id.tv_gold_num)
    TextView tvGoldNum;
    @Bind(R.id.tv_user_gold)
    TextView tvUserGold;
    @Bind(R.id.tv_gold_money)
    TextView tvGoldMoney;
    @Bind(R.id.tv_score_reducedesc)
    TextView tvScoreReducedesc;

    @Bind(R.id.ll_not_user_integral)
    LinearLayout llNotUserIntegral;//模拟开关的布局
    @Bind(R.id.iv_switch_integral)
    ImageView ivSwitchIntegral;
    @Bind(R.id.ll_user_integral)
    LinearLayout llUserIntegral;
    @Bind(R.id.tv_score_integral)
    TextView tvScoreIntegral;
    @Bind(R.id.tv_integral)
    TextView tvIntegral;
    @Bind(R.id.tv_integral_money)
    TextView tvIntegralMoney;
    @Bind(R.id.tv_integral_sum)
    TextView tvIntegralSum;
    @Bind(R.id.tv_integral_deduction)
    TextView tvIntegralDeduction;

    @Bind(R.id.ll_not_vip)
    LinearLayout llNotVip;//非vip用户显示
    @Bind(R.id.ll_has_vip)
    LinearLayout llHasVip;//是vip用户显示
    @Bind(R.id.rl_vip)
    RelativeLayout rlVip;
    @Bind(R.id.iv_switch_vip)
    ImageView ivSwitchVip;
    @Bind(R.id.tv_vip_discounts)
    TextView tvVipDiscounts;
    @Bind(R.id.rl_integral)
    RelativeLayout rlIntegral;
    @Bind(R.id.tv_sale_desc)
    TextView tvSaleDesc;
    @Bind(R.id.tv_freight)
    TextView tvFreight;
    @Bind(R.id.tv_vip_freight)
    TextView tvVipFreight;
    @Bind(R.id.tv_toal_desc_vip)
    TextView tvToalDescVip;

    @Bind(R.id.et_remark)
    EditText etRemark;

    /**
     * The text shown here, not payTypeCode, decides in checkOrderAndPay which payment screen
     * opens, so the labels coming from enumList must keep their exact wording for that routing to
     * hold.
     */
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.tv_total_desc)
    TextView tvTotalDesc;
    /**
     * Disabled as soon as an order is sent. The error paths of submitOrder, the JSON failure of
     * queryOrderStatus, and both paths of checkOrderAndPay enable it again.
     */
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Root layout used as the anchor for every popup opened from onViewClicked.
     */
    @Bind(R.id.rv_root)
    RelativeLayout rvRoot;

    /**
     * Cart goods id string from the intent. It is sent unchanged as goodsList by loadPaymentInfo
     * and submitOrder, and as goodsIds by refreshPrices.
     */
    private String goodIds;//购物车id
    /**
     * Created on the first tap of its row and reused afterwards, so it keeps the couponList
     * instance it was built with.
     */
    private CouponPopup couponPopup = null;
    private DiscountPopupWindow offerPopup = null;
    private RedPacketPopupWindow redPacketPopup = null;
    private InvoiceSelectPopupWindow invoicePopup = null;
    /**
     * An empty value means no coupon is chosen. The coupon listener checks for it to undo the
     * discount locally instead of calling refreshPrices.
     */
    private String couponCodeId = "";  //选中的优惠券id
    /**
     * Set from the entry picked in the red packet popup or preselected by the server. It is sent
     * as redPackageIds to refreshPrices and as redIds to submitOrder.
     */
    private String redPacketCodeId = "";//选中的红包id
    /**
     * True while the gold switch is on. Only then do refreshPrices and submitOrder send
     * usedGoldCoin; otherwise they send 0.
     */
    private boolean goldSwitchOn = false;//金币状态
    /**
     * Same rule as goldSwitchOn, applied to usedScore.
     */
    private boolean scoreSwitchOn = false;//积分状态
    /**
     * Kept in step with goldSwitchOn: "1" when on, "0" when off. submitOrder sends it as
     * isUsedGoldCoin.
     */
    private String useGoldFlag = "0";//金币使用标记
    /**
     * Amount payable shown in the total line. Local add-backs raise it when a deduction is
     * dropped, but loadPaymentInfo and each successful refreshPrices replace it with
     * goodsAmountPable. gotoPaymentResult passes it on as money.
     */
    private double totalPrice = 0.0D;              //总金额
    private TitleBar toolbarHelper;

    /**
     * Double copy of maxUsedGoldCoinCount, used by the zero checks on the gold switch and dialog
     * and in the prompt text. refreshPrices resets it to maxUsableGold, or to 0 when gold cannot
     * be used.
     */
    private double usableGoldCoin = 0.0;//能使用多少金币
    /**
     * Only set when the account has gold and the order can use some; otherwise it stays 0.0 in the
     * prompt text.
     */
    private double ownedGoldCoin = 0.0; //拥有多少金币
    /**
     * Money the used score is worth. When the score switch turns off, it is first added back to
     * totalPrice and then dropped to 0.
     */
    private double scoreDeduction = 0.0;           //积分转换后的金额
    /**
     * Gift selection string from the intent. It is sent with the initial load, each refresh and
     * the final submit.
     */
    private String largessGoodsListStr;//促销选品标识

    private SupplierPayAdapter goodsAdapter;
    /**
     * One NewPayBean per supplier, filled once by loadPaymentInfo. The adapter holds this same
     * list, so notifyDataSetChanged is enough to show the new rows.
     */
    private ArrayList<NewPayBean> payBeans = new ArrayList<>();//列表数据
    /**
     * Index 0 is a placeholder meaning no coupon, so a size above 1 means at least one real coupon
     * exists.
     */
    private ArrayList<PopCouBean> couponList = new ArrayList<>();//可以使用的优惠券
    /**
     * Index 0 is an empty RedPacketBean placeholder, matched by the position 0 check in the red
     * packet listener.
     */
    private ArrayList<RedPacketBean> redPacketList = new ArrayList<>();//可使用的红包

    private double couponDiscount = 0.0;  //优惠价格
    private double redPacketDiscount = 0.0;//红包抵扣优惠价格
    private double goldCoinDiscount = 0.0; //金币抵扣返回的金额
    /**
     * The smaller of the account score and the order's maximum usable score, for example 200 when
     * 500 are owned and 200 allowed. The score dialog rejects inputs above it.
     */
    private int availableScore = 0;             //可用的积分
    /**
     * Money per score unit. usedScore times this gives scoreDeduction, for example 200 × 0.01 =
     * 2.0.
     */
    private double scoreConversion = 0.0;          //积分兑换钱的比例
    /**
     * Starts at availableScore after loading and changes only through the score dialog.
     */
    private int usedScore = 0;                //使用的积分
    /**
     * Integer upper bound for the gold dialog, read from the same maxUsedGoldCoinCount as
     * usableGoldCoin.
     */
    private int maxUsableGold = 0;  //最多使用金币个数
    /**
     * Starts at the maximum after loading and changes through the gold dialog. It is sent only
     * while goldSwitchOn is true.
     */
    private int usedGoldCoin = 0;         //使用的金币数

    /**
     * Filled from enumList. When it holds a single method, that method is preselected.
     */
    private ArrayList<OrderPayBean> payTypes = new ArrayList<>();//支付方式
    /**
     * Empty until a method is picked. While it is empty, tv_submit opens the payment picker
     * instead of submitting.
     */
    private String payTypeCode = "";//支付字段
    /**
     * Both this and amountPayable are filled by checkOrderAndPay from the order detail and handed
     * to the result page by gotoPaymentResult.
     */
    private double appOrderDiscount = 0.0; //下单的订单优惠
    private double amountPayable = 0.0;//应付金额
    /**
     * Order-wide offers shown by the discount popup. Both loadPaymentInfo and refreshPrices clear
     * and reload them.
     */
    private ArrayList<OfferBean> offers = new ArrayList<>();     //平台优惠
    private ArrayList<OfferBean> shopOffers = new ArrayList<>(); //供应商店铺优惠
    private ArrayList<OfferBean> extraOffers = new ArrayList<>();
    /**
     * Empty until chosen. The invoice listener shows one label for "2" and the other for any other
     * flag.
     */
    private String invoiceType = "";//发票类型
    /**
     * Guards the score dialog. loadPaymentInfo takes it from canUseScore, and refreshPrices sets
     * it from canUseScoreStr.
     */
    private Boolean canUseScore = false;//是否积分可用积分 默认false textView调用
    /**
     * Sent as selectXyyVip. The VIP switch flips it, but refreshPrices overwrites it with the
     * hasVipActive value of its response.
     */
    private boolean vipSelected = true;//Vip 使用状态
    private double vipDiscount = 0.0;//Vip抵扣金额和
    /**
     * Schedules the OrderQueryRetry runs two seconds apart.
     */
    private Handler handler = new Handler();
    /**
     * Set once from hasVipActive in loadPaymentInfo. The VIP switch only acts when it is true.
     */
    private boolean vipActive;//用户是否是vip

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initView, which needs them to set up the toolbar and the list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_payment);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Reads goodIds, largessGoodsListStr and the address, name and phone extras from the launching
     * intent, and attaches the adapter to the shared payBeans list. It then starts
     * loadPaymentInfo, which sends goodIds and largessGoodsListStr, so both must be read before
     * that call.
     */
    public void initView() {
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setTitleWithRightText(true, "确认订单", "");
        setProgressDialog(toolbarHelper);
        // Giving the toolbar focus keeps the remark EditText from taking focus when the screen
        // opens.
        toolbar.setFocusable(true);
        toolbar.setFocusableInTouchMode(true);
        toolbar.requestFocus();

        goodIds = getIntent().getStringExtra("goodIds");
        rvGoods.setLayoutManager(new FullyLinearLayoutManager(NewPaymentActivity.this));
        goodsAdapter = new SupplierPayAdapter(NewPaymentActivity.this, payBeans);
        rvGoods.setAdapter(goodsAdapter);

        largessGoodsListStr = getIntent().getStringExtra("largessGoodsListStr");//选中商品得id
        tvAddress.setText(getIntent().getStringExtra("address"));
        tvName.setText(getIntent().getStringExtra("name"));
        tvPhone.setText(getIntent().getStringExtra("phone"));
        loadPaymentInfo();
    }

    /**
     * Single click handler for the rows and switches. Each case reads or changes the shared
     * selection fields, and most changes end in refreshPrices, whose response redraws the figures.
     */
    @OnClick({R.id.iv_sale_det, R.id.rv_coupon, R.id.rv_invoice, R.id.rv_redpack, R.id.
    iv_gift_det, R.id.iv_switch_gold, R.id.tv_gold_num, R.id.tv_integral, R.id.iv_switch_integral,
            R.id.iv_switch_vip, R.id.ll_way, R.id.tv_submit, R.id.tv_gold_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sale_det://查看优惠明细
                // A new discount popup is built on every tap from the current offers list, so it
                // shows what the last load or refresh returned.
                offerPopup = new DiscountPopupWindow(NewPaymentActivity.this, offers);
                if (offerPopup != null) {
                    offerPopup.showAtLocation(rvRoot, Gravity.CENTER, 0, 0);
                    // Dims the whole window while the popup is open. The AlphaResetListener set
                    // next restores full opacity on dismiss.
                    setWindowAlpha(0.5f);
                    offerPopup.setOnDismissListener(new AlphaResetListener());
                }
                break;
            case R.id.iv_gift_det://商品自费金额说明
                // Explains the gift price figure. largessPrice and excessReduceAmount come from
                // loadPaymentInfo and read 0.0 until it succeeds.
                final TwoButtonDialog dialog = new TwoButtonDialog(NewPaymentActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                dialog.showTitle("赠品自费价格说明");
                dialog.setFirstText("包含" + largessPrice + "元赠品本身金额和" + excessReduceAmount + "元赠品需要自费金额");
                dialog.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Only the confirm button is kept in this notice.
                dialog.getLeftButton().setVisibility(View.GONE);
                break;
            case R.id.iv_switch_gold: //金币开关
                // When the order cannot use any gold, the switch does nothing but show a toast.
                if (usableGoldCoin != 0) {
                    if (goldSwitchOn) {
                        goldSwitchOn = false;
                        llUseGold.setVisibility(View.GONE);
                        tvGoldMoney.setVisibility(View.VISIBLE);
                        ivSwitchGold.setBackground(ContextCompat.getDrawable(NewPaymentActivity.this, R.mipmap.off));
                        useGoldFlag = "0";
                        tvScoreReducedesc.setText("￥0.00");
                        // The discount is added back before goldCoinDiscount is zeroed; for
                        // example, a total of 95.50 with 4.50 of gold becomes 100.00. Reversing
                        // the two steps would add nothing back.
                        totalPrice = addMoney(totalPrice, goldCoinDiscount);
                        tvTotalPrice.setText("合计:￥" + NumberUtils.formatMoney(totalPrice));
                        tvGoldMoney.setText("您有" + ownedGoldCoin + "金币，可使用" + usableGoldCoin + "金币");
                        goldCoinDiscount = 0;
                    } else {
                        // Turning gold on only changes the state and the views. refreshPrices then
                        // asks the server for the new gold deduction and total.
                        goldSwitchOn = true;
                        ivSwitchGold.setBackground(ContextCompat.getDrawable(NewPaymentActivity.this, R.mipmap.on));
                        useGoldFlag = "1";
                        llUseGold.setVisibility(View.VISIBLE);
                        tvGoldMoney.setVisibility(View.GONE);
                        refreshPrices();
                    }
                } else {
                    ToastUtils.showToast(NewPaymentActivity.this, "无金币可以抵扣");
                }
                break;
            case R.id.tv_gold_rule://点击使用规则 跳转到web页面
                // Opens the gold usage rules page in the in-app web screen, using the URL built by
                // ApiClient.
                Intent intent = new Intent(NewPaymentActivity.this, StoreWebActivity.class);
                intent.putExtra("url", ApiClient.buildGoldUrl());
                intent.putExtra("title", "使用规则");
                startActivity(intent);
                break;
            case R.id.iv_switch_integral://开启积分按钮
                // Gated by availableScore, not by canUseScore. The whole row is already hidden by
                // loadPaymentInfo when canUseScoreStr is not "0".
                if (availableScore != 0) {
                    if (scoreSwitchOn) {
                        scoreSwitchOn = false;
                        ivSwitchIntegral.setBackground(ContextCompat.getDrawable(NewPaymentActivity.this, R.mipmap.off));
                        tvScoreIntegral.setText("￥0.00");
                        // Same add-back-then-zero order as the gold switch, so the old score
                        // deduction returns to the total before it is cleared.
                        totalPrice = addMoney(totalPrice, scoreDeduction);
                        tvTotalPrice.setText("合计:￥" + NumberUtils.formatMoney(totalPrice));
                        tvIntegralMoney.setVisibility(View.GONE);
                        llNotUserIntegral.setVisibility(View.VISIBLE);
                        llUserIntegral.setVisibility(View.GONE);
                        scoreDeduction = 0;
                    } else {
                        scoreSwitchOn = true;
                        ivSwitchIntegral.setBackground(ContextCompat.getDrawable(NewPaymentActivity.this, R.mipmap.on));
                        tvIntegralMoney.setVisibility(View.VISIBLE);
                        llNotUserIntegral.setVisibility(View.GONE);
                        llUserIntegral.setVisibility(View.VISIBLE);
                        refreshPrices();
                    }
                } else {
                    ToastUtils.showToast(NewPaymentActivity.this, "无星币可以抵扣");
                }
                break;
            case R.id.ll_way://选择支付方式
                // Picking a method updates both the shown label and payTypeCode. checkOrderAndPay
                // later routes by the label.
                PayDialog dialog1 = new PayDialog(NewPaymentActivity.this, payTypes, new PayDialog.PaySelectListener
                        () {
                    @Override
                    public void onPaySelected(OrderPayBean orderPayBean) {
                        tvPay.setText(orderPayBean.getValue());
                        payTypeCode = orderPayBean.getKey();
                    }
                });
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setCanceledOnTouchOutside(true);
                dialog1.setCancelable(true);
                dialog1.show();
                break;

            case R.id.rv_coupon://选择优惠券
                // Because index 0 is the no-coupon placeholder, the popup opens only when at least
                // one real coupon exists; otherwise the tap is ignored.
                if (couponList.size() > 1) {//除“不选择优惠券”外还有可用优惠券
                    // Built once; later taps reuse it with the same couponList instance filled by
                    // loadPaymentInfo.
                    if (couponPopup == null) {
                        couponPopup = new CouponPopup(NewPaymentActivity.this, new CouponPopup.OnCouponSelectListener
                                () {
                            @Override
                            public void onCouponsSelected(String couponId) {
                                couponCodeId = couponId;
                                // Deselecting is handled locally: the old couponDiscount is added
                                // back to the total before it is cleared. Any real choice goes to
                                // refreshPrices instead.
                                if (couponCodeId.equals("")) {//没有选择优惠券
                                    totalPrice = addMoney(totalPrice, couponDiscount);
                                    tvCoupon.setText("请选择优惠券");
                                    tvCouponFull.setText("￥0.00");
                                    tvTotalPrice.setText("合计:￥" + NumberUtils.formatMoney(totalPrice));
                                    couponDiscount = 0.0;
                                } else {
                                    refreshPrices();
                                }
                            }
                        }, couponList);
                    }
                    if (couponPopup != null) {
                        couponPopup.showAtLocation(rvRoot, Gravity.BOTTOM, 0, 0);
                        setWindowAlpha(0.5f);
                        couponPopup.setOnDismissListener(new AlphaResetListener());
                    }
                }
                break;
            case R.id.rv_invoice: //选择发票
                if (invoicePopup == null) {
                    invoicePopup = new InvoiceSelectPopupWindow(NewPaymentActivity.this, new InvoiceSelectPopupWindow
                            .InvoiceTypeListener() {
                        @Override
                        public void onInvoiceTypeSelected(String flag) {
                            invoiceType = flag;
                            // Only the flag "2" maps to the first label; every other flag shows
                            // the second.
                            if (invoiceType.equals("2")) {
                                tvInvoice.setText("普票");
                            } else {
                                tvInvoice.setText("专票");
                            }

                        }
                    });

                }
                if (invoicePopup != null) {
                    invoicePopup.showAtLocation(rvRoot, Gravity.BOTTOM, 0, 0);
                    setWindowAlpha(0.5f);
                    invoicePopup.setOnDismissListener(new AlphaResetListener());
                }
                break;
            case R.id.rv_redpack://选择红包
                // Same placeholder rule as coupons: index 0 is the empty entry, so a real red
                // packet must exist for the popup to open.
                if (redPacketList.size() > 1) {
                    if (redPacketPopup == null) {
                        redPacketPopup = new RedPacketPopupWindow(NewPaymentActivity.this, new RedPacketPopupWindow
                                .RedPacketSelectedListener() {
                            @Override
                            public void onRedPacketSelected(int position) {
                                // The id is taken from the list even for position 0, so choosing
                                // the placeholder stores that entry's id.
                                redPacketCodeId = redPacketList.get(position).getRedPacketCodeId();
                                // Position 0 undoes the red packet locally with the same
                                // add-back-then-zero order. Other positions go through
                                // refreshPrices.
                                if (position == 0) {
                                    totalPrice = addMoney(totalPrice, redPacketDiscount);
                                    tvRedPack.setText("请选择红包");
                                    tvRedPackfull.setText("￥0.00");
                                    redPacketDiscount = 0;
                                    tvTotalPrice.setText("合计:￥" + NumberUtils.formatMoney(totalPrice));
                                } else {
                                    refreshPrices();
                                }
                            }
                        }, redPacketList);
                    }
                    if (redPacketPopup != null) {
                        redPacketPopup.showAtLocation(rvRoot, Gravity.BOTTOM, 0, 0);
                        setWindowAlpha(0.5f);
                        redPacketPopup.setOnDismissListener(new AlphaResetListener());
                    }
                }
                break;
            case R.id.tv_gold_num://开启金币textView 弹出抵扣金额填写
                // The entered count must be a positive whole number no larger than maxUsableGold.
                // Empty or "0" input closes the dialog without change, and a larger value only
                // shows a warning.
                if (usableGoldCoin != 0) {
                    final TwoButtonDialog dialog2 = new TwoButtonDialog(NewPaymentActivity.this);
                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog2.show();
                    dialog2.showTitle("提示");
                    dialog2.setInput("", "请输入想要使用的金币");
                    // Numeric input type, so the field offers digits for the parseInt below.
                    dialog2.getInputView().setInputType(InputType.TYPE_CLASS_NUMBER);//设置模式
                    dialog2.getInputView().setMaxLines(1);//限制行数
                    dialog2.setRightButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            if (!dialog2.getInputView().getText().toString().trim().equals("")) {
                                if (!dialog2.getInputView().getText().toString().trim().equals("0")) {
                                    int inputGold = Integer.parseInt(dialog2.getInputView().getText().toString().trim());
                                    // For example, with maxUsableGold 300, entering 120 stores 120
                                    // and refreshes, while entering 350 is refused and
                                    // usedGoldCoin keeps its old value.
                                    if (inputGold <= maxUsableGold) {
                                        usedGoldCoin = inputGold;
                                        // usedGoldCoin is set before refreshPrices because that
                                        // request reads it whenever goldSwitchOn is true.
                                        refreshPrices();
                                        tvGoldNum.setText("" + usedGoldCoin);
                                    } else {
                                        ToastUtils.showWarning(NewPaymentActivity.this, "不能超过最大可使用金币");
                                    }
                                }
                            }
                            dialog2.dismiss();
                        }
                    });
                } else {
                    ToastUtils.showToast(NewPaymentActivity.this, "无金币可以抵扣");
                }
                break;
            case R.id.tv_integral://开启积分textView 弹出抵扣金额填写
                // Two gates: canUseScore for the order and availableScore for the account. Each
                // failing gate shows its own toast.
                if (canUseScore) {
                    if (availableScore != 0) {
                        final TwoButtonDialog dialog2 = new TwoButtonDialog(NewPaymentActivity.this);
                        dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog2.show();
                        dialog2.showTitle("提示");
                        dialog2.setInput("", "请输入想要使用的星币");
                        dialog2.getInputView().setInputType(InputType.TYPE_CLASS_NUMBER);//设置模式
                        dialog2.getInputView().setMaxLines(1);//限制行数
                        dialog2.setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                if (!dialog2.getInputView().getText().toString().trim().equals("")) {
                                    if (!dialog2.getInputView().getText().toString().trim().equals("0")) {
                                        int inputScore = Integer.parseInt(dialog2.getInputView().getText().toString()
                                                .trim());
                                        if (inputScore <= availableScore) {
                                            usedScore = inputScore;
                                            // The local deduction below is usedScore times
                                            // scoreConversion, for example 150 × 0.01 = 1.5. The
                                            // success handler of refreshPrices also writes
                                            // scoreDeduction, from scoreCountPrice.
                                            refreshPrices();
                                            scoreDeduction = multiplyMoney(scoreConversion, usedScore);
                                            tvIntegral.setText("" + usedScore);
                                            tvIntegralMoney.setText("￥" + scoreDeduction);
                                        } else {
                                            ToastUtils.showWarning(NewPaymentActivity.this, "不能超过最大可使用星币");
                                        }
                                    }
                                }
                                dialog2.dismiss();
                            }
                        });
                    } else {
                        ToastUtils.showToast(NewPaymentActivity.this, "无星币可以抵扣");
                    }
                } else {
                    ToastUtils.showToast(NewPaymentActivity.this, "此单不可使用星币");
                }

                break;
            case R.id.iv_switch_vip://vip开关
                // Non-VIP users only get a warning. For VIP users the flag flips and refreshPrices
                // redraws the VIP row from the server's answer.
                if (vipActive) {
                    if (vipSelected) {
                        vipSelected = false;
                    } else {
                        vipSelected = true;
                    }
                    refreshPrices();
                } else {
                    ToastUtils.showWarning(NewPaymentActivity.this, "您还不是vip用户");
                }
                break;
            case R.id.tv_submit://提交订单
                // Without a payment method, the tap opens the picker instead of submitting, so a
                // second tap is needed after choosing.
                if (payTypeCode.equals("")) {
                    ToastUtils.showToast(NewPaymentActivity.this, "请选择支付方式");
                    PayDialog dialog3 = new PayDialog(NewPaymentActivity.this, payTypes, new PayDialog.PaySelectListener() {
                        @Override
                        public void onPaySelected(OrderPayBean orderPayBean) {
                            tvPay.setText(orderPayBean.getValue());
                            payTypeCode = orderPayBean.getKey();
                        }
                    });
                    dialog3.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog3.setCanceledOnTouchOutside(true);
                    dialog3.setCancelable(true);
                    dialog3.show();
                } else {
                    // Disabled before the request so repeated taps cannot send the order again
                    // while it is pending.
                    tvSubmit.setEnabled(false);
                    submitOrder();
                }
                break;
        }
    }

    /**
     * Runs once from initView and fills the page from a single response. It sets up the payment
     * methods, the coupon and red packet lists with their placeholders, the per-supplier goods
     * groups, the gift, gold, score and VIP figures, and then the totals. Any request error closes
     * the screen. A JSONException stops parsing at the failing key, leaving the later sections
     * unset.
     */
    public void loadPaymentInfo() {//初始化的时加载 列表商品信息
        RequestParams params = new RequestParams();
        params.put("goodsList", goodIds);
        params.put("largessGoodsListStr", largessGoodsListStr);
        ApiClient.submitOrderListV2(NewPaymentActivity.this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    List<OrderPayBean> payTypeList = JsonUtils.fromJsonList(result.getString("enumList"), OrderPayBean
                            .class);
                    // payTypes is appended to without clearing, so its contents match this
                    // response only because the method runs once per screen.
                    payTypes.addAll(payTypeList);
                    // With a single method there is nothing to choose, so it is preselected and
                    // tv_submit can submit right away.
                    if (payTypeList.size() == 1) {//一种支付方式
                        tvPay.setText(payTypes.get(0).getValue());
                        payTypeCode = payTypes.get(0).getKey();
                    }

                    // The placeholder with an empty id goes first, so the coupon popup offers
                    // deselection as its first entry.
                    couponList.clear();//1初始化优惠券的弹框
                    PopCouBean pct = new PopCouBean();
                    pct.setCouponId("");
                    pct.setCouponDescription("不选择优惠券");
                    couponList.add(pct);
                    List<PopCouBean> couponBeans = JsonUtils.fromJsonList(result.getString("couponMap"), PopCouBean.class);
                    couponList.addAll(couponBeans);

                    tvCoupon.setText("请选择优惠券");
                    if (couponList.size() <= 1) {
                        tvCoupon.setText("暂无优惠券可用");
                    } else { //默认选中的优惠券
                        // The server marks a preselected coupon with isSelect. Its discount comes
                        // from the response-level couponPrice, while the label uses the coupon's
                        // own amount: faceValue when isReduce is "0", else discountRuduce. The
                        // loop has no break, so with several marked entries the last one sets the
                        // fields.
                        for (int i = 0; i < couponList.size(); i++) {
                            if (couponList.get(i).isSelect()) {
                                couponDiscount = result.getDouble("couponPrice");//优惠券抵扣金额
                                couponCodeId = couponList.get(i).getCouponCodeId();//优惠券id
                                if (couponList.get(i).getIsReduce().equals("0")) {
                                    tvCoupon.setText("当前优惠券共抵用:￥" + NumberUtils.formatMoney(couponList.get(i).getFaceValue
                                            ()));
                                    tvCouponFull.setText("—￥" + NumberUtils.formatMoney(couponList.get(i).getFaceValue()));
                                } else {
                                    tvCoupon.setText("当前优惠券共抵用:￥" + NumberUtils.formatMoney(couponList.get(i)
                                            .getDiscountRuduce()));
                                    tvCouponFull.setText("—￥" + NumberUtils.formatMoney(couponList.get(i)
                                            .getDiscountRuduce()));
                                }
                            }
                        }
                    }
                    List<RedPacketBean> redList = JsonUtils.fromJsonList(result.getString("redList"), RedPacketBean
                            .class);
                    redPacketList.clear();
                    // Placeholder at index 0, matched by the position 0 check in the red packet
                    // listener.
                    redPacketList.add(new RedPacketBean());
                    redPacketList.addAll(redList);
                    if (redPacketList.size() > 1) {
                        tvRedPack.setText("请选择红包");
                        // The first entry marked isSelect supplies the id, and the loop stops
                        // there. The discount itself is the response-level redPrice.
                        for (int j = 0; j < redPacketList.size(); j++) {
                            if (redPacketList.get(j).isSelect()) {
                                redPacketDiscount = result.getDouble("redPrice");
                                redPacketCodeId = redPacketList.get(j).getRedPacketCodeId();
                                tvRedPack.setText("当前红包抵用:￥" + NumberUtils.formatMoney(redPacketDiscount));
                                // Only a nonzero amount gets the leading dash.
                                tvRedPackfull.setText((redPacketDiscount == 0 ? "" : "—") + "￥" + NumberUtils
                                        .formatMoney(redPacketDiscount));
                                break;
                            }
                        }
                    } else {
                        tvRedPack.setText("无可用红包");
                    }
                    /*
                    供应商商品列表信息
                     */
                    JSONArray array = result.getJSONArray("dataList");
                    // Builds one NewPayBean per supplier. The promotion groups from saleGoodsList
                    // come first, then one type 0 group for full-reduction goods with their gifts,
                    // then one type 1 group for regular goods. An empty source adds no group.
                    for (int i = 0; i < array.length(); i++) {
                        NewPayBean datalist = new NewPayBean();
                        datalist.setShopName(array.getJSONObject(i).getString("shopName"));//供应商名称

                        List<CartActivityBean> batchGoodsList = JsonUtils.fromJsonList(array.getJSONObject(i)
                                .getString("saleGoodsList"), CartActivityBean.class);//促销专区活动品列表

                        List<CartGoodBean> fullGoodsList = JsonUtils.fromJsonList(array.getJSONObject(i)
                                .getString("saleFullGoodsList"), CartGoodBean.class);//满减满增等活动商品列表

                        // The full-reduction group gathers three kinds of gifts into
                        // getLargessGoodsList: largessGoodsList, registerLargessList entries
                        // flagged with setRegisterLargess(true), and each good's
                        // getOtherGoodsCartList.
                        if (fullGoodsList.size() > 0) {
                            CartActivityBean list = new CartActivityBean();
                            list.setSaleGoods((ArrayList<CartGoodBean>) fullGoodsList);
                            list.setShowDescribe(true);
                            list.setDescribe("药品列表");
                            list.setType(0);
                            List<CartBean> largessGoodsList = JsonUtils.fromJsonList(array.getJSONObject(i).getString
                                    ("largessGoodsList"), CartBean.class);//赠品
                            if (largessGoodsList.size() > 0) {
                                list.getLargessGoodsList().addAll((ArrayList<CartBean>) JsonUtils.fromJsonList(array
                                        .getJSONObject(i).getString("largessGoodsList"), CartBean.class));
                            }
                            String registerLargessList = array.getJSONObject(i).getString("registerLargessList");//注册赠品
                            if (registerLargessList != null) {
                                ArrayList<CartBean> registerList = (ArrayList<CartBean>) JsonUtils.fromJsonList(array
                                        .getJSONObject(i).getString("registerLargessList"), CartBean.class);
                                for (int m = 0; m < registerList.size(); m++) {
                                    registerList.get(m).setRegisterLargess(true);
                                }
                                list.getLargessGoodsList().addAll(registerList);
                            }
                            for (int j = 0; j < fullGoodsList.size(); j++) {//添加可选福利
                                list.getLargessGoodsList().addAll(fullGoodsList.get(j).getOtherGoodsCartList());
                            }
                            batchGoodsList.add(list);
                        }
                        List<CartGoodBean> ptGoodsList = JsonUtils.fromJsonList(array.getJSONObject(i)
                                .getString("ptList"), CartGoodBean.class);//普通商品列表
                        if (ptGoodsList.size() > 0) {
                            CartActivityBean list2 = new CartActivityBean();
                            list2.setSaleGoods((ArrayList<CartGoodBean>) ptGoodsList);
                            list2.setShowDescribe(true);
                            list2.setDescribe("普通药品");
                            list2.setType(1);
                            batchGoodsList.add(list2);
                        }
                        datalist.setDatalist((ArrayList<CartActivityBean>) batchGoodsList);
                        payBeans.add(datalist);//总list
                    }
                    // One adapter refresh after all suppliers have been added.
                    goodsAdapter.notifyDataSetChanged();

                    excessReduceAmount = result.getDouble("excessReduceAmount");
                    largessPrice = result.getDouble("largessPrice");
                    // The gift line shows both parts added in decimal, for example 12.30 + 5.70 =
                    // 18.00. The same two fields feed the iv_gift_det dialog.
                    tvGiftPrice.setText("￥" + NumberUtils.formatMoney(addMoney(excessReduceAmount, largessPrice)));
                    /*
                     初始化金币
                      */
                    usableGoldCoin = result.getDouble("maxUsedGoldCoinCount");//最多可用多少金币
                    // The same maxUsedGoldCoinCount key fills the double bound, the int bound and
                    // the starting used amount, so gold starts at its maximum.
                    maxUsableGold = result.getInt("maxUsedGoldCoinCount");
                    usedGoldCoin = result.getInt("maxUsedGoldCoinCount");//初始化使用金币数量
                    // Three cases: the account has no gold, the order cannot use the gold (usable
                    // 0), or gold can be used. Only the last fills ownedGoldCoin and shows the
                    // entry row.
                    if (result.getDouble("goldCoinCount") == 0) {//是否有金币可以抵用
                        tvGoldMoney.setVisibility(View.VISIBLE);
                        llUseGold.setVisibility(View.GONE);
                        tvGoldMoney.setText("暂无金币可抵扣");
                    } else {
                        if (usableGoldCoin == 0) {
                            tvGoldMoney.setVisibility(View.VISIBLE);
                            llUseGold.setVisibility(View.GONE);
                            tvGoldMoney.setText("该订单无法用金币抵扣");
                        } else {
                            llUseGold.setVisibility(View.VISIBLE);
                            tvGoldMoney.setVisibility(View.GONE);
                            ownedGoldCoin = result.getDouble("goldCoinCount");
                            tvGoldNum.setText("" + usedGoldCoin);
                            tvUserGold.setText("金币");
                            tvGoldMoney.setText("您有" + ownedGoldCoin + "金币，可使用" + usableGoldCoin + "金币");
                        }
                    }
                    goldCoinDiscount = result.getDouble("goldCoinPrice");//金币抵扣返回的金额
                    // A positive goldCoinPrice means the server already applied gold, so the
                    // switch starts on; otherwise it keeps its default off state.
                    if (goldCoinDiscount > 0) {
                        goldSwitchOn = true;
                        ivSwitchGold.setBackground(ContextCompat.getDrawable(NewPaymentActivity
                                .this, R.mipmap.on));
                        useGoldFlag = "1";
                        tvScoreReducedesc.setText((goldCoinDiscount == 0 ? "" : "—") + "￥" + NumberUtils
                                .formatMoney(goldCoinDiscount));
                        llUseGold.setVisibility(View.VISIBLE);
                        tvGoldMoney.setVisibility(View.GONE);
                        tvGoldNum.setText("" + usedGoldCoin);
                    }
                    /*
                      初始化积分
                     */
                    if (result.getInt("accountScore") > result.getInt("maxUsableScore")) {//账户积分>最大可用积分
                        // Keeps the smaller of accountScore and maxUsableScore. For example, 500
                        // owned and 200 allowed gives 200, while 80 owned and 200 allowed gives
                        // 80.
                        availableScore = result.getInt("maxUsableScore");//取最小的
                    } else {
                        availableScore = result.getInt("accountScore");//取最小的
                    }
                    scoreConversion = result.getDouble("scoreConversion");//每一星币抵用多少金额
                    canUseScore = result.getBoolean("canUseScore");//是否可以使用星币
                    // With no score, the row reads zero. Otherwise usedScore starts at the full
                    // available amount and a local deduction is shown.
                    if (availableScore == 0) {//可用积分
                        tvIntegralSum.setText("暂无星币可抵扣");
                        tvIntegral.setText("" + availableScore);
                        tvIntegralMoney.setText("￥0");
                    } else {
                        usedScore = availableScore;
                        tvIntegralSum.setText("您有" + result.getInt("accountScore") + "星币," + "可用" + availableScore +
                                "星币");
                        // usedScore × scoreConversion, for example 200 × 0.01 = 2.0. This local
                        // value is replaced right after by scoreCountPrice.
                        scoreDeduction = multiplyMoney(usedScore, scoreConversion);                //可用积分抵扣后的金额
                        tvIntegral.setText("" + availableScore);
                        tvIntegralMoney.setText("￥" + scoreDeduction);
                        tvIntegralDeduction.setText("可抵扣：￥" + scoreDeduction);

                        scoreSwitchOn = true;//默认设置最大可抵扣的星币使用
                    }
                    // The server's score deduction overrides the local product computed above for
                    // every later use.
                    scoreDeduction = result.getDouble("scoreCountPrice");
                    // "0" here means score can be used: the row is shown, and the switch is drawn
                    // on when a deduction already applies. Any other value hides the row and turns
                    // the switch off.
                    if (result.getString("canUseScoreStr").equals("0")) {//能否使用星币
                        rlIntegral.setVisibility(View.VISIBLE);
                        if (scoreDeduction > 0) {
                            scoreSwitchOn = true;//抵扣金额默认使用
                            ivSwitchIntegral.setBackground(ContextCompat.getDrawable(NewPaymentActivity
                                    .this, R.mipmap.on));
                            tvIntegralMoney.setVisibility(View.VISIBLE);
                            llNotUserIntegral.setVisibility(View.GONE);
                            llUserIntegral.setVisibility(View.VISIBLE);
                            tvScoreIntegral.setText((scoreDeduction == 0 ? "" : "—") + "￥" + NumberUtils
                                    .formatMoney(scoreDeduction));
                            tvIntegral.setText("" + availableScore);
                            tvIntegralMoney.setText("￥" + scoreDeduction);
                        }
                    } else {
                        tvScoreIntegral.setText("￥0.00");
                        scoreSwitchOn = false;
                        rlIntegral.setVisibility(View.GONE);
                    }

                    offers.clear();
                    offers.addAll(JsonUtils.fromJsonList(result.getString("ofeList"), OfferBean.class));//整单优惠
                    shopOffers.clear();
                    shopOffers.addAll(JsonUtils.fromJsonList(result.getString("shopOfeList"), OfferBean.class));
                    // vipSelected follows vipActive at load, so VIP users start with the discount
                    // on and others with it off.
                    vipActive = result.getBoolean("hasVipActive");
                    //Vip 数据
                    if (vipActive) {//是否是vip
                        rlVip.setVisibility(View.VISIBLE);
                        vipSelected = true;
                    } else {
                        rlVip.setVisibility(View.GONE);
                        vipSelected = false;
                    }
                    if (vipSelected) {
                        //vip开启状态
                        llHasVip.setVisibility(View.VISIBLE);
                        llNotVip.setVisibility(View.GONE);
                        ivSwitchVip.setBackground(ContextCompat.getDrawable(NewPaymentActivity.this, R.mipmap.on));
                        vipDiscount = result.getDouble("xyyVipPrice");//vip 折扣金额
                        tvVipDiscounts.setText((vipDiscount == 0 ? "" : "—") + "￥" + NumberUtils.formatMoney
                                (vipDiscount));
                    } else {
                        llHasVip.setVisibility(View.GONE);
                        llNotVip.setVisibility(View.VISIBLE);
                        ivSwitchVip.setBackground(ContextCompat.getDrawable(NewPaymentActivity.this, R.mipmap.off));
                    }
                    // The payable total comes from the server rather than being summed here from
                    // the discount fields, which only drive the labels and later add-backs.
                    totalPrice = result.getDouble("goodsAmountPable");//总金额
                    tvTotalPrice.setText("合计:￥" + NumberUtils.formatMoney(totalPrice));
                    tvTotalDesc.setText("￥" + NumberUtils.formatMoney(result.getString("goodsTotalAmount")));//商品金额
                    tvToalDescVip.setText("￥" + NumberUtils.formatMoney(result.getString("goodsTotalAmount")));
                    // The platform discount line gets a dash only when ptyhPrice is nonzero.
                    tvSaleDesc.setText((result.getDouble("ptyhPrice") == 0 ? "" : "—") + "￥" + NumberUtils.formatMoney
                            (result.getString("ptyhPrice")));   //减平台优惠
                    tvFreight.setText("￥" + NumberUtils.formatMoney(result.getString("freightPayableForSupplier")));//运费
                    tvVipFreight.setText("￥" + NumberUtils.formatMoney(result.getString("freightPayableForSupplier")));//运费
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String e) {
                // Without the initial data the page cannot be used, so any load error closes it.
                finish();
            }
        }, this));
    }

    /**
     * Sends the current selections once. Gold and score amounts are sent, as strings, only while
     * their switches are on. On success it closes any CartActivity, clears the cart, stores
     * orderNo and orderId, and starts the status polling. On failure it enables tv_submit again
     * for another try.
     */
    public void submitOrder() {
        // 提交订单的请求定单信息
        RequestParams params = new RequestParams();
        params.put("goodsList", goodIds);
        params.put("selectXyyVip", vipSelected + "");//使用vip状态
        params.put("couponCodeId", couponCodeId); //优惠券
        params.put("redIds", redPacketCodeId);    //红包
        params.put("largessGoodsListForAn", "");//赠品
        params.put("orderPayType", payTypeCode);  //支付类型
        params.put("invoiceType", invoiceType);   //发票选择
        params.put("usedGoldCoin", ((goldSwitchOn) ? (usedGoldCoin + "") : 0 + ""));   //使用金币数
        params.put("scoreCount", ((scoreSwitchOn) ? (usedScore + "") : 0 + ""));       //使用星币数
        params.put("isUsedGoldCoin", useGoldFlag);
        params.put("largessGoodsListForAn", largessGoodsListStr);//促销选品
        params.put("remarkCustomer", etRemark.getText().toString().trim());
        ApiClient.saveOrderV2(NewPaymentActivity.this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    MyApplication.getInstance().getActivityStack().finishActivityOfClass(CartActivity.class);
                    orderNo = result.getString("oid");//订单编号
                    orderId = result.getString("orderId");
                    MyApplication.getInstance().clearCart();
                    MyApplication.getInstance().setPromoFlag("1");
                    // orderId must be stored before this call, since queryOrderStatus sends it.
                    queryOrderStatus();
                } catch (JSONException e) {
                    tvSubmit.setEnabled(true);
                }
            }

            @Override
            public void onError(String e) {
                tvSubmit.setEnabled(true);
            }
        }, this));
    }

    /*
    查询订单状态，未就绪时延时重试
     */
    public void queryOrderStatus() {
        // Polls the order status. errorNo 0 marks orderPaid and moves on to checkOrderAndPay.
        // Otherwise it shows the server's errorInfo and retries two seconds later through
        // OrderQueryRetry while orderPaid is false and retryCount is below 10; past that, it
        // points the user to the order list and closes.
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        ApiClient.getThisOrderPlan(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    int errorNo = result.getInt("errorNo");
                    if (errorNo == 0) {//orderId 回来成功
                        orderPaid = true;
                        checkOrderAndPay();
                    } else {
                        // Each OrderQueryRetry run adds one to retryCount, and retries are posted
                        // only while it is below 10, so the waits add up to about twenty seconds.
                        if (!orderPaid && retryCount < 10) {
                            handler.postDelayed(new OrderQueryRetry(), 2000);
                            ToastUtils.showWarning(NewPaymentActivity.this, result.getString("errorInfo"));
                        } else {
                            ToastUtils.showWarning(NewPaymentActivity.this, "订单信息获取失败，请去订单列表查看");
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tvSubmit.setEnabled(true);
                }
            }

            @Override
            public void onError(String e) {
                finish();
            }
        }, this));
    }

    /*
    使用金币等方式时 动态刷新
     */
    public void refreshPrices() {
        // Sends every current selection: the VIP flag, red packet, coupon, gold and score amounts
        // gated by their switches, goods ids and the gift selection. It redraws the price block
        // from the recalculated response. Coupon, red packet, gold or score sections the server
        // disallows are reset with their discount added back to totalPrice, but totalPrice is
        // finally set to goodsAmountPable, so the server total is what stays shown.
        RequestParams params = new RequestParams();
        params.put("selectXyyVip", vipSelected + "");
        params.put("redPackageIds", redPacketCodeId);
        params.put("couponIds", couponCodeId);
        params.put("useGold", (goldSwitchOn ? (usedGoldCoin + "") : 0 + ""));
        params.put("useScoreConversion", scoreSwitchOn ? (usedScore + "") : 0 + "");
        params.put("goodsIds", goodIds);
        params.put("largessGoodsListStr", largessGoodsListStr);
        ApiClient.sumGlobalDiscountAmountV2(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {

                    // The response can turn VIP off even after the user switched it on. Its value
                    // becomes the next request's selectXyyVip.
                    vipSelected = result.getBoolean("hasVipActive");//vip按钮
                    if (vipSelected) {
                        llHasVip.setVisibility(View.VISIBLE);
                        llNotVip.setVisibility(View.GONE);
                        ivSwitchVip.setBackground(ContextCompat.getDrawable(NewPaymentActivity
                                .this, R.mipmap.on));
                        vipDiscount = result.getDouble("xyyVipPrice");
                        tvVipDiscounts.setText((vipDiscount == 0 ? "" : "—") + "￥" + NumberUtils.formatMoney(vipDiscount));

                    } else {
                        llHasVip.setVisibility(View.GONE);
                        llNotVip.setVisibility(View.VISIBLE);
                        ivSwitchVip.setBackground(ContextCompat.getDrawable(NewPaymentActivity
                                .this, R.mipmap.off));
                    }

                    offers.clear();
                    offers.addAll(JsonUtils.fromJsonList(result.getString("ofeList"), OfferBean.class));//整单优惠
                   /* 优惠券
                    */
                    if (result.getString("canUseCoupon").equals("0")) {
                        rvCoupon.setEnabled(true);
                        couponDiscount = result.getDouble("couponPrice");//优惠券当前金额
                        // The label changes only for a chosen coupon with a nonzero discount;
                        // otherwise it keeps its earlier text.
                        if (!couponCodeId.equals("") && couponDiscount != 0) {
                            tvCoupon.setText("当前优惠券抵用:￥" + NumberUtils.formatMoney(couponDiscount));
                            tvCouponFull.setText((couponDiscount == 0 ? "" : "—") + "￥" + NumberUtils.formatMoney
                                    (couponDiscount));
                        }
                    } else {  //不能使用优惠券设置
                        rvCoupon.setEnabled(false);
                        // For example, 80.00 shown with a 10.00 coupon becomes 90.00 here, though
                        // goodsAmountPable replaces it at the end of this handler.
                        totalPrice = addMoney(totalPrice, couponDiscount);
                        tvCoupon.setText("暂无优惠券可用");
                        tvCouponFull.setText("￥0.00");
                        tvTotalPrice.setText("合计:￥" + NumberUtils.formatMoney(totalPrice));
                        couponDiscount = 0;
                    }

                    /* 红包
                     */
                    if (result.getString("canUseRed").equals("0")) {
                        rvRedpack.setEnabled(true);
                        redPacketDiscount = result.getDouble("redPrice");
                        // Same rule as coupons: the label changes only for a chosen red packet
                        // with a nonzero discount.
                        if (!redPacketCodeId.equals("") && redPacketDiscount != 0) {
                            tvRedPack.setText("当前红包抵用:￥" + NumberUtils.formatMoney(redPacketDiscount));
                            tvRedPackfull.setText((redPacketDiscount == 0 ? "" : "—") + "￥" + NumberUtils
                                    .formatMoney(redPacketDiscount));
                        }

                    } else {
                        rvRedpack.setEnabled(false);
                        totalPrice = addMoney(totalPrice, redPacketDiscount);
                        tvRedPack.setText("无红包可用");
                        tvRedPackfull.setText("￥0.00");
                        redPacketDiscount = 0;
                        tvTotalPrice.setText("合计:￥" + NumberUtils.formatMoney(totalPrice));
                    }

                    if (result.getString("canUseGoldCoin").equals("0")) {//金币
                        // Usable gold goes back to the load-time maximum, which lets the gold
                        // switch and the gold dialog pass their usableGoldCoin checks again.
                        usableGoldCoin = maxUsableGold;
                        goldCoinDiscount = result.getDouble("goldCoinPrice");//金币抵扣返回的金额
                        tvScoreReducedesc.setText((goldCoinDiscount == 0 ? "" : "—") + "￥" + NumberUtils
                                .formatMoney(goldCoinDiscount));
                        // A positive goldCoinPrice forces the switch on, so gold stays applied
                        // whenever the server deducts any.
                        if (goldCoinDiscount > 0) {
                            goldSwitchOn = true;
                            ivSwitchGold.setBackground(ContextCompat.getDrawable(NewPaymentActivity
                                    .this, R.mipmap.on));
                            useGoldFlag = "1";
                            tvScoreReducedesc.setText((goldCoinDiscount == 0 ? "" : "—") + "￥" +
                                    NumberUtils.formatMoney(goldCoinDiscount));
                            llUseGold.setVisibility(View.VISIBLE);
                            tvGoldMoney.setVisibility(View.GONE);
                            tvGoldNum.setText("" + usedGoldCoin);
                        }
                        tvUserGold.setText("金币");
                        tvGoldMoney.setText("可使用" + usableGoldCoin + "金币，可抵扣" + goldCoinDiscount + "元");
                    } else {//不能使用金币
                        // Setting usableGoldCoin to 0 makes the gold switch and the gold dialog
                        // refuse until a refresh allows gold again.
                        usableGoldCoin = 0;
                        goldSwitchOn = false;
                        llUseGold.setVisibility(View.GONE);
                        tvGoldMoney.setVisibility(View.VISIBLE);
                        ivSwitchGold.setBackground(ContextCompat.getDrawable(NewPaymentActivity.this, R.mipmap.off));
                        useGoldFlag = "0";
                        tvScoreReducedesc.setText("￥0.00");
                        totalPrice = addMoney(totalPrice, goldCoinDiscount);
                        tvTotalPrice.setText("合计:￥" + NumberUtils.formatMoney(totalPrice));
                        tvGoldMoney.setText("您有" + ownedGoldCoin + "金币，可使用" + usableGoldCoin + "金币");
                        goldCoinDiscount = 0;
                    }

                    if (result.getString("canUseScoreStr").equals("0")) {//积分
                        canUseScore = true;//可以使用积分
                        scoreDeduction = result.getDouble("scoreCountPrice");
                        tvScoreIntegral.setText((scoreDeduction == 0 ? "" : "—") + "￥" + NumberUtils.formatMoney
                                (scoreDeduction));
                        // A positive deduction turns the switch on and shows usedScore with its
                        // money value.
                        if (scoreDeduction > 0) {
                            scoreSwitchOn = true;//抵扣金额默认使用
                            ivSwitchIntegral.setBackground(ContextCompat.getDrawable(NewPaymentActivity
                                    .this, R.mipmap.on));
                            tvIntegralMoney.setVisibility(View.VISIBLE);
                            llNotUserIntegral.setVisibility(View.GONE);
                            llUserIntegral.setVisibility(View.VISIBLE);
                            tvScoreIntegral.setText((scoreDeduction == 0 ? "" : "—") + "￥" + NumberUtils
                                    .formatMoney(scoreDeduction));
                            tvIntegral.setText("" + usedScore);
                            tvIntegralMoney.setText("￥" + scoreDeduction);
                        }

                    } else {  //不能使用积分
                        // availableScore is only set again by loadPaymentInfo, so once cleared
                        // here the score switch and dialog keep refusing for the rest of this
                        // screen.
                        availableScore = 0;
                        canUseScore = false; //不可以使用积分
                        scoreSwitchOn = false;
                        ivSwitchIntegral.setBackground(ContextCompat.getDrawable(NewPaymentActivity.this, R.mipmap.off));
                        tvScoreIntegral.setText("￥0.00");
                        totalPrice = addMoney(totalPrice, scoreDeduction);
                        tvTotalPrice.setText("合计:￥" + NumberUtils.formatMoney(totalPrice));
                        tvIntegralMoney.setVisibility(View.GONE);
                        llNotUserIntegral.setVisibility(View.VISIBLE);
                        llUserIntegral.setVisibility(View.GONE);
                        scoreDeduction = 0;
                    }

                    // The server's goodsAmountPable replaces the running total built by the
                    // branches above.
                    totalPrice = result.getDouble("goodsAmountPable");//总金额
                    tvTotalPrice.setText("合计:￥" + NumberUtils.formatMoney(totalPrice));
                    tvTotalDesc.setText("￥" + NumberUtils.formatMoney(result.getString("goodsTotalAmount")));//商品金额
                    tvToalDescVip.setText("￥" + NumberUtils.formatMoney(result.getString("goodsTotalAmount")));//vip显示
                    tvSaleDesc.setText((result.getDouble("ptyhPrice") == 0 ? "" : "—") + "￥" + NumberUtils.formatMoney
                            (result.getString("ptyhPrice")));   //减平台优惠
                    tvFreight.setText("￥" + NumberUtils.formatMoney(result.getString("freightPayableForSupplier")));//运费
                    tvVipFreight.setText("￥" + NumberUtils.formatMoney(result.getString("freightPayableForSupplier")));// 运费
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed refresh changes nothing, so switches flipped before the call keep their new
            // state while the figures stay as before.
            @Override
            public void onError(String e) {

            }
        }, this));
    }

    /**
     * orderNo is the oid handed to the payment screens, and orderId is the key sent to the status
     * and detail requests. The success handler of submitOrder sets both.
     */
    private String orderNo = "";
    private String orderId = "";
    /**
     * Set once the status query returns errorNo 0; after that no further retries are posted.
     */
    private boolean orderPaid = false;//订单状态是否已确认
    private int retryCount = 0;//订单状态查询重试次数
    private double excessReduceAmount = 0.0;//赠品需要自费金额
    private double largessPrice = 0.0;//赠品本身金额

    /**
     * 订单状态确认后获取订单信息并跳转支付
     */
    public void checkOrderAndPay() {
        // Fetches the order detail once the status check has passed and stores appOrderDiscount
        // and amountPayable for gotoPaymentResult. It routes by the payment label: exactly 在线支付
        // opens PayOrderActivity with the payable and first-order amounts, a label containing both
        // 在线支付 and 账期支付 opens PayPeriodOnlineActivity, and anything else goes to
        // gotoPaymentResult. When isApprove is "0", the same routing waits behind a dialog that
        // cannot be cancelled, whose other button opens the supplier list instead.
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        ApiClient.getThisOrderDetail(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                try {
                    // Enabled again first, so the button works if the user stays on this screen
                    // after the approval dialog.
                    tvSubmit.setEnabled(true);
                    final String isApprove = result.getString("isApprove"); //0 时提示先开户
                    // optString keeps the raw text for the payment screen, while getDouble below
                    // reads the same key as a number for the result page.
                    final String money = result.optString("amountPayable"); //应付金额
                    final String firstAmount = result.optString("fristOrderReduceAmountPrice"); //首单优惠金额
                    appOrderDiscount = result.getDouble("appNewOrderYH"); //下单的订单优惠
                    amountPayable = result.getDouble("amountPayable");//应付金额
                    if (isApprove.equals("0")) {
                        final TwoButtonDialog dialog = new TwoButtonDialog(NewPaymentActivity.this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setCancelable(false);
                        dialog.show();
                        dialog.showTitle("订单提交成功");
                        dialog.setFirstText("您未与平台上任一供应商建立采购关系，建议您先开户后付款。");
                        dialog.setRightButton("去开户", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(NewPaymentActivity.this, SuppliersActivity.class));
                                dialog.dismiss();
                                // Before the supplier list takes over, it posts an empty event and
                                // a checked flag holder through EventBus and closes StoreActivity.
                                // This screen itself is not finished here.
                                EventBus.getDefault().post(new DataBeanHolder.EmptyBeanAb());
                                DataBeanHolder.FlagHolder flag = new DataBeanHolder.FlagHolder();
                                flag.checked = true;
                                EventBus.getDefault().post(flag);
                                finishActivity(StoreActivity.class);
                            }
                        });
                        dialog.setLeftButton("去付款", new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                dialog.dismiss();
                                // Same routing as the approved branch below, run only after the
                                // user dismisses the dialog with this button.
                                if (tvPay.getText().toString().equals("在线支付")) {
                                    Intent intent = new Intent(NewPaymentActivity.this, PayOrderActivity.class);
                                    intent.putExtra("oid", orderNo);
                                    intent.putExtra("orderId", orderId);
                                    intent.putExtra("money", money);
                                    intent.putExtra("fristAmount", firstAmount);
                                    startActivity(intent);
                                    finish();
                                } else if (tvPay.getText().toString().contains("在线支付") && tvPay.getText()
                                        .toString()
                                        .contains("账期支付")) {
                                    Intent intent = new Intent(NewPaymentActivity.this,
                                            PayPeriodOnlineActivity.class);
                                    intent.putExtra("oid", orderNo);
                                    intent.putExtra("orderId", orderId);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    gotoPaymentResult();
                                }
                            }
                        });
                    } else {
                        if (tvPay.getText().toString().equals("在线支付")) {
                            Intent intent = new Intent(NewPaymentActivity.this, PayOrderActivity.class);
                            intent.putExtra("oid", orderNo);
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("money", money);
                            intent.putExtra("fristAmount", firstAmount);
                            startActivity(intent);
                            finish();
                        } else if (tvPay.getText().toString().contains("在线支付") && tvPay.getText().toString()
                                .contains("账期支付")) {
                            Intent intent = new Intent(NewPaymentActivity.this, PayPeriodOnlineActivity.class);
                            intent.putExtra("oid", orderNo);
                            intent.putExtra("orderId", orderId);
                            startActivity(intent);
                            finish();
                        } else {
                            gotoPaymentResult();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tvSubmit.setEnabled(true);
                }
            }

            @Override
            public void onError(String e) {
                tvSubmit.setEnabled(true);
            }
        }, this));
    }

    /**
     * Changes the alpha of the whole window: 0.5 while a popup is open, 1 to restore.
     */
    public void setWindowAlpha(float value) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = value;
        getWindow().setAttributes(lp);
    }

    /**
     * Restores full opacity when any popup closes, undoing the 0.5 dim set when it opened.
     */
    class AlphaResetListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            setWindowAlpha(1f);
        }
    }

    /**
     * Used for payment methods other than the two online ones. If an OrderFormActivity is open, it
     * is notified through EventBus with a plain ValueBean and one carrying "3". It then opens the
     * result page marked as delivery payment and closes this screen.
     */
    public void gotoPaymentResult() {//跳转支付结果页
        if (MyApplication.getInstance()
                .getActivityStack()
                .hasActivity(com.misatia.sxpt.Module.OrderForm.OrderFormActivity.class)) {
            EventBus.getDefault().post(new DataBeanHolder.ValueBean());
            DataBeanHolder.ValueBean bean = new DataBeanHolder.ValueBean();
            bean.value = "3";
            EventBus.getDefault().post(bean);
        }
        Intent intent = new Intent(this, PaymentSutatsActivity.class);
        intent.putExtra("isDeliveryPayment", "1");//1 是货到付款
        intent.putExtra("appOrderYH", appOrderDiscount);//下单的订单优惠
        intent.putExtra("amountPriec", amountPayable);//应付金额
        intent.putExtra("isSucceed", true);
        // totalPrice as last shown, sent as a string.
        intent.putExtra("money", totalPrice + "");
        startActivity(intent);
        finish();
    }

    /**
     * Runs one more status query and counts it, which lets queryOrderStatus stop retrying once the
     * count reaches 10.
     */
    class OrderQueryRetry implements Runnable {

        @Override
        public void run() {
            queryOrderStatus();
            retryCount++;
        }
    }

    /**
     * Goes through Double.toString so the sum uses the shortest decimal form of each value: 0.1 +
     * 0.2 gives 0.3 instead of 0.30000000000000004.
     */
    public double addMoney(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.add(b2).doubleValue();
    }

    /**
     * Same decimal conversion for products, for example 0.1 × 3 gives 0.3 rather than
     * 0.30000000000000004.
     */
    public double multiplyMoney(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));
        BigDecimal b2 = new BigDecimal(Double.toString(value2));
        return b1.multiply(b2).doubleValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears messages with what 0 and then drops the handler reference as the activity goes
        // away.
        handler.removeMessages(0);
        handler = null;
    }
}

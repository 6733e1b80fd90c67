/*
 * Shows the user's cart grouped by supplier and lets them select, edit, delete, follow and pay for
 * items, while working out which spend-and-get-goods voucher rule fits the selected subtotal. A
 * server load fills cartItems and rules, and the adapter reports selection and count changes back
 * through CartItemListener; those changes end in refreshPrice, which calls calculateSelectedTotal
 * and then updateRule. updateRule stores the chosen rule in couponPos and the gift budget in
 * maxMoney, and the gift screens, the pay button and submitOrder read them later. Paying runs
 * checkout, then submitOrder's server check, then goToPayment. The host is StoreActivity or
 * CartActivity, and fromStore decides which one shows popups and when the promo flag is raised.
 */
package com.misatia.sxpt.Module.StoreMain.Cart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseFragment;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.AddressBean;
import com.misatia.sxpt.Bean.AreaBean;
import com.misatia.sxpt.Bean.CartGoodBean;
import com.misatia.sxpt.Bean.CityBean;
import com.misatia.sxpt.Bean.CommodityBean;
import com.misatia.sxpt.Bean.DefaultPicBean;
import com.misatia.sxpt.Bean.NewCartBean;
import com.misatia.sxpt.Bean.ProvinceBean;
import com.misatia.sxpt.Bean.RuleBean;
import com.misatia.sxpt.Module.Cart.CartActivity;
import com.misatia.sxpt.Module.Gifts.GiftsActivity;
import com.misatia.sxpt.Module.Goods.GoodDetailedActivity;
import com.misatia.sxpt.Module.Payment.NewPaymentActivity;
import com.misatia.sxpt.Module.StoreMain.StoreActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CommodityListFormatter;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.FreightPopupWindow;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.GiftPopupWindow;
import com.misatia.sxpt.Utils.CustomView.RefreshViewHead;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.CouponDialog;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.NumberUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own PtrHandler, so the pull-to-refresh layout asks this fragment whether a pull may
 * start and what a release does.
 */
public class NewCartFragment extends BaseFragment implements PtrHandler {

    @Bind(R.id.rv_cart)
    RecyclerView rvCart;
    @Bind(R.id.refresh_view)
    PtrFrameLayout refreshView;
    @Bind(R.id.tv_goHome)
    MyCornerTextView tvGoHome;
    @Bind(R.id.ll_empty_cart)
    LinearLayout llEmptyCart;

    @Bind(R.id.tv_refresh)
    TextView tvRefresh;
    @Bind(R.id.ll_network)
    LinearLayout llNetwork;

    @Bind(R.id.cb_all)
    CheckBox cbAll;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_pay)
    TextView tvPay;
    @Bind(R.id.ll_general)
    LinearLayout llGeneral;

    @Bind(R.id.tv_attention)
    TextView tvAttention;
    @Bind(R.id.tv_del)
    TextView tvDel;
    @Bind(R.id.ll_redact)
    LinearLayout llRedact;
    @Bind(R.id.ll_cart)
    LinearLayout llCart;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;

    @Bind(R.id.rl_activity)
    RelativeLayout rlActivity;
    @Bind(R.id.tv_satisfy)
    TextView tvSatisfy;
    @Bind(R.id.tv_receive)
    TextView tvReceive;
    @Bind(R.id.tv_good)
    TextView tvGood;
    @Bind(R.id.tv_choose)
    TextView tvChoose;
    @Bind(R.id.tv_reelect)
    TextView tvReelect;
    @Bind(R.id.rl_choose)
    RelativeLayout rlChoose;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.tv_rule)
    TextView tvRule;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_valence_price)
    TextView tvValencePrice;
    @Bind(R.id.tv_normal_price)
    TextView tvNormalPrice;

    private TitleBar titleBar;
    /**
     * Holds the same cartItems list object, so code here mutates that list and then calls
     * notifyDataSetChanged instead of handing over a new list.
     */
    private CartSupplierAdapter cartAdapter;
    /**
     * One entry per supplier. Each entry's data holds the item list read through
     * getSynthesizeList, and all selection flags live on these beans.
     */
    private ArrayList<NewCartBean> cartItems = new ArrayList<>();
    private StoreActivity storeActivity;
    private CartActivity cartActivity;

    /**
     * True while the edit bar llRedact is shown and tvRight reads 完成; false while the pay bar is
     * shown. In edit mode select-all also picks items whose isPublish is "0".
     */
    private boolean isNormalMode = false;
    /**
     * Rebuilt only by getSelectedGoodsIds, in the same order as the ids it returns. attentionGoods
     * sends it as historyPrice.
     */
    private String dealPrices = "";//即将关注的商品的成交价
    /**
     * Written by calculateSelectedTotal. checkout compares it with offExpressFee, so it holds the
     * total as of the last recompute.
     */
    private double totalPrice = 0;//合计费用
    /**
     * Sum over selected items whose isPt() is false. refreshPrice passes this, not the full total,
     * to updateRule for threshold matching.
     */
    private double valencePrice = 0;
    /**
     * Sum over selected items whose isPt() is true. It is only displayed and takes no part in rule
     * matching.
     */
    private double ptPrice = 0;
    /**
     * Together with the user's certificate status, it decides whether refreshPrice shows amounts
     * or only the certification notice.
     */
    private boolean priceCertified = true;//所选商品价格是否已认证
    /**
     * Sent unchanged with every cart load; nothing in this class assigns it, so it stays empty.
     */
    private String clickType = "";
    /**
     * Shared by all three GiftsActivity launches. onActivityResult acts only on results that carry
     * this code.
     */
    private int requestCode = 101;//跳转到赠品选择
    private boolean editable = false; //标题栏的编辑状态
    /**
     * Picks which host initView casts getActivity() to; initView sets it from the host. The other
     * host field stays null, so every host call must be guarded by this same flag.
     */
    private boolean fromStore = true; //是否做门店使用
    private ArrayList<RuleBean> rules = new ArrayList<>();
    /**
     * Index into rules, with -1 for none. updateRule resets it to -1 unless couponSelected is set,
     * and may then set it to the best matching rule. submitOrder and goToPayment attach gifts and
     * the voucher only when it is not -1.
     */
    private int couponPos = -1;//选择的优惠券
    /**
     * Gift budget as text, written by updateRule as "0" or as a face value such as "10.0". The pay
     * button parses it, and it is handed to GiftsActivity and to the gift popups.
     */
    private String maxMoney = "0";
    /**
     * Set by onActivityResult when the user picks a voucher and cleared by refreshPrice(true).
     * While it is set, updateRule uses rules.get(couponPos) as is and skips its automatic choice.
     */
    private boolean couponSelected = false;
    /**
     * These freight values come from the first supplier of the last successful load.
     */
    private double defaultExpressFee = 0.0;//默认运费
    /**
     * checkout shows the freight popup while totalPrice is below this amount; at 0 the popup never
     * shows.
     */
    private double offExpressFee = 0.0;//免运费的达标金额
    private String freightDetail = "";//运费的说明

    /**
     * Binding must come before initView, which reads the bound views at once. Inflating with
     * attachToRoot false leaves attaching the view to the fragment manager.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_cart, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Runs once for each created view. It picks the host, then sets up the title bar, the header
     * image, pull-to-refresh and the adapter, then starts an asynchronous load.
     */
    public void initView() {

        // Any host other than StoreActivity is cast to CartActivity, so the fragment must be added
        // only to one of those two activities, or this cast throws.
        fromStore = getActivity() instanceof StoreActivity;   // the host decides
        if (fromStore) {
            storeActivity = (StoreActivity) getActivity();
        } else {
            cartActivity = (CartActivity) getActivity();
        }

        //初始化 titlebar
        titleBar = new TitleBar(getActivity(), toolbar);
        titleBar.setTitleWithRightText(editable, "购物车", "编辑");

        setProgressDialog(titleBar);

        // The result is dereferenced without a check, so this key must exist in the application's
        // default picture map.
        DefaultPicBean defaultPicBean = MyApplication.getInstance().getDefaultPicMap().get("shoppingCar_1");
        GlideUtils.loadImageResource(getActivity(), defaultPicBean.getPicPath(), ivPic, R.drawable.icon_cart);

        RefreshViewHead refreshViewHead = new RefreshViewHead(getActivity(), refreshView);
        // A resistance of 2 makes the header travel less than the finger does.
        refreshView.setResistance(2);
        refreshView.setHeaderView(refreshViewHead);
        // The header is both the header view and a UI handler, so it gets the pull-state callbacks
        // it animates from. This fragment decides when a pull may start and what a release does.
        refreshView.setPtrHandler(this);
        refreshView.addPtrUIHandler(refreshViewHead);

        rvCart.setLayoutManager(new LinearLayoutManager(getActivity()));
        cartAdapter = new CartSupplierAdapter(getActivity(), cartItems, new CartItemListener() {
            @Override
            public void onSelectChanged(int type, int supplyPosition, int position, boolean isSelect) {
                switch (type) {
                    case 1:
                        cartItems.get(supplyPosition).getData().getSynthesizeList().get(position).setSelect(isSelect);
                        refreshPrice(false);
                        break;
                    case 2:
                        if (!cartItems.get(supplyPosition).getData().getSynthesizeList().get(position).getIsPublish().equals("0")) {
                            Intent intent = new Intent(getActivity(), GoodDetailedActivity.class);
                            intent.putExtra("goodid", cartItems.get(supplyPosition).getData().getSynthesizeList().get(position).getGoodsId());
                            intent.putExtra("clickType", "404");
                            startActivity(intent);
                        } else
                            ToastUtils.showTip(getActivity(), "已下架商品无法查看");
                        break;
                }
            }

            @Override
            public void onSupplierSelectChanged(int type, int supplyPosition, boolean isSelect) {
                switch (type) {
                    case 1:
                        if (!isSelect) {
                            cartItems.get(supplyPosition).setSelect(false);
                            for (int i = 0; i < cartItems.get(supplyPosition).getData().getSynthesizeList().size(); i++) {
                                cartItems.get(supplyPosition).getData().getSynthesizeList().get(i).setSelect(false);
                            }
                            Log.e("状态", "全部取消");
                        } else {
                            cartItems.get(supplyPosition).setSelect(true);
                            for (int i = 0; i < cartItems.get(supplyPosition).getData().getSynthesizeList().size(); i++) {
                                cartItems.get(supplyPosition).getData().getSynthesizeList().get(i).setSelect(true);
                            }
                            Log.e("状态", "全部选中");
                        }
                        cartAdapter.notifyDataSetChanged();
                        cbAll.setChecked(false);
                        refreshPrice(false);
                        break;
                }
            }

            @Override
            public void onCountChanged(int supplyPosition, int position, int count) {
                updateGoodsQuantity(cartItems.get(supplyPosition).getData().getSynthesizeList().get(position).getCartId(), count, supplyPosition, position);
            }
        });
        rvCart.setAdapter(cartAdapter);

        // loadCartData answers later, so refreshPrice(true) below runs first and shows zero totals
        // and the default offer text, unless prices are hidden.
        loadCartData();

        refreshPrice(true);
    }

    /**
     * A single handler for the ten clickable views, chosen by view id.
     */
    @OnClick({R.id.cb_all, R.id.tv_pay, R.id.tv_good, R.id.tv_reelect, R.id.tv_choose, R.id.tv_right, R.id.tv_del, R.id.tv_attention, R.id.tv_goHome, R.id.tv_refresh})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_all:
                // The box has already toggled when this runs, so isChecked() is the new state.
                // Ticking selects every supplier and item; outside edit mode it then unticks items
                // whose isPublish is "0", while their supplier flag stays true. Unticking clears
                // everything.
                if (cbAll.isChecked()) {
                    for (int i = 0; i < cartItems.size(); i++) {
                        cartItems.get(i).setSelect(true);
                        for (int m = 0; m < cartItems.get(i).getData().getSynthesizeList().size(); m++) {
                            cartItems.get(i).getData().getSynthesizeList().get(m).setSelect(true);
                            if (!isNormalMode && cartItems.get(i).getData().getSynthesizeList().get(m).getIsPublish().equals("0"))
                                cartItems.get(i).getData().getSynthesizeList().get(m).setSelect(false);
                        }
                    }
                } else {
                    for (int i = 0; i < cartItems.size(); i++) {
                        cartItems.get(i).setSelect(false);
                        for (int m = 0; m < cartItems.get(i).getData().getSynthesizeList().size(); m++) {
                            cartItems.get(i).getData().getSynthesizeList().get(m).setSelect(false);
                        }
                    }
                }

                refreshPrice(false);
                cartAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_refresh:
                loadCartData();
                break;
            case R.id.tv_goHome:
                EventBus.getDefault().post(new DataBeanHolder.EmptyBeanZ());
                break;
            case R.id.tv_attention:
                // getSelectedGoodsIds runs again to build the argument, which rebuilds dealPrices
                // just before attentionGoods reads it. An empty string means nothing is selected,
                // so nothing is sent.
                if (!getSelectedGoodsIds().equals(""))
                    attentionGoods(getSelectedGoodsIds());
                break;
            case R.id.tv_del:
                // Deletes by cart line id, not by goods id. Nothing happens when no item is
                // selected.
                if (!getSelectedCartIds().equals(""))
                    deleteCartItems(getSelectedCartIds());
                break;
            case R.id.tv_right:
                // isNormalMode true means the edit bar is showing. Each tap swaps llGeneral and
                // llRedact and flips the label between 编辑 and 完成.
                if (isNormalMode) {
                    isNormalMode = false;
                    tvRight.setText("编辑");
                    llGeneral.setVisibility(View.VISIBLE);
                    llRedact.setVisibility(View.GONE);
                } else {
                    isNormalMode = true;
                    tvRight.setText("完成");
                    llGeneral.setVisibility(View.GONE);
                    llRedact.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_choose:
                // tv_choose and tv_reelect open the same screen with the rule list, the current
                // couponPos and maxMoney. The answer comes back through onActivityResult under
                // requestCode.
                Intent i = new Intent(getActivity(), GiftsActivity.class);
                i.putExtra("ruleList", rules);
                i.putExtra("couponPos", couponPos);
                i.putExtra("maxMoney", maxMoney);
                startActivityForResult(i, requestCode);
                break;
            case R.id.tv_good:
                // The gift popup belongs to the host activity. With either host, the chosen gifts
                // are stored in the application along with the current shop type and id, and the
                // price bar is recomputed. Only the CartActivity path also sets the promo flag to
                // "1".
                if (fromStore) {
                    storeActivity.showCommodityListPopup(MyApplication.getInstance().getCartItems(), maxMoney, new GiftPopupWindow.GiftsSelectedListener() {
                        @Override
                        public void onGiftsSelected(ArrayList<CommodityBean> commodityBeans) {
                            MyApplication.getInstance().setCartItems(commodityBeans, MyApplication.getInstance().getShopType(), MyApplication.getInstance().getShopId());
                            refreshPrice(false);
                        }
                    });
                } else {
                    cartActivity.showCommodityPopup(MyApplication.getInstance().getCartItems(), maxMoney, new GiftPopupWindow.GiftsSelectedListener() {
                        @Override
                        public void onGiftsSelected(ArrayList<CommodityBean> commodityBeans) {
                            MyApplication.getInstance().setCartItems(commodityBeans, MyApplication.getInstance().getShopType(), MyApplication.getInstance().getShopId());
                            refreshPrice(false);
                            MyApplication.getInstance().setPromoFlag("1");
                        }
                    });
                }
                break;

            case R.id.tv_reelect:
                Intent i2 = new Intent(getActivity(), GiftsActivity.class);
                i2.putExtra("ruleList", rules);
                i2.putExtra("couponPos", couponPos);
                i2.putExtra("maxMoney", maxMoney);
                startActivityForResult(i2, requestCode);
                break;
            case R.id.tv_pay:
                // Checks run in order: the account audit status must be "1", something must be
                // selected, and, when updateRule left a positive gift budget, a gift must already
                // be chosen. For example, maxMoney "10.0" with no gifts opens the dialog, while
                // maxMoney "0" goes straight to checkout.
                if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("1")) {
                    if (!getSelectedGoodsIds().equals("")) {
                        if ((Double.parseDouble(maxMoney) > 0) && MyApplication.getInstance().getCartItems().size() == 0) {
                            final TwoButtonDialog twoButtonDialog = new TwoButtonDialog(getActivity());
                            twoButtonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            twoButtonDialog.setCanceledOnTouchOutside(false);
                            twoButtonDialog.setCancelable(false);
                            twoButtonDialog.show();
                            twoButtonDialog.showTitle("提示");
                            twoButtonDialog.setFirstText("您还未选购赠品,请选择赠品后结算");
                            twoButtonDialog.setRightButton("选赠品", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent i2 = new Intent(getActivity(), GiftsActivity.class);
                                    i2.putExtra("ruleList", rules);
                                    i2.putExtra("couponPos", couponPos);
                                    i2.putExtra("maxMoney", maxMoney);
                                    startActivityForResult(i2, requestCode);
                                    twoButtonDialog.dismiss();
                                }
                            });
                            twoButtonDialog.setLeftButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    twoButtonDialog.dismiss();
                                }
                            });
                        } else {
                            checkout();
                        }
                    } else {
                        ToastUtils.showToast(getActivity(), "请选择要购买的商品");
                    }
                } else {
                    ToastUtils.showToast(getActivity(), getString(R.string.lack_aptitude));
                }
                break;
        }
    }

    /**
     * The parameter shadows the field, hence this.requestCode. A new voucher is taken only when
     * the returned couponPos differs from the current one and is not "-1". For example, current 2
     * with "0" returned sets couponPos to 0, replaces rules with the returned list and sets
     * couponSelected; "2" returned keeps both. The price bar is recomputed in every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == this.requestCode) {
            if (!data.getStringExtra("couponPos").equals(couponPos + "") && !data.getStringExtra("couponPos").equals("-1")) {
                couponPos = Integer.parseInt(data.getStringExtra("couponPos"));
                rules.clear();
                rules.addAll((ArrayList<RuleBean>) data.getSerializableExtra("ruleList"));
                couponSelected = true;
            }
            refreshPrice(false);
            // Only the CartActivity host raises the promo flag, as in the other calls here that
            // change the cart.
            if (!fromStore) {
                MyApplication.getInstance().setPromoFlag("1");
            }
        }
    }

    /**
     * Fetches the user's full cart and voucher list and rebuilds all local cart state from the
     * answer.
     */
    public void loadCartData() {

        // refreshView is null before binding and after onDestroyView's unbind, so a load requested
        // at those times does nothing.
        if (refreshView == null)
            return;

        RequestParams params = new RequestParams();
        params.put("accountId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("clickType", clickType);

        ApiClient.getNewCartList(getActivity(), params, new HttpObserver(new ResultCallback() {

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Both lists are cleared and refilled in place. The adapter keeps its
                    // reference to cartItems and shows the new content after notifyDataSetChanged
                    // below.
                    cartItems.clear();
                    rules.clear();
                    List<RuleBean> ruleBeans = JsonUtils.fromJsonList(response.getJSONObject("voucher").getString("voucherList"), RuleBean.class);
                    rules.addAll(ruleBeans);
                    List<NewCartBean> commodityBeans = JsonUtils.fromJsonList(response.getString("dataList"), NewCartBean.class);
                    cartItems.addAll(commodityBeans);

                    for (int i = 0; i < cartItems.size(); i++) {
                        // Called on every supplier before refreshPrice and the adapter read
                        // getSynthesizeList.
                        cartItems.get(i).getData().setSynthesizeList();
                    }

                    // Emptiness is judged by the response's "datas" array, not by cartItems, and
                    // the same length feeds the title count; for example, 3 gives 购物车(3).
                    if (response.getJSONArray("datas").length() == 0)
                        llEmptyCart.setVisibility(View.VISIBLE);
                    else
                        llEmptyCart.setVisibility(View.GONE);

                    // Zeroes the totals and drops any voucher choice; cbAll is unticked a few
                    // lines further on.
                    refreshPrice(true);
                    updateTitle(response.getJSONArray("datas").length());

                    cartAdapter.notifyDataSetChanged();

                    // The offer panel is shown only when the first supplier lists sale-full goods,
                    // and updateRule(0) then writes the default offer text. Otherwise the panel is
                    // hidden and the application's gift cart is cleared.
                    if (cartItems.size() > 0 && cartItems.get(0).getData().getSaleFullGoodsList().size() > 0) {
                        rlActivity.setVisibility(View.VISIBLE);
                        updateRule(0);
                    } else {
                        rlActivity.setVisibility(View.GONE);
                        MyApplication.getInstance().clearCart();
                    }

                    cbAll.setChecked(false);

                    // Resets the flag that the cart-changing paths set to "1"; onResume reloads
                    // only while isPromo() reports true.
                    MyApplication.getInstance().setPromoFlag("0");

                    if (cartItems.size() > 0) {
                        // The freight values are taken from the first supplier only.
                        freightDetail = commodityBeans.get(0).getYfDetail();
                        offExpressFee = commodityBeans.get(0).getOffExpressFee();
                        defaultExpressFee = commodityBeans.get(0).getDefaultExpressFee();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String message) {

            }
        }, getActivity()));
    }

    /**
     * normal=true zeroes the totals and drops the voucher choice. false recomputes them from the
     * current selection. When normal is false, priceCertified is recomputed before it is read.
     * While prices are hidden, the subtotal labels keep their old text.
     */
    public void refreshPrice(boolean normal) {

        // This first call only refreshes priceCertified for the test below; when the totals are
        // shown, they are computed again in the else branch.
        if (!normal)
            calculateSelectedTotal();
        // Prices are hidden only when the certificate status is not "1" and some selected item has
        // no numeric price. In that case updateRule does not run, so maxMoney and couponPos keep
        // their earlier values.
        if (!MyApplication.getInstance().getUserInfo().getCertificateAuditStatus().equals("1") && !priceCertified) {
            tvPrice.setText("价格认证可见");
        } else {
            // updateRule(0) runs with couponSelected now false, so it picks a voucher only when
            // some rule has a threshold of 0 or less.
            if (normal) {
                tvPrice.setText("合计：￥0.00");
                tvValencePrice.setText("￥：0.00");
                tvNormalPrice.setText("￥：0.00");
                valencePrice = 0;
                ptPrice = 0;
                couponSelected = false;
                updateRule(0);
            } else {
                double price = calculateSelectedTotal();
                // Rules are matched against valencePrice alone. For example, 25 from non-pt items
                // plus 8 from pt items is tested as 25.
                updateRule(valencePrice);
                tvPrice.setText("合计：￥" + NumberUtils.formatMoney(price));
                tvValencePrice.setText("￥" + NumberUtils.formatMoney(valencePrice));
                tvNormalPrice.setText("￥" + NumberUtils.formatMoney(ptPrice));
            }
        }
    }

    /**
     * Decides, for money (the non-pt subtotal), which voucher rule applies and what the offer
     * labels say, and writes couponPos and maxMoney. The outer branch depends on whether gifts are
     * already chosen. Inside each branch, a voucher picked in GiftsActivity is used as is;
     * otherwise a loop picks one.
     */
    public void updateRule(double money) {
        if (!couponSelected) {
            couponPos = -1;
        }
        // This tests MyApplication's gift cart, not cartItems. The two branches differ in which
        // buttons they show and in whether rules are filtered by shop type.
        if (MyApplication.getInstance().getCartItems().size() == 0) {//如果没有选择赠品
            rlChoose.setVisibility(View.VISIBLE);
            tvSatisfy.setVisibility(View.VISIBLE);
            tvChoose.setVisibility(View.VISIBLE);
            tvGood.setVisibility(View.GONE);
            tvReelect.setVisibility(View.GONE);
            String temp = "0";

            // The offer counts as met only when money is strictly above full. With full 100 and
            // face 10, money 120 sets maxMoney to "10.0", while money 100 takes the else branch,
            // shows a shortfall of 0 and leaves maxMoney "0".
            if (couponSelected) {//如果已经在优惠券界面做选择
                double full = Double.parseDouble(rules.get(couponPos).getFull());
                double pay = Double.parseDouble(rules.get(couponPos).getFaceValue());
                if (money > full) {
                    tvSatisfy.setText("已购满" + full + "元，");
                    tvReceive.setText("可享受满" + full + "元送" + pay + "元商品");
                    maxMoney = pay + "";
                } else {
                    tvSatisfy.setText("已购满" + money + "元，");
                    tvReceive.setText("还差" + NumberUtils.add2(full, -money) + "元送" + pay + "元商品");
                    maxMoney = "0";
                }
            } else {
                // Automatic choice without a shop-type filter. min tracks the largest face value
                // among reached non-exchange rules and temp holds that rule's threshold text.
                // temp_min and temp_min2 start from rule 0, whatever its type, and move to any
                // smaller unreached non-exchange threshold.
                double min = 0;//设置默认的满减(不是换购)
                double temp_min = 0;
                double temp_min2 = 0;
                for (int m = 0; m < rules.size(); m++) {
                    if (m == 0) {
                        temp_min = Double.parseDouble(rules.get(m).getFull());
                        temp_min2 = Double.parseDouble(rules.get(m).getFaceValue());
                    }
                    if ((Double.parseDouble(rules.get(m).getFull()) <= money) && (!rules.get(m).isExchange()) && min < Double.parseDouble(rules.get(m).getFaceValue())) {
                        //已达门槛、不是换购，并且面值比已经选中的大
                        min = Double.parseDouble(rules.get(m).getFaceValue());
                        temp = rules.get(m).getFull();
                        couponPos = m;
                    }
                    if ((Double.parseDouble(rules.get(m).getFull()) > money) && (!rules.get(m).isExchange()) && (temp_min > Double.parseDouble(rules.get(m).getFull()))) {
                        //未达门槛、不是换购，并且门槛比已经记录的最小值小
                        temp_min = Double.parseDouble(rules.get(m).getFull());
                        temp_min2 = Double.parseDouble(rules.get(m).getFaceValue());
                    }
                }

                // Example with rules A (full 100, face 10) and B (full 200, face 30), both
                // non-exchange. Money 150 picks A: min 10, temp is A's full text, couponPos 0 and
                // maxMoney "10.0". Money 50 reaches neither, so min stays 0, the choose row is
                // hidden and tvRule reads 满100.0元，可送10.0元商品.
                if (min == 0) {
                    rlChoose.setVisibility(View.GONE);
                    tvRule.setText("满" + temp_min + "元，可送" + temp_min2 + "元商品");
                    maxMoney = "0";
                } else {
                    // Both sub-branches set maxMoney to min. They differ only in the label, which
                    // in the else case shows the gap to temp_min.
                    if (money > temp_min) {
                        tvSatisfy.setText("已购满" + temp + "元，");
                        tvReceive.setText("可享受" + temp + "元送" + min + "元商品");
                        maxMoney = min + "";
                    } else {
                        tvSatisfy.setText("已购满" + temp + "元，");
                        tvReceive.setText("还差" + NumberUtils.add2(temp_min, -money) + "元送" + temp_min2 + "元商品");
                        maxMoney = min + "";
                    }
                }
            }
        } else {
            // Gifts are already chosen, so the re-pick and re-select buttons replace the choose
            // button. tvSatisfy is hidden, although the code below still writes its text.
            rlChoose.setVisibility(View.VISIBLE);
            tvSatisfy.setVisibility(View.GONE);
            tvChoose.setVisibility(View.GONE);
            tvGood.setVisibility(View.VISIBLE);
            tvReelect.setVisibility(View.VISIBLE);
            if (couponSelected) {//如果已经做选择
                double full = Double.parseDouble(rules.get(couponPos).getFull());
                double pay = Double.parseDouble(rules.get(couponPos).getFaceValue());
                if (money > full) {
                    tvSatisfy.setText("已购满" + full + "元，");
                    tvReceive.setText("可享受满" + full + "元送" + pay + "元商品");
                    maxMoney = pay + "";
                } else {
                    tvSatisfy.setText("已购满" + money + "元，");
                    tvReceive.setText("还差" + NumberUtils.add2(full, -money) + "元送" + pay + "元商品");
                    maxMoney = "0";
                }
            } else {
                // This is the search above with one more rule: every rule must also match the shop
                // type, or the shop type must be empty. temp_min is seeded from the first matching
                // rule instead of from rule 0.
                double min = 0;//设置默认的满减(不是换购)
                double temp_min = 0;
                double temp_min2 = 0;
                String temp = "0";
                for (int m = 0; m < rules.size(); m++) {
                    // The test is temp_min==0, a non-exchange rule, and either an empty shop type
                    // or useRange equal to the shop type. A match
                    // with full 0 leaves temp_min at 0, so a later rule can still replace it.
                    if ((temp_min == 0) && (!rules.get(m).isExchange() && (MyApplication.getInstance().getShopType().equals("") || rules.get(m).getUseRange().equals(MyApplication.getInstance().getShopType())))) {
                        //获取第一个符合其他条件的满减活动
                        temp_min = Double.parseDouble(rules.get(m).getFull());
                        temp_min2 = Double.parseDouble(rules.get(m).getFaceValue());
                    }
                    if ((Double.parseDouble(rules.get(m).getFull()) <= money) && (min < Double.parseDouble(rules.get(m).getFaceValue())) && (!rules.get(m).isExchange()) && (MyApplication.getInstance().getShopType().equals("") || rules.get(m).getUseRange().equals(MyApplication.getInstance().getShopType()))) {
                        //已达门槛、不是换购、适用范围相符，并且面值比已经选中的大
                        min = Double.parseDouble(rules.get(m).getFaceValue());
                        temp = rules.get(m).getFull();
                        couponPos = m;
                    }
                    if ((Double.parseDouble(rules.get(m).getFull()) > money) && (temp_min > Double.parseDouble(rules.get(m).getFull())) && (!rules.get(m).isExchange()) && (MyApplication.getInstance().getShopType().equals("") || rules.get(m).getUseRange().equals(MyApplication.getInstance().getShopType()))) {
                        //未达门槛、不是换购、适用范围相符，并且门槛比已经记录的最小值小
                        temp_min = Double.parseDouble(rules.get(m).getFull());
                        temp_min2 = Double.parseDouble(rules.get(m).getFaceValue());
                    }
                }

                // Here a min of 0 leaves rlChoose visible and writes only the unmet threshold into
                // tvReceive, for example 未满100.0元.
                if (min == 0) {
                    tvReceive.setText("未满" + temp_min + "元");
                    maxMoney = "0";
                } else {
                    if (money > temp_min) {
                        tvSatisfy.setText("已购满" + temp + "元，");
                        tvReceive.setText("可享受" + temp + "元送" + min + "元商品");
                        maxMoney = min + "";
                    } else {
                        tvSatisfy.setText("已购满" + temp + "元，");
                        tvReceive.setText("还差" + NumberUtils.add2(temp_min, -money) + "元送" + temp_min2 + "元商品");
                        maxMoney = min + "";
                    }
                }
            }
        }
    }

    /**
     * Walks suppliers, then their items, in list order, and joins the cart ids of selected items
     * with commas, for example "11,12". It returns "" when nothing is selected, which onClick uses
     * as its empty test.
     */
    public String getSelectedCartIds() {
        String ids = "";

        for (int i = 0; i < cartItems.size(); i++) {
            for (int m = 0; m < cartItems.get(i).getData().getSynthesizeList().size(); m++) {
                if (cartItems.get(i).getData().getSynthesizeList().get(m).isSelect()) {
                    if (ids.equals(""))
                        ids = cartItems.get(i).getData().getSynthesizeList().get(m).getCartId();
                    else
                        ids += "," + cartItems.get(i).getData().getSynthesizeList().get(m).getCartId();
                }
            }
        }

        return ids;
    }

    /**
     * Recomputes all three sums from scratch. For example, selected lines 12.5×2 (not pt) and 8×1
     * (pt) give total 33, valence 25 and pt 8. dealPrice must parse as a double unless it is empty
     * or contains "认证". Such items are skipped and clear priceCertified for the whole selection.
     * With nothing selected, priceCertified is true.
     */
    public double calculateSelectedTotal() {
        // The sums and the flag are reset first, so two calls in a row give the same result.
        totalPrice = 0;
        valencePrice = 0;
        ptPrice = 0;
        priceCertified = true;
        for (int i = 0; i < cartItems.size(); i++) {
            for (int m = 0; m < cartItems.get(i).getData().getSynthesizeList().size(); m++) {
                if (cartItems.get(i).getData().getSynthesizeList().get(m).isSelect()) {
                    if ((cartItems.get(i).getData().getSynthesizeList().get(m).getDealPrice().indexOf("认证") == -1) &&
                            (!cartItems.get(i).getData().getSynthesizeList().get(m).getDealPrice().equals(""))) {
                        totalPrice = NumberUtils.add2(totalPrice, NumberUtils.multiply2(Double.parseDouble(cartItems.get(i).getData().getSynthesizeList().get(m).getDealPrice()),
                                cartItems.get(i).getData().getSynthesizeList().get(m).getQuantity()));
                        if (!cartItems.get(i).getData().getSynthesizeList().get(m).isPt())
                            valencePrice = NumberUtils.add2(valencePrice, NumberUtils.multiply2(Double.parseDouble(cartItems.get(i).getData().getSynthesizeList().get(m).getDealPrice()),
                                    cartItems.get(i).getData().getSynthesizeList().get(m).getQuantity()));
                        else
                            ptPrice = NumberUtils.add2(ptPrice, NumberUtils.multiply2(Double.parseDouble(cartItems.get(i).getData().getSynthesizeList().get(m).getDealPrice()),
                                    cartItems.get(i).getData().getSynthesizeList().get(m).getQuantity()));
                    } else {//有商品价格未认证
                        priceCertified = false;//认证状态
                    }
                }
            }
        }

        return totalPrice;
    }

    /**
     * Shows the plain title for 0 and the count in brackets otherwise.
     */
    public void updateTitle(int count) {
        if (count == 0) {
            tvTitle.setText("购物车");
        } else
            tvTitle.setText("购物车(" + count + ")");
    }

    /**
     * Sends the new quantity for one cart line. supplierPos and listPos locate the bean to update
     * when the server answers. On error the bean keeps its old count.
     */
    public void updateGoodsQuantity(String cartId, final int count, final int supplierPos, final int listPos) {

        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("quantity", "" + count);
        params.put("carId", cartId);

        ApiClient.changeCartNum(getActivity(), params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // The count is written first, then the totals, then the adapter, so the price bar
                // uses the new count.
                cartItems.get(supplierPos).getData().getSynthesizeList().get(listPos).setQuantity(count);

                refreshPrice(false);
                cartAdapter.notifyDataSetChanged();

                if (!fromStore) {
                    MyApplication.getInstance().setPromoFlag("1");
                }
            }

            @Override
            public void onError(String message) {

            }
        }, getActivity()));
    }

    /**
     * ids is a comma-joined list of cart ids from getSelectedCartIds. On success the whole cart is
     * reloaded instead of rows being removed locally, and the application refreshes its cart
     * count.
     */
    public void deleteCartItems(String ids) {

        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("ids", ids);

        ApiClient.deleteCartGoods(getActivity(), params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                loadCartData();
                MyApplication.getInstance().refreshCartCount();

                if (!fromStore) {
                    MyApplication.getInstance().setPromoFlag("1");
                }
            }

            @Override
            public void onError(String message) {

            }
        }, getActivity()));
    }

    /**
     * Shows the freight popup when the selected total is below the free-freight amount. For
     * example, an amount of 99 and a total of 60 pass "99.0", a shortfall of "39.0" and the
     * default fee, and confirming submits the order. With an amount of 0, or a total at or above
     * it, the order is submitted directly.
     */
    public void checkout() {

        if (offExpressFee > totalPrice) {//未达免运费金额，先提示运费
            if (fromStore) {
                storeActivity.showInfoPopup(offExpressFee + "", NumberUtils.add2(offExpressFee, -totalPrice) + "", defaultExpressFee + "", new FreightPopupWindow.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        submitOrder(getSelectedGoodsIds());
                    }
                });
            } else {
                cartActivity.showInfoPopup(offExpressFee + "", NumberUtils.add2(offExpressFee, -totalPrice) + "", defaultExpressFee + "", new FreightPopupWindow.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        submitOrder(getSelectedGoodsIds());
                    }
                });
            }
        } else {//正常结算
            submitOrder(getSelectedGoodsIds());
        }
    }

    /**
     * Builds the pre-check request. The gifts and voucherCodeId are added only when couponPos is
     * not -1, and any gift whose num exceeds its parsed stock aborts with a toast before a request
     * is sent. Without a voucher only goodsList is sent.
     */
    public void submitOrder(final String goodIds) {

        if (!fromStore) {
            MyApplication.getInstance().setPromoFlag("1");
        }

        RequestParams params = new RequestParams();
        params.put("goodsList", goodIds);
        if (couponPos != -1) {
            for (int i = 0; i < MyApplication.getInstance().getCartItems().size(); i++) {
                if (MyApplication.getInstance().getCartItems().get(i).getNum() > Integer.parseInt(MyApplication.getInstance().getCartItems().get(i).getStock())) {
                    ToastUtils.showToast(getActivity(), MyApplication.getInstance().getCartItems().get(i).getName() + " 库存不足，无法下单");
                    return;
                }
            }
            if (MyApplication.getInstance().getCartItems().size() > 0)
                params.put("largessGoodsListStr", CommodityListFormatter.formatCommodities(MyApplication.getInstance().getCartItems()));
            params.put("voucherCodeId", rules.get(couponPos).getVoucherCodeId());
        }

        ApiClient.preliminaryCheckOrder(getActivity(), params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(final JSONObject response) {
                try {
                    // errorNo 10 puts a coupon dialog before payment, and its action continues to
                    // goToPayment with the same response. The store host passes "2" and its
                    // selected city; the other host passes the stored latitude and longitude text.
                    if (response.getInt("errorNo") == 10) {//走领券流程
                        if (fromStore) {
                            CouponDialog couponDialog = new CouponDialog(getActivity(), "领券", "2", storeActivity.getSelectedCity(), new CouponDialog.CouponActionListener() {
                                @Override
                                public void onAction() {
                                    goToPayment(response);
                                }
                            });
                            couponDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            couponDialog.setCanceledOnTouchOutside(false);
                            couponDialog.setCancelable(true);
                            couponDialog.show();
                        } else {
                            CouponDialog couponDialog = new CouponDialog(getActivity(), "领券", MyApplication.getInstance().getLatitudeText(), MyApplication.getInstance().getLongitudeText(), new CouponDialog.CouponActionListener() {
                                @Override
                                public void onAction() {
                                    goToPayment(response);
                                }
                            });
                            couponDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            couponDialog.setCanceledOnTouchOutside(false);
                            couponDialog.setCancelable(true);
                            couponDialog.show();
                        }
                    } else {
                        goToPayment(response);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showToast(getActivity(), "订单校验失败");
                }
            }

            @Override
            public void onError(String message) {

            }
        }, getActivity()));
    }

    /**
     * Turns the pre-check response into NewPaymentActivity extras. The address text joins, with no
     * separator, the province, city and county names whose codes match addressInfo; names P, C and
     * D give "PCD". A code with no match adds nothing, and a null province list leaves only the
     * detail address after the space.
     */
    public void goToPayment(JSONObject response) {
        try {
            AddressBean addressBean = JsonUtils.fromJson(response.getString("addressInfo"), AddressBean.class);
            String address = "";
            List<ProvinceBean> provinces = MyApplication.getInstance().getProvinces();
            if (provinces != null) {
                for (int i = 0; i < provinces.size(); i++) {
                    if (provinces.get(i).getCode().equals(addressBean.getProvince())) {
                        address += provinces.get(i).getName();
                        for (int m = 0; m < provinces.get(i).getCitySet().size(); m++) {
                            if (provinces.get(i).getCitySet().get(m).getCode().equals(addressBean.getCity())) {
                                address += provinces.get(i).getCitySet().get(m).getName();
                                for (int n = 0; n < provinces.get(i).getCitySet().get(m).getCountySet().size(); n++) {
                                    if (provinces.get(i).getCitySet().get(m).getCountySet().get(n).getCode().equals(addressBean.getCountry())) {
                                        address += provinces.get(i).getCitySet().get(m).getCountySet().get(n).getName();
                                        // Only the county loop stops at its first match. The
                                        // province and city loops scan to the end and append every
                                        // name that matches.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            Intent intent = new Intent(getActivity(), NewPaymentActivity.class);
            // The gift list is sent only with a voucher; otherwise the extra holds an empty
            // string, so it is always present.
            if (couponPos != -1) {
                intent.putExtra("largessGoodsListStr", CommodityListFormatter.formatCommodities(MyApplication.getInstance().getCartItems()));
            } else {
                intent.putExtra("largessGoodsListStr", "");
            }
            // Recomputed from the current selection, which also rebuilds dealPrices.
            intent.putExtra("goodIds", getSelectedGoodsIds());
            intent.putExtra("name", "收货人：" + addressBean.getReceivePersion());
            intent.putExtra("phone", addressBean.getMobile());
            intent.putExtra("address", "收货地址：" + address + " " + addressBean.getDetailAddress());
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showToast(getActivity(), "订单校验失败");
        }
    }

    /**
     * Follows the goods in id, a comma-joined list of goods ids, and sends dealPrices as their
     * history prices. getSelectedGoodsIds must have run just before, so that both lists match in
     * order. Only success is reported to the user.
     */
    public void attentionGoods(String id) {

        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("goodsId", id);
        params.put("goodsTypeId", "");
        params.put("historyPrice", dealPrices);

        ApiClient.concernGoods(getActivity(), params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                ToastUtils.showToast(getActivity(), "关注成功");
            }

            @Override
            public void onError(String message) {

            }
        }));
    }

    /**
     * Does the same walk as getSelectedCartIds but collects goods ids, and rebuilds dealPrices in
     * step. For example, goods 7 at 12.5 and goods 9 at 8, both selected, give "7,9" and "12.5,8".
     */
    public String getSelectedGoodsIds() {
        String ids = "";//拼接的商品id
        dealPrices = "";//拼接的商品价格用于关注

        for (int i = 0; i < cartItems.size(); i++) {
            for (int m = 0; m < cartItems.get(i).getData().getSynthesizeList().size(); m++) {
                if (cartItems.get(i).getData().getSynthesizeList().get(m).isSelect()) {
                    if (ids.equals("")) {
                        ids = cartItems.get(i).getData().getSynthesizeList().get(m).getGoodsId();
                        dealPrices += cartItems.get(i).getData().getSynthesizeList().get(m).getDealPrice();
                    } else {
                        ids += "," + cartItems.get(i).getData().getSynthesizeList().get(m).getGoodsId();
                        dealPrices += "," + cartItems.get(i).getData().getSynthesizeList().get(m).getDealPrice();
                    }
                }
            }
        }
        return ids;
    }

    /**
     * Tests rvCart instead of the content argument, so a pull may start only when the list is
     * scrolled to its top.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvCart, header);
    }

    /**
     * Ends the pull state at once instead of waiting for the load, then unticks select-all and
     * reloads.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        refreshView.refreshComplete();
        cbAll.setChecked(false);
        loadCartData();
    }

    /**
     * Reloads only when the application's promo flag is set and the user is logged in; the store
     * host also unticks select-all first. The page-start call pairs with the page-end call in
     * onPause.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (MyApplication.getInstance().isPromo() && MyApplication.getInstance().isLoggedIn()) {
            if (fromStore) {
                cbAll.setChecked(false);
            }
            loadCartData();
        }

        MobclickAgent.onPageStart("NewCartFragment");
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("NewCartFragment");
    }

    /**
     * 接收EventBus传来的消息
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanB event) {
        // Only the store host reacts. When logged in it reloads; when logged out it empties the
        // list and resets the total, the mode and dealPrices locally, leaving the price labels as
        // they were.
        if (fromStore) {
            cbAll.setChecked(false);
            if (MyApplication.getInstance().isLoggedIn()) {
                loadCartData();
            } else {
                cbAll.setChecked(false);
                cartItems.clear();
                cartAdapter.notifyDataSetChanged();
                totalPrice = 0;
                isNormalMode = false;
                dealPrices = "";
            }
        }
    }

    /**
     * unbind sets every bound field to null, and loadCartData's refreshView check relies on this.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}

/*
 * Shows a shopping cart whose host is either StoreActivity or CartActivity. It downloads supplier
 * groups and coupon rules, lets the user select, resize, delete, follow and settle items, and
 * shows running totals in a footer. loadCart fills cartList and ruleList, and CartSupplierAdapter
 * renders the groups. The adapter's callbacks change item selection, quantity or gifts, and each
 * change funnels into calcTotal and refreshPrice to recompute and redraw the sums. A single
 * CartGiftCountBean (giftCount) is shared by the fragment, every group's data object and the
 * adapter, while chosen gift items live in MyApplication's cart-item list. Settling runs
 * onClick(tv_pay), then settle, then createOrder's server pre-check, then goToPayment, which
 * launches NewPaymentActivity.
 */
package com.misatia.sxpt.Module.StoreMain.Cart.CartSupplier;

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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseFragment;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.AddressBean;
import com.misatia.sxpt.Bean.CartGiftCountBean;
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

public class CartFragment extends BaseFragment implements PtrHandler {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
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
    @Bind(R.id.tv_history_price)
    TextView tvHistoryPrice;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.tv_valence_price)
    TextView tvValencePrice;
    @Bind(R.id.tv_normal_price)
    TextView tvNormalPrice;
    @Bind(R.id.ll_register)
    LinearLayout llRegister;
    @Bind(R.id.tv_register_price)
    TextView tvRegisterPrice;
    /**
     * Set only when the host is a StoreActivity; cartActivity is set otherwise, so exactly one of
     * the two is non-null and fromStore says which.
     */
    private StoreActivity storeActivity;

    /**
     * Supplier groups from the server. Every item-level operation walks
     * getData().getSynthesizeList() of each group, in list order.
     */
    private ArrayList<NewCartBean> cartList = new ArrayList<>();
    private CartSupplierAdapter adapter;
    private TitleBar toolbarHelper;

    /**
     * True while the edit footer (llRedact) is shown and false in the normal footer (llGeneral).
     * Select-all uses it to decide whether unpublished items may be selected.
     */
    private boolean normalMode = false;
    /**
     * Comma-joined deal prices in the same order as the ids returned by getSelectedGoodsIds, which
     * rebuilds it. favorGoods sends it alongside those ids.
     */
    private String historyPrices = "";
    private double totalPrice = 0;

    private double normalPrice = 0;//非拼团商品总价
    private double registerPrice = 0;//isSx为1的商品总价
    private double groupPrice = 0;//拼团商品总价

    /**
     * Becomes false in calcTotal when any selected item's deal price is empty or contains the
     * certification marker. refreshPrice then shows a notice instead of a sum, unless the user's
     * certificate audit status is "1".
     */
    private boolean priceValid = true;
    /**
     * Sent with every cart-list request. Nothing in this class changes it from the empty string.
     */
    private String clickType = "";
    /**
     * Request code for GiftsActivity; onActivityResult reacts only to this value.
     */
    private int giftRequestCode = 101;
    private boolean showBack = false;
    private boolean fromStore = true;
    private ArrayList<RuleBean> ruleList = new ArrayList<>();
    /**
     * Sum of memberPrice times num over the gift items stored in MyApplication, as computed by
     * calcGiftTotal. It is copied into giftCount after each gift change.
     */
    private double giftTotal = 0;
    private double discountTotal = 0;
    private double moneyTotal = 0;
    private String couponCode = "";
    /**
     * Reset to true and then cleared by getSelectedGoodsIds when any selected item is not a
     * group-buy item (isPt false). settle skips the gift-amount limit while it is true. tv_pay
     * calls getSelectedGoodsIds right before settle, so the value is fresh there.
     */
    private boolean onlyGroupBuy = true;
    /**
     * One instance for the fragment's lifetime. loadCart hands this same object to every group's
     * data, and onGiftCountChanged copies fields into it instead of replacing it, so all holders
     * keep seeing one coupon and gift state.
     */
    private CartGiftCountBean giftCount = new CartGiftCountBean();

    private CartActivity cartActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before initViews, because initViews immediately uses the bound
        // toolbar, list and refresh view.
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        ButterKnife.bind(this, view);
        initViews();

        return view;
    }

    /**
     * Wires the title bar, pull-to-refresh and adapter, then starts the cart and history-price
     * requests. fromStore is taken from the host activity before the cast.
     */
    public void initViews() {
        fromStore = getActivity() instanceof StoreActivity;   // the host decides
        if (fromStore) {
            storeActivity = (StoreActivity) getActivity();
        } else {
            cartActivity = (CartActivity) getActivity();
        }
        toolbarHelper = new TitleBar(getActivity(), toolbar);
        toolbarHelper.setTitleWithRightText(showBack, "购物车", "编辑");
        setProgressDialog(toolbarHelper);

        // The cart picture comes from the application's default-picture map under a fixed key;
        // icon_cart is passed to the image loader as the local drawable.
        DefaultPicBean defaultPicBean = MyApplication.getInstance().getDefaultPicMap().get("shoppingCar_1");
        GlideUtils.loadImageResource(getActivity(), defaultPicBean.getPicPath(), ivPic, R.drawable.icon_cart);

        RefreshViewHead header = new RefreshViewHead(getActivity(), refreshView);
        // Resistance 2 makes the header move at half the finger's travel.
        refreshView.setResistance(2);
        refreshView.setHeaderView(header);
        refreshView.setPtrHandler(this);
        refreshView.addPtrUIHandler(header);


        rvCart.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter reports user actions through these callbacks and owns none of the selection
        // or price logic. Each handler edits cartList or giftCount directly, then redraws the
        // footer.
        adapter = new CartSupplierAdapter(getActivity(), cartList, new SupplierCartCallback() {
            @Override
            public void onSupplierChecked(int what, int groupPos, boolean isChecked) {
                // Only what == 1 is handled. Toggling a group sets the same flag on the group and
                // on all its items, including unpublished ones.
                if (what == 1) {
                    if (!isChecked) {
                        cartList.get(groupPos).setSelect(false);
                        for (int i = 0; i < cartList.get(groupPos).getData().getSynthesizeList().size(); i++) {
                            cartList.get(groupPos).getData().getSynthesizeList().get(i).setSelect(false);
                        }
                        Log.e("状态", "全部取消");
                    } else {
                        cartList.get(groupPos).setSelect(true);
                        for (int i = 0; i < cartList.get(groupPos).getData().getSynthesizeList().size(); i++) {
                            cartList.get(groupPos).getData().getSynthesizeList().get(i).setSelect(true);
                        }
                        Log.e("状态", "全部选中");
                    }
                    adapter.notifyDataSetChanged();
                    // Select-all is cleared after any per-group change, even when every group ends
                    // up selected.
                    cbAll.setChecked(false);

                    refreshPrice(false);
                }
            }

            @Override
            public void onSkuSelected(int what, int groupPos, int childPos, boolean isChecked) {
                // what 1 toggles one item; what 2 opens its detail page.
                switch (what) {
                    case 1:
                        cartList.get(groupPos).getData().getSynthesizeList().get(childPos).setSelect(isChecked);

                        // Called only for its side effects. It rebuilds historyPrices and
                        // onlyGroupBuy from the new selection; the id string it returns is
                        // discarded.
                        getSelectedGoodsIds();
                        refreshPrice(false);
                        break;
                    case 2:
                        // Items whose isPublish is "0" show a toast instead of opening the detail
                        // screen.
                        if (!cartList.get(groupPos).getData().getSynthesizeList().get(childPos).getIsPublish().equals("0")) {
                            Intent intent = new Intent(getActivity(), GoodDetailedActivity.class);
                            intent.putExtra("goodid", cartList.get(groupPos).getData().getSynthesizeList().get(childPos).getGoodsId());
                            intent.putExtra("clickType", "404");
                            startActivity(intent);
                        } else {
                            ToastUtils.showToast(getActivity(), "已下架商品无法查看");
                        }
                }
            }

            @Override
            public void onQuantityChanged(int groupPos, int childPos, int newQuantity) {
                // The new quantity is only sent to the server. The list and totals change when
                // updateQuantity's success handler reloads the whole cart.
                updateQuantity(cartList.get(groupPos).getData().getSynthesizeList().get(childPos).getCartId(), newQuantity, groupPos, childPos);
            }

            @Override
            public void onSupplierRemoved(int what) {
                // what 1 shows the host's gift popup limited by giftCount's maxMoney, and each
                // host class has its own popup method. what 2 and what 3 both open GiftsActivity
                // for a result.
                switch (what) {
                    case 1:
                        if (fromStore) {
                            storeActivity.showCommodityListPopup(MyApplication.getInstance().getCartItems(), giftCount.getMaxMoney(), new GiftPopupWindow.GiftsSelectedListener() {
                                @Override
                                public void onGiftsSelected(ArrayList<CommodityBean> items) {
                                    // The chosen gifts replace MyApplication's list under the
                                    // current shop type and id. The gift total is then recomputed
                                    // and pushed into the shared bean before the footer redraws.
                                    MyApplication.getInstance().setCartItems(items, MyApplication.getInstance().getShopType(), MyApplication.getInstance().getShopId());
                                    giftTotal = calcGiftTotal();

                                    giftCount.setGriftTotal(giftTotal);

                                    refreshPrice(false);
                                }
                            });
                        } else {
                            cartActivity.showCommodityPopup(MyApplication.getInstance().getCartItems(), giftCount.getMaxMoney(), new GiftPopupWindow.GiftsSelectedListener() {
                                @Override
                                public void onGiftsSelected(ArrayList<CommodityBean> items) {
                                    MyApplication.getInstance().setCartItems(items, MyApplication.getInstance().getShopType(), MyApplication.getInstance().getShopId());
                                    giftTotal = calcGiftTotal();

                                    giftCount.setGriftTotal(giftTotal);

                                    refreshPrice(false);

                                    MyApplication.getInstance().setPromoFlag("1");
                                }
                            });
                        }

                        break;
                    case 2:
                        Intent intent = new Intent(getActivity(), GiftsActivity.class);
                        intent.putExtra("ruleList", ruleList);
                        intent.putExtra("couponPos", giftCount.getCurrentCouponPos());
                        intent.putExtra("maxMoney", giftCount.getMaxMoney());
                        startActivityForResult(intent, giftRequestCode);
                        break;
                    case 3:
                        Intent intent1 = new Intent(getActivity(), GiftsActivity.class);
                        intent1.putExtra("ruleList", ruleList);
                        intent1.putExtra("couponPos", giftCount.getCurrentCouponPos());
                        intent1.putExtra("maxMoney", giftCount.getMaxMoney());
                        startActivityForResult(intent1, giftRequestCode);
                        break;
                }
            }

            @Override
            public void onGiftCountChanged(CartGiftCountBean bean) {
                // Copies the three fields into the shared bean rather than storing the passed
                // object, so the groups and the adapter keep referencing the same giftCount.
                giftCount.setInitiativeCoupon(bean.isInitiativeCoupon());
                giftCount.setMaxMoney(bean.getMaxMoney());
                giftCount.setCurrentCouponPos(bean.getCurrentCouponPos());
            }
        });
        rvCart.setAdapter(adapter);

        // loadCart answers asynchronously, so refreshPrice(true) zeroes the footer until the
        // response arrives. loadHistoryPrice runs independently of both.
        loadCart();
        refreshPrice(true);
        loadHistoryPrice();
    }

    @OnClick({R.id.tv_right, R.id.cb_all, R.id.tv_pay, R.id.tv_del, R.id.tv_attention, R.id.tv_goHome, R.id.tv_refresh})
    void onClick(View v) {
        switch (v.getId()) {
            // Toggles between the normal footer (total and settle) and the edit footer (follow and
            // delete); the right-hand text switches label with it.
            case R.id.tv_right://编辑
                if (normalMode) {
                    normalMode = false;
                    tvRight.setText("编辑");
                    llGeneral.setVisibility(View.VISIBLE);
                    llRedact.setVisibility(View.GONE);
                } else {
                    normalMode = true;
                    tvRight.setText("完成");
                    llGeneral.setVisibility(View.GONE);
                    llRedact.setVisibility(View.VISIBLE);
                }
                break;
            // Select-all marks every group and item. Outside edit mode, items with isPublish "0"
            // are then unselected again, so only edit mode can select unpublished items for
            // deletion or following. The group flag stays true either way.
            case R.id.cb_all://全选
                if (cbAll.isChecked()) {
                    for (int i = 0; i < cartList.size(); i++) {
                        cartList.get(i).setSelect(true);
                        for (int k = 0; k < cartList.get(i).getData().getSynthesizeList().size(); k++) {
                            cartList.get(i).getData().getSynthesizeList().get(k).setSelect(true);
                            if (!normalMode) {
                                if (cartList.get(i).getData().getSynthesizeList().get(k).getIsPublish().equals("0")) {
                                    cartList.get(i).getData().getSynthesizeList().get(k).setSelect(false);
                                }
                            }
                        }
                    }
                } else {
                    for (int i = 0; i < cartList.size(); i++) {
                        cartList.get(i).setSelect(false);
                        for (int k = 0; k < cartList.get(i).getData().getSynthesizeList().size(); k++) {
                            cartList.get(i).getData().getSynthesizeList().get(k).setSelect(false);
                        }
                    }
                }
                refreshPrice(false);
                adapter.notifyDataSetChanged();
                break;
            // Settling requires audit status "1" and at least one selected item. When a gift
            // threshold applies (maxMoney > 0), no gift is chosen yet and a selected item has isSx
            // "1" (hasUserCoupon, set in calcTotal), a dialog offers GiftsActivity first. For
            // example, maxMoney "200" with an empty gift list shows the dialog. Every other case
            // goes straight to settle.
            case R.id.tv_pay://结算
                if (MyApplication.getInstance().getUserInfo().getAuditStatus().equals("1")) {
                    if (!getSelectedGoodsIds().equals("")) {
                        if (Double.parseDouble(giftCount.getMaxMoney()) > 0 && MyApplication.getInstance().getCartItems().size() == 0) {
                            if (giftCount.isHasUserCoupon()) {
                                final TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.setCancelable(false);
                                dialog.show();
                                dialog.showTitle("提示");
                                dialog.setFirstText("您还未选购赠品,请选择赠品后结算");
                                dialog.setRightButton("选赠品", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getActivity(), GiftsActivity.class);
                                        intent.putExtra("ruleList", ruleList);
                                        intent.putExtra("couponPos", giftCount.getCurrentCouponPos());
                                        intent.putExtra("maxMoney", giftCount.getMaxMoney());
                                        startActivityForResult(intent, giftRequestCode);

                                        dialog.dismiss();
                                    }
                                });
                                dialog.setLeftButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            } else {
                                settle(getSelectedGoodsIds());
                            }
                        } else {
                            settle(getSelectedGoodsIds());
                        }
                    } else {
                        ToastUtils.showTip(getActivity(), "请选择要购买的商品");
                    }
                } else {
                    ToastUtils.showTip(getActivity(), getString(R.string.lack_aptitude));
                }
                break;
            // Deletion uses cart-row ids, not goods ids. Nothing is sent when nothing is selected.
            case R.id.tv_del://批量删除
                if (!getSelectedCartIds().equals("")) {
                    deleteCarts(getSelectedCartIds());
                }
                break;
            case R.id.tv_attention://关注
                // Following uses goods ids. This getSelectedGoodsIds call also refreshes
                // historyPrices, which favorGoods sends along.
                if (!getSelectedGoodsIds().equals("")) {
                    favorGoods(getSelectedGoodsIds());
                }
                break;
            case R.id.tv_goHome:
                // Posts an EmptyBeanZ event on the default EventBus; its subscribers decide what
                // "go home" does.
                EventBus.getDefault().post(new DataBeanHolder.EmptyBeanZ());

                break;
            case R.id.tv_refresh:
                loadCart();
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs for any result code, cancel included, so the gift total is always recomputed from
        // MyApplication's list after returning from GiftsActivity.
        if (requestCode == giftRequestCode) {
            giftTotal = calcGiftTotal();

            giftCount.setGriftTotal(giftTotal);

            // A coupon is adopted only when data came back with a couponPos that differs from the
            // current one and is not "-1". For example, current 0 and returned "2" sets position
            // 2, replaces ruleList with the returned rules and marks the coupon as chosen by the
            // user.
            if (data != null && !data.getStringExtra("couponPos").equals(giftCount.getCurrentCouponPos() + "") && !data.getStringExtra("couponPos").equals("-1")) {
                giftCount.setCurrentCouponPos(Integer.parseInt(data.getStringExtra("couponPos")));

                ruleList.clear();
                ruleList.addAll((ArrayList<RuleBean>) data.getSerializableExtra("ruleList"));

                giftCount.setInitiativeCoupon(true);//选择优惠券
            }
            //给所有adapter下所有的giftCount对象赋值,用于刷新促销
            refreshPrice(false);

            if (!fromStore) {
                MyApplication.getInstance().setPromoFlag("1");
            }
        }
    }

    public void loadCart() {
        // refreshView is null once ButterKnife.unbind has run in onDestroyView, so this stops
        // reloads (such as those started from network callbacks) from touching views that no
        // longer exist.
        if (refreshView == null) {
            return;
        }

        RequestParams params = new RequestParams();
        params.put("accountId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("clickType", clickType);

        ApiClient.getNewCartList(getActivity(), params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Both lists are cleared before parsing, so the response fully replaces the
                    // previous cart and rules.
                    cartList.clear();
                    ruleList.clear();

                    List<RuleBean> rules = JsonUtils.fromJsonList(response.getJSONObject("voucher").getString("voucherList"), RuleBean.class);
                    ruleList.addAll(rules);

                    List<NewCartBean> list = JsonUtils.fromJsonList(response.getString("dataList"), NewCartBean.class);
                    cartList.addAll(list);

                    // Every reload resets the shared bean to "no coupon": maxMoney "0", position
                    // -1, no user choice and zero amounts, while keeping the current gift total.
                    giftCount.setMaxMoney("0");
                    giftCount.setCurrentCouponPos(-1);
                    giftCount.setGriftTotal(giftTotal);
                    giftCount.setInitiativeCoupon(false);
                    giftCount.setmMoneyOff(0);
                    giftCount.setmMoneyTotal(0);
                    giftCount.setRuleList(ruleList);

                    //给所有adapter下所有的giftCount对象赋值,用于刷新促销
                    for (int i = 0; i < cartList.size(); i++) {
                        // Each group receives the same giftCount instance. setSynthesizeList() is
                        // called on every group here, before any other code reads
                        // getSynthesizeList().
                        cartList.get(i).getData().setCartGiftCountBean(giftCount);
                        cartList.get(i).getData().setSynthesizeList();
                    }

                    // The empty view and the title count use the length of the "datas" array, not
                    // the "dataList" that filled cartList.
                    if (response.getJSONArray("datas").length() == 0) {
                        llEmptyCart.setVisibility(View.VISIBLE);
                    } else {
                        llEmptyCart.setVisibility(View.GONE);
                    }

                    giftTotal = calcGiftTotal();

                    // Fresh data arrives unselected, so the footer is zeroed rather than
                    // recomputed, and select-all is unchecked to match.
                    refreshPrice(true);
                    updateTitle(response.getJSONArray("datas").length());
                    adapter.notifyDataSetChanged();
                    cbAll.setChecked(false);

                    // Set to "0" after a successful load. The quantity, delete, gift and settle
                    // paths set it to "1" when the host is not a StoreActivity, and onResume
                    // reloads only when MyApplication.isPromo() is true.
                    MyApplication.getInstance().setPromoFlag("0");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {

            }
        }, getActivity()));

    }

    //刷新合计价格
    public void refreshPrice(boolean empty) {
        // empty = true skips calcTotal, forces priceValid true and zeroes the footer and the
        // bean's amounts. empty = false recomputes the sums from the current selection first.
        if (empty) {
            priceValid = true;
        } else {
            calcTotal();
        }
        // Sums are shown when the certificate audit status is "1" or every selected price was
        // numeric; otherwise only the certification notice appears.
        if (MyApplication.getInstance().getUserInfo().getCertificateAuditStatus().equals("1") || priceValid) {
            if (empty) {
                tvPrice.setText("合计：￥0.00");
                tvValencePrice.setText("￥0.00");
                tvNormalPrice.setText("￥0.00");

                normalPrice = 0;
                registerPrice = 0;
                groupPrice = 0;

                giftCount.setInitiativeCoupon(false);
                giftCount.setmMoneyOff(0);
                giftCount.setmMoneyTotal(0);

                adapter.updateGiftCount(giftCount);
            } else {
                // calcTotal runs a second time here to obtain the total. Both runs yield the same
                // sums because the selection has not changed in between.
                double total = calcTotal();
                // The adapter reads the non-group sum as mMoneyOff and the isSx sum as mMoneyTotal
                // from the shared bean.
                giftCount.setmMoneyOff(normalPrice);
                giftCount.setmMoneyTotal(registerPrice);

                adapter.updateGiftCount(giftCount);

                tvPrice.setText("合计：￥" + NumberUtils.formatMoney(total));
                // With a register coupon, the normal label shows total minus the isSx sum. For
                // example, total 150, non-group 100 and isSx 60 show 60, 100 and 90, and the
                // register row hides only when the isSx sum equals the non-group sum. Without such
                // a coupon, total 150 split as non-group 100 and group 50 shows 100 and 50.
                if (giftCount.isRegisterCoupon()) {
                    llRegister.setVisibility(View.VISIBLE);

                    if (registerPrice == normalPrice) {
                        llRegister.setVisibility(View.GONE);
                    }
                    tvRegisterPrice.setText("￥" + NumberUtils.formatMoney(registerPrice));
                    tvValencePrice.setText("￥" + NumberUtils.formatMoney(normalPrice));
                    tvNormalPrice.setText("￥" + NumberUtils.formatMoney(NumberUtils.add2(total, -registerPrice)));
                } else {
                    llRegister.setVisibility(View.GONE);
                    tvValencePrice.setText("￥" + NumberUtils.formatMoney(normalPrice));
                    tvNormalPrice.setText("￥" + NumberUtils.formatMoney(groupPrice));
                }

                onlyGroupBuy = true;
            }
        } else {
            tvPrice.setText("价格认证可见");
        }

    }

    /**
     * Returns the selected items' cart ids, comma-joined in group and item order, such as "12,15",
     * or "" when nothing is selected.
     */
    public String getSelectedCartIds() {
        String ids = "";

        for (int i = 0; i < cartList.size(); i++) {
            for (int k = 0; k < cartList.get(i).getData().getSynthesizeList().size(); k++) {
                if (cartList.get(i).getData().getSynthesizeList().get(k).isSelect()) {
                    if (ids.equals("")) {
                        ids = cartList.get(i).getData().getSynthesizeList().get(k).getCartId();
                    } else {
                        ids = ids + "," + cartList.get(i).getData().getSynthesizeList().get(k).getCartId();
                    }
                }
            }
        }

        return ids;
    }

    /**
     * Resets every sum and hasUserCoupon, then adds price times quantity for each selected item
     * into the total. Each amount also goes into the non-group or group sum according to isPt, and
     * additionally into the isSx sum when isSx is "1". For example, A (10 × 3, not group, isSx
     * "1") and B (20 × 1, group) give total 50, non-group 30, group 20 and isSx 30.
     */
    public double calcTotal() {
        totalPrice = 0;
        normalPrice = 0;
        registerPrice = 0;
        groupPrice = 0;
        priceValid = true;

        giftCount.setHasUserCoupon(false);

        for (int i = 0; i < cartList.size(); i++) {
            for (int k = 0; k < cartList.get(i).getData().getSynthesizeList().size(); k++) {
                if (cartList.get(i).getData().getSynthesizeList().get(k).isSelect()) {
                    if (cartList.get(i).getData().getSynthesizeList().get(k).getDealPrice().indexOf("认证") == -1 && !cartList.get(i).getData().getSynthesizeList().get(k).getDealPrice().equals("")) {
                        totalPrice = NumberUtils.add2(totalPrice, NumberUtils.multiply2(Double.parseDouble(cartList.get(i).getData().getSynthesizeList().get(k).getDealPrice()), cartList.get(i).getData().getSynthesizeList().get(k).getQuantity()));

                        if (!cartList.get(i).getData().getSynthesizeList().get(k).isPt()) {
                            normalPrice = NumberUtils.add2(normalPrice, NumberUtils.multiply2(Double.parseDouble(cartList.get(i).getData().getSynthesizeList().get(k).getDealPrice()), cartList.get(i).getData().getSynthesizeList().get(k).getQuantity()));
                        } else {
                            groupPrice = NumberUtils.add2(groupPrice, NumberUtils.multiply2(Double.parseDouble(cartList.get(i).getData().getSynthesizeList().get(k).getDealPrice()), cartList.get(i).getData().getSynthesizeList().get(k).getQuantity()));
                        }
                        if (cartList.get(i).getData().getSynthesizeList().get(k).getIsSx().equals("1")) {
                            registerPrice = NumberUtils.add2(registerPrice, NumberUtils.multiply2(Double.parseDouble(cartList.get(i).getData().getSynthesizeList().get(k).getDealPrice()), cartList.get(i).getData().getSynthesizeList().get(k).getQuantity()));
                            giftCount.setHasUserCoupon(true);
                        }
                    } else {
                        // A non-numeric price marks the prices invalid, and break leaves only the
                        // current group's item loop; later groups are still summed.
                        priceValid = false;

                        break;
                    }
                }
            }
        }

        return totalPrice;
    }

    /**
     * Shows the plain title for 0 and appends the count otherwise, for example "(3)".
     */
    public void updateTitle(int number) {
        if (number == 0) {
            tvTitle.setText("购物车");
        } else {
            tvTitle.setText("购物车(" + number + ")");
        }
    }

    /**
     * Only cartId and quantity are sent; the request key for the cart id is "carId". groupPos and
     * childPos are not used.
     */
    public void updateQuantity(String cartId, int quantity, final int groupPos, final int childPos) {
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("quantity", quantity + "");
        params.put("carId", cartId);

        ApiClient.changeCartNum(getActivity(), params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // Reloads the cart on every success response. A response whose errorInfo lacks the
                // success marker is still shown to the user as a notice.
                loadCart();

                if (!fromStore) {
                    MyApplication.getInstance().setPromoFlag("1");
                }

                if (!response.optString("errorInfo").contains("成功")) {
                    ToastUtils.showNotice(getActivity(), response.optString("errorInfo"), true);
                }

            }

            @Override
            public void onError(String msg) {

            }
        }, getActivity()));
    }

    /**
     * Sums memberPrice × num over MyApplication's gift items; for example, 5.5 × 2 plus 3 × 1
     * gives 14. An empty list gives 0.
     */
    public double calcGiftTotal() {
        double total = 0;

        for (int i = 0; i < MyApplication.getInstance().getCartItems().size(); i++) {
            total = NumberUtils.add2(total, NumberUtils.multiply2(Double.parseDouble(MyApplication.getInstance().getCartItems().get(i).getMemberPrice()), MyApplication.getInstance().getCartItems().get(i).getNum()));
        }

        return total;
    }

    public void deleteCarts(String cartIds) {
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("ids", cartIds);

        ApiClient.deleteCartGoods(getActivity(), params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                loadCart();

                // After deleting, the cart is reloaded and the application's cart count is
                // refreshed.
                MyApplication.getInstance().refreshCartCount();

                if (!fromStore) {
                    MyApplication.getInstance().setPromoFlag("1");
                }
            }

            @Override
            public void onError(String msg) {

            }
        }, getActivity()));
    }

    /**
     * A gift limit applies only when some selected item is not a group-buy item and maxMoney is
     * not "0". If the gift total exceeds it (gifts 120 against maxMoney "100"), a notice is shown
     * and no order request is sent.
     */
    public void settle(String orderGoodIds) {
        if (!onlyGroupBuy && !giftCount.getMaxMoney().equals("0") && calcGiftTotal() > Double.parseDouble(giftCount.getMaxMoney())) {
            ToastUtils.showNotice(getActivity(), "所选赠品金额大于满赠金额，请调整赠品后下单", true);
        } else {
            if (!fromStore) {
                MyApplication.getInstance().setPromoFlag("1");
            }

            RequestParams params = new RequestParams();
            params.put("goodsList", orderGoodIds);
            // A chosen coupon (position other than -1) makes every gift's num be checked against
            // its stock first, and the first shortage stops settling with a tip.
            if (giftCount.getCurrentCouponPos() != -1) {
                for (int i = 0; i < MyApplication.getInstance().getCartItems().size(); i++) {
                    if (MyApplication.getInstance().getCartItems().get(i).getNum() > Integer.parseInt(MyApplication.getInstance().getCartItems().get(i).getStock())) {

                        ToastUtils.showTip(getActivity(), MyApplication.getInstance().getCartItems().get(i).getName() + " 库存不足，无法下单");
                        return;
                    }
                }

                // maxMoney "0" together with chosen gifts means the selection no longer reaches
                // the coupon's threshold, so the user is offered a reload instead of an order.
                // Otherwise the gift list and the chosen rule's voucherCodeId are added to the
                // request.
                if (giftCount.getMaxMoney().equals("0") && calcGiftTotal() != 0) {
                    final TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    dialog.show();
                    dialog.showTitle("提示");
                    dialog.setFirstText("您购买的商品不满足所选优惠券满减金额，无法享受当前赠品优惠");
                    dialog.setRightButton("重新选择", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cbAll.setChecked(false);
                            loadCart();

                            dialog.dismiss();
                        }
                    });
                    dialog.setLeftButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    if (MyApplication.getInstance().getCartItems().size() > 0) {
                        params.put("largessGoodsListStr", CommodityListFormatter.formatCommodities(MyApplication.getInstance().getCartItems()));
                    }
                    params.put("voucherCodeId", ruleList.get(giftCount.getCurrentCouponPos()).getVoucherCodeId());

                    createOrder(params);
                }
            } else {
                createOrder(params);
            }
        }
    }

    /**
     * The server pre-checks the order. errorNo 10 shows a coupon dialog that continues to payment
     * through its action; 11 and 12 only show tips and stop; any other value goes straight to
     * goToPayment.
     */
    public void createOrder(final RequestParams params) {

        ApiClient.preliminaryCheckOrder(getActivity(), params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(final JSONObject response) {

                try {
                    if (response.getInt("errorNo") == 10) {//满足领取优惠券条件
                        if (fromStore) {
                            // The dialog receives the store's selected city from StoreActivity, or
                            // MyApplication's longitude text under CartActivity; the other
                            // arguments are the same in both branches.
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
                            CouponDialog couponDialog = new CouponDialog(getActivity(), "领券", "2", MyApplication.getInstance().getLongitudeText(), new CouponDialog.CouponActionListener() {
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
                    } else if (response.getInt("errorNo") == 11) {
                        ToastUtils.showTip(getActivity(), "您选购的商品满足赠送条件,可以选择使用抵扣券");
                    } else if (response.getInt("errorNo") == 12) {
                        ToastUtils.showTip(getActivity(), "您已满足满赠活动条件，请选择赠品后下单哦");
                    } else {
                        goToPayment(response);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showTip(getActivity(), "订单校验失败");
                }
            }

            @Override
            public void onError(String msg) {

            }
        }, getActivity()));
    }

    /**
     * Parses the address from the pre-check response and resolves its province, city and county
     * codes into names using MyApplication's province tree, then opens NewPaymentActivity with the
     * selected goods, any gifts and the contact details.
     */
    public void goToPayment(JSONObject response) {
        try {
            AddressBean bean = JsonUtils.fromJson(response.getString("addressInfo"), AddressBean.class);

            String currentAddress = "";

            List<ProvinceBean> provinceBeen = MyApplication.getInstance().getProvinces();

            // Names are concatenated only down the matching branch of the tree. Without a province
            // list, the address extra holds only the detail address.
            if (provinceBeen != null) {
                for (int i = 0; i < provinceBeen.size(); i++) {
                    if (provinceBeen.get(i).getCode().equals(bean.getProvince())) {
                        currentAddress += provinceBeen.get(i).getName();

                        for (int k = 0; k < provinceBeen.get(i).getCitySet().size(); k++) {
                            if (provinceBeen.get(i).getCitySet().get(k).getCode().equals(bean.getCity())) {
                                currentAddress += provinceBeen.get(i).getCitySet().get(k).getName();

                                for (int l = 0; l < provinceBeen.get(i).getCitySet().get(k).getCountySet().size(); l++) {
                                    if (provinceBeen.get(i).getCitySet().get(k).getCountySet().get(l).getCode().equals(bean.getCountry())) {
                                        currentAddress += provinceBeen.get(i).getCitySet().get(k).getCountySet().get(l).getName();

                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            Intent intent = new Intent(getActivity(), NewPaymentActivity.class);
            // Gifts are passed only when a coupon is chosen; otherwise the extra is an empty
            // string.
            if (giftCount.getCurrentCouponPos() != -1) {
                intent.putExtra("largessGoodsListStr", CommodityListFormatter.formatCommodities(MyApplication.getInstance().getCartItems()));
            } else {
                intent.putExtra("largessGoodsListStr", "");
            }

            // The goods ids are recomputed from the current selection, not taken from the
            // pre-check request.
            intent.putExtra("goodIds", getSelectedGoodsIds());
            intent.putExtra("name", "收货人：" + bean.getReceivePersion());
            intent.putExtra("phone", bean.getMobile());
            intent.putExtra("address", "收货地址：" + currentAddress + " " + bean.getDetailAddress());
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtils.showTip(getActivity(), "订单校验失败");
        }
    }

    /**
     * goodsId and historyPrice are parallel comma lists; historyPrices comes from the most recent
     * getSelectedGoodsIds call, which onClick makes just before this.
     */
    public void favorGoods(String goodsIds) {
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("goodsId", goodsIds);
        params.put("goodsTypeId", "");
        params.put("historyPrice", historyPrices);

        ApiClient.concernGoods(getActivity(), params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                ToastUtils.showTip(getActivity(), "关注成功");
            }

            @Override
            public void onError(String msg) {

            }
        }));
    }

    /**
     * Does nothing when logged out.
     */
    public void loadHistoryPrice() {
        if (!MyApplication.getInstance().isLoggedIn()) {
            return;
        }

        ApiClient.getAccumulatedAmount(getActivity(), new RequestParams(), new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // An empty data string stores 0. The label uses the double's default text, so
                    // 12.5 shows as "￥12.5", not the two-decimal format used in the footer.
                    String price = response.getString("data");

                    if (!price.equals("")) {
                        MyApplication.getInstance().setCartTotal(Double.parseDouble(price));
                    } else {
                        MyApplication.getInstance().setCartTotal(0);
                    }
                    tvHistoryPrice.setText("￥" + MyApplication.getInstance().getCartTotal());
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
     * Returns the selected goods ids in group and item order. The same pass rebuilds historyPrices
     * in matching order and onlyGroupBuy. For example, A (id 7, price 10, not group) and B (id 9,
     * price 20, group) give "7,9", "10,20" and onlyGroupBuy false. No selection gives "", an empty
     * price list and onlyGroupBuy true.
     */
    public String getSelectedGoodsIds() {
        String ids = "";
        historyPrices = "";
        onlyGroupBuy = true;

        for (int i = 0; i < cartList.size(); i++) {
            for (int k = 0; k < cartList.get(i).getData().getSynthesizeList().size(); k++) {
                if (cartList.get(i).getData().getSynthesizeList().get(k).isSelect()) {// 选中的状态

                    if (ids.equals("")) {
                        ids = cartList.get(i).getData().getSynthesizeList().get(k).getGoodsId();
                        historyPrices = "" + cartList.get(i).getData().getSynthesizeList().get(k).getDealPrice();

                    } else {
                        ids = ids + "," + cartList.get(i).getData().getSynthesizeList().get(k).getGoodsId();
                        historyPrices = historyPrices + "," + cartList.get(i).getData().getSynthesizeList().get(k).getDealPrice();
                    }

                    if (!cartList.get(i).getData().getSynthesizeList().get(k).isPt()) {
                        onlyGroupBuy = false;
                    }
                }
            }
        }
        return ids;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
        // Tests the cart list, not the content argument, so a pull starts only when the list is
        // scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, rvCart, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // The header is closed at once and the reload continues in the background without keeping
        // the refresh indicator shown.
        refreshView.refreshComplete();
        cbAll.setChecked(false);

        loadCart();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads only when MyApplication reports isPromo() and the user is logged in. The
        // accumulated amount is redrawn from the stored value without a new request.
        if (MyApplication.getInstance().isPromo()) {
            if (MyApplication.getInstance().isLoggedIn()) {
                if (fromStore) {
                    cbAll.setChecked(false);
                }
                loadCart();
                tvHistoryPrice.setText("￥" + MyApplication.getInstance().getCartTotal());
            }
        }

        // The analytics page name is the same string in onResume and onPause, so each start is
        // paired with an end.
        MobclickAgent.onPageStart("NewCartFragment");
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("NewCartFragment");
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.EmptyBeanB bean) {
        // Reacts only under a StoreActivity host. When logged in, it reloads. When logged out, it
        // empties the list and resets the running total, mode and price list without redrawing the
        // footer labels.
        if (fromStore) {
            cbAll.setChecked(false);

            if (MyApplication.getInstance().isLoggedIn()) {
                loadCart();
            } else {
                cbAll.setChecked(false);
                cartList.clear();
                adapter.notifyDataSetChanged();
                totalPrice = 0;
                normalMode = false;
                historyPrices = "";
            }
        }
    }

    @Subscribe
    public void onEventMainThread(DataBeanHolder.PayFinishEvent bean) {
        // After a payment finishes, the accumulated amount is requested again when logged in.
        if (MyApplication.getInstance().isLoggedIn()) {
            loadHistoryPrice();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding nulls the view fields, which is what makes loadCart's null check return early
        // for callbacks that arrive later.
        ButterKnife.unbind(this);
    }
}

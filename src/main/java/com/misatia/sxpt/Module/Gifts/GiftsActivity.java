/*
 * Lets the user pick gift goods for a coupon and returns the chosen coupon position to the caller.
 * Goods come page by page from searchGoods into a two-column grid, filtered by the active coupon's
 * voucherCodeId and range (isSX) and by an optional search keyword. Adding an item goes through a
 * quantity popup, and the running total must not exceed maxMoney, the coupon's face value. The
 * chosen items live in selectedGoods and are mirrored into the MyApplication cart. Switching to a
 * coupon of another type or range reloads the goods and empties both the selection and the cart.
 * Either the cart button or back ends the screen with result code 101.
 */
package com.misatia.sxpt.Module.Gifts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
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
import com.misatia.sxpt.Bean.CommodityBean;
import com.misatia.sxpt.Bean.DefaultPicBean;
import com.misatia.sxpt.Bean.RuleBean;
import com.misatia.sxpt.Module.KindGood.GoodsAdapter;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.CouponPopupWindow;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.AddCartPopup;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.GiftPopupWindow;
import com.misatia.sxpt.Utils.CustomView.RefreshViewHead;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own key listener for the search box and its own pull-to-refresh handler.
 */
public class GiftsActivity extends BaseActivity implements View.OnKeyListener, PtrHandler{

    @Bind(R.id.et_title)
    EditText etTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_gifts)
    RecyclerView rvGifts;
    @Bind(R.id.tv_coupon)
    TextView tvCoupon;
    @Bind(R.id.refresh_view)
    PtrFrameLayout refreshView;
    @Bind(R.id.ll_root)
    LinearLayout llRoot;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.ll_empty_good)
    LinearLayout llEmptyGood;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.tv_select)
    TextView tvSelect;
    @Bind(R.id.tv_cart)
    TextView tvCart;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @Bind(R.id.iv_pic)
    ImageView ivPic;

    /**
     * This adapter renders the commodities list below it. loadGoods mutates that list in place and
     * then notifies the wrapping loadMoreAdapter.
     */
    private GoodsAdapter kindGoodAdapter;
    private ArrayList<CommodityBean> commodities = new ArrayList<>();
    /**
     * pageNum is reset to 1 on each refresh and incremented for each further page. A returned page
     * shorter than pageSize marks the end of the list.
     */
    private int pageSize = 20, pageNum = 0;
    private String keyword = "";

    private LoadMoreAdapter loadMoreAdapter;
    private TitleBar toolbarHelper;
    /**
     * The three popups are kept as fields so that DismissListener can restore their window alpha
     * after any one of them closes.
     */
    private AddCartPopup quantityPopup = null;
    private GiftPopupWindow selectedGoodsPopup = null;
    public CouponPopupWindow couponPopup = null;

    /**
     * Holds the chosen gifts, each carrying its quantity in num. It is seeded from the
     * MyApplication cart and written back there after each change.
     */
    private ArrayList<CommodityBean> selectedGoods = new ArrayList<>();
    /**
     * Holds the coupons received through the intent. loadVouchers replaces its contents in place.
     */
    private ArrayList<RuleBean> ruleList = new ArrayList<>();

    /**
     * This is the index into ruleList of the active coupon, or -1 when none is chosen.
     */
    private int couponPos = -1;

    // 优惠券id
    private String voucherCodeId = "";
    private int initialSelectedCount = 0;

    /**
     * Holds the active coupon's face value as a string. It is parsed when a new item is checked
     * against it, so it must hold a number by then.
     */
    private String maxMoney = "";
    /**
     * This code is passed to setResult by both ways of leaving the screen.
     */
    private int resultCode = 101;
    // 优惠券使用范围，决定请求参数 isSX："1" 或 "0"
    private String useRangeType = "1";

    // 当前优惠券的类型值
    private String typeValue = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gifts);
        // ButterKnife.bind has to run before initViews, because initViews reads the bound views
        // straight away.
        ButterKnife.bind(this);
        initViews();

    }

    @OnClick({R.id.tv_coupon, R.id.tv_select, R.id.tv_cart})
    public void onViewClicked(View view) {
        // tv_coupon opens the coupon picker, tv_select opens the editor for the selected gifts,
        // and tv_cart returns the chosen coupon to the caller.
        switch (view.getId()) {
            case R.id.tv_coupon:
                couponPopup = new CouponPopupWindow(this, new CouponPopupWindow.OnRuleSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        // For an exchangeable coupon, Confirm dismisses the picker and converts
                        // the coupon on the server. Cancel applies the coupon as it is, using the
                        // same rules as the else branch.
                        couponPos = position;
                        if (ruleList.get(couponPos).isExchange()) {
                            // 可转换的券，先询问是否转换
                            final TwoButtonDialog dialog = new TwoButtonDialog(GiftsActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.show();
                            dialog.showTitle("是否转换优惠券?");
                            dialog.setFirstText("是否将" + ruleList.get(couponPos).getAppName()+
                                    "这张券转化为" + (ruleList.get(couponPos).getUseRange().equals("1")?"品牌券":"盛星券"));
                            dialog.setRightButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    couponPopup.dismiss();
                                    dialog.dismiss();
                                    exchangeVoucher(ruleList.get(couponPos).getVoucherCodeId());
                                }
                            });
                            dialog.setLeftButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    tvMoney.setText(ruleList.get(couponPos).getAppName());
                                    maxMoney = ruleList.get(couponPos).getFaceValue();

                                    // 优惠券id
                                    voucherCodeId = ruleList.get(couponPos).getVoucherCodeId();
                                    // A different typeValue always means a reload and an empty
                                    // selection. With the same typeValue, the goods are reloaded
                                    // only if the range flips. Example: with useRangeType "1",
                                    // picking a coupon of the same type whose useRange is "2" sets
                                    // useRangeType to "0", reloads page 1 and clears the cart.
                                    if (!typeValue.equals(ruleList.get(couponPos).getTypeValue())) {
                                        typeValue = ruleList.get(couponPos).getTypeValue();
                                        useRangeType = ruleList.get(couponPos).getUseRange().equals("1") ? "1" : "0";

                                        loadGoods(true);
                                        selectedGoods.clear();
                                        tvSelect.setText("所选药品(0)");
                                        tvTotal.setText("合计：￥0");
                                        MyApplication.getInstance().clearCart();
                                    } else {
                                        if (ruleList.get(couponPos).getUseRange().equals("1")) {
                                            if (!useRangeType.equals("1")) {
                                                useRangeType = "1";
                                                loadGoods(true);
                                                selectedGoods.clear();
                                                tvSelect.setText("所选药品(0)");
                                                tvTotal.setText("合计：￥0");
                                                MyApplication.getInstance().clearCart();
                                            }
                                        } else {
                                            if (!useRangeType.equals("0")) {
                                                useRangeType = "0";
                                                loadGoods(true);
                                                selectedGoods.clear();
                                                tvSelect.setText("所选药品(0)");
                                                tvTotal.setText("合计：￥0");
                                                MyApplication.getInstance().clearCart();
                                            }
                                        }
                                    }
                                }
                            });
                        } else {
                            // Applies a coupon that can't be exchanged. The label, face value and
                            // voucher id are always updated, even when the goods list is kept.
                            tvMoney.setText(ruleList.get(couponPos).getAppName());

                            // 面值
                            maxMoney = ruleList.get(couponPos).getFaceValue();

                            // 优惠券id
                            voucherCodeId = ruleList.get(couponPos).getVoucherCodeId();

                            if (!typeValue.equals(ruleList.get(couponPos).getTypeValue())) {
                                typeValue = ruleList.get(couponPos).getTypeValue();
                                useRangeType = ruleList.get(couponPos).getUseRange().equals("1") ? "1" : "0";

                                // loadGoods only starts an async request, so the selection and
                                // totals below are cleared before the new page arrives.
                                loadGoods(true);
                                selectedGoods.clear();
                                tvSelect.setText("所选药品(0)");
                                tvTotal.setText("合计：￥0");
                                MyApplication.getInstance().clearCart();
                            } else {
                                if (ruleList.get(couponPos).getUseRange().equals("1")) {
                                    if (!useRangeType.equals("1")) {
                                        useRangeType = "1";
                                        loadGoods(true);
                                        selectedGoods.clear();
                                        tvSelect.setText("所选药品(0)");
                                        tvTotal.setText("合计：￥0");
                                        MyApplication.getInstance().clearCart();
                                    }
                                } else {
                                    if (!useRangeType.equals("0")) {
                                        useRangeType = "0";
                                        loadGoods(true);
                                        selectedGoods.clear();
                                        tvSelect.setText("所选药品(0)");
                                        tvTotal.setText("合计：￥0");
                                        MyApplication.getInstance().clearCart();
                                    }
                                }
                            }
                        }

                    }
                }, ruleList, couponPos);

                if (couponPopup != null) {
                    couponPopup.showAsDropDown(toolbar, 0, 0);
                }
                couponPopup.setBackgroundAlpha(0.5f);
                couponPopup.setOnDismissListener(new DismissListener());
                break;
            case R.id.tv_select:
                // The popup edits a view of selectedGoods capped by maxMoney. Its callback
                // replaces the whole selection and then syncs the cart and totals.
                selectedGoodsPopup = new GiftPopupWindow(GiftsActivity.this, selectedGoods,
                        maxMoney, new GiftPopupWindow.GiftsSelectedListener() {
                    @Override
                    public void onGiftsSelected(ArrayList<CommodityBean> newSelectedList) {
                        selectedGoods.clear();
                        selectedGoods.addAll(newSelectedList);

                        // The cart stores the range as "1" or "2", while the search request sends
                        // "1" or "0". The type value comes from the chosen coupon if there is one,
                        // otherwise from typeValue.
                        MyApplication.getInstance().setCartItems(selectedGoods, useRangeType.equals("1")?"1":"2",
                                couponPos == -1 ? typeValue : ruleList.get(couponPos).getTypeValue());
                        tvSelect.setText("所选药品(" + selectedGoods.size() + ")");
                        tvTotal.setText("合计：￥" + calcTotalPrice());
                    }
                });

                selectedGoodsPopup.setAnimationStyle(R.style.popwin_anim_down_style);
                selectedGoodsPopup.showAtLocation(llRoot.getRootView(), Gravity.BOTTOM, 0, 0);
                selectedGoodsPopup.setBackgroundAlpha(0.5f);
                selectedGoodsPopup.setOnDismissListener(new DismissListener());
                break;
            case R.id.tv_cart:
                // Only couponPos, as a string, goes back from this button. onBackPressed also
                // returns ruleList.
                Intent intent = getIntent();
                Bundle bundle = new Bundle();
                bundle.putString("couponPos", "" + couponPos);
                intent.putExtras(bundle);
                setResult(resultCode, intent);
                finish();
                break;
        }
    }

    public void initViews() {
        // The selection starts from whatever the cart already holds, so reopening the screen keeps
        // earlier choices.
        selectedGoods.addAll(MyApplication.getInstance().getCartItems());
        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setRightActions(true, false);
        toolbarHelper.setBackgroundFromTheme();

        // The search icon's path comes from the app's default picture map under "search", with a
        // bundled drawable as fallback.
        GlideUtils.loadImageResource(this,
                MyApplication.getInstance().getDefaultPicMap().get("search").getPicPath(),
                ivPic, R.drawable.icon_search);
        maxMoney = getIntent().getStringExtra("maxMoney");

        // ruleList and maxMoney must be present in the intent extras, because the code below
        // indexes into ruleList without a check.
        ruleList = (ArrayList<RuleBean>) getIntent().getExtras().get("ruleList");

        // Bundle.getInt returns 0 for a missing key, so without a couponPos extra the first coupon
        // becomes active.
        if (getIntent().getExtras().getInt("couponPos") != -1) {
            couponPos = getIntent().getExtras().getInt("couponPos");
            voucherCodeId = ruleList.get(couponPos).getVoucherCodeId();
            typeValue = ruleList.get(couponPos).getTypeValue();
            if (ruleList.get(couponPos).getUseRange().equals("1")) {
                useRangeType = "1";
            } else {
                useRangeType = "0";
            }
            tvMoney.setText(ruleList.get(couponPos).getAppName());
        }

        initialSelectedCount = selectedGoods.size();

        // 设置下拉刷新
        RefreshViewHead refreshViewHead = new RefreshViewHead(this, refreshView);
        // A resistance of 2 makes the header move half as far as the finger.
        refreshView.setResistance(2);
        refreshView.setHeaderView(refreshViewHead);
        refreshView.setPtrHandler(this);
        refreshView.addPtrUIHandler(refreshViewHead);

        final StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvGifts.setLayoutManager(layoutManager);
        // A null item animator stops the default add animations while pages are appended.
        rvGifts.setItemAnimator(null);
        kindGoodAdapter = new GoodsAdapter(this, commodities, new GoodsAdapter.OnAddCartListener() {
            @Override
            public void onAddCartClick(final int position) {
                showQuantityPopup(position, commodities.get(position), new AddCartPopup.AddCartListener() {
                    @Override
                    public void onAddToCart(int popupPosition, String quantity) {
                        // Example: with a current total of 60, a member price of "15" and a
                        // quantity of 3, the new total is 105. Against a maxMoney of "100" that is
                        // refused, while a quantity of 2 (total 90) is accepted. The test is
                        // strict, so a total of exactly 100 passes.
                        double newTotalPrice = NumberUtils.add2(calcTotalPrice(),
                                NumberUtils.multiply2(
                                        Double.parseDouble(commodities.get(position).getMemberPrice()),
                                        Integer.parseInt(quantity)));
                        // When the total is over the limit, a non-cancelable dialog with only its
                        // right button shows, and nothing is added to the selection.
                        if (newTotalPrice > Double.parseDouble(maxMoney)) {
                            final TwoButtonDialog dialog = new TwoButtonDialog(GiftsActivity.this);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.show();
                            dialog.showTitle("提示");
                            dialog.setFirstText("您选的赠品价格已超过满送价，无法继续添加");
                            dialog.setRightButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.getLeftButton().setVisibility(View.GONE);

                        } else {
                            CommodityBean commodityBean = commodities.get(position);
                            boolean contained = false;
                            // Items are matched by searchId, so adding the same product again
                            // raises its num instead of adding a second row.
                            for (int i = 0; i < selectedGoods.size(); i++) {
                                if (selectedGoods.get(i).getSearchId().equals(commodityBean.getSearchId())) {
                                    int existQuantity = selectedGoods.get(i).getNum() + Integer.parseInt(quantity);
                                    selectedGoods.get(i).setNum(existQuantity);
                                    contained = true;
                                    break;
                                }
                            }

                            if (!contained) {
                                // The bean stored is the same object held in commodities, and its
                                // num is set to the chosen quantity.
                                commodityBean.setNum(Integer.parseInt(quantity));
                                selectedGoods.add(commodityBean);
                            }

                            tvSelect.setText("所选药品(" + selectedGoods.size() + ")");
                            tvTotal.setText("合计：￥" + newTotalPrice);

                            MyApplication.getInstance().setCartItems(selectedGoods, useRangeType.equals("1")?"1":"2",
                                    couponPos == -1 ? typeValue : ruleList.get(couponPos).getTypeValue());
                        }
                    }
                });
            }
        });

        loadMoreAdapter = new LoadMoreAdapter(this, kindGoodAdapter);
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean hasMore) {
                // The hasMore flag is ignored; every load-more request simply fetches the next
                // page.
                loadGoods(false);
            }
        });
        rvGifts.setAdapter(loadMoreAdapter);

        rvGifts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 停止滚动且某列首个完整可见项位置为1时，重新分配列
                int[] firstItems = new int[2];
                // The array has one slot per span, matching the two columns set above.
                layoutManager.findFirstCompletelyVisibleItemPositions(firstItems);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstItems[0] == 1 || firstItems[1] == 1) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });

        // This first load must come after loadMoreAdapter is created, because loadGoods(true)
        // calls showLoading on it.
        loadGoods(true);
        tvSelect.setText("所选药品(" + initialSelectedCount + ")");
        // The total is recomputed from the seeded selection, so it reflects items restored from
        // the cart.
        tvTotal.setText("合计：￥" + calcTotalPrice());

        etTitle.setOnKeyListener(this);
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the box, for example with the clear or delete key, drops the keyword
                // and reloads page 1 of the unfiltered list.
                if (s.length() == 0) {
                    keyword = "";
                    loadGoods(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when the grid is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvGifts, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // refreshComplete is called right after the request starts, so the header closes without
        // waiting for the response.
        loadGoods(true);
        refreshView.refreshComplete();
    }

    /**
     * Sums memberPrice × num over the selection using the NumberUtils helpers. Example: a price of
     * "12.5" with num 2 plus "3" with num 1 gives 28. An empty selection gives 0, and a price that
     * isn't a number makes parseDouble throw.
     */
    public double calcTotalPrice() {
        double totalPrice = 0;
        for (int i = 0; i < selectedGoods.size(); i++) {
            totalPrice = NumberUtils.add2(totalPrice, NumberUtils.multiply2(
                    Double.parseDouble(selectedGoods.get(i).getMemberPrice()),
                    selectedGoods.get(i).getNum()));
        }

        return totalPrice;
    }

    /**
     * Pass refresh as true to restart at page 1, or false to append the next page. The request is
     * async, and only its callback touches commodities and the adapter.
     */
    public void loadGoods(final boolean refresh) {
        if (refresh) {
            pageNum = 1;
            loadMoreAdapter.showLoading();
        } else {
            pageNum++;
        }
        // The keyword is trimmed again here because the text watcher and coupon changes also call
        // this method.
        keyword = NumberUtils.trimText(keyword);

        RequestParams requestParams = new RequestParams();
        requestParams.put("senior", "");
        requestParams.put("secondary", "");
        requestParams.put("thirdly", "");
        requestParams.put("isSaleGoods", "0");
        requestParams.put("isNewGoods", "0");
        // A guest sends an empty userId.
        requestParams.put("userId", MyApplication.getInstance().isLoggedIn() ? MyApplication.getInstance().getUserInfo().getUserId() : "");
        requestParams.put("isSalesVolume", "0");
        requestParams.put("isRetailprice", "0");
        requestParams.put("brand", "");
        requestParams.put("key", keyword);
        requestParams.put("manufacturer", "");
        requestParams.put("agentType", "");
        requestParams.put("isLargess", "");
        // The fixed filters ask for gift goods only. isSX follows the active coupon's range, and
        // voucherCodeId limits the results to that coupon.
        requestParams.put("isGift", "1");
        requestParams.put("rxType", "");
        requestParams.put("medicareType", "");
        requestParams.put("provinceId", MyApplication.getInstance().getProvinceId2());
        requestParams.put("pageSize", "" + pageSize);
        requestParams.put("pageNum", "" + pageNum);
        requestParams.put("voucherCodeId", voucherCodeId);
        requestParams.put("longitude", MyApplication.getInstance().getLongitude());
        requestParams.put("latitude", MyApplication.getInstance().getLatitude());

        requestParams.put("isSX", useRangeType.equals("1")?"1":"0");
        requestParams.put("clickType", "");

        ApiClient.searchGoods(this, requestParams, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    List<CommodityBean> comms = JsonUtils.fromJsonList(jsonObject.getString("searchData"),
                            CommodityBean.class);
                    // On a refresh the old rows are dropped before the new page is appended, so
                    // the two pages never mix.
                    if (refresh) {
                        commodities.clear();
                        loadMoreAdapter.notifyDataSetChanged();
                    }
                    commodities.addAll(comms);

                    // A page shorter than pageSize is taken as the last one, and the load-more
                    // footer is hidden.
                    if (comms.size() < pageSize) {
                        loadMoreAdapter.hideFooter();
                    }

                    // The empty view shows only when no goods have been loaded at all, not when a
                    // later page comes back empty.
                    if (llEmptyGood != null) {
                        if (commodities.size() == 0) {
                            llEmptyGood.setVisibility(View.VISIBLE);
                        } else {
                            llEmptyGood.setVisibility(View.GONE);
                        }
                    }

                    loadMoreAdapter.setHasMore(true);
                    // Announces the rows of the newest page. For example, 40 items after page two
                    // gives 20 rows from position 20.
                    loadMoreAdapter.notifyItemRangeInserted(commodities.size() - comms.size(), comms.size());
                } catch (JSONException e) {
                    // On a parse error the list and footer stay as they were.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String errorEvent) {
                if (errorEvent.equals("NO_NETWORK")) {
                    if (refresh) {
                    } else {
                    }
                }
                // Any failure hides the footer, so no further page is requested automatically.
                loadMoreAdapter.hideFooter();
            }
        }, this));
    }

    public void showQuantityPopup(int position, CommodityBean goodBean, AddCartPopup.AddCartListener addCartListener) {
        // The popup opens with a quantity of "1". Its callback receives the quantity as a string,
        // which onAddToCart parses.
        quantityPopup = new AddCartPopup(this, position, goodBean, "1", addCartListener);

        quantityPopup.setAnimationStyle(R.style.popwin_anim_down_style);
        quantityPopup.showAtLocation(llRoot.getRootView(), Gravity.BOTTOM, 0, 0);
        // The window is dimmed to half alpha while the popup is open; DismissListener restores it.
        quantityPopup.setWindowAlpha(0.5f);
        quantityPopup.setOnDismissListener(new DismissListener());
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // If the event is a key-up event on the "enter" button
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
            // Perform action on key press
            String search = etTitle.getText().toString();
            // Whitespace-only input passes this check and becomes an empty keyword after the trim
            // below.
            if (TextUtils.isEmpty(search)) {
                ToastUtils.showText(this, "请输入要搜索的内容");
                // Returning true consumes the key; other keys return false and reach the EditText
                // as usual.
                return true;
            }

            keyword = search.trim();
            loadGoods(true);
            hideKeyboard();

            return true;
        }
        return false;
    }

    /**
     * Converts the given voucher on the server. On success it reloads the coupon list; errors are
     * silently ignored.
     */
    public void exchangeVoucher(final String traitId) {
        RequestParams params = new RequestParams();
        params.put("voucherCodeId", traitId);

        ApiClient.exchangeVoucherCode(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                ToastUtils.showSuccess(GiftsActivity.this, "转换成功");
                loadVouchers();
            }

            @Override
            public void onError(String e) {

            }
        }, this));
    }

    public void loadVouchers() {
        RequestParams params = new RequestParams();
        // The account id comes from the user stored in AppPrefs, so a logged-in user is needed
        // here.
        params.put("accountsId", AppPrefs.getInstance().getUser().getUserId());

        ApiClient.getMyVoucherAndReceive(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                try {
                    List<RuleBean> beans = JsonUtils.fromJsonList(jsonObject.getString("voucherList"), RuleBean.class);

                    // 重新加载后选中第一张优惠券
                    ruleList.clear();
                    ruleList.addAll(beans);

                    // When the list comes back empty, the current coupon, couponPos and goods all
                    // stay as they were.
                    if (ruleList.size() > 0) {
                        tvMoney.setText(ruleList.get(0).getAppName());
                        maxMoney = ruleList.get(0).getFaceValue();
                        couponPos = 0;

                        // 优惠券id
                        voucherCodeId = ruleList.get(0).getVoucherCodeId();

                        // Both branches reload the goods and clear the selection and cart, so
                        // switching to the first coupon always starts a fresh selection, whatever
                        // the previous range was.
                        if (ruleList.get(0).getUseRange().equals("1")) {
                            useRangeType = "1";
                            loadGoods(true);
                            selectedGoods.clear();
                            tvSelect.setText("所选药品(0)");
                            tvTotal.setText("合计：￥0");
                            MyApplication.getInstance().clearCart();
                        } else {
                            useRangeType = "0";
                            loadGoods(true);
                            selectedGoods.clear();
                            tvSelect.setText("所选药品(0)");
                            tvTotal.setText("合计：￥0");
                            MyApplication.getInstance().clearCart();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String e) {

            }
        }, this));
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        intent.putExtra("couponPos", "" + couponPos);
        intent.putExtra("ruleList", ruleList);
        setResult(resultCode, intent);
        finish();
    }

    /**
     * One listener class is shared by all three popups. Each dismissal resets the alpha of every
     * popup created so far, not just the one that closed.
     */
    class DismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            if (quantityPopup != null) {
                quantityPopup.setWindowAlpha(1.0f);
            }
            if (selectedGoodsPopup != null) {
                selectedGoodsPopup.setBackgroundAlpha(1.0f);
            }
            if (couponPopup != null) {
                couponPopup.setBackgroundAlpha(1.0f);
            }
        }

    }
}

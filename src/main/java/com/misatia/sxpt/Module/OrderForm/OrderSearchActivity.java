/*
 * Order search screen. A search term comes from the text field, the search button, the Enter key
 * or a "searchName" intent extra, and is sent to the order-goods search API. Results go into one
 * orders list shared with OrderAdapter, which is wrapped by LoadMoreAdapter, and pages load on
 * scroll. Row actions arrive as numeric codes through one listener: open details, pay, expand a
 * row, list invoices, add the order's goods to the cart again, or share the order with another
 * account. Cart calls depend on the quantity field, which collectGoodsIds fills just before
 * addToCart reads it.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.CopyOrderBean;
import com.misatia.sxpt.Bean.GoodsBean;
import com.misatia.sxpt.Bean.InvoiceBean;
import com.misatia.sxpt.Bean.OrderCentreBean;
import com.misatia.sxpt.Bean.UserBean;
import com.misatia.sxpt.Module.Cart.CartActivity;
import com.misatia.sxpt.Module.Mine.MineActivity;
import com.misatia.sxpt.Module.OrderForm.ShopOrder.ShopOrderDetaileActivity;
import com.misatia.sxpt.Module.Payment.PayOrderActivity;
import com.misatia.sxpt.Module.StoreMain.StoreActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.ClearEditText;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.CopyOrderPopup;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.InvoiceDialog;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderSearchActivity extends BaseActivity implements View.OnKeyListener {


    @Bind(R.id.filter_edit)
    ClearEditText filterEdit;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rv_order_search)
    RecyclerView rvOrderSearch;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.ll_empty_good)
    LinearLayout llEmptyGood;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    private TitleBar titleBarHelper;
    private OrderAdapter orderAdapter;
    private LoadMoreAdapter loadMoreAdapter;
    /**
     * Owned here and passed to OrderAdapter by reference, so any change to it must be followed by
     * a notify on loadMoreAdapter.
     */
    private ArrayList<OrderCentreBean> orders = new ArrayList<>();
    /**
     * 1-based page index; a refresh sets it to 1, each load-more adds 1 before the request, and a
     * failed load-more subtracts 1.
     */
    private int pageNumber = 1;
    /**
     * Page size sent to the API; any page with fewer rows than this is treated as the last one.
     */
    private int pageSize = 100;
    private String searchKey = "";
    /**
     * Index of the row whose "more" panel is open, or -1 when none is open.
     */
    private int selectedPosition = -1;
    /**
     * Comma-joined delivery counts matching the goods ids from collectGoodsIds; addToCart sends it
     * as is.
     */
    private String quantity = "1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);
        // Must run before initView, which uses the bound view fields.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        titleBarHelper = new TitleBar(this, toolbar);
        titleBarHelper.initFilterSearch();
        setProgressDialog(titleBarHelper);

        // The hint asks for a product name or an order number.
        filterEdit.setHint("请输入商品名或订单号");
        filterEdit.setFocusable(true);
        filterEdit.setFocusableInTouchMode(true);
        filterEdit.requestFocus();

        getWindow().setSoftInputMode(268435456);
        GlideUtils.loadImageResource(OrderSearchActivity.this, MyApplication.getInstance().getDefaultPicMap().get("search").getPicPath(), ivPic, R.drawable.icon_search);

        // The adapter reports row actions as an action code plus a row position; each code maps to
        // one case below.
        orderAdapter = new OrderAdapter(this, orders, new OnSelectionChangeListener() {
            @Override
            public void onSelectionChanged(int action, int position) {
                switch (action) {
                    // Opens the order detail screen with the id and status of the order.
                    case 1:
                        Intent intent1 = new Intent(OrderSearchActivity.this, ShopOrderDetaileActivity.class);
                        intent1.putExtra("orderId", orders.get(position).getOrderId());
                        intent1.putExtra("orderStatus", orders.get(position).getOrderStatus());
                        intent1.putExtra("orderStatusStr", orders.get(position).getOrderStatusStr());
                        startActivity(intent1);
                        break;
                    case 2:
                        // collectGoodsIds runs first as the argument, so quantity is already set
                        // when addToCart reads it.
                        addToCart(collectGoodsIds(orders.get(position).getList()));
                        break;
                    // Opens this row's panel and closes the last one. Example: if row 1 is open
                    // and row 3 is tapped, row 1 closes and selectedPosition becomes 3; tapping
                    // row 3 again leaves it open.
                    case 4:
                        orders.get(position).setOpenMore(true);
                        // close the previously expanded order, if any
                        if (selectedPosition != -1 && selectedPosition != position && selectedPosition < orders.size()) {
                            orders.get(selectedPosition).setOpenMore(false);
                        }
                        selectedPosition = position;
                        // Notifies the wrapping adapter, since it is the one attached to the
                        // RecyclerView.
                        loadMoreAdapter.notifyDataSetChanged();
                        break;
                    case 7:
                        showShareAccounts(position);
                        break;
                    case 6:
                        // Requests this order's electronic invoices by its oid and shows them in a
                        // dialog.
                        showInvoices(orders.get(position).getOid());
                        break;
                    case 3:
                        // Opens payment with the order ids, the amount payable and its two
                        // first-order reductions.
                        Intent intent4 = new Intent(OrderSearchActivity.this, PayOrderActivity.class);
                        intent4.putExtra("oid", orders.get(position).getOid());
                        intent4.putExtra("orderId", orders.get(position).getOrderId());
                        intent4.putExtra("money", orders.get(position).getAmountPayable());
                        intent4.putExtra("fristAmount", orders.get(position).getFristOrderReduceAmount());
                        intent4.putExtra("RandomAmount", orders.get(position).getFristOrderRandomReduceAmount());
                        startActivity(intent4);
                        break;
                }
            }
        });
        rvOrderSearch.setLayoutManager(new LinearLayoutManager(this));
        loadMoreAdapter = new LoadMoreAdapter(this, orderAdapter);
        // Loads the next page only when the adapter says more may exist.
        loadMoreAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean hasMore) {
                if (hasMore) {
                    loadOrders(false);
                }
            }
        });
        rvOrderSearch.setAdapter(loadMoreAdapter);


        filterEdit.setOnKeyListener(this);

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = filterEdit.getText().toString();
                // The check runs before trimming, so input made only of spaces passes and searches
                // with an empty key.
                if (TextUtils.isEmpty(key)) {
                    ToastUtils.showToast(OrderSearchActivity.this, "请输入要搜索的内容");
                } else {
                    searchKey = key.trim();
                    loadOrders(true);
                    hideKeyboard();
                }
            }
        });

        // The footer stays hidden until a search has run.
        loadMoreAdapter.hideFooter();
        // When launched with a search name, the field is filled and results load right away.
        if (getIntent().getStringExtra("searchName") != null) {
            searchKey = getIntent().getStringExtra("searchName");
            filterEdit.setText(searchKey);
            loadOrders(true);
        }
    }


    /**
     * Sends one page request; refresh starts over from page 1, otherwise the next page is fetched.
     */
    public void loadOrders(final boolean refresh) {
        if (refresh) {
            pageNumber = 1;
            loadMoreAdapter.showLoading();
            getString(R.string.later_on);
        } else {
            pageNumber++;
        }

        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("key", searchKey);
        params.put("pageSize", pageSize + "");
        params.put("pageNumber", pageNumber + "");
        ApiClient.searchOrderGoods(OrderSearchActivity.this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    // Parses the page from the response's dataList array; a JSON error is only
                    // printed and leaves the list unchanged.
                    List<OrderCentreBean> currentOrders = JsonUtils.fromJsonList(object.getString("dataList"), OrderCentreBean.class);
                    if (refresh) {
                        // Old results are cleared only once the new page arrives, so they stay on
                        // screen while the request runs.
                        orders.clear();
                    }
                    orders.addAll(currentOrders);
                    // Example: a page of 37 rows is fewer than 100, so the footer is hidden as the
                    // last page.
                    if (currentOrders.size() < pageSize) {
                        loadMoreAdapter.hideFooter();
                    }
                    // May be null if the callback arrives after the views were unbound.
                    if (llEmptyGood != null) {
                        if (orders.size() == 0) {
                            llEmptyGood.setVisibility(View.VISIBLE);
                        } else {
                            llEmptyGood.setVisibility(View.GONE);
                        }
                    }
                    loadMoreAdapter.setHasMore(true);
                    loadMoreAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                // A failed refresh empties the list; a failed load-more undoes the increment.
                // Example: page 3 fails, the counter returns to 2, and the next scroll asks for
                // page 3 again.
                if (refresh) {
                    orders.clear();
                } else {
                    pageNumber--;
                }
                loadMoreAdapter.hideFooter();
                loadMoreAdapter.notifyDataSetChanged();
            }
        }, OrderSearchActivity.this));
    }


    /**
     * Fetches the invoice files of one order and shows them in a dialog that can be closed with a
     * tap outside.
     */
    private void showInvoices(String oid) {
        RequestParams params = new RequestParams();
        params.put("oid", oid);
        ApiClient.downloadEleInvoice(OrderSearchActivity.this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    List<InvoiceBean> list = JsonUtils.fromJsonList(object.getString("fileList"), InvoiceBean.class);
                    InvoiceDialog dialog = new InvoiceDialog(OrderSearchActivity.this, list);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setCancelable(true);
                    dialog.show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
            }
        }, OrderSearchActivity.this));
    }


    /**
     * Adds the given comma-joined goods ids to the cart, using the quantity string left by
     * collectGoodsIds.
     */
    public void addToCart(final String goodsIds) {
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("goodsId", goodsIds);
        params.put("quantity", quantity);
        ApiClient.addToCart(OrderSearchActivity.this, params, new HttpObserver(new ResultCallback() {

            @Override
            public void onSuccess(JSONObject object) {
                // If a StoreActivity is open, sets the promo flag and, when logged in, posts a
                // contact event with phone "0" on the event bus instead of opening the cart
                // screen.
                if (MyApplication.getInstance().getActivityStack().hasActivity(StoreActivity.class)) {
                    MyApplication.getInstance().setPromoFlag("1");
                    if (MyApplication.getInstance().checkLogin(OrderSearchActivity.this)) {
                        DataBeanHolder.ContactInfoBean contactInfoBean = new DataBeanHolder.ContactInfoBean();
                        contactInfoBean.phone = "0";
                        EventBus.getDefault().post(contactInfoBean);
                    }
                } else {
                    startActivity(new Intent(OrderSearchActivity.this, CartActivity.class));
                }

            }

            @Override
            public void onError(String msg) {

            }
        }, OrderSearchActivity.this));
    }


    // 组合商品id
    public String collectGoodsIds(ArrayList<GoodsBean> list) {
        // Joins goods ids with commas and also rebuilds quantity from the delivery counts.
        // Example: goods A with count 2 and B with count 3 give "A,B" and quantity "2,3". An empty
        // list returns "" and leaves quantity as it was.
        String goodsIds = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                quantity = list.get(i).getDeliveryCount();
            }
            if ("".equals(goodsIds)) {
                goodsIds = list.get(i).getGoodsId();
            } else {
                goodsIds += "," + list.get(i).getGoodsId();
                quantity += "," + list.get(i).getDeliveryCount();
            }
        }
        return goodsIds;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts only when Enter is released; the press itself returns false and goes on to normal
        // handling.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
            String key = filterEdit.getText().toString();
            if (TextUtils.isEmpty(key)) {
                ToastUtils.showToast(OrderSearchActivity.this, "请输入要搜索的内容");
            } else {
                searchKey = key.trim();
                loadOrders(true);
                hideKeyboard();
            }
            return true;

        }
        return false;

    }

    /**
     * Loads the user's other accounts and shows a popup. Picking the account of the current
     * company adds this order's goods to the cart, and picking any other account copies the order
     * to it.
     */
    private void showShareAccounts(final int position) {
        RequestParams params = new RequestParams();
        ApiClient.getOtherAccounts(OrderSearchActivity.this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    List<UserBean> shareOrderBeen = JsonUtils.fromJsonList(object.getString("list"), UserBean.class);
                    final List<CopyOrderBean> copyOrders = new ArrayList<>();
                    if (shareOrderBeen.size() > 0) {
                        for (int i = 0; i < shareOrderBeen.size(); i++) {
                            // An account is marked as current when its company name equals the
                            // logged-in user's company name.
                            if (shareOrderBeen.get(i).getCompanyName().equals(MyApplication.getInstance().getUserInfo().getCompanyName())) {
                                copyOrders.add(new CopyOrderBean(shareOrderBeen.get(i).getId(), true, shareOrderBeen.get(i).getCompanyName()));
                            } else {
                                copyOrders.add(new CopyOrderBean(shareOrderBeen.get(i).getId(), false, shareOrderBeen.get(i).getCompanyName()));
                            }
                        }
                        CopyOrderPopup copyOrderPopup = new CopyOrderPopup(OrderSearchActivity.this, copyOrders, new CopyOrderPopup.OnOrderSelectListener() {
                            @Override
                            public void onCurrentSelected(int position2) {
                                // The popup's own index is not used; the goods come from the order
                                // that was tapped.
                                addToCart(collectGoodsIds(orders.get(position).getList()));
                            }

                            @Override
                            public void onOtherSelected(int accountPosition) {
                                // Passes 1, so a successful copy goes on to switch to the target
                                // account.
                                shareOrder(copyOrders.get(accountPosition).getId(), orders.get(position).getOrderId(), 1);
                            }
                        });
                        copyOrderPopup.showAtLocation(rvOrderSearch, Gravity.CENTER, 0, 0);

                    } else {
                        // No accounts in the response only shows a warning that there are none to
                        // share with.
                        ToastUtils.showWarning(OrderSearchActivity.this, "暂无可分享账号...");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
            }
        }, OrderSearchActivity.this));
    }


    /**
     * Copies an order to another account; position decides what happens after success, with 0
     * stopping after the message and any other value switching to that account.
     */
    private void shareOrder(final String accountId, String orderId, final int position) {
        RequestParams params = new RequestParams();
        params.put("accountId", accountId);
        params.put("orderId", orderId);
        ApiClient.copyOrderFront(OrderSearchActivity.this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    // Shows the server's errorInfo text even when the request succeeds.
                    ToastUtils.showWarning(OrderSearchActivity.this, object.getString("errorInfo"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (position == 0) {
                    return;
                } else {
                    switchAccount(accountId);
                    return;
                }


            }

            @Override
            public void onError(String msg) {
                ToastUtils.showWarning(OrderSearchActivity.this, msg);
            }
        }));
    }


    /**
     * Logs in as another account. It stores the returned user with the session id and parameter
     * value taken from the top-level response, marks the user logged in and refreshes the cart
     * count.
     */
    public void switchAccount(String id) {
        RequestParams params = new RequestParams();
        params.put("switchAccountId", id);
        ApiClient.switchAccounts(OrderSearchActivity.this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    UserBean userBean = JsonUtils.fromJson(object.getString("data"), UserBean.class);
                    userBean.setSessionId(object.getString("sessionId"));
                    userBean.setParameterKey(object.getString("parameterValue"));
                    userBean.setPhoneLogin(true);
                    AppPrefs.getInstance().setUser(userBean);
                    MyApplication.getInstance().setLoggedIn(true);
                    MyApplication.getInstance().refreshCartCount();
                    // Same path as addToCart: with a StoreActivity open, the event is posted;
                    // otherwise the cart screen opens and finishActivity is called with
                    // MineActivity.
                    if (MyApplication.getInstance().getActivityStack().hasActivity(StoreActivity.class)) {
                        MyApplication.getInstance().setPromoFlag("1");
                        MyApplication.getInstance().setAutoLoginEnabled(true);
                        if (MyApplication.getInstance().checkLogin(OrderSearchActivity.this)) {
                            DataBeanHolder.ContactInfoBean contactInfoBean = new DataBeanHolder.ContactInfoBean();
                            contactInfoBean.phone = "0";
                            EventBus.getDefault().post(contactInfoBean);
                        }
                    } else {
                        MyApplication.getInstance().setAutoLoginEnabled(true);
                        startActivity(new Intent(OrderSearchActivity.this, CartActivity.class));
                        finishActivity(MineActivity.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
            }
        }, OrderSearchActivity.this));
    }
}

/*
 * Shows a paged list of orders filtered by a status string, with pull-to-refresh, load-more, an
 * empty-state view and per-order actions. initView runs once per created view, from onCreateView
 * when the page is already visible or later from setUserVisibleHint, guarded by hasLoadedVisible;
 * setOrderStatus must come first, since the first request and the hint read orderStatus.
 * loadOrders fills orderList, the list the OrderAdapter draws, and redraws go through
 * wrapperAdapter, which adds the load-more footer. joinGoodsIds fills the shared quantity field
 * that addToCart then sends, and the share path runs shareOrder and then switchAccount.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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
import com.misatia.sxpt.Bean.CopyOrderBean;
import com.misatia.sxpt.Bean.DefaultPicBean;
import com.misatia.sxpt.Bean.GoodsBean;
import com.misatia.sxpt.Bean.InvoiceBean;
import com.misatia.sxpt.Bean.OrderCentreBean;
import com.misatia.sxpt.Bean.UserBean;
import com.misatia.sxpt.Module.Cart.CartActivity;
import com.misatia.sxpt.Module.OrderForm.ShopOrder.ShopOrderDetaileActivity;
import com.misatia.sxpt.Module.Payment.PayOrderActivity;
import com.misatia.sxpt.Module.StoreMain.StoreActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.LoadMoreAdapter;
import com.misatia.sxpt.Utils.CustomView.MyCornerTextView;
import com.misatia.sxpt.Utils.CustomView.PopupWindow.CopyOrderPopup;
import com.misatia.sxpt.Utils.CustomView.RefreshViewHead;
import com.misatia.sxpt.Utils.CustomView.dialog.InvoiceDialog;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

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
 * A simple {@link Fragment} subclass.
 */
public class OrderFragment extends BaseFragment implements PtrHandler {

    /**
     * These view fields are filled by the generated ViewBinder in onCreateView and become null
     * again after onDestroyView, so late network callbacks must not assume they exist.
     */
    @Bind(R.id.rv_order)
    RecyclerView rvOrder;
    @Bind(R.id.order_ptr_frame)
    PtrFrameLayout orderPtrFrame;
    @Bind(R.id.tv_go_home)
    MyCornerTextView tvGoHome;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.ll_empty_order)
    LinearLayout llEmptyOrder;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    /**
     * The RecyclerView holds wrapperAdapter, not this adapter, so every change notification is
     * sent through wrapperAdapter.
     */
    private OrderAdapter adapter;
    /**
     * The same list instance is handed to OrderAdapter, so clearing or adding here changes what
     * the rows show once the wrapper is notified.
     */
    private ArrayList<OrderCentreBean> orderList = new ArrayList<>();
    /**
     * Sent as the orderStatus request parameter and used to pick the empty-state hint; the empty
     * string selects the general "no orders" hint.
     */
    private String orderStatus = "";
    /**
     * Counts from 1: it is reset to 1 on refresh, raised before each load-more request, and
     * lowered again when that request fails.
     */
    private int currentPage = 1;
    /**
     * Sent as showCount; a response with fewer items than this is taken as the last page.
     */
    private int pageSize = 7;
    private LoadMoreAdapter wrapperAdapter;
    /**
     * Index in orderList of the row expanded by action 4, or -1 for none; it is reset whenever the
     * list is cleared so it never points into replaced data.
     */
    private int selectedPosition = -1;
    /**
     * Comma-joined delivery counts written by joinGoodsIds and read by addToCart; it keeps the
     * previous value when joinGoodsIds gets an empty list.
     */
    private String quantity = "1";
    /**
     * Created in initView and used only by onViewClicked to call goToMain.
     */
    private OrderFormActivity orderActivity;
    /**
     * Makes initView run once per view; onDestroyView resets it so a recreated view is set up
     * again.
     */
    private boolean hasLoadedVisible = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // Binding must happen before initView, because initView uses the bound views at once.
        ButterKnife.bind(this, view);
        // When the page is not yet visible, setup is deferred until setUserVisibleHint reports it
        // visible.
        if (getUserVisibleHint()) {
            hasLoadedVisible = true;
            initView();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end analytics events are paired by the class's simple name, so onPause must
        // end the page that onResume started.
        MobclickAgent.onPageStart(OrderFragment.class.getSimpleName());

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(OrderFragment.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Cleared after unbinding so the next onCreateView or visibility change calls initView on
        // the new views.
        hasLoadedVisible = false;
    }

    public void initView() {
        orderActivity = new OrderFormActivity();
        // The header both draws the pull state and is registered as a UI handler, so it follows
        // the pull progress.
        RefreshViewHead headerView = new RefreshViewHead(getActivity(), orderPtrFrame);
        orderPtrFrame.setResistance(2);
        orderPtrFrame.setHeaderView(headerView);
        // This fragment decides when a pull may start and what it triggers, through
        // checkCanDoRefresh and onRefreshBegin.
        orderPtrFrame.setPtrHandler(this);
        orderPtrFrame.addPtrUIHandler(headerView);
        // The picture map is dereferenced directly, so initView requires the application to hold
        // an entry under "order_centre_all".
        DefaultPicBean defaultPicBean = MyApplication.getInstance().getDefaultPicMap().get("order_centre_all");
        GlideUtils.loadImageResource(getActivity(), defaultPicBean.getPicPath(), ivPic, R.drawable.icon_order);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderAdapter(getActivity(), orderList, new OnSelectionChangeListener() {
            @Override
            public void onSelectionChanged(int action, int position) {
                // Action codes from the adapter: 1 opens details, 2 re-adds goods to the cart, 3
                // pays, 4 expands, 6 shows invoices, 7 shares; any other code, such as 5, does
                // nothing. position indexes orderList directly.
                if (action == 1) //跳转订单详情
                {
                    Intent orderDetaileIntent = new Intent(getActivity(), ShopOrderDetaileActivity.class);
                    orderDetaileIntent.putExtra("orderId", orderList.get(position).getOrderId());
                    orderDetaileIntent.putExtra("oid", orderList.get(position).getOid());
                    orderDetaileIntent.putExtra("orderStatus", orderList.get(position).getOrderStatus());
                    orderDetaileIntent.putExtra("orderStatusStr", orderList.get(position).getOrderStatusStr());
                    startActivity(orderDetaileIntent);
                } else if (action == 2) //加入购物车
                {
                    // joinGoodsIds runs first as the argument, so quantity is already set when
                    // addToCart reads it.
                    addToCart(joinGoodsIds(orderList.get(position).getList()));

                } else if (action == 3) //支付
                {
                    Intent payIntent = new Intent(getActivity(), PayOrderActivity.class);
                    payIntent.putExtra("oid", orderList.get(position).getOid());
                    payIntent.putExtra("orderId", orderList.get(position).getOrderId());
                    payIntent.putExtra("money", orderList.get(position).getAmountPayable());
                    payIntent.putExtra("fristAmount", orderList.get(position).getFristOrderReduceAmount());
                    payIntent.putExtra("RandomAmount", orderList.get(position).getFristOrderRandomReduceAmount());
                    startActivity(payIntent);
                } else if (action == 4) //收起展开
                {
                    // Only one row stays open. Tapping row 3 while row 5 is open opens 3 and
                    // closes 5. Tapping row 3 again while it is open sets it true and then false,
                    // so it collapses.
                    orderList.get(position).setOpenMore(true);
                    if (selectedPosition != -1) {
                        orderList.get(selectedPosition).setOpenMore(false);
                    }
                    selectedPosition = position;
                    wrapperAdapter.notifyDataSetChanged();
                } else if (action == 6) //弹出选择框选择发票
                {
                    showInvoice(orderList.get(position).getOid());

                } else if (action == 7)// 弹出选择框选择分享
                {
                    showShareAccounts(position);
                }
            }
        });
        // With hasMore false the load-more callback does nothing, so no request is made.
        wrapperAdapter = new LoadMoreAdapter(getActivity(), adapter);
        wrapperAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean hasMore) {
                if (hasMore) {
                    loadOrders(false);
                }
            }
        });
        rvOrder.setAdapter(wrapperAdapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Unlike action 1, this path sends no "oid" extra to the detail screen.
                Intent orderDetaileIntent = new Intent(getActivity(), ShopOrderDetaileActivity.class);
                orderDetaileIntent.putExtra("orderId", orderList.get(position).getOrderId());
                orderDetaileIntent.putExtra("orderStatus", orderList.get(position).getOrderStatus());
                orderDetaileIntent.putExtra("orderStatusStr", orderList.get(position).getOrderStatusStr());

                getActivity().startActivity(orderDetaileIntent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning true consumes long presses without any action.
                return true;
            }
        });

        // The first load resets to page 1; the hint set below is only seen once the response shows
        // the empty view.
        loadOrders(true);
        /* 根据不同类型的订单进行提示 */
        switch (orderStatus) {
            case "":
                tvHint.setText("当前还没有订单哦~");
                break;
            case "2":
                tvHint.setText("没有待付款的订单哦~");
                break;
            case "3,7,14":
                tvHint.setText("没有待发货的订单哦~");
                break;
            case "4":
                tvHint.setText("没有待收货的订单哦~");
                break;
            case "5,6":
                tvHint.setText("没有已收货的订单哦~");
                break;
        }

    }


    @OnClick(R.id.tv_go_home)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_go_home) {
            orderActivity.goToMain();

        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The RecyclerView, not the passed content view, decides the pull, so refresh can start
        // only when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvOrder, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // refreshComplete is called right after the request is sent, so the header retracts
        // without waiting for the response.
        loadOrders(true);
        orderPtrFrame.refreshComplete();
    }

    //5,6   4   2   3,7,14
    public void setOrderStatus(String status) {
        // Only the value read at each later loadOrders call and at initView counts; changing it
        // after initView does not update the hint.
        orderStatus = status;
    }


    public void loadOrders(final boolean needRefresh) {
        // A refresh replaces the list from page 1 and shows the loading footer. Load-more appends
        // the next page: with pageSize 7, if page 2 returns 3 items, the list grows by 3 and the
        // footer is hidden.
        if (needRefresh) {
            currentPage = 1;
            wrapperAdapter.showLoading();
        } else {
            currentPage++;
        }

        RequestParams params = new RequestParams();
        params.put("startTime", "");
        params.put("endTime", "");
        params.put("orderStatus", orderStatus);
        params.put("showCount", pageSize + "");
        params.put("currentPage", currentPage + "");
        ApiClient.getNewMyOrders(getActivity(), params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jObject) {
                try {
                    // The "dataList" key holds the page's JSON array as a string; without it the
                    // catch below runs and nothing on screen changes.
                    String fileList = jObject.getString("dataList");
                    List<OrderCentreBean> fleetList = null;
                    fleetList = JsonUtils.fromJsonList(fileList, OrderCentreBean.class);
                    // The old rows are cleared only here, after data arrives, so they stay visible
                    // while a refresh is in flight.
                    if (needRefresh) {
                        orderList.clear();
                        selectedPosition = -1;
                    }
                    orderList.addAll(fleetList);
                    // A short page marks the end; for example, 7 items requested and 6 received
                    // hides the footer.
                    if (fleetList.size() < pageSize) {
                        wrapperAdapter.hideFooter();
                    }
                    // The response can arrive after onDestroyView has nulled the bound views,
                    // hence the check.
                    if (llEmptyOrder != null) {
                        if (orderList.size() == 0) {
                            llEmptyOrder.setVisibility(View.VISIBLE);
                        } else {
                            llEmptyOrder.setVisibility(View.GONE);
                        }
                    }
                    wrapperAdapter.setHasMore(true);
                    wrapperAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String e) {
                // On a refresh failure the list is emptied; on a load-more failure the page is
                // rolled back. The footer is hidden, but the empty-state view is not toggled.
                if (needRefresh) {
                    orderList.clear();
                    selectedPosition = -1;
                } else {
                    currentPage--;
                }
                wrapperAdapter.hideFooter();
                wrapperAdapter.notifyDataSetChanged();
            }


        }, getActivity()));

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // isVisible() is false before the view exists, so in that case setup is left to
        // onCreateView, which reads getUserVisibleHint.
        if (isVisibleToUser && isVisible()) {
            if (!hasLoadedVisible) {
                hasLoadedVisible = true;
                // 当前页面可见，加载数据
                initView();
            }
        }
        // The base hint is updated after the check, so getUserVisibleHint still holds the old
        // value above.
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * goodsId may hold several comma-joined ids, matched by position with the counts in quantity.
     * When StoreActivity is already open, the cart count is set and a ContactInfoBean with phone
     * "0" is posted once login is confirmed; otherwise the cart screen is opened. Failures are
     * ignored.
     */
    public void addToCart(String goodsId) {
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("goodsId", goodsId);
        params.put("quantity", quantity);
        ApiClient.addToCart(getActivity(), params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                if (MyApplication.getInstance().getActivityStack().hasActivity(StoreActivity.class)) {
                    MyApplication.getInstance().setCartCount("1");
                    if (MyApplication.getInstance().checkLogin(getActivity())) {
                        DataBeanHolder.ContactInfoBean bean = new DataBeanHolder.ContactInfoBean();
                        bean.phone = "0";
                        EventBus.getDefault().post(bean);
                    }
                } else {
                    Intent cartIntent = new Intent(getActivity(), CartActivity.class);
                    startActivity(cartIntent);
                }
            }


            @Override
            public void onError(String e) {
            }

        }, getActivity()));

    }

    /**
     * Fetches the invoice files for one order from the "fileList" key and lists them in a dialog
     * that taps outside or back can dismiss.
     */
    public void showInvoice(String oid) {
        RequestParams params = new RequestParams();
        params.put("oid", oid);
        ApiClient.downloadEleInvoice(getActivity(), params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject jObject) {
                try {
                    String fileList = jObject.getString("fileList");
                    List<InvoiceBean> invoiceList = JsonUtils.fromJsonList(fileList, InvoiceBean.class);
                    InvoiceDialog invoiceDialog = new InvoiceDialog(getActivity(), invoiceList);
                    // The title feature is requested before show(), as a dialog requires before
                    // its content is set.
                    invoiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    invoiceDialog.setCanceledOnTouchOutside(true);
                    invoiceDialog.setCancelable(true);
                    invoiceDialog.show();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


            @Override
            public void onError(String e) {
            }

        }, getActivity()));
    }


    /**
     * Builds comma-joined goods ids and, in the same order, sets quantity to the comma-joined
     * delivery counts. For goods A with count 2 and B with count 5, it returns "A,B" and quantity
     * becomes "2,5". An empty list returns "" and leaves quantity untouched.
     */
    public String joinGoodsIds(ArrayList<GoodsBean> spList) {
        String goodsIds = "";
        for (int i = 0; i < spList.size(); i++) {
            if (i == 0) {
                quantity = spList.get(i).getDeliveryCount();
            }
            if ("".equals(goodsIds)) {
                goodsIds = spList.get(i).getGoodsId();
            } else {
                goodsIds = goodsIds + "," + spList.get(i).getGoodsId();
                quantity = quantity + "," + spList.get(i).getDeliveryCount();
            }
        }
        return goodsIds;
    }

    /**
     * Lists the accounts from the "list" key and flags the one whose id equals the logged-in
     * user's id. In the popup, picking the current account re-adds the order's goods to the cart,
     * while picking another copies the order there and then switches to it. An empty list only
     * shows a toast.
     */
    private void showShareAccounts(final int position) {
        RequestParams params = new RequestParams();
        ApiClient.getOtherAccounts(getContext(), params,
                new HttpObserver(new ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject jObject) {
                        try {
                            String accountList = jObject.getString("list");
                            List<UserBean> shareAccountList = JsonUtils.fromJsonList(accountList, UserBean.class);
                            final List<CopyOrderBean> copyOrderList = new ArrayList<>();
                            if (shareAccountList.size() > 0) {
                                for (int i = 0; i < shareAccountList.size(); i++) {
                                    if (shareAccountList.get(i).getId().equals(MyApplication.getInstance().getUserInfo().getUserId())) {
                                        copyOrderList.add(new CopyOrderBean(shareAccountList.get(i).getId(), true, shareAccountList.get(i).getCompanyName()));
                                    } else {
                                        copyOrderList.add(new CopyOrderBean(shareAccountList.get(i).getId(), false, shareAccountList.get(i).getCompanyName()));
                                    }
                                }
                                CopyOrderPopup copyOrderPopup = new CopyOrderPopup(getActivity(), copyOrderList, new CopyOrderPopup.OnOrderSelectListener() {
                                    @Override
                                    public void onCurrentSelected(int index) {
                                        addToCart(joinGoodsIds(orderList.get(position).getList()));
                                    }

                                    @Override
                                    public void onOtherSelected(final int index) {
                                        shareOrder(copyOrderList.get(index).getId(), orderList.get(position).getOrderId(), 1);

                                    }
                                });
                                // The popup is centred over the refresh frame, which is used here
                                // only as the window anchor.
                                copyOrderPopup.showAtLocation(orderPtrFrame, Gravity.CENTER, 0, 0);
                            } else {
                                ToastUtils.show(getContext(), "暂无可分享账号...");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(String e) {

                    }

                }, getActivity()));

    }


    /**
     * After the server reply its errorInfo text is toasted; type 0 stops there, and the only
     * caller passes 1, so a successful copy is followed by switchAccount.
     */
    private void shareOrder(final String accountId, String orderId, final int type) {
        RequestParams params = new RequestParams();
        params.put("accountId", accountId);
        params.put("orderId", orderId);

        ApiClient.copyOrderFront(getContext(), params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject resultJson) {
                try {
                    // A missing errorInfo key is only logged, and the switch below still runs.
                    String errorInfo = resultJson.getString("errorInfo");
                    ToastUtils.show(getContext(), errorInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (type == 0) {
                    return;
                }
                switchAccount(accountId);
            }

            @Override
            public void onError(String e) {
                ToastUtils.show(getContext(), e);
            }

        }));

    }

    /**
     * Replaces the stored user with the account returned under "data", attaching its sessionId and
     * parameterValue, and marks the app logged in. The cart count is then refreshed. If
     * StoreActivity is open, the cart event is posted as in addToCart; otherwise the cart screen
     * opens and the host activity finishes.
     */
    public void switchAccount(String accountId) {
        RequestParams params = new RequestParams();
        params.put("switchAccountId", accountId);
        ApiClient.switchAccounts(getContext(), params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // A missing key throws before setUser, so the stored user is left unchanged.
                    UserBean userBean = JsonUtils.fromJson(response.getString("data"), UserBean.class);
                    userBean.setSessionId(response.getString("sessionId"));
                    userBean.setParameterKey(response.getString("parameterValue"));
                    userBean.setPhoneLogin(true);
                    AppPrefs.getInstance().setUser(userBean);
                    MyApplication.getInstance().setLoggedIn(true);
                    MyApplication.getInstance().refreshCartCount();
                    if (MyApplication.getInstance().getActivityStack().hasActivity(StoreActivity.class)) {
                        MyApplication.getInstance().setCartCount("1");
                        MyApplication.getInstance().setAutoLoginEnabled(true);
                        if (MyApplication.getInstance().checkLogin(getContext())) {
                            DataBeanHolder.ContactInfoBean bean = new DataBeanHolder.ContactInfoBean();
                            bean.phone = "0";
                            EventBus.getDefault().post(bean);
                        }
                    } else {
                        MyApplication.getInstance().setAutoLoginEnabled(true);
                        startActivity(new Intent(getActivity(), CartActivity.class));
                        getActivity().finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
            }
        }, getContext()));
    }

    /**
     * Each DataBeanHolder.ValueBean received reloads from page 1; this requires initView to have
     * run, since loadOrders uses wrapperAdapter.
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.ValueBean bean) {
        //刷新订单
        loadOrders(true);
    }


}

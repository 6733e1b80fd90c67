/*
 * Shows one order's details as a sticky-header list and drives the action bar at the bottom.
 * onCreate binds views, then initOrderView reads the order id and status from the Intent, sets the
 * buttons for that status, attaches the adapter and calls loadOrderDetail. That request rebuilds
 * orderList as a status header, the server's sub-orders and a trailing out-of-stock row. It then
 * gathers all their goods into goodsList for buying again. The button handlers send pay, cancel,
 * urge or add-to-cart requests. Cancelling and incoming ValueBean events change orderStatus and
 * refresh the buttons, and the event handler also reloads the order.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.CartGiftBean;
import com.misatia.sxpt.Bean.GoodsBean;
import com.misatia.sxpt.Bean.OrderDetaileBean;
import com.misatia.sxpt.Bean.OrdersInfoBean;
import com.misatia.sxpt.Module.Payment.PayOrderActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.CustomView.dialog.ReportDialog;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 新的订单详情界面
 */
public class NewOrderDetaileActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.sl_goods)
    StickyListHeadersListView slGoods;
    @Bind(R.id.tv_operation)
    TextView tvOperation;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.rl_operate)
    RelativeLayout rlOperate;

    private TitleBar toolbarHelper;
    /**
     * initOrderView overwrites the "0" default from the Intent. The value picks the buttons in
     * updateButtons and fills the header row's status.
     */
    private String orderId, orderStatus = "0";//订单ID，状态
    private String orderStatusDesc = "";
    /**
     * Index in orderList of the row whose extra section is expanded, or -1 when no row is
     * expanded.
     */
    private int openedPosition = -1;

    /**
     * After a load, index 0 is a made-up status row, the last entry is a made-up out-of-stock row,
     * and the server's sub-orders sit between them.
     */
    private ArrayList<OrderDetaileBean> orderList = new ArrayList<>();
    /**
     * Filled only by a successful loadOrderDetail and read by the buy-again buttons, so it is
     * empty until then.
     */
    private ArrayList<GoodsBean> goodsList = new ArrayList<>();

    private OrderListAdapter orderAdapter;
    /**
     * This stays null until the first successful load, which is why the pay button checks it.
     */
    private OrdersInfoBean ordersInfo;

    /**
     * Copied from the detail response and passed on to PayOrderActivity. Both hold empty strings
     * until a load succeeds.
     */
    private String firstOrderReduceAmount = ""; //首次下单优惠
    private String firstOrderRandomReduceAmount = ""; //首单随机优惠

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_detaile);
        ButterKnife.bind(this);
        initOrderView();
    }

    /**
     * 加载订单详情列表
     * 从Intent参数中获取orderId。
     */
    public void initOrderView() {

        toolbarHelper = new TitleBar(this, toolbar);
        toolbarHelper.setTitleWithRightText(true, "订单详情", "");
        setProgressDialog(toolbarHelper);

        orderId = getIntent().getStringExtra("orderId");
        orderStatus = getIntent().getStringExtra("orderStatus");
        // A description passed in the Intent wins; otherwise it is derived from the status code by
        // OrderStatusFormatter.
        if (getIntent().getStringExtra("orderStatusStr") != null)
            orderStatusDesc = getIntent().getStringExtra("orderStatusStr");
        else
            orderStatusDesc = OrderStatusFormatter.getOrderStatusText(orderStatus);

        // The buttons are set before any network data arrives, so their handlers must cope with
        // ordersInfo and goodsList not being loaded yet.
        updateButtons(orderStatus);

        orderAdapter = new OrderListAdapter(this, new OnSelectionChangeListener() {
            @Override
            public void onSelectionChanged(int action, int position) {
                switch (action) {
                    // Only one row stays expanded. Example: row 2 is open and the user expands row
                    // 3, so row 2 is set closed, row 3 open, and openedPosition becomes 3.
                    case 4: // 展开更多
                        if (openedPosition != -1) {
                            orderList.get(openedPosition).setOpenMore(false);
                        }
                        orderList.get(position).setOpenMore(true);
                        openedPosition = position;
                        orderAdapter.notifyDataSetChanged();
                        break;
                    // Collapsing leaves openedPosition unchanged, so the next expand simply sets
                    // that already closed row to closed again.
                    case 5: // 收起更多
                        orderList.get(position).setOpenMore(false);
                        orderAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        // The adapter gets the same orderList that loadOrderDetail later clears and refills before
        // calling notifyDataSetChanged.
        orderAdapter.setOrders(orderList);
        slGoods.setAdapter(orderAdapter);

        loadOrderDetail();
    }

    /**
     * 加载订单详情
     */
    public void loadOrderDetail() {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        ApiClient.getMyOrderDetail(this, params, new HttpObserver(new ResultCallback() {

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // The keys are read as they stand. optString yields an empty string when a key
                    // is absent, while the getString calls below throw JSONException instead.
                    firstOrderReduceAmount = response.optString("fristOrderReduceAmount");
                    firstOrderRandomReduceAmount = response.optString("fristOrderRandomReduceAmount");
                    ordersInfo = JsonUtils.fromJson(response.getString("ordersInfo"), OrdersInfoBean.class);
                    // The top-level totalAmount is stored on ordersInfo, and the pay button later
                    // sends it as "money".
                    ordersInfo.setAmountPayable(response.getString("totalAmount"));
                    orderList.clear();
                    // Rows are rebuilt and positions may shift, so any remembered expanded index
                    // is dropped.
                    openedPosition = -1;

                    List orderDetailList = JsonUtils.fromJsonList(response.getString("datasList"), OrderDetaileBean.class);
                    // Collects the oid of each server sub-order before the made-up rows are
                    // inserted. It goes to setLogisticsInfo together with the parent oid.
                    ArrayList<String> list = new ArrayList<String>();
                    for (int i = 0; i < orderDetailList.size(); i++) {
                        list.add(((ArrayList<OrderDetaileBean>) orderDetailList).get(i).getOid());
                    }

                    // The header row carries only status, description and pay type, and its goods
                    // list is never set.
                    OrderDetaileBean orderStatusBean = new OrderDetaileBean();
                    orderStatusBean.setOrderStatus(orderStatus);
                    orderStatusBean.setOrderStatusDesc(orderStatusDesc);
                    orderStatusBean.setOrderPayType(ordersInfo.getOrderPayType());
                    orderDetailList.add(0, orderStatusBean);

                    // Status "-1" marks the trailing row. It holds the out-of-stock goods, the
                    // gifts and the ordersInfo.
                    OrderDetaileBean orderQhBean = new OrderDetaileBean();
                    orderQhBean.setOrderStatus("-1");
                    orderQhBean.setOrderStatusDesc("缺货商品");
                    orderQhBean.setList((ArrayList<GoodsBean>) JsonUtils.fromJsonList(response.getString("qhGoodsList"), GoodsBean.class));
                    orderQhBean.setGiftList((ArrayList<CartGiftBean>) JsonUtils.fromJsonList(response.getString("giftList"), CartGiftBean.class));
                    orderQhBean.setOrderInfoBean(ordersInfo);
                    orderDetailList.add(orderQhBean);

                    orderList.addAll(orderDetailList);
                    orderAdapter.setOrders(orderList);
                    orderAdapter.setLogisticsInfo(ordersInfo.getOid(), list);
                    orderAdapter.notifyDataSetChanged();

                    // The loop starts at 1 to skip the header row and includes the out-of-stock
                    // row. Example: two sub-orders with 2 and 3 goods plus 1 out-of-stock item
                    // give goodsList 6 entries.
                    goodsList.clear();
                    for (int i = 1; i < orderList.size(); i++) {
                        goodsList.addAll(orderList.get(i).getList());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A failure after orderList.clear() leaves the list empty on screen. A failure
                    // before it, while parsing ordersInfo, keeps the old rows.
                    orderAdapter.notifyDataSetChanged();
                    ToastUtils.show(NewOrderDetaileActivity.this, "订单详情加载失败");
                }
            }

            @Override
            public void onError(String msg) {
            }
        }, this));
    }

    /**
     * 根据订单状态更新按钮
     */
    public void updateButtons(String orderStatus) {
        // "2" shows pay and cancel, "3" and "7" show urge delivery, and "5" and "6" show buy
        // again. Any other code hides the whole bar. Each call replaces the operation button's
        // click listener.
        switch (orderStatus) {
            case "2": {//待付款
                tvCancel.setVisibility(View.VISIBLE);
                rlOperate.setVisibility(View.VISIBLE);
                tvOperation.setText("立即付款");
                tvOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button exists before the detail load finishes, so a tap before then
                        // is refused with a toast.
                        if (ordersInfo == null) {
                            ToastUtils.show(NewOrderDetaileActivity.this, "订单信息加载中，请稍候");
                            return;
                        }
                        Intent intent = new Intent(NewOrderDetaileActivity.this, PayOrderActivity.class);
                        intent.putExtra("oid", ordersInfo.getOid());
                        intent.putExtra("orderId", ordersInfo.getOrderId());
                        intent.putExtra("money", ordersInfo.getAmountPayable());
                        intent.putExtra("fristAmount", firstOrderReduceAmount);
                        intent.putExtra("RandomAmount", firstOrderRandomReduceAmount);
                        startActivity(intent);
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cancel dialog lists reasons from MyApplication. Confirming sends the
                        // selected reason and the typed text joined by a newline, with the event
                        // "CANCEL".
                        final ReportDialog reportDialog = new ReportDialog(NewOrderDetaileActivity.this,
                                MyApplication.getInstance().getReportReasons());
                        reportDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        reportDialog.show();
                        reportDialog.showRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cancelOrder(orderId, "CANCEL", reportDialog.getSelectedValue() + "\n" + reportDialog.getInput());
                                reportDialog.dismiss();
                            }
                        });
                    }
                });
            }
            break;
            case "3": {//待发货
                tvCancel.setVisibility(View.GONE);
                rlOperate.setVisibility(View.VISIBLE);
                tvOperation.setText("催促发货");
                tvOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        urgeDelivery();
                    }
                });
            }
            break;
            case "5": {
                tvCancel.setVisibility(View.GONE);
                rlOperate.setVisibility(View.VISIBLE);
                tvOperation.setText("再次购买");
                tvOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // buildGoodsIds must run first, because it also writes the quantity field
                        // that buyAgain sends.
                        buyAgain(buildGoodsIds(goodsList));
                    }
                });
            }
            break;
            case "6": {
                tvCancel.setVisibility(View.GONE);
                rlOperate.setVisibility(View.VISIBLE);
                tvOperation.setText("再次购买");
                tvOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        buyAgain(buildGoodsIds(goodsList));
                    }
                });
            }
            break;
            case "7": {
                tvCancel.setVisibility(View.GONE);
                rlOperate.setVisibility(View.VISIBLE);
                tvOperation.setText("催促发货");
                tvOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        urgeDelivery();
                    }
                });
            }
            break;
            // This branch also covers "11", the status set after a cancel, so a cancelled order
            // shows no action bar.
            default:
                tvCancel.setVisibility(View.GONE);
                rlOperate.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Comma-joined counts that line up with the ids from buildGoodsIds. It is written there and
     * read by buyAgain, and holds "1" until the first build.
     */
    private String quantity = "1";

    /**
     * Example: goods A, B and C with counts 2, 1 and 3 give "A,B,C" and quantity "2,1,3". An empty
     * list returns "" and leaves quantity unchanged.
     */
    public String buildGoodsIds(ArrayList<GoodsBean> goods) {
        String goodsIds = "";
        for (int i = 0; i < goods.size(); i++) {
            if (i == 0) {
                quantity = goods.get(i).getCount();
            }
            if (goodsIds.equals("")) {
                goodsIds = goods.get(i).getGoodsId();
            } else {
                goodsIds = goodsIds + "," + goods.get(i).getGoodsId();
                quantity = quantity + "," + goods.get(i).getCount();
            }
        }
        return goodsIds;
    }

    /**
     * 再次购买
     */
    public void buyAgain(String goodsIds) {
        RequestParams params = new RequestParams();
        params.put("userId", MyApplication.getInstance().getUserInfo().getUserId());
        params.put("goodsId", goodsIds);
        params.put("quantity", quantity);
        ApiClient.addToCart(this, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                // After a successful add, this sets the promo flag to "1". Only when checkLogin
                // passes does it post a ContactInfoBean with phone "0" on the default EventBus.
                // Errors are ignored.
                MyApplication.getInstance().setPromoFlag("1");
                if (MyApplication.getInstance().checkLogin(NewOrderDetaileActivity.this)) {
                    DataBeanHolder.ContactInfoBean bean = new DataBeanHolder.ContactInfoBean();
                    bean.phone = "0";
                    EventBus.getDefault().post(bean);
                }
            }

            @Override
            public void onError(String msg) {
            }
        }, this));
    }

    /**
     * 催促发货
     */
    public void urgeDelivery() {
        RequestParams params = new RequestParams();
        params.put("oid", orderId);
        ApiClient.saveOrderUrge(this, params, new HttpObserver(new ResultCallback() {

            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // The server's errorInfo text is shown as the toast. If the key is absent, the
                    // exception is logged and no toast appears.
                    String errorInfo = response.getString("errorInfo");
                    ToastUtils.show(NewOrderDetaileActivity.this, errorInfo);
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
     * 取消订单
     */
    public void cancelOrder(String orderId, String event, String cancelReason) {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        params.put("event", event);
        params.put("cancelReason", cancelReason);
        ApiClient.changeOrderStatus(this, params, new HttpObserver(new ResultCallback() {

            @Override
            public void onSuccess(JSONObject response) {
                // Notifies other subscribers with a ValueBean, then sets status "11" so
                // updateButtons hides the bar and the header shows the closed description.
                ToastUtils.show(NewOrderDetaileActivity.this, "订单已取消");
                EventBus.getDefault().post(new DataBeanHolder.ValueBean());
                orderStatus = "11";
                updateButtons(orderStatus);
                OrderDetaileBean orderStatusBean = new OrderDetaileBean();
                orderStatusBean.setOrderStatus(orderStatus);
                orderStatusDesc = "已取消，订单关闭";
                orderStatusBean.setOrderStatusDesc(orderStatusDesc);
                // Before the first load orderList is empty, and set(0) would throw, so the header
                // is replaced only when rows exist.
                if (!orderList.isEmpty()) {
                    orderList.set(0, orderStatusBean);
                }
                orderAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String msg) {
            }
        }, this));
    }

    /**
     * Stores the incoming status even when it is "0". In that case the buttons and description
     * stay as they were, yet the reload still builds the header with "0".
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.ValueBean bean) {
        orderStatus = bean.value;
        if (!orderStatus.equals("0")) {
            updateButtons(orderStatus);
            orderStatusDesc = OrderStatusFormatter.getOrderStatusText(orderStatus);
        }
        // The reload rebuilds the header row from the updated orderStatus and orderStatusDesc.
        loadOrderDetail();
    }

}

/*
 * Shows the details of one order. onCreate inflates the layout and binds the views; initView then
 * reads orderId and orderStatus from the launching intent, attaches the list adapter and requests
 * the order detail. The success callback fills the header texts and amounts from ordersInfo and
 * refills the shared orderDetailList from datasList. It then calls updateOrderStatus before
 * notifying the adapter, because status "2" reads entry 0 of that list. updateOrderStatus maps the
 * status string to a label, a background and which sections are visible. For status "3", the
 * operate button calls urgeDelivery, which posts the order id and toasts the server's errorInfo.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misatia.sxpt.Base.BaseActivity;
import com.misatia.sxpt.Base.ImageGridAdapter;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.OrderDetaileBean;
import com.misatia.sxpt.Bean.OrdersInfoBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyGridView;
import com.misatia.sxpt.Utils.CustomView.MyListView;
import com.misatia.sxpt.Utils.CustomView.TitleBar;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.JsonUtils;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.DateUtils;
import com.misatia.sxpt.Utils.toast.NumberUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 订单详情
 */

public class OrderDetaileActivity extends BaseActivity {
    /**
     * The bound view fields are package-visible because the generated binder assigns them
     * directly, not through reflection.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView toolbarTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.iv_right)
    ImageButton ivRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_state)
    TextView tvState;
    @Bind(R.id.lv_order)
    MyListView lvOrder;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_pay_way)
    TextView tvPayWay;
    @Bind(R.id.tv_total_desc)
    TextView tvTotalDesc;
    @Bind(R.id.tv_payment)
    TextView tvPayment;
    @Bind(R.id.tv_quantity)
    TextView tvQuantity;
    @Bind(R.id.gv_unable_order)
    MyGridView gvUnableOrder;
    @Bind(R.id.ll_unable_order)
    LinearLayout llUnableOrder;
    @Bind(R.id.tv_operate)
    TextView tvOperate;
    @Bind(R.id.rl_option)
    RelativeLayout rlOption;
    @Bind(R.id.tv_sale_desc)
    TextView tvSaleDesc;
    @Bind(R.id.tv_coupon_full)
    TextView tvCouponFull;
    @Bind(R.id.tv_score_reducedesc)
    TextView tvScoreReducedesc;
    @Bind(R.id.tv_redpack_full)
    TextView tvRedPack;
    @Bind(R.id.tv_payment_str)
    TextView tvPaymentStr;

    /**
     * Built in initView and handed to setProgressDialog, so the base activity can use it while
     * requests run.
     */
    private TitleBar customToolbar;
    /**
     * orderId is sent as "orderId" for the detail request and as "oid" for the urge request.
     * orderStatus starts at "0", is replaced by the intent extra in initView, and is forced to "3"
     * by the event handler.
     */
    private String orderId,orderStatus="0";
    private OrdersInfoBean ordersInfo;
    /**
     * The adapter holds this same list instance, so it must be cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<OrderDetaileBean> orderDetailList = new ArrayList<>();
    private OrderGroupAdapter adapter;
    private ImageGridAdapter unableOrderAdapter;
    private String firstOrderReduceAmount="",firstOrderRandomReduceAmount="";

    /**
     * The order matters: the layout must be set before ButterKnife binds it, and binding must
     * finish before initView touches toolbar, lvOrder and the other fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detaile);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Only tv_operate is routed here, so the single case sends the click to urgeDelivery.
     */
    @OnClick({R.id.tv_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_operate:
                urgeDelivery();
                break;

        }
    }

    public void initView(){
        /* 设置标题 */
        customToolbar = new TitleBar(this,toolbar);
        // Sets the title text "订单详情" and leaves the right-hand text empty.
        customToolbar.setTitleWithRightText(true,"订单详情","");
        setProgressDialog(customToolbar);
        toolbarTitle.setFocusable(true);
        toolbarTitle.setFocusableInTouchMode(true);
        toolbarTitle.requestFocus();

        // Both extras are read as strings. orderStatus must hold one of the case strings in
        // updateOrderStatus, such as "3", for a state to be shown.
        orderId = getIntent().getStringExtra("orderId");
        orderStatus = getIntent().getStringExtra("orderStatus");
        // The adapter is attached before the request, so the later notifyDataSetChanged only has
        // to refresh rows from the refilled list.
        adapter = new OrderGroupAdapter(this,orderDetailList);
        lvOrder.setAdapter(adapter);
        loadOrderDetail();
    }
    public void loadOrderDetail(){
        RequestParams params  = new RequestParams();
        params.put("orderId",orderId);
        // The callback runs when the response arrives. Every view update happens inside onSuccess,
        // and onError leaves the screen as it is.
        HttpObserver subscriber = new HttpObserver(new ResultCallback() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onSuccess(JSONObject object) {
                try {
                    // getString throws JSONException when a key is absent. The catch then skips
                    // everything after that point, including the list refresh and the status
                    // layout.
                    firstOrderReduceAmount = object.getString("fristOrderReduceAmount");
                    firstOrderRandomReduceAmount = object.getString("fristOrderRandomReduceAmount");
                    // ordersInfo arrives as a string-valued field holding JSON, which is parsed
                    // into the bean here.
                    ordersInfo = JsonUtils.fromJson(object.getString("ordersInfo"),OrdersInfoBean.class);
                    tvTime.setText(DateUtils.formatDate(ordersInfo.getAddTime()));
                    tvNumber.setText(ordersInfo.getOid());
                    tvName.setText("收货人："+ordersInfo.getReceivePersion());
                    tvPhone.setText(ordersInfo.getMobile());
                    tvAddress.setText("收货地址："+ordersInfo.getDetailAddress());

                    tvTotalDesc.setText("￥"+ NumberUtils.formatMoney(ordersInfo.getGoodsTotalAmount()));
                    tvPayment.setText("￥"+NumberUtils.formatMoney(ordersInfo.getAmountPayable()));

                    tvPayWay.setText(ordersInfo.getOrderPayType());
                    // Each reduction shows a plain "￥" amount when it parses to zero and a "—￥"
                    // prefix otherwise; for example, "5" is shown as "—￥" followed by
                    // formatMoney("5"). Double.parseDouble throws NumberFormatException on a
                    // non-numeric or null value, and the JSONException catch does not handle that
                    // exception.
                    if(Double.parseDouble(ordersInfo.getTotalGlobalDiscount())==0)
                        tvSaleDesc.setText("￥"+ NumberUtils.formatMoney(ordersInfo.getTotalGlobalDiscount()));
                    else
                        tvSaleDesc.setText("—￥"+ NumberUtils.formatMoney(ordersInfo.getTotalGlobalDiscount()));

                    if(Double.parseDouble(ordersInfo.getCouponDiscountAmount())==0)
                        tvCouponFull.setText("￥"+ NumberUtils.formatMoney(ordersInfo.getCouponDiscountAmount()));
                    else
                        tvCouponFull.setText("—￥"+ NumberUtils.formatMoney(ordersInfo.getCouponDiscountAmount()));

                    if(Double.parseDouble(ordersInfo.getRedReduceAmount())==0)
                        tvRedPack.setText("￥"+ NumberUtils.formatMoney(ordersInfo.getRedReduceAmount()));
                    else
                        tvRedPack.setText("—￥"+ NumberUtils.formatMoney(ordersInfo.getRedReduceAmount()));

                    if(Double.parseDouble(ordersInfo.getRedReduceAmount())==0)
                        tvRedPack.setText("￥"+ NumberUtils.formatMoney(ordersInfo.getRedReduceAmount()));
                    else
                        tvRedPack.setText("—￥"+ NumberUtils.formatMoney(ordersInfo.getRedReduceAmount()));

                    if(Double.parseDouble(ordersInfo.getGoldReduce())==0)
                        tvScoreReducedesc.setText("￥"+ NumberUtils.formatMoney(ordersInfo.getGoldReduce()));
                    else
                        tvScoreReducedesc.setText("—￥"+ NumberUtils.formatMoney(ordersInfo.getGoldReduce()));


                    // The list is cleared before addAll so that a repeated load replaces the
                    // entries instead of appending to them.
                    orderDetailList.clear();
                    List<OrderDetaileBean> list = JsonUtils.fromJsonList(object.getString("datasList"),OrderDetaileBean.class);
                    orderDetailList.addAll(list);
                    // The status layout is applied after the list is filled, because case "2"
                    // reads entry 0 to fill the picture grid.
                    updateOrderStatus(orderStatus);
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        },this);
        // Sends the request. The results reach the views only through the callback above.
        ApiClient.getMyOrderDetail(this,params,subscriber);

    }
    //根据订单状态刷新UI
    public void updateOrderStatus(String orderStatus){
        // Strings not listed here, such as the default "0", change nothing, so the views keep the
        // state the layout gives them.
        switch (orderStatus){
            // Status "2" gets the orange background and shows the unable-order section with its
            // picture grid.
            case "2":
                tvState.setText("待付款");
                tvState.setBackground(ContextCompat.getDrawable(this,R.drawable.gradual_orange));
                llUnableOrder.setVisibility(View.VISIBLE);
                llUnableOrder.setVisibility(View.VISIBLE);
                // The grid fills only when the list holds at least one entry and entry 0 has a
                // picture list; the count is that list's size, e.g. 3 pictures show "共3盒".
                if (orderDetailList.size()>0&&orderDetailList.get(0).getPicFailedist()!=null){
                    unableOrderAdapter = new ImageGridAdapter(this,orderDetailList.get(0).getPicFailedist());
                    gvUnableOrder.setAdapter(unableOrderAdapter);
                    tvQuantity.setVisibility(View.VISIBLE);
                    tvQuantity.setText("共"+orderDetailList.get(0).getPicFailedist().size()+"盒");
                }
                break;
            // Status "3" shows the option row with the operate button, labelled for urging
            // delivery. Only this state makes the button visible here.
            case "3":
                tvState.setText("待发货");
                tvState.setBackground(ContextCompat.getDrawable(this,R.drawable.gradual_bule));
                rlOption.setVisibility(View.VISIBLE);
                tvOperate.setVisibility(View.VISIBLE);
                tvOperate.setText("催促发货");
                break;
            // Statuses "4" and "5" produce the same label and background and hide the option row.
            case "4":
                tvState.setText("待收货");
                tvState.setBackground(ContextCompat.getDrawable(this,R.drawable.gradual_bule));
                rlOption.setVisibility(View.GONE);
                break;
            case "5":
                tvState.setText("待收货");
                tvState.setBackground(ContextCompat.getDrawable(this,R.drawable.gradual_bule));
                rlOption.setVisibility(View.GONE);
                break;
            case "6":
                tvState.setText("交易完成");
                tvState.setBackground(ContextCompat.getDrawable(this,R.drawable.gradual_bule));
                rlOption.setVisibility(View.GONE);
                break;
            case "7":
                tvState.setText("退货申请中");
                tvState.setBackground(ContextCompat.getDrawable(this,R.drawable.gradual_bule));
                rlOption.setVisibility(View.GONE);
                break;
            case "11":
                tvState.setText("已取消的订单");
                tvState.setBackground(ContextCompat.getDrawable(this,R.drawable.gradual_gray));
                rlOption.setVisibility(View.GONE);
                break;
        }
    }
    /**
     * Posts the order id as "oid" and shows the server's errorInfo text as a toast, whatever that
     * text says. If errorInfo is absent, the JSONException is caught and no toast appears.
     */
    public void urgeDelivery(){
        RequestParams params  = new RequestParams();
        params.put("oid",orderId);
        HttpObserver subscriber = new HttpObserver(new ResultCallback() {
            @Override
            public void onError(String error) {

            }

            @Override
            public void onSuccess(JSONObject object) {
                try {
                    String errorInfo = object.getString("errorInfo");
                    ToastUtils.showToast(OrderDetaileActivity.this,errorInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        },this);
        ApiClient.saveOrderUrge(this,params,subscriber);
    }
    /**
     * Every ValueBean event delivered to this subscriber switches the screen to status "3". With
     * no threadMode given, EventBus calls this on the posting thread, so the view updates depend
     * on the event being posted from the main thread.
     */
    @Subscribe
    public void onEventMainThread(DataBeanHolder.ValueBean event){
        orderStatus = "3";
        updateOrderStatus(orderStatus);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields after the base class has finished its own
        // teardown.
        ButterKnife.unbind(this);//解除绑定
    }
}

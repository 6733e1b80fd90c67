/*
 * Renders one order as a sticky-header list where each position gets its own header and body row,
 * drawn from the list of order detail beans passed to setOrders. getView and getHeaderView both
 * split positions into a first row, the package rows in between and a closing summary row. Both
 * hand the status-dependent labels, colors and button visibility to bindStatus. Clicks open goods,
 * logistics or return screens, or report expand and collapse requests to the
 * OnSelectionChangeListener as codes 4 and 5. After a confirmation dialog, the receive button
 * sends a RECEIVED event through submitOrderEvent, and logistics data arrives separately through
 * setLogisticsInfo and is shared by every package row.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Bean.OrderDetaileBean;
import com.misatia.sxpt.Module.Goods.GoodDetailedActivity;
import com.misatia.sxpt.Module.Logistics.LogisticsActivity;
import com.misatia.sxpt.Module.OrderForm.SalesReturn.ReturnStateActivity;
import com.misatia.sxpt.Module.OrderForm.SalesReturn.SalesReturnActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.AppPrefs;
import com.misatia.sxpt.Utils.CustomView.MyListView;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.NumberUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * The row index decides the layout: with four beans, position 0 is the first row, positions 1 and
 * 2 are package rows and position 3 is the summary row. With a single bean, position 0 is only the
 * first row, because the summary checks also require more than one bean.
 */
public class OrderListAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private Context context;
    /**
     * Backing list set by setOrders; it stays null until then, so getCount would throw if the list
     * were queried first. Click listeners read this same list object later, so changes to it
     * affect rows already on screen.
     */
    private List<OrderDetaileBean> orders;
    /**
     * Receives requests as (code, position): 4 from the more button on a package body, 5 from the
     * retract button on a header.
     */
    private OnSelectionChangeListener listener;
    /**
     * Sent unchanged to LogisticsActivity by every package row's logistics button. It is read when
     * the button is clicked, not when the row is bound, so a later setLogisticsInfo call also
     * affects rows already shown; it starts as an empty string.
     */
    private String ysOid="";
    /**
     * Starts empty and is sent as a string array extra, together with a position shifted down by
     * one.
     */
    private ArrayList<String >packageList=new ArrayList<>();

    public OrderListAdapter( Context context,OnSelectionChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Replaces the whole list and asks the list view to redraw; this must happen before the
     * adapter is first queried.
     */
    public void setOrders(List<OrderDetaileBean> orders) {
        this.orders = orders;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id changes whenever the list content shifts.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // View-holder reuse: a newly inflated item_order_body view stores its child lookups in an
        // OrderBodyHolder as its tag, and a recycled view takes that holder back. Because views
        // are recycled, each branch below resets the visibility of the sections it relies on.
        OrderBodyHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_order_body, parent, false);
            holder = new OrderBodyHolder(view);
            view.setTag(holder);

        } else {
            holder = (OrderBodyHolder) view.getTag();
        }
        // The first row shows only the body section, with no action bar, more row or summary. It
        // does not call bindStatus, so its buttons stay out of sight only because rlOperate is
        // hidden.
        if (position==0){
            holder.rlOperate.setVisibility(View.GONE);
            holder.llMore.setVisibility(View.GONE);
            holder.llStockout.setVisibility(View.GONE);
            holder.llBody.setVisibility(View.VISIBLE);
        }else{

            // the last item is the order summary footer
            if (position==orders.size()-1&& orders.size()>1){
                // The summary row hides the package body and fills order-level fields from
                // getOrderInfoBean of the last bean.
                holder.llStockout.setVisibility(View.VISIBLE);
                holder.llBody.setVisibility(View.GONE);
                // Falls back to a fixed placeholder number when the stored service telephone is an
                // empty string.
                holder.tvCustomer.setText("如有疑问请联系客服 "+
                        (AppPrefs.getInstance().getServiceTel().equals("") ? "0000-00000000" : AppPrefs.getInstance().getServiceTel()));
                holder.tvTime.setText(orders.get(position).getOrderInfoBean().getAddTime());
                holder.tvNumber.setText(orders.get(position).getOrderInfoBean().getOid());
                holder.tvName.setText(orders.get(position).getOrderInfoBean().getReceivePersion());
                holder.tvPhone.setText(orders.get(position).getOrderInfoBean().getMobile());
                holder.tvAddress.setText(orders.get(position).getOrderInfoBean().getDetailAddress());
                holder.tvTotalDesc.setText("￥"+ NumberUtils.formatMoney(orders.get(position).getOrderInfoBean().getGoodsTotalAmount()));
                holder.tvPayment.setText("￥"+ NumberUtils.formatMoney( orders.get(position).getOrderInfoBean().getAmountPayable()));
                // Each discount line parses its amount as a double and, when it is non-zero,
                // prefixes a dash to mark a deduction. A coupon amount of "5" shows as —￥ followed
                // by the formatted 5, while "0" shows with a plain ￥. The strings must parse as
                // numbers, or Double.parseDouble throws. On this first line the zero test reads
                // getTotalGlobalDiscount, while the text shows getGlobalDiscountAmount.
                if (Double.parseDouble(orders.get(position).getOrderInfoBean().getTotalGlobalDiscount())==0){
                    holder.tvSaleDesc.setText("￥"+NumberUtils.formatMoney( orders.get(position).getOrderInfoBean().getGlobalDiscountAmount()));
                }else{
                    holder.tvSaleDesc.setText("—￥"+NumberUtils.formatMoney( orders.get(position).getOrderInfoBean().getGlobalDiscountAmount()));
                }
                if (Double.parseDouble(orders.get(position).getOrderInfoBean().getCouponDiscountAmount())==0){
                    holder.tvCouponFull.setText("￥"+NumberUtils.formatMoney( orders.get(position).getOrderInfoBean().getCouponDiscountAmount()));
                }else{
                    holder.tvCouponFull.setText("—￥"+NumberUtils.formatMoney( orders.get(position).getOrderInfoBean().getCouponDiscountAmount()));
                }
                if (Double.parseDouble(orders.get(position).getOrderInfoBean().getRedReduceAmount())==0){
                    holder.tvRedpackFull.setText("￥"+NumberUtils.formatMoney( orders.get(position).getOrderInfoBean().getRedReduceAmount()));
                }else{
                    holder.tvRedpackFull.setText("—￥"+NumberUtils.formatMoney( orders.get(position).getOrderInfoBean().getRedReduceAmount()));

                }
                if (Double.parseDouble(orders.get(position).getOrderInfoBean().getGoldReduce())==0){
                    holder.tvScoreReducedesc.setText("￥"+NumberUtils.formatMoney( orders.get(position).getOrderInfoBean().getGoldReduce()));
                }else{
                    holder.tvScoreReducedesc.setText("—￥"+NumberUtils.formatMoney( orders.get(position).getOrderInfoBean().getGoldReduce()));
                }
                if (Double.parseDouble(orders.get(position).getOrderInfoBean().getScoreDiscountAmount())==0){
                    holder.tvScoreIntegral.setText("￥"+NumberUtils.formatMoney( orders.get(position).getOrderInfoBean().getScoreDiscountAmount()));
                }else{
                    holder.tvScoreIntegral.setText("—￥"+ NumberUtils.formatMoney(orders.get(position).getOrderInfoBean().getScoreDiscountAmount()));
                }

                // The summary's goods list gets its own GoodsDetailAdapter, built with false, 100
                // and true rather than the package rows' open flag, 3 and false.
                GoodsDetailAdapter adapter=new GoodsDetailAdapter(context,orders.get(position).getList(),false,100,true);
                holder.lvStockout.setAdapter(adapter);
                holder.lvStockout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                        Intent intent = new Intent(context, GoodDetailedActivity.class);
                        // Index i addresses this bean's own goods list, the same list the adapter
                        // above was built from; click type 403 goes along with the goods id.
                        intent.putExtra("goodid",orders.get(position).getList().get(i).getGoodsId());
                        intent.putExtra("clickType","403");
                        context.startActivity(intent);
                    }
                });
                // An empty list hides both the stock-out title and its content, leaving only the
                // order details and totals.
                if (orders.get(position).getList().size()==0){
                    holder.tvStockout.setVisibility(View.GONE);
                    holder.llStockoutContent.setVisibility(View.GONE);
                }else{
                    holder.tvStockout.setVisibility(View.VISIBLE);
                    holder.llStockoutContent.setVisibility(View.VISIBLE);
                }

            }else{
                // Package rows first restore every section the other branches may have hidden on a
                // recycled view, then decide whether the more row shows.
                holder.llStockout.setVisibility(View.GONE);
                holder.llBody.setVisibility(View.VISIBLE);
                holder.rlOperate.setVisibility(View.VISIBLE);
                holder.llMore.setVisibility(View.VISIBLE);
                // The more row appears only when a package has more than three goods and has not
                // been expanded. Five goods with isOpenMore false show it, the same five after
                // expansion hide it, and three goods never show it.
                if (orders.get(position).getList().size()>3){
                    if (orders.get(position).isOpenMore()){
                        holder.llMore.setVisibility(View.GONE);
                    }else{
                        holder.llMore.setVisibility(View.VISIBLE);
                    }
                }else{
                    holder.llMore.setVisibility(View.GONE);
                }
                // Tapping more only reports code 4 with the position. The adapter itself never
                // changes isOpenMore, so the expanded state depends on what the listener does with
                // the bean.
                holder.tvMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onSelectionChanged(4,position);
                    }
                });
                // The open flag and the value 3 go to GoodsDetailAdapter, matching the
                // more-than-three threshold used for the more row above.
                GoodsDetailAdapter adapter = new GoodsDetailAdapter(context, orders.get(position).getList(),orders.get(position).isOpenMore(),3,false);
                holder.lvGoods.setAdapter(adapter);
                holder.lvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                        Intent intent = new Intent(context, GoodDetailedActivity.class);
                        intent.putExtra("goodid",orders.get(position).getList().get(i).getGoodsId());
                        intent.putExtra("clickType","403");
                        context.startActivity(intent);
                    }
                });

                // bindStatus runs after the generic reset above, so its status-specific subtotal
                // and button visibility override what was set there.
                bindStatus(position, orders.get(position), null, holder);


                holder.tvLogistics.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(context, LogisticsActivity.class);
                        // The position is shifted down by one because position 0 is the first row
                        // rather than a package, so the first package row (position 1) sends 0.
                        intent.putExtra("postion",position-1);
                        intent.putExtra("ysOid",ysOid);
                        intent.putStringArrayListExtra("packageList",packageList);
                        context.startActivity(intent);
                    }
                });


                holder.tvRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isReturn "0" opens the return request screen with the whole bean and the
                        // unshifted position. Any other value opens the return progress screen,
                        // keyed by oid and supplier name. The bean must be Serializable, or the
                        // cast fails at click time.
                        if (orders.get(position).getIsReturn().equals("0")){
                            Intent intent=new Intent(context, SalesReturnActivity.class);
                            intent.putExtra("good",(Serializable) orders.get(position));
                            intent.putExtra("postion",position);

                            context.startActivity(intent);
                        }else{
                            Intent intent=new Intent(context, ReturnStateActivity.class);
                            intent.putExtra("oid",orders.get(position).getOid());
                            intent.putExtra("supplierName",orders.get(position).getSupplierName());

                            context.startActivity(intent);
                        }

                    }
                });

                holder.tvReceive.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Asks for confirmation first. Only the right button is wired; it sends
                        // the RECEIVED event for this bean's order id with an empty cancel reason,
                        // then closes the dialog.
                        final TwoButtonDialog dialog = new TwoButtonDialog(context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.show();
                        dialog.showTitle("提示");
                        dialog.setFirstText("确定收货吗?");
                        dialog.setRightButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                submitOrderEvent(orders.get(position).getOrderId(), "RECEIVED", "");
                                dialog.dismiss();
                            }
                        });


                    }
                });
            }
        }

        return view;
    }


    @Override
    public View getHeaderView(final int position, View view, ViewGroup parent) {
        // Same view-holder reuse as getView, using item_order_head and OrderHeadHolder.
        OrderHeadHolder headHolder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_order_head, parent, false);
            headHolder = new OrderHeadHolder(view);
            view.setTag(headHolder);

        } else {
            headHolder = (OrderHeadHolder) view.getTag();
        }
        // The summary row's header is hidden entirely, so the summary has no sticky title. The
        // same size check as in getView keeps a one-bean list's header visible.
        if (position==orders.size()-1&& orders.size()>1){
            headHolder.tvState.setVisibility(View.GONE);
            headHolder.tvPayWay.setVisibility(View.GONE);
            headHolder.rlHead.setVisibility(View.GONE);

        }else{

            // Only the header holder is passed, so bindStatus fills labels and, for position 0,
            // the pay way, status text and color.
            bindStatus(position,orders.get(position),headHolder,null);

            // The retract control is visible exactly while the package is expanded, the same
            // condition that hides the more row in the body.
            if (orders.get(position).isOpenMore()){
                headHolder.tvRetract.setVisibility(View.VISIBLE);
            }else{
                headHolder.tvRetract.setVisibility(View.GONE);
            }
            // Position 0's header shows the overall state and pay way instead of the package
            // header block; every other header does the reverse.
            if (position==0){
                headHolder.tvState.setVisibility(View.VISIBLE);
                headHolder.tvPayWay.setVisibility(View.VISIBLE);
                headHolder.rlHead.setVisibility(View.GONE);
            }else{
                headHolder.tvState.setVisibility(View.GONE);
                headHolder.tvPayWay.setVisibility(View.GONE);
                headHolder.rlHead.setVisibility(View.VISIBLE);
            }

            headHolder.tvRetract.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // Reports code 5 with the position; collapsing, like expanding, is left to
                        // the listener.
                        listener.onSelectionChanged(5,position);

                }
            });
        }
        return view;
    }

    /**
     * Stores the given references without triggering a redraw, since the values are read only when
     * a logistics button is clicked.
     */
    public void setLogisticsInfo(String ysOid, ArrayList<String > packageList){
        this.ysOid=ysOid;
        this.packageList=packageList;
    }

    // Fills the header and/or body views according to the order status
    public void bindStatus(int position,OrderDetaileBean bean,OrderHeadHolder headHolder,OrderBodyHolder bodyHolder){
        // Either holder may be null, and only the non-null one is filled. Each case sets the
        // number line to either the goods-list title or the package label plus oid, and sets the
        // supplier row's visibility. Only for position 0 does it also set the pay way, status
        // description and background: orange for 2 and unknown statuses, green for 3 to 8, gray
        // for 9, 11 and 17. A null status would throw from the string switch.
        switch (bean.getOrderStatus()) {
            case "2":
                // Unpaid: no package number or supplier row, and the body's whole action bar is
                // hidden.
                if (headHolder!=null){
                    headHolder.tvNumber.setText("商品列表");
                    headHolder.tvStateStr.setText("(待付款)");
                    headHolder.llSupplier.setVisibility(View.GONE);
                    headHolder.tvSupplier.setText(bean.getSupplierName());
                    if (position==0) {
                        headHolder.tvPayWay.setText(bean.getOrderPayType());
                        headHolder.tvState.setText(bean.getOrderStatusDesc());
                        headHolder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_orange));
                    }
                }
                if (bodyHolder!=null){
                    bodyHolder.rlOperate.setVisibility(View.GONE);
                }

                break;
            case "3":
            case "7":   // paid, waiting for shipment, as "3"
                if (headHolder!=null){
                    headHolder.tvStateStr.setText("(待发货)");
                    headHolder.tvNumber.setText("包裹单号："+bean.getOid());
                    headHolder.llSupplier.setVisibility(View.VISIBLE);
                    headHolder.tvSupplier.setText(bean.getSupplierName());
                    if (position==0) {
                        headHolder.tvPayWay.setText(bean.getOrderPayType());
                        headHolder.tvState.setText(bean.getOrderStatusDesc());
                        headHolder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_green));
                    }
                }
                // Paid, awaiting shipment: the subtotal is shown and all three buttons are hidden.
                if (bodyHolder!=null){
                    bodyHolder.rlOperate.setVisibility(View.VISIBLE);
                    bodyHolder.tvMoney.setText("小计："+"￥"+ NumberUtils.formatMoney(bean.getSubTotal()));
                    bodyHolder.tvRefund.setVisibility(View.GONE);
                    bodyHolder.tvLogistics.setVisibility(View.GONE);
                    bodyHolder.tvReceive.setVisibility(View.GONE);
                }
                break;
            case "4":
                if (headHolder!=null) {
                    headHolder.tvStateStr.setText("(发货中)");
                    headHolder.tvNumber.setText("包裹单号："+bean.getOid());
                    headHolder.llSupplier.setVisibility(View.VISIBLE);
                    headHolder.tvSupplier.setText(bean.getSupplierName());
                    if (position==0) {
                        headHolder.tvPayWay.setText(bean.getOrderPayType());
                        headHolder.tvState.setText(bean.getOrderStatusDesc());
                        headHolder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_green));
                    }
                }
                // Shipping: logistics and confirm-receipt are offered; the receive button leads to
                // submitOrderEvent with RECEIVED.
                if (bodyHolder!=null) {
                    bodyHolder.rlOperate.setVisibility(View.VISIBLE);
                    bodyHolder.tvMoney.setText("小计:" + "￥"+NumberUtils.formatMoney( bean.getSubTotal()));
                    bodyHolder.tvRefund.setVisibility(View.GONE);
                    bodyHolder.tvLogistics.setVisibility(View.VISIBLE);
                    bodyHolder.tvReceive.setVisibility(View.VISIBLE);
                }

                break;
            case "5":
                if (headHolder!=null) {
                    headHolder.tvStateStr.setText("(已收货)");
                    headHolder.tvNumber.setText("包裹单号："+bean.getOid());
                    headHolder.llSupplier.setVisibility(View.VISIBLE);
                    headHolder.tvSupplier.setText(bean.getSupplierName());
                    if (position==0) {
                        headHolder.tvPayWay.setText(bean.getOrderPayType());
                        headHolder.tvState.setText(bean.getOrderStatusDesc());
                        headHolder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_green));
                    }
                }
                // Received: only the logistics button remains next to the subtotal.
                if (bodyHolder!=null) {
                    bodyHolder.rlOperate.setVisibility(View.VISIBLE);
                    bodyHolder.tvMoney.setText("小计:" + "￥"+NumberUtils.formatMoney( bean.getSubTotal()));
                    bodyHolder.tvLogistics.setVisibility(View.VISIBLE);
                    bodyHolder.tvReceive.setVisibility(View.GONE);
                    bodyHolder.tvRefund.setVisibility(View.GONE);
                }

                break;
            case "6":
                if (headHolder!=null) {
                    headHolder.tvNumber.setText("包裹单号："+bean.getOid());
                    headHolder.llSupplier.setVisibility(View.VISIBLE);
                    headHolder.tvSupplier.setText(bean.getSupplierName());
                    if (position==0) {
                        headHolder.tvPayWay.setText(bean.getOrderPayType());
                        headHolder.tvState.setText(bean.getOrderStatusDesc());
                        headHolder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_green));
                    }
                }
                // Logistics stays available, and the refund button appears, as progress, only when
                // isReturn is "1"; getIsReturn must not return null here.
                if (bodyHolder!=null) {
                    bodyHolder.rlOperate.setVisibility(View.VISIBLE);
                    bodyHolder.tvMoney.setText("小计:" + "￥"+NumberUtils.formatMoney( bean.getSubTotal()));
                    bodyHolder.tvLogistics.setVisibility(View.VISIBLE);
                    bodyHolder.tvReceive.setVisibility(View.GONE);
                    if (bean.getIsReturn().equals("1")) {
                        bodyHolder.tvRefund.setVisibility(View.VISIBLE);
                        bodyHolder.tvRefund.setText("退货进度");
                    } else {
                        bodyHolder.tvRefund.setVisibility(View.GONE);
                    }
                }

                break;
            case "8":
                if (headHolder!=null) {
                    headHolder.tvStateStr.setText("(取消订单受理中)");
                    headHolder.tvNumber.setText("包裹单号："+bean.getOid());
                    headHolder.llSupplier.setVisibility(View.GONE);
                    headHolder.tvSupplier.setText(bean.getSupplierName());
                    if (position==0) {
                        headHolder.tvPayWay.setText(bean.getOrderPayType());
                        headHolder.tvState.setText(bean.getOrderStatusDesc());
                        headHolder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_green));
                    }
                }
                // The refund button is always shown. Its text is the request wording when isReturn
                // is "0" and the progress wording otherwise, matching the two screens the refund
                // click handler picks between.
                if (bodyHolder!=null) {
                    bodyHolder.rlOperate.setVisibility(View.VISIBLE);
                    bodyHolder.tvMoney.setText("小计:" + "￥"+NumberUtils.formatMoney( bean.getSubTotal()));
                    bodyHolder.tvRefund.setVisibility(View.VISIBLE);
                    if (bean.getIsReturn().equals("0")) {
                        bodyHolder.tvRefund.setText("申请退货");
                    } else {
                        bodyHolder.tvRefund.setText("退货进度");
                    }
                    bodyHolder.tvLogistics.setVisibility(View.VISIBLE);
                    bodyHolder.tvReceive.setVisibility(View.GONE);
                }
                break;
            case "11":
                if (headHolder!=null) {
                    headHolder.tvStateStr.setText("(已取消)");
                    headHolder.tvNumber.setText("商品列表");
                    headHolder.llSupplier.setVisibility(View.GONE);
                    headHolder.tvSupplier.setText(bean.getSupplierName());
                    if (position==0) {
                        headHolder.tvPayWay.setText(bean.getOrderPayType());
                        headHolder.tvState.setText(bean.getOrderStatusDesc());
                        headHolder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_gray));
                    }
                }
                // Cancelled: no action bar.
                if (bodyHolder!=null) {
                    bodyHolder.rlOperate.setVisibility(View.GONE);
                }

                break;
            case "17":
                if (headHolder!=null) {
                    headHolder.tvNumber.setText("包裹单号："+bean.getOid());
                    headHolder.llSupplier.setVisibility(View.GONE);
                    headHolder.tvSupplier.setText(bean.getSupplierName());
                    if (position==0) {
                        headHolder.tvPayWay.setText(bean.getOrderPayType());
                        headHolder.tvState.setText(bean.getOrderStatusDesc());
                        headHolder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_gray));
                    }
                }
                // The subtotal is shown with no buttons at all.
                if (bodyHolder!=null) {
                    bodyHolder.rlOperate.setVisibility(View.VISIBLE);
                    bodyHolder.tvMoney.setText("小计:" + "￥"+ NumberUtils.formatMoney(bean.getSubTotal()));
                    bodyHolder.tvRefund.setVisibility(View.GONE);
                    bodyHolder.tvLogistics.setVisibility(View.GONE);
                    bodyHolder.tvReceive.setVisibility(View.GONE);
                }

                break;
            case "9":
                if (headHolder!=null) {
                    headHolder.tvStateStr.setText("(已退货)");
                    headHolder.tvNumber.setText("包裹单号："+bean.getOid());
                    headHolder.llSupplier.setVisibility(View.GONE);
                    headHolder.tvSupplier.setText(bean.getSupplierName());
                    if (position==0) {
                        headHolder.tvPayWay.setText(bean.getOrderPayType());
                        headHolder.tvState.setText(bean.getOrderStatusDesc());
                        headHolder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_gray));
                    }
                }
                // Returned: no action bar.
                if (bodyHolder!=null) {
                    bodyHolder.rlOperate.setVisibility(View.GONE);
                }

                break;
            default:
                if (headHolder!=null) {
                    headHolder.tvNumber.setText("商品列表");
                    headHolder.llSupplier.setVisibility(View.GONE);
                    headHolder.tvSupplier.setText(bean.getSupplierName());
                    if (position==0) {
                        headHolder.tvPayWay.setText(bean.getOrderPayType());
                        headHolder.tvState.setText(bean.getOrderStatusDesc());
                        headHolder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_orange));
                    }
                }
                // Any unlisted status shows no action bar and uses the generic goods-list title.
                if (bodyHolder!=null) {
                    bodyHolder.rlOperate.setVisibility(View.GONE);
                }
                break;
        }





    }
    /**
     * Caches header child views so recycled headers skip findViewById; bindStatus and
     * getHeaderView read the fields directly.
     */
    class OrderHeadHolder {
        private TextView tvStateStr;
        private TextView tvState;
        private TextView tvPayWay;
        private TextView tvNumber;
        private TextView tvSupplier;
        private RelativeLayout rlHead;
        private TextView tvRetract;
        private LinearLayout llSupplier;
        public OrderHeadHolder(View view) {
            tvStateStr = (TextView) view.findViewById(R.id.tv_state_str);
            tvState = (TextView) view.findViewById(R.id.tv_state);
            tvPayWay = (TextView) view.findViewById(R.id.tv_pay_way);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            tvSupplier = (TextView) view.findViewById(R.id.tv_supplier);
            rlHead = (RelativeLayout) view.findViewById(R.id.rl_head);
            tvRetract = (TextView) view.findViewById(R.id.tv_retract);
            llSupplier = (LinearLayout) view.findViewById(R.id.ll_supplier);
        }
    }

    /**
     * Holds both the package-body views and the summary views of item_order_body. One layout
     * serves both row kinds, and getView switches between them by toggling llBody and llStockout.
     */
    class OrderBodyHolder {
        private MyListView lvGoods;
        private LinearLayout llMore;
        private LinearLayout llBody;
        private RelativeLayout rlOperate;
        private TextView tvMoney;
        private TextView tvMore;
        private TextView tvRefund;
        private LinearLayout llGift;
        private TextView tvLogistics;
        private TextView tvReceive;
        private LinearLayout llStockout;
        private MyListView lvStockout;
        private MyListView lvGift;
        private TextView tvStockout;
        private LinearLayout llStockoutContent;
        private TextView tvNumber;
        private TextView tvTime;
        private TextView tvName;
        private TextView tvPhone;
        private TextView tvAddress;
        private TextView tvTotalDesc;
        private TextView tvSaleDesc;
        private TextView tvCouponFull;
        private TextView tvRedpackFull;
        private TextView tvScoreReducedesc;
        private TextView tvScoreIntegral;
        private TextView tvPayment;
        private TextView tvCustomer;


        public OrderBodyHolder(View view) {
             lvGoods= (MyListView) view.findViewById(R.id.lv_goods);
             llMore= (LinearLayout) view.findViewById(R.id.ll_more);
             llBody= (LinearLayout) view.findViewById(R.id.ll_body);
             rlOperate= (RelativeLayout) view.findViewById(R.id.rl_operate);
             tvMoney= (TextView) view.findViewById(R.id.tv_money);
             tvMore= (TextView) view.findViewById(R.id.tv_more);
             tvRefund= (TextView) view.findViewById(R.id.tv_refund);
              llGift= (LinearLayout) view.findViewById(R.id.ll_gift);
             tvLogistics= (TextView) view.findViewById(R.id.tv_logistics);
             tvReceive= (TextView) view.findViewById(R.id.tv_receive);
             llStockout= (LinearLayout) view.findViewById(R.id.ll_stockout);
             lvStockout= (MyListView) view.findViewById(R.id.lv_stockout);
             lvGift= (MyListView) view.findViewById(R.id.lv_gift);
             tvStockout= (TextView) view.findViewById(R.id.tv_stockout);
             llStockoutContent= (LinearLayout) view.findViewById(R.id.ll_stockout_content);
             tvNumber= (TextView) view.findViewById(R.id.tv_number);
             tvTime= (TextView) view.findViewById(R.id.tv_time);
             tvName= (TextView) view.findViewById(R.id.tv_name);
             tvPhone= (TextView) view.findViewById(R.id.tv_phone);
             tvAddress= (TextView) view.findViewById(R.id.tv_address);
             tvTotalDesc= (TextView) view.findViewById(R.id.tv_total_desc);
             tvSaleDesc= (TextView) view.findViewById(R.id.tv_sale_desc);
             tvCouponFull= (TextView) view.findViewById(R.id.tv_coupon_full);
             tvRedpackFull= (TextView) view.findViewById(R.id.tv_redpack_full);
             tvScoreReducedesc= (TextView) view.findViewById(R.id.tv_score_reducedesc);
             tvScoreIntegral= (TextView) view.findViewById(R.id.tv_score_integral);
             tvPayment= (TextView) view.findViewById(R.id.tv_payment);
             tvCustomer= (TextView) view.findViewById(R.id.tv_customer);
        }
    }

    /**
     * Returning the position gives every row its own header, so no two rows share a sticky title.
     */
    @Override
    public long getHeaderId(int position) {
        return position;
    }

    /**
     * Sends orderId, event and cancelReason through ApiClient.changeOrderStatus; the error
     * callback is empty.
     */
    public void submitOrderEvent(String orderId, final String event, String cancelReason) {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        params.put("event", event);
        params.put("cancelReason", cancelReason);
        ApiClient.changeOrderStatus(context, params, new HttpObserver(new ResultCallback() {
            @Override
            public void onSuccess(JSONObject resultObj) {
                // Only a successful RECEIVED event posts a ValueBean with value "5" on the default
                // EventBus, the same code bindStatus shows as received. The adapter does not
                // update its own beans, so any refresh depends on subscribers to that event.
                if (event.equals("RECEIVED")) {
                    DataBeanHolder.ValueBean obj=new DataBeanHolder.ValueBean();
                    obj.value="5";
                    EventBus.getDefault().post(obj);
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        }, context));
    }


}

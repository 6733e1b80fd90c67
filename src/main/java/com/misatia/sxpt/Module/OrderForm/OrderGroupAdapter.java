/*
 * Shows one row per order group in a ListView, with the supplier, subtotal, goods count and a
 * nested goods list, and lets the user confirm receipt. getView fills a recycled row through a
 * view holder kept in the row's tag. Tapping a goods row or the more area opens GoodsListActivity
 * with the whole order. Confirming receipt calls updateOrderStatus, which sends the status change.
 * On success it edits the in-memory order, redraws the list and posts an event on the default
 * EventBus.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.sxpt.Bean.OrderDetaileBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Base.RequestParams;
import com.misatia.sxpt.Utils.DataBeanHolder;
import com.misatia.sxpt.Utils.CustomView.MyListView;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.misatia.sxpt.Utils.api.ApiClient;
import com.misatia.sxpt.Utils.http.HttpObserver;
import com.misatia.sxpt.Utils.http.ResultCallback;
import com.misatia.sxpt.Utils.toast.NumberUtils;
import com.misatia.sxpt.Utils.toast.ToastUtils;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OrderGroupAdapter extends BaseAdapter {
    private Context context;
    /**
     * Backing list shared with the caller; row positions index straight into it, and status
     * updates write into its beans.
     */
    private List<OrderDetaileBean> orders;
    private LayoutInflater inflater;
    LinearLayout.LayoutParams itemParams;

    public OrderGroupAdapter(Context context, List<OrderDetaileBean> orders) {
        this.context = context;
        this.orders = orders;
        inflater = LayoutInflater.from(context);
        itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        itemParams.gravity = Gravity.CENTER;//居中显示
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
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderGroupViewHolder holder;
        // A null convertView means no row is being recycled. The row is inflated with attachToRoot
        // false so the ListView adds it itself, and its child views are cached in a holder stored
        // as the tag. A recycled row reuses that holder, so every field below must be reset on
        // each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_good, parent, false);
            holder = new OrderGroupViewHolder();
            holder.numHintView = (TextView) convertView.findViewById(R.id.tv_num_hint);
            holder.supplierNameView = (TextView) convertView.findViewById(R.id.tv_supplier_name);
            holder.operateView = (TextView) convertView.findViewById(R.id.tv_operate);
            holder.moneyView = (TextView) convertView.findViewById(R.id.tv_money);
            holder.moreView = (TextView) convertView.findViewById(R.id.tv_more);
            holder.moreLayout = (LinearLayout) convertView.findViewById(R.id.ll_more);
            holder.goodsListView = (MyListView) convertView.findViewById(R.id.lv_goods);
            convertView.setTag(holder);
        } else {
            holder = (OrderGroupViewHolder) convertView.getTag();
        }

        holder.supplierNameView.setText(orders.get(position).getSupplierName());
        holder.moneyView.setText("小计：￥" + NumberUtils.formatMoney(orders.get(position).getSubTotal()));
        holder.numHintView.setText("共" + orders.get(position).getList().size() + "种商品");
        holder.moreView.setText("查看更多(共" + orders.get(position).getList().size() + "种商品)");
        // The more link appears only for three or more goods: a list of 2 hides it and a list of 3
        // shows it.
        if (orders.get(position).getList().size() > 2) {
            holder.moreLayout.setVisibility(View.VISIBLE);
        } else {
            holder.moreLayout.setVisibility(View.GONE);
        }

        // A new nested adapter is built on every bind, so a recycled inner list always shows this
        // order's goods and its isOpenMore flag.
        GoodsDetailAdapter goodsDetailAdapter = new GoodsDetailAdapter(context, orders.get(position).getList(), orders.get(position).isOpenMore(), 2, false);
        holder.goodsListView.setAdapter(goodsDetailAdapter);
        // Listeners are replaced on every bind and capture this call's position, so a recycled row
        // never acts on the order it showed before.
        holder.goodsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(context, GoodsListActivity.class);
                Bundle bundle = new Bundle();
                // The whole order bean is passed, not the tapped goods item. The cast throws
                // ClassCastException if the bean is not Serializable.
                bundle.putSerializable("good", (Serializable) orders.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("good", (Serializable) orders.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });


        //确认收货
        holder.operateView.setVisibility("5".equals(orders.get(position).getOrderStatus()) ? View.GONE : View.VISIBLE);
        // The button is hidden once the order status is "5", the value updateOrderStatus writes
        // after a successful RECEIVED event, so a confirmed order loses the button on the next
        // redraw.
        holder.operateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TwoButtonDialog dialog = new TwoButtonDialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.show();
                dialog.showTitle("提示");
                dialog.setFirstText("确定收货吗?");
                dialog.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends RECEIVED with an empty cancel reason. The dialog closes at once,
                        // before the request answers.
                        updateOrderStatus(position, "RECEIVED", "");
                        dialog.dismiss();
                    }
                });
            }
        });
        return convertView;

    }

    /**
     * Posts orderId, event and cancelReason through ApiClient.changeOrderStatus. The position is
     * resolved to an order when the request is built and again in the success callback, so the
     * list must keep its order until the reply arrives.
     */
    public void updateOrderStatus(final int position, final String event, final String cancelReason) {
        RequestParams params = new RequestParams();
        params.put("orderId", orders.get(position).getOrderId());
        params.put("event", event);
        params.put("cancelReason", cancelReason);
        ApiClient.changeOrderStatus(context, params,
                new HttpObserver(new ResultCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        ToastUtils.showToast(context, "修改完成");
                        // Any event other than RECEIVED is recorded as a return request: status
                        // "7" with the matching description.
                        if (event.equals("RECEIVED")) {
                            orders.get(position).setOrderStatus("5");
                        } else {
                            orders.get(position).setOrderStatus("7");
                            orders.get(position).setOrderStatusDesc("退货申请中");
                        }
                        // Redrawing applies the new status to the rows, and a new ValueBean is
                        // posted to any subscribers of that type on the default bus.
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new DataBeanHolder.ValueBean());
                    }

                    // A failure leaves the order and the list untouched.
                    @Override
                    public void onError(String msg) {

                    }
                }, context));
    }


    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    class OrderGroupViewHolder {
        protected TextView numHintView;
        protected TextView supplierNameView;
        protected TextView operateView;
        protected TextView moneyView;
        protected TextView moreView;
        protected LinearLayout moreLayout;
        protected MyListView goodsListView;
    }

}

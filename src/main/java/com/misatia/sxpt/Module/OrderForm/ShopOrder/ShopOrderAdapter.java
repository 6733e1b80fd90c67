/*
 * Drives a sticky-header list of an order's goods, where each position holds one group of
 * ShopFhBean shipments and has its own header. setData stores the groups and the shared
 * OrdersInfoBean and then refreshes; it must run before the list asks for rows, because shopGroups
 * starts null. Roles are tied to fixed positions: 0 gets a header coloured by order status, 1 gets
 * a fixed grey label, and 2 hides its header and shows the order details and an offer list in its
 * body. Each body nests a SupplierAdapter over its group, and that adapter reports "more" and
 * "collapse" taps back here; the callback flips the bean's openMore flag and rebuilds all rows.
 */
package com.misatia.sxpt.Module.OrderForm.ShopOrder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misatia.sxpt.Bean.OrdersInfoBean;
import com.misatia.sxpt.Bean.ShopFhBean;
import com.misatia.sxpt.Module.OrderForm.OnSelectionChangeListener;
import com.misatia.sxpt.Module.Payment.OfferAdapter;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyListView;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class ShopOrderAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private Context context;
    /**
     * Holds one inner list per list position; the inner lists go to SupplierAdapter, and the
     * callback in getView changes their beans' openMore flags in place.
     */
    private ArrayList<ArrayList<ShopFhBean>> shopGroups;
    /**
     * Shared order record, read by the status header at position 0 and by the details block at
     * position 2.
     */
    private OrdersInfoBean orderInfo;

    public ShopOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps references to the caller's lists and does not copy them; notifyDataSetChanged makes
     * the list rebind both bodies and headers.
     */
    public void setData(ArrayList<ArrayList<ShopFhBean>> groups, OrdersInfoBean orderInfo) {
        this.shopGroups = groups;
        this.orderInfo = orderInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Counts groups, not shipments; this throws if it runs before setData, because shopGroups
        // is still null.
        return shopGroups.size();
    }

    @Override
    public Object getItem(int i) {
        return shopGroups.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        BodyHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_body_new, viewGroup, false);
            holder = new BodyHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BodyHolder) convertView.getTag();
        }
        // Only position 2 shows the details block; its supplier list is hidden there, though an
        // adapter is still attached to it below.
        if (i == 2) {
            holder.llStockout.setVisibility(View.VISIBLE);
            holder.tvTime.setText(orderInfo.getAddTime());
            holder.tvNumber.setText(orderInfo.getOid());
            holder.tvName.setText(orderInfo.getReceivePersion());
            holder.tvAddress.setText(orderInfo.getDetailAddress());
            // A new layout manager and OfferAdapter are built on every bind, so the offers shown
            // follow the current orderInfo.getYhList().
            holder.rvOffer.setLayoutManager(new LinearLayoutManager(context));
            OfferAdapter offerAdapter = new OfferAdapter(context, orderInfo.getYhList());
            holder.rvOffer.setAdapter(offerAdapter);
            holder.lvSupplier.setVisibility(View.GONE);
        } else {
            // A recycled row may have shown the details block, so every other position hides it
            // and shows the supplier list again.
            holder.llStockout.setVisibility(View.GONE);
            holder.lvSupplier.setVisibility(View.VISIBLE);
        }
        // A new SupplierAdapter is built on each bind over the same inner list, so it reads the
        // openMore flags set in the callback. The listener captures i, the group position, while
        // position is the shipment index inside that group. For example, a "more" tap on shipment
        // 1 of group 0 arrives as (4, 1) and sets shopGroups.get(0).get(1) open.
        SupplierAdapter adapter = new SupplierAdapter(context, shopGroups.get(i), new OnSelectionChangeListener() {
            @Override
            public void onSelectionChanged(int action, int position) {
                switch (action) {
                    //更多
                    case 4:
                        shopGroups.get(i).get(position).setOpenMore(true);
                        // Refreshing rebinds every group, which rebuilds the nested adapters with
                        // the changed flag; the switch ignores any action other than 4 and 5.
                        notifyDataSetChanged();
                        break;
                    //收起
                    case 5:
                        shopGroups.get(i).get(position).setOpenMore(false);
                        notifyDataSetChanged();
                        break;
                }
            }
        });
        holder.lvSupplier.setAdapter(adapter);
        return convertView;
    }

    @Override
    public View getHeaderView(final int i, View convertView, ViewGroup viewGroup) {
        // The header row shows only when its group has at least one shipment; an empty group hides
        // rl_head at any position.
        HeaderHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_head_new, viewGroup, false);
            holder = new HeaderHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HeaderHolder) convertView.getTag();
        }
        //有商品
        if (shopGroups.get(i).size() > 0) {
            holder.rlHead.setVisibility(View.VISIBLE);
            // Position 0 takes the order's status and pay type, and position 1 gets a fixed grey
            // label with the pay way cleared. Position 2 sets the same kind of label, but its row
            // is hidden. Positions above 2 match no case, so the row stays visible with whatever
            // text the view already held.
            switch (i){
                case 0:
                    bindStatus(orderInfo, holder);
                    break;
                case 1:
                    holder.tvPayWay.setText("");
                    holder.tvState.setText("缺货商品");
                    holder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_gray));
                    break;
                case 2:
                    holder.rlHead.setVisibility(View.GONE);
                    holder.tvPayWay.setText("");
                    holder.tvState.setText("退货商品");
                    holder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_gray));
                    break;
            }
        } else {
            holder.rlHead.setVisibility(View.GONE);
        }
        return convertView;
    }

    // Header text and background colour by order status
    public void bindStatus(OrdersInfoBean item, HeaderHolder holder) {
        // Keys are status code strings. "2" and any unlisted code give orange, "3" to "6" give
        // blue, and "7", "8", "9", "11" and "17" give grey. Every branch sets the same two texts
        // from the bean, so only the background differs. A null holder leaves all views untouched.
        switch (item.getOrderStatus()) {
            case "2":
                if (holder != null) {
                    holder.tvPayWay.setText(item.getOrderPayTypeStr());
                    holder.tvState.setText(item.getOrderStatusStr());
                    holder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_orange));
                }
                break;
            case "3":
                if (holder != null) {
                    holder.tvPayWay.setText(item.getOrderPayTypeStr());
                    holder.tvState.setText(item.getOrderStatusStr());
                    holder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_bule));
                }
                break;
            case "4":
                if (holder != null) {
                    holder.tvPayWay.setText(item.getOrderPayTypeStr());
                    holder.tvState.setText(item.getOrderStatusStr());
                    holder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_bule));
                }
                break;
            case "5":
                if (holder != null) {
                    holder.tvPayWay.setText(item.getOrderPayTypeStr());
                    holder.tvState.setText(item.getOrderStatusStr());
                    holder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_bule));
                }
                break;
            case "6":
                if (holder != null) {
                    holder.tvPayWay.setText(item.getOrderPayTypeStr());
                    holder.tvState.setText(item.getOrderStatusStr());
                    holder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_bule));
                }
                break;
            case "7":
                if (holder != null) {
                    holder.tvPayWay.setText(item.getOrderPayTypeStr());
                    holder.tvState.setText(item.getOrderStatusStr());
                    holder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_gray));
                }
                break;
            case "8":
                if (holder != null) {
                    holder.tvPayWay.setText(item.getOrderPayTypeStr());
                    holder.tvState.setText(item.getOrderStatusStr());
                    holder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_gray));
                }
                break;
            case "9":
                if (holder != null) {
                    holder.tvPayWay.setText(item.getOrderPayTypeStr());
                    holder.tvState.setText(item.getOrderStatusStr());
                    holder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_gray));
                }
                break;
            case "11":
                if (holder != null) {
                    holder.tvPayWay.setText(item.getOrderPayTypeStr());
                    holder.tvState.setText(item.getOrderStatusStr());
                    holder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_gray));
                }
                break;
            case "17":
                if (holder != null) {
                    holder.tvPayWay.setText(item.getOrderPayTypeStr());
                    holder.tvState.setText(item.getOrderStatusStr());
                    holder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_gray));
                }
                break;
            default:
                if (holder != null) {
                    holder.tvPayWay.setText(item.getOrderPayTypeStr());
                    holder.tvState.setText(item.getOrderStatusStr());
                    holder.tvState.setBackground(ContextCompat.getDrawable(context, R.drawable.gradual_orange));
                }
                break;
        }
    }

    @Override
    public long getHeaderId(int i) {
        // Using the position as the header id gives each group its own header, so the sticky
        // header changes at each group boundary.
        return i;
    }

    /**
     * Views of the header layout, looked up once for each inflated header and kept in the view's
     * tag.
     */
    class HeaderHolder {
        private TextView tvState;
        private TextView tvPayWay;
        private RelativeLayout rlHead;

        public HeaderHolder(View view) {
            tvState = view.findViewById(R.id.tv_state);
            tvPayWay = view.findViewById(R.id.tv_pay_way);
            rlHead = view.findViewById(R.id.rl_head);
        }
    }

    /**
     * Views of the body layout; the detail text views and rvOffer are filled only at position 2.
     */
    class BodyHolder {
        private MyListView lvSupplier;
        private LinearLayout llStockout;
        private TextView tvNumber;
        private TextView tvTime;
        private TextView tvName;
        private TextView tvAddress;
        private RecyclerView rvOffer;

        public BodyHolder(View view) {
            llStockout = view.findViewById(R.id.ll_stockout);
            lvSupplier = view.findViewById(R.id.lv_supplier);
            tvNumber = view.findViewById(R.id.tv_number);
            tvTime = view.findViewById(R.id.tv_time);
            tvName = view.findViewById(R.id.tv_name);
            tvAddress = view.findViewById(R.id.tv_address);
            rvOffer = view.findViewById(R.id.rv_offer);
        }
    }
}

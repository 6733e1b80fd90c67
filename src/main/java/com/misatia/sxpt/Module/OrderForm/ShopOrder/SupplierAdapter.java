/*
 * Lists the supplier shipments of one group: each row shows the supplier name, package number,
 * subtotal, a nested goods list and an optional gift list. ShopOrderAdapter builds this adapter on
 * each bind and passes it a listener. Taps on "more" and "collapse" change no state here; they
 * report action 4 or 5 with the row position, and the parent flips the bean's openMore flag and
 * rebinds. getView reads that flag to build the goods adapter and to choose which toggle to show.
 */
package com.misatia.sxpt.Module.OrderForm.ShopOrder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misatia.sxpt.Bean.ShopFhBean;
import com.misatia.sxpt.Module.Goods.GoodDetailedActivity;
import com.misatia.sxpt.Module.OrderForm.GoodsDetailAdapter;
import com.misatia.sxpt.Module.OrderForm.OnSelectionChangeListener;
import com.misatia.sxpt.Module.OrderForm.PayGoodsAdapter;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyListView;

import java.util.ArrayList;

public class SupplierAdapter extends BaseAdapter {

    /**
     * Held by reference; the same list sits inside ShopOrderAdapter's groups, which is how flag
     * changes made there reach this adapter.
     */
    private ArrayList<ShopFhBean> shopFhList;
    private Context context;
    private OnSelectionChangeListener listener;

    public SupplierAdapter(Context context, ArrayList<ShopFhBean> shopFhList, OnSelectionChangeListener listener) {
        this.context = context;
        this.shopFhList = shopFhList;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return shopFhList.size();
    }

    @Override
    public Object getItem(int i) {
        return shopFhList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        SupplierHolder holder;
        if (view == null) {
            holder = new SupplierHolder();
            // Inflated with a null parent, so the inflater applies no layout params from the
            // parent to the row's root.
            view = LayoutInflater.from(context).inflate(R.layout.item_shop_supplier, null, false);
            holder.tvNumber =  view.findViewById(R.id.tv_number);
            holder.tvStateStr =  view.findViewById(R.id.tv_state_str);
            holder.llSupplier =  view.findViewById(R.id.ll_supplier);
            holder.tvSupplier =  view.findViewById(R.id.tv_supplier);
            holder.tvRetract =  view.findViewById(R.id.tv_retract);
            holder.lvGoods =  view.findViewById(R.id.lv_goods);
            holder.llMore =  view.findViewById(R.id.ll_more);
            holder.tvMore =  view.findViewById(R.id.tv_more);
            holder.tvMoney =  view.findViewById(R.id.tv_money);
            holder.llGift =  view.findViewById(R.id.ll_gift);
            holder.rlOperate =  view.findViewById(R.id.rl_operate);
            holder.lvGift = view.findViewById(R.id.lv_gift);
            view.setTag(holder);
        }else{
            holder = (SupplierHolder) view.getTag();
        }
        //商品列表
        if(shopFhList.get(i).getFhGoodsList().size()>0){
            // openMore is passed to the goods adapter on each bind, so a toggle takes effect once
            // the parent rebuilds this adapter.
            GoodsDetailAdapter detailAdapter = new GoodsDetailAdapter(context, shopFhList.get(i).getFhGoodsList(), shopFhList.get(i).isOpenMore(),3,false);
            holder.lvGoods.setAdapter(detailAdapter);
            // The listener is set again on every bind so that it uses this row's index i; j is the
            // goods index within the row.
            holder.lvGoods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int j, long l) {
                    Intent intent = new Intent(context, GoodDetailedActivity.class);
                    intent.putExtra("goodid", shopFhList.get(i).getFhGoodsList().get(j).getGoodsId());
                    intent.putExtra("clickType", "403");
                    context.startActivity(intent);
                }
            });
        }else{
            // Clearing the adapter and the click listener keeps a recycled row from holding a
            // previous row's goods.
            holder.lvGoods.setAdapter(null);
            holder.lvGoods.setOnItemClickListener(null);
        }
        //赠送商品列表
        if(shopFhList.get(i).getLargessGoodsList().size()>0){
            holder.llGift.setVisibility(View.VISIBLE);
            PayGoodsAdapter payGoodsAdapter  = new PayGoodsAdapter(context,shopFhList.get(i).getLargessGoodsList());
            holder.lvGift.setAdapter(payGoodsAdapter);
        }else{
            // Only the section is hidden; lvGift keeps any adapter left from an earlier bind.
            holder.llGift.setVisibility(View.GONE);
        }
        holder.tvMoney.setText("小计："+"￥"+shopFhList.get(i).getGoodsTotalAmount());
        holder.llSupplier.setVisibility(View.VISIBLE);
        holder.tvSupplier.setText(shopFhList.get(i).getSupplierUserInfo().getLongName());
        // The package number shows only when the supplier's oid is non-empty; its text is set
        // either way.
        if(shopFhList.get(i).getSupplierUserInfo().getOid().equals("")){
            holder.tvNumber.setVisibility(View.GONE);
        }else{
            holder.tvNumber.setVisibility(View.VISIBLE);
        }
        holder.tvNumber.setText("包裹单号："+shopFhList.get(i).getSupplierUserInfo().getOid());
        // Set visible first because a recycled row may have hidden it for an empty goods list.
        holder.rlOperate.setVisibility(View.VISIBLE);
        //商品列表超过3个，显示收起
        if(shopFhList.get(i).getFhGoodsList().size()>3){
            // Exactly one toggle shows: collapse when open, more when closed. For example, with
            // five goods and openMore false, ll_more is visible, and tapping more sends (4, i).
            if(shopFhList.get(i).isOpenMore()){
                holder.llMore.setVisibility(View.GONE);
                holder.tvRetract.setVisibility(View.VISIBLE);
            }else{
                holder.llMore.setVisibility(View.VISIBLE);
                holder.tvRetract.setVisibility(View.GONE);
            }
        }else{
            // Three or fewer goods need no toggle; with zero goods the whole operate row is hidden
            // too.
            holder.llMore.setVisibility(View.GONE);
            holder.tvRetract.setVisibility(View.GONE);
            if(shopFhList.get(i).getFhGoodsList().size()==0){
                holder.rlOperate.setVisibility(View.GONE);
            }
        }
        //更多
        holder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reports the row position; the listener passed in must be non-null, and it
                // does the state change and the redraw.
                listener.onSelectionChanged(4,i);
            }
        });
        //收起
        holder.tvRetract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelectionChanged(5,i);
            }
        });
        return view;
    }
    /**
     * Cached views for one row, stored as the row view's tag.
     */
    private class SupplierHolder {
        protected LinearLayout llSupplier;
        protected TextView tvNumber;
        protected TextView tvStateStr;
        protected TextView tvSupplier;
        protected TextView tvRetract;
        protected MyListView lvGoods;
        protected LinearLayout llMore;
        protected TextView tvMore;
        protected TextView tvMoney;
        protected LinearLayout llGift;
        protected MyListView lvGift;
        protected RelativeLayout rlOperate;
    }
}

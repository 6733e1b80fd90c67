/*
 * Lists cart goods for payment in a ListView, one row per CartGiftBean, showing name, quantity,
 * specification, manufacturer, subtotal and a thumbnail. getView inflates a row only when none is
 * recycled and keeps its child views in a holder stored as the tag. It then refills every field
 * from the bean at that position.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.sxpt.Bean.CartGiftBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.image.GlideUtils;

import java.util.ArrayList;

public class PayGoodsAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<CartGiftBean> goodsList;

    public PayGoodsAdapter(Context context, ArrayList<CartGiftBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    @Override
    public int getCount() {
        return goodsList.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GoodsViewHolder holder;
        if (convertView == null) {
            holder = new GoodsViewHolder();
            // The row is inflated with a null parent, so the layout root's own layout parameters
            // are not applied and the ListView supplies its own.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pay_goods,null, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.placeView = (TextView) convertView.findViewById(R.id.tv_place);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            holder.numView = (TextView) convertView.findViewById(R.id.tv_num);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_pic);
            holder.specificationView = (TextView) convertView.findViewById(R.id.tv_specification);
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }

        holder.nameView.setText(goodsList.get(position).getGoodsName());
        // The quantity shows as "x" followed by the count, so a count of 3 reads x3.
        holder.numView.setText("x" + goodsList.get(position).getCount());
        holder.specificationView.setText(goodsList.get(position).getSpecification());
        holder.placeView.setText(goodsList.get(position).getManufacturerName());
        // The subtotal is shown exactly as the bean returns it, with no money formatting.
        holder.priceView.setText("小计：￥" + goodsList.get(position).getSubTotal());
        // Passes icon_fail and a 200 by 200 size. It runs on every bind, so a recycled row gets an
        // image request for this item.
        GlideUtils.loadImageSizedResource(context, goodsList.get(position).getImgUrl(), holder.imageView, R.mipmap.icon_fail,200, 200);
        return convertView;
    }

    /**
     * Holds the six child views found at inflation so binding needs no further lookups.
     */
    private class GoodsViewHolder {
        protected TextView numView;
        protected TextView nameView;
        protected TextView priceView;
        protected TextView specificationView;
        protected TextView placeView;
        protected ImageView imageView;
    }
}

/*
 * Binds commodity rows for a RecyclerView list built on CommonAdapter: each call to convert fills
 * one item_all_kind_good row from a CommodityBean, picking the cart icon and the new-goods label
 * and deciding whether prices are shown. Price details stay hidden unless the application reports
 * a logged-in, authorized user. Taps on the cart icon go to the OnAddCartListener given to the
 * constructor; convert calls it without a null check, so it must not be null.
 */
package com.misatia.sxpt.Module.StoreMain.Allkinds;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Bean.CommodityBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.image.GlideUtils;

import java.util.ArrayList;

public class GoodsAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<CommodityBean> {
    private Context context;
    private OnAddCartListener listener;

    public GoodsAdapter(Context context, ArrayList<CommodityBean> datas, OnAddCartListener onAddCartListener) {
        super(context, R.layout.item_all_kind_good, datas);
        this.context = context;
        this.listener = onAddCartListener;
    }


    @Override
    protected void convert(final com.zhy.adapter.recyclerview.base.ViewHolder holder, CommodityBean commodityBean, final int position) {
        holder.setText(R.id.tv_name, commodityBean.getName());
        // c is empty when the per-piece count is empty and otherwise is that count as text. It is
        // appended straight after the specification, so a spec "500g" with count "x6" shows
        // "500gx6".
        String c = commodityBean.getEachPieceCount().equals("") ? "" : (commodityBean.getEachPieceCount() + "");
        holder.setText(R.id.tv_specification, commodityBean.getSpecifications() + c);
        holder.setText(R.id.tv_time, commodityBean.getYxq() + "");
        if (commodityBean.getMemberPrice().equals("")) {
            holder.setText(R.id.tv_supply_price, "");
        } else {
            holder.setText(R.id.tv_supply_price, commodityBean.getMemberPrice());
        }
        if (commodityBean.getSellPrice().equals("")) {
            holder.setText(R.id.tv_retail_price, "");
        } else {
            holder.setText(R.id.tv_retail_price, commodityBean.getSellPrice());
        }

        if (commodityBean.getGain().equals("")) {
            holder.setText(R.id.tv_gain_price, "");
        } else {
            holder.setText(R.id.tv_gain_price, commodityBean.getGain());
        }

        GlideUtils.loadImage(context, commodityBean.getImgUrl(), (ImageView) holder.getView(R.id.sv_pic));
        // The click handler captures the position passed to this bind and the row's product image
        // view, and hands both to the listener.
        holder.setOnClickListener(R.id.iv_add_cart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddToCart(position, (ImageView) holder.getView(R.id.sv_pic));
            }
        });
        // An empty stock string selects the icon_dh background; any other value selects cart_red.
        if (commodityBean.getStock().equals("")) {
            holder.getView(R.id.iv_add_cart).setBackground(ContextCompat.getDrawable(context, R.mipmap.icon_dh));
        } else {
            holder.getView(R.id.iv_add_cart).setBackground(ContextCompat.getDrawable(context, R.mipmap.cart_red));
        }
        // When content is hidden, ll_content is set INVISIBLE rather than GONE, so the row keeps
        // its height while tv_authorization shows in its place. Only a logged-in, authorized user
        // sees the prices.
        if (MyApplication.getInstance().isLoggedIn()) {
            if (MyApplication.getInstance().getUserInfo().isAuthorize()) {
                holder.setVisible(R.id.tv_authorization, false);
                holder.getView(R.id.ll_content).setVisibility(View.VISIBLE);
            } else {
                holder.setVisible(R.id.tv_authorization, true);
                holder.getView(R.id.ll_content).setVisibility(View.INVISIBLE);
            }
            holder.setText(R.id.tv_authorization, "");
        } else {
            holder.setVisible(R.id.tv_authorization, true);
            holder.getView(R.id.ll_content).setVisibility(View.INVISIBLE);
            holder.setText(R.id.tv_authorization, "");
        }
        // The label is shown when isNewGoods is empty and hidden for any non-empty value.
        if (commodityBean.getIsNewGoods().equals("")) {
            holder.setVisible(R.id.iv_label, true);
        } else {
            holder.setVisible(R.id.iv_label, false);
        }

    }


    /**
     * Receives the position of the tapped row and that row's sv_pic image view.
     */
    public interface OnAddCartListener {
        void onAddToCart(int position, ImageView ivAddIcon);

    }
}

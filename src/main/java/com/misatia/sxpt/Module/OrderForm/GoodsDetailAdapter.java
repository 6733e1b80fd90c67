/*
 * Supplies a ListView with an order's goods as item_good_details rows, optionally cut to the first
 * maxCount entries. getCount decides how many positions the list asks for, and getView fills each
 * one from goodsList at that position. getView either inflates a fresh row or reuses a recycled
 * one through a holder stored as its tag. It then sets the name, a quantity chosen by countMode, a
 * badge, specification, factory, price and a 200 by 200 image that falls back to icon_fail.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.sxpt.Bean.GoodsBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.NumberUtils;

import java.util.ArrayList;

/**
 * @类名： GoodsDetailAdapter
 * @包名： com.misatia.sxpt.Module.OrderForm
 * @功能： 商品详情adapter
 */
public class GoodsDetailAdapter extends BaseAdapter {

    /* 上下文 */
    private Context context;

    /**
     * Kept by reference, not copied, so caller changes appear after notifyDataSetChanged.
     */
    private ArrayList<GoodsBean> goodsList;
    /**
     * Row cap, used only when showAll is false and the list is longer than it.
     */
    private int maxCount = 0;
    private boolean showAll;
    /**
     * When true the quantity shown is getQhCount, otherwise getCount.
     */
    private boolean countMode = false;

    /**
     * @param showALl   是否展开所有
     * @param maxCount  展示多少
     */
    public GoodsDetailAdapter(Context context, ArrayList<GoodsBean> goodsList, boolean showALl, int maxCount, boolean countMode) {
        this.context = context;
        this.goodsList = goodsList;
        this.maxCount = maxCount;
        this.showAll = showALl;
        this.countMode = countMode;
    }

    @Override
    public int getCount() {
        // For 5 goods and maxCount 3, showAll false gives 3 rows and true gives 5; with 2 goods
        // both give 2, since the cap never raises the count.
        if (goodsList.size() > maxCount) {
            if (showAll) {
                return goodsList.size();
            } else {
                return maxCount;
            }
        } else {
            return goodsList.size();
        }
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view gets its children looked up once and cached in a holder set as its tag; a
        // recycled view returns that holder, so findViewById is not repeated on scroll.
        GoodsDetailViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new GoodsDetailViewHolder();
            // Inflated with a null parent and not attached, so the ListView adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_good_details, null, false);
            viewHolder.pictureView = (ImageView) convertView.findViewById(R.id.iv_pic);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.numberView = (TextView) convertView.findViewById(R.id.tv_number);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
            viewHolder.lineView = (ImageView) convertView.findViewById(R.id.iv_line);
            viewHolder.maView = convertView.findViewById(R.id.tv_ma);
            viewHolder.manufacturerView = convertView.findViewById(R.id.tv_manufacturer);
            viewHolder.specificationView = convertView.findViewById(R.id.tv_specification);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GoodsDetailViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(goodsList.get(position).getGoodsName());
        if (countMode) {
            // Both branches prefix "x", so a count of 2 reads "x2".
            viewHolder.numberView.setText("x" + goodsList.get(position).getQhCount());
        } else {
            viewHolder.numberView.setText("x" + goodsList.get(position).getCount());
        }
        // The badge shows only for the exact string "1"; any other value hides it, which also
        // clears a VISIBLE state left on a recycled row.
        if (goodsList.get(position).getIsOrNotEphedrine().equals("1")) {
            viewHolder.maView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.maView.setVisibility(View.GONE);
        }
        viewHolder.specificationView.setText(goodsList.get(position).getSpecification());
        viewHolder.manufacturerView.setText(goodsList.get(position).getFactory());
        viewHolder.priceView.setText("￥" + NumberUtils.formatMoney(goodsList.get(position).getDealPrice()));
        GlideUtils.loadImageSizedResource(context, goodsList.get(position).getImgUrl(),
                viewHolder.pictureView, R.mipmap.icon_fail, 200, 200);
        // The divider hides only under the last element of the whole list, whatever getCount
        // returns.
        if (position == goodsList.size() - 1) {
            viewHolder.lineView.setVisibility(View.GONE);
        } else {
            viewHolder.lineView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Child views of one row, cached as the row's tag so recycled rows skip lookups.
     */
    private class GoodsDetailViewHolder {
        protected ImageView pictureView;
        protected TextView nameView, numberView, priceView, manufacturerView, specificationView;
        protected ImageView lineView;
        protected TextView maView;
    }
}

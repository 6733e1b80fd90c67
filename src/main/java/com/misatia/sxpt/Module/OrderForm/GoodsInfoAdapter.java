/*
 * Supplies a ListView with compact item_good_info rows holding name, specification, delivery count
 * and a divider. It uses the same row cap and view-holder recycling as the detail adapter.
 * OrderAdapter builds a new one for every order it binds, with a cap of 3 and the order's
 * isOpenMore flag. Expanding an order therefore works by changing that flag and binding the row
 * again, not by changing this adapter.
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

import java.util.ArrayList;

/**
 * @类名： GoodsInfoAdapter
 * @包名： com.misatia.sxpt.Module.OrderForm
 * @功能： 商品信息adapter
 */
public class GoodsInfoAdapter extends BaseAdapter {

    /* 上下文 */
    private Context context;

    /**
     * Held by reference; getItem and getView index straight into it.
     */
    private ArrayList<GoodsBean> goodsList;
    /**
     * Row cap; it only takes effect when the list is longer and showAll is false.
     */
    private int maxCount = 0;
    private boolean showAll;

    /**
     * @param showALl   是否展开所有
     * @param maxCount  展示多少
     */
    public GoodsInfoAdapter(Context context, ArrayList<GoodsBean> goodsList, boolean showALl, int maxCount) {
        this.context = context;
        this.goodsList = goodsList;
        this.maxCount = maxCount;
        this.showAll = showALl;
    }

    @Override
    public int getCount() {
        // With 4 goods, maxCount 3 and showAll false the list shows 3 rows; with showAll true it
        // shows all 4.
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
        // Inflates and caches child views only for a new row; a recycled row gets its holder back
        // from the tag.
        GoodsInfoViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new GoodsInfoViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_good_info, null, false);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.specificationView = (TextView) convertView.findViewById(R.id.tv_specification);
            viewHolder.numberView = (TextView) convertView.findViewById(R.id.tv_number);
            viewHolder.lineView = (ImageView) convertView.findViewById(R.id.iv_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (GoodsInfoViewHolder) convertView.getTag();
        }
        viewHolder.nameView.setText(goodsList.get(position).getGoodsName());
        viewHolder.specificationView.setText(goodsList.get(position).getSpecification());
        // Delivery count with an "x" prefix, e.g. 10 reads "x10".
        viewHolder.numberView.setText("x" + goodsList.get(position).getDeliveryCount());
        // The divider is hidden only under the final element of goodsList.
        if (position == goodsList.size() - 1) {
            viewHolder.lineView.setVisibility(View.GONE);
        } else {
            viewHolder.lineView.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Views of one row, stored as its tag.
     */
    private class GoodsInfoViewHolder {
        protected TextView nameView, numberView, specificationView;
        protected ImageView lineView;
    }
}

/*
 * Read-only recycler adapter that lists cart entries as gift rows in item_cart_gift. Each row
 * shows the entry's goods name, its quantity converted to text and its specification. No click
 * handling is attached.
 */
package com.misatia.sxpt.Module.StoreMain.Cart;

import android.content.Context;

import com.misatia.sxpt.Bean.CartBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CartGiftAdapter extends CommonAdapter<CartBean> {
    private Context context;

    public CartGiftAdapter(Context context, List<CartBean> datas) {
        super(context, R.layout.item_cart_gift, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, CartBean s, int position) {
        holder.setText(R.id.tv_name, s.getGoodName());
        holder.setText(R.id.tv_number, s.getQuantity() + "");
        holder.setText(R.id.tv_specification,s.getSpecification());
    }
}

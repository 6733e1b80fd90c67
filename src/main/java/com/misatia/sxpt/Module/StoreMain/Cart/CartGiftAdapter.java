package com.misatia.sxpt.Module.StoreMain.Cart;

import android.content.Context;

import com.misatia.sxpt.Bean.CartBean;
import com.misatia.sxpt.R;
import com.zhy.a.a.a_2;
import com.zhy.a.a.a.c;

import java.util.List;

public class CartGiftAdapter extends a_2<CartBean> {
    private Context context;

    public CartGiftAdapter(Context context, List<CartBean> datas) {
        super(context, R.layout.item_cart_gift, datas);
        this.context = context;
    }

    @Override
    protected void a(c holder, CartBean s, int position) {
        holder.a(R.id.tv_name, s.getGoodName());
        holder.a(R.id.tv_number, s.getQuantity() + "");
        holder.a(R.id.tv_specification,s.getSpecification());
    }
}

/*
 * Renders each supplier section of the cart: the shop name, a supplier checkbox and a nested
 * vertical list of that supplier's goods driven by CartGoodsAdapter. The same CartItemListener is
 * handed down to the goods adapter along with the supplier's position. As a result, both supplier
 * events and goods events reach a single host, which locates them by supplier and row index.
 */
package com.misatia.sxpt.Module.StoreMain.Cart;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.misatia.sxpt.Bean.NewCartBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CartSupplierAdapter extends CommonAdapter<NewCartBean> {
    private Context context;
    private CartItemListener listener;
    private int selectType = 1;

    public CartSupplierAdapter(Context context, List<NewCartBean> datas, CartItemListener listener) {
        super(context, R.layout.item_new_cart, datas);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(final ViewHolder holder, NewCartBean bean, final int position) {
        RecyclerView rvSupplier = (RecyclerView) holder.getView(R.id.rv_cart_supplier);
        // A new layout manager and goods adapter are created on each bind, so a recycled section
        // shows this supplier's goods and carries this supplier's position.
        rvSupplier.setLayoutManager(new LinearLayoutManager(context));
        CartGoodsAdapter cartAdapter = new CartGoodsAdapter(context, bean.getData().getSynthesizeList(), position, listener);
        rvSupplier.setAdapter(cartAdapter);
        holder.setText(R.id.tv_name, bean.getShopName());
        if (bean.isSelect()) {
            ((CheckBox) holder.getView(R.id.cb_select)).setChecked(true);
        } else {
            ((CheckBox) holder.getView(R.id.cb_select)).setChecked(false);
        }
        holder.setOnClickListener(R.id.cb_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends type 1, the supplier position and the checkbox state after the click has
                // toggled it. The bean's select flag is left for the host to update.
                listener.onSupplierSelectChanged(selectType, position, ((CheckBox) holder.getView(R.id.cb_select)).isChecked());
            }
        });
    }
}

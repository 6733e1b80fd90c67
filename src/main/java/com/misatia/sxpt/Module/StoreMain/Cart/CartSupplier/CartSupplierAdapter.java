/*
 * Binds each supplier row of the cart list. It shows the row's name, freight text and selection
 * box, and fills a nested list with a CartGoodsAdapter built from the row's synthesize list and
 * gift counts. Checkbox clicks, and everything the nested adapter reports, go to the single
 * SupplierCartCallback passed in. One nested adapter is kept so that updateGiftCount can push new
 * gift rules into it without rebinding the list.
 */
package com.misatia.sxpt.Module.StoreMain.Cart.CartSupplier;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.misatia.sxpt.Bean.CartGiftCountBean;
import com.misatia.sxpt.Bean.NewCartBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CartSupplierAdapter extends CommonAdapter<NewCartBean> {

    /**
     * Sent as the type argument of onSupplierChecked; it holds 1 and nothing in this class assigns
     * it again.
     */
    private int supplierType = 1;
    private Context context;
    private SupplierCartCallback callback;
    /**
     * Holds the nested adapter of the last bound row that met the condition in convert, and stays
     * null until such a row is bound.
     */
    private CartGoodsAdapter synthesizeAdapter;

    public CartSupplierAdapter(Context context, List<NewCartBean> datas, SupplierCartCallback callback) {
        super(context, R.layout.item_new_cart, datas);
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void convert(final ViewHolder viewHolder, NewCartBean item, final int position) {
        RecyclerView recyclerView = viewHolder.getView(R.id.rv_cart_supplier);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A new adapter is built on every bind, so a recycled row does not keep the goods of the
        // supplier it showed before.
        final CartGoodsAdapter adapter = new CartGoodsAdapter(context, item.getIsSx(), item.getData().getSynthesizeList(), item.getData().getCartGiftCountBean(),  position, callback);
        recyclerView.setAdapter(adapter);

        // If several rows qualify, the row bound last replaces the earlier ones.
        if (item.getIsSx().equals("1") && (item.getData().getSaleFullGoodsList().size() > 0 || item.getData().getCartGiftCountBean().isShowTitle())) {
            synthesizeAdapter = adapter;
        }

        // Set on every bind because row views are recycled and would otherwise keep an old check
        // state.
        if (item.isSelect()) {
            ((CheckBox) viewHolder.getView(R.id.cb_select)).setChecked(true);
        } else {
            ((CheckBox) viewHolder.getView(R.id.cb_select)).setChecked(false);
        }


        viewHolder.setOnClickListener(R.id.cb_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles before its click listener runs, so isChecked already gives
                // the new state; position is the value captured at bind time.
                callback.onSupplierChecked(supplierType, position, ((CheckBox) viewHolder.getView(R.id.cb_select)).isChecked());
            }
        });

        viewHolder.setText(R.id.tv_name, item.getShopName());
        viewHolder.setText(R.id.tv_freight, item.getYfDetail());
    }

    /**
     * Does nothing until a qualifying row has been bound.
     */
    public void updateGiftCount(CartGiftCountBean cart) {
        if (synthesizeAdapter != null) {
            synthesizeAdapter.updateGiftRules(cart);
        }
    }
}

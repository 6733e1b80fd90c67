/*
 * Binds one supplier per row: the shop name plus a nested vertical list of that supplier's
 * promotion groups, drawn by CartActivityAdapter. That adapter nests goods and gift lists in turn,
 * so a supplier row holds three levels of lists.
 */
package com.misatia.sxpt.Module.Payment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.misatia.sxpt.Bean.NewPayBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SupplierPayAdapter extends CommonAdapter<NewPayBean> {
    private Context context;
    public SupplierPayAdapter(Context context, List<NewPayBean> list) {
        super(context, R.layout.item_pay_supplier, list);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, NewPayBean newPayBean, int position) {
        RecyclerView rv_pay_supplier = holder.getView(R.id.rv_pay_supplier);
        // A new layout manager and adapter are made on every bind, so a recycled row shows only
        // the current supplier's groups.
        rv_pay_supplier.setLayoutManager(new LinearLayoutManager(context));
        rv_pay_supplier.setAdapter(new CartActivityAdapter(context, newPayBean.getDatalist()));
        holder.setText(R.id.tv_name,newPayBean.getShopName());
    }


}

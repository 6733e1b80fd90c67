/*
 * Binds each InvoiceBean to a row of the item_pay_way layout and shows only its file name.
 */
package com.misatia.sxpt.Module.OrderForm.ShopOrder;

import android.content.Context;

import com.misatia.sxpt.Bean.InvoiceBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class InvoiceAdapter extends CommonAdapter<InvoiceBean> {

    private Context context;

    public InvoiceAdapter(Context context, List<InvoiceBean> datas) {
        super(context, R.layout.item_pay_way, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, InvoiceBean item, int position) {
        // Only tv_pay is filled for each item, and it gets the bean's file name.
        viewHolder.setText(R.id.tv_pay, item.getFileName());
    }
}

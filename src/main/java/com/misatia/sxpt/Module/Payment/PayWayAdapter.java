/*
 * Lists payment options in item_pay_way rows and writes only each OrderPayBean's value into
 * tv_pay. The list passed in becomes the adapter's data.
 */
package com.misatia.sxpt.Module.Payment;

import android.content.Context;

import com.misatia.sxpt.Bean.OrderPayBean;
import com.misatia.sxpt.R;

import java.util.ArrayList;

public class PayWayAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<OrderPayBean> {
    private Context mContext;

    public PayWayAdapter(Context context, ArrayList<OrderPayBean> payList) {
        super(context, R.layout.item_pay_way, payList);
        this.mContext = context;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, OrderPayBean bean, int position) {
        holder.setText(R.id.tv_pay, bean.getValue());
    }
}

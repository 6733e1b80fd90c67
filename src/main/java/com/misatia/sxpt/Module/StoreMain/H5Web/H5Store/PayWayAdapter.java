/*
 * Fills each row of the item_pay_way layout with the goodType text of the matching OTCtypeBean, so
 * the list shows one payment type per row.
 */
package com.misatia.sxpt.Module.StoreMain.H5Web.H5Store;

import android.content.Context;

import com.misatia.sxpt.Bean.OTCtypeBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class PayWayAdapter extends CommonAdapter<OTCtypeBean> {

    private Context context;

    public PayWayAdapter(Context context, ArrayList<OTCtypeBean> data) {
        // The row layout is fixed here, so every item uses item_pay_way.
        super(context, R.layout.item_pay_way, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, OTCtypeBean item, int position) {
        holder.setText(R.id.tv_pay, item.getGoodType());
    }
}

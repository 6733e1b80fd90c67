/*
 * Binds StoreBean items to item_pop_store rows, showing each company name and styling the row by
 * the bean's selection flag.
 */
package com.misatia.sxpt.Module.Login;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.misatia.sxpt.Bean.StoreBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class StoreAdapter extends CommonAdapter<StoreBean> {

    private Context context;

    public StoreAdapter(Context context, List<StoreBean> listBeens) {
        super(context, R.layout.item_pop_store, listBeens);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, StoreBean bean, int position) {
        viewHolder.setText(R.id.tv_name, bean.getCompanyName());
        if (bean.isSelect()) {
            viewHolder.setBackgroundRes(R.id.tv_name, R.mipmap.pop_select);
            viewHolder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.bule));
        } else {
            viewHolder.setBackgroundRes(R.id.tv_name, R.drawable.round_black_white);
            viewHolder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.textblack));
        }

    }
}

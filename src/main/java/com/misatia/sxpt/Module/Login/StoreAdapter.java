package com.misatia.sxpt.Module.Login;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.misatia.sxpt.Bean.StoreBean;
import com.misatia.sxpt.R;
import com.zhy.a.a.a_2;
import com.zhy.a.a.a.c;

import java.util.List;

public class StoreAdapter extends a_2<StoreBean> {

    private Context context;

    public StoreAdapter(Context context, List<StoreBean> listBeens) {
        super(context, R.layout.item_pop_store, listBeens);
        this.context = context;
    }

    @Override
    protected void a(c viewHolder, StoreBean bean, int position) {
        viewHolder.a(R.id.tv_name, bean.getCompanyName());
        if (bean.isSelect()) {
            viewHolder.c(R.id.tv_name, R.mipmap.pop_select);
            viewHolder.d(R.id.tv_name, ContextCompat.getColor(context, R.color.bule));
        } else {
            viewHolder.c(R.id.tv_name, R.drawable.round_black_white);
            viewHolder.d(R.id.tv_name, ContextCompat.getColor(context, R.color.textblack));
        }

    }
}

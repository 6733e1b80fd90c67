package com.misatia.sxpt.Module.StoreMain.Allkinds;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.misatia.sxpt.Bean.TypeBean;
import com.misatia.sxpt.R;

import java.util.List;

public class KindsAdapter extends com.zhy.a.a.a_2<TypeBean> {
    private Context context;

    public KindsAdapter(Context context, List<TypeBean> datas) {
        super(context, R.layout.item_kinds, datas);
        this.context = context;

    }

    @Override
    protected void a(com.zhy.a.a.a.c holder, TypeBean typeBean, int position) {
        holder.a(R.id.tv_name, typeBean.getTypeName());
        if (typeBean.getSelect()) {
            holder.a(R.id.iv_select, true);
            holder.b(R.id.ll_root, ContextCompat.getColor(context, R.color.white));
        } else {
            holder.a(R.id.iv_select, false);
            holder.b(R.id.ll_root, ContextCompat.getColor(context, R.color.grayish_lessen_small));
        }
    }
}

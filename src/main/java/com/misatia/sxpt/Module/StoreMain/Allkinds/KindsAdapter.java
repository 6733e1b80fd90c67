/*
 * Renders category names for a side list and highlights whichever TypeBean entries report
 * getSelect() as true.
 */
package com.misatia.sxpt.Module.StoreMain.Allkinds;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.misatia.sxpt.Bean.TypeBean;
import com.misatia.sxpt.R;

import java.util.List;

public class KindsAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<TypeBean> {
    private Context context;

    public KindsAdapter(Context context, List<TypeBean> datas) {
        super(context, R.layout.item_kinds, datas);
        this.context = context;

    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, TypeBean typeBean, int position) {
        holder.setText(R.id.tv_name, typeBean.getTypeName());
        // Selection state lives in each TypeBean, so the caller must update those flags and then
        // notify the adapter. A selected row shows iv_select on white; other rows hide it on a
        // gray background.
        if (typeBean.getSelect()) {
            holder.setVisible(R.id.iv_select, true);
            holder.setBackgroundColor(R.id.ll_root, ContextCompat.getColor(context, R.color.white));
        } else {
            holder.setVisible(R.id.iv_select, false);
            holder.setBackgroundColor(R.id.ll_root, ContextCompat.getColor(context, R.color.grayish_lessen_small));
        }
    }
}

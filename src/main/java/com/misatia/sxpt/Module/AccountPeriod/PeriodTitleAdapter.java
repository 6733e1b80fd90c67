/*
 * Shows the supplier tabs. The tab whose select flag is set gets a visible underline and a red
 * name; the others are black with no line. The adapter reads only the flags, so the activity must
 * set them and call notifyDataSetChanged for a change of tab to show.
 */
package com.misatia.sxpt.Module.AccountPeriod;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.misatia.sxpt.Bean.PeriodTitleBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PeriodTitleAdapter extends CommonAdapter<PeriodTitleBean> {

    private Context context;

    public PeriodTitleAdapter(Context context, List<PeriodTitleBean> datas) {
        super(context, R.layout.item_period_title, datas);
        this.context = context;
    }

    @Override
    protected void convert(final ViewHolder holder, final PeriodTitleBean bean, final int position) {
        holder.setText(R.id.tv_name, bean.getShopName());
        if (bean.isSelect()){
            holder.setVisible(R.id.iv_line,true);
            holder.setText(R.id.tv_name, bean.getShopName());
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context,R.color.red));
        }else {
            holder.setVisible(R.id.iv_line,false);
            // Both branches set the line and the colour, so a recycled tab never keeps the
            // selected look.
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context,R.color.textblack));
        }
    }
}

/*
 * Renders sign-in day cells showing "+integral" and a time label. Only the first cell (position 0)
 * gets the bright background and white text. It also swaps the time label for a check mark when
 * that day is signed.
 */
package com.misatia.sxpt.Module.Calender;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.misatia.sxpt.Bean.SigninBean;
import com.misatia.sxpt.R;

import java.util.ArrayList;

public class SignDayAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<SigninBean> {
    private Context context;
    public SignDayAdapter(Context context, ArrayList<SigninBean> list) {
        super(context, R.layout.item_sign_day, list);
        this.context = context;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, SigninBean bean, int position) {
        holder.setText(R.id.tv_integral, "+" + bean.getIntegral());
        // Only position 0 is styled as the current day, whatever the bean's contents.
        if (position == 0) {
            holder.setBackgroundRes(R.id.tv_integral, R.drawable.round_white_sign);
            holder.setTextColor(R.id.tv_integral, ContextCompat.getColor(context, R.color.white));
            holder.setTextColor(R.id.tv_time, ContextCompat.getColor(context, R.color.white));
            // For the highlighted day, the check icon and the time label are mutually exclusive.
            if (bean.isSign()) {
                holder.setVisible(R.id.iv_gou, true);
                holder.setVisible(R.id.tv_time, false);
            }else {
                holder.setVisible(R.id.iv_gou, false);
                holder.setVisible(R.id.tv_time, true);
            }

        }else {
            // Other positions are dimmed to white_50 and never show the check, even if their bean
            // reports a sign-in.
            holder.setBackgroundRes(R.id.tv_integral, R.drawable.round_whitehalf_sign);
            holder.setTextColor(R.id.tv_integral, ContextCompat.getColor(context, R.color.white_50));
            holder.setTextColor(R.id.tv_time, ContextCompat.getColor(context, R.color.white_50));
            holder.setVisible(R.id.iv_gou, false);
            holder.setVisible(R.id.tv_time, true);
        }
        // The time text is set on every bind, including when the label is hidden.
        holder.setText(R.id.tv_time, bean.getTimeData());
    }
}

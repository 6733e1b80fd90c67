package com.misatia.sxpt.Module.Calender;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.misatia.sxpt.Bean.SigninBean;
import com.misatia.sxpt.R;

import java.util.ArrayList;

/**
 * Row adapter for sign-in days; only the row at position 0 gets the highlighted style.
 */
public class SignDayAdapter extends com.zhy.a.a.a_2<SigninBean> {
    private Context context;
    public SignDayAdapter(Context context, ArrayList<SigninBean> list) {
        super(context, R.layout.item_sign_day, list);
        this.context = context;
    }

    @Override
    protected void a(com.zhy.a.a.a.c holder, SigninBean bean, int position) {
        holder.a(R.id.tv_integral, "+" + bean.getIntegral());
        // Each branch sets background, both colours and both toggles, so recycled rows carry no
        // style from the first row.
        if (position == 0) {
            holder.c(R.id.tv_integral, R.drawable.round_white_sign);
            holder.d(R.id.tv_integral, ContextCompat.getColor(context, R.color.white));
            holder.d(R.id.tv_time, ContextCompat.getColor(context, R.color.white));
            // Only the first row can swap the time for the check mark, and only when that day is
            // signed.
            if (bean.isSign()) {
                holder.a(R.id.iv_gou, true);
                holder.a(R.id.tv_time, false);
            }else {
                holder.a(R.id.iv_gou, false);
                holder.a(R.id.tv_time, true);
            }

        }else {
            holder.c(R.id.tv_integral, R.drawable.round_whitehalf_sign);
            holder.d(R.id.tv_integral, ContextCompat.getColor(context, R.color.white_50));
            holder.d(R.id.tv_time, ContextCompat.getColor(context, R.color.white_50));
            holder.a(R.id.iv_gou, false);
            holder.a(R.id.tv_time, true);
        }
        // The time text is set for every row, even when it is toggled off.
        holder.a(R.id.tv_time, bean.getTimeData());
    }
}

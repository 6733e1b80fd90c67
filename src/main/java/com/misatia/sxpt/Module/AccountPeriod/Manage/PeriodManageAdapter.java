/*
 * Renders one row of the account-period list from a PeriodManageBean: the name, term, total days,
 * balance and total credit as text, a state icon chosen by the qualification flag, and a refund
 * line. The refund line's visibility depends on the balance being non-zero.
 */
package com.misatia.sxpt.Module.AccountPeriod.Manage;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.misatia.sxpt.Bean.PeriodManageBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PeriodManageAdapter extends CommonAdapter<PeriodManageBean> {

    /**
     * Kept so convert can resolve the state drawables through ContextCompat.
     */
    private Context context;

    public PeriodManageAdapter(Context context, List<PeriodManageBean> datas) {
        super(context, R.layout.item_period_manage, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, PeriodManageBean item, int position) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_time, item.getCreditTerm());
        holder.setText(R.id.tv_all_time, "总账期" + item.getCreditTermDays() + "天");
        holder.setText(R.id.tv_money, item.getCreditBalance());
        holder.setText(R.id.tv_all_money, "总账期" + item.getTotalCredit() + "元");
        // Only the exact string "1" selects icon_kt; any other value selects icon_wkt.
        if (item.getIsQualification().equals("1"))
            holder.getView(R.id.iv_state).setBackground(ContextCompat.getDrawable(context, R.drawable.icon_kt));
        else holder.getView(R.id.iv_state).setBackground(ContextCompat.getDrawable(context, R.drawable.icon_wkt));
        // With a balance of 0, rl_line is hidden, but tv_refund is still set, to "0元"; a balance
        // of 12 shows the line with "12元".
        if (item.getBalance() == 0) holder.setVisible(R.id.rl_line, false);
        else holder.setVisible(R.id.rl_line, true);
        holder.setText(R.id.tv_refund, item.getBalance() + "元");
    }
}

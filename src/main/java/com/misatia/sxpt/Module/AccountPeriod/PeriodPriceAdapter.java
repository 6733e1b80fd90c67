/*
 * Shows the bills of one group: the time, pending amount, order id, payable and paid amounts, and
 * a tag for flagged bills. Checkbox clicks go to the shared listener with the group's index and
 * the bill's position, which the activity uses to find the bill in periods.
 */
package com.misatia.sxpt.Module.AccountPeriod;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.misatia.sxpt.Bean.PeriodPriceBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.toast.NumberUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PeriodPriceAdapter extends CommonAdapter<PeriodPriceBean> {

    private Context context;
    private PeriodSelectListener listener;
    private int level = 2;
    /**
     * Index of the owning group in the activity's periods list, fixed when the group row is bound.
     */
    private int periodIndex;

    public PeriodPriceAdapter(Context context, List<PeriodPriceBean> datas, int periodIndex, PeriodSelectListener listener) {
        super(context, R.layout.item_period_price, datas);
        this.context = context;
        this.listener = listener;
        this.periodIndex = periodIndex;
    }

    @Override
    protected void convert(final ViewHolder holder, final PeriodPriceBean bean, final int position) {
        holder.setText(R.id.tv_time, bean.getAddTimeStr());
        // Only the pending amount is formatted as money; the other amounts are shown as they are.
        holder.setText(R.id.tv_obligation, "" + NumberUtils.formatMoney(bean.getPendingPayment()));
        holder.setText(R.id.tv_oid, "" + bean.getOid());
        holder.setText(R.id.tv_amount_payable, "" + bean.getAmountPayable());
        holder.setText(R.id.tv_amount_paid, "" + bean.getAmountPaid());
        holder.setText(R.id.tv_time, bean.getAddTimeStr());
        // The tv_mhj tag is hidden only when the flag is an empty string; any other value, "0"
        // included, shows it.
        if (bean.getIsEphedrineOrder().equals("")){
            holder.setVisible(R.id.tv_mhj,false);
        }else {
            holder.setVisible(R.id.tv_mhj,true);
        }
        // Set again on every bind, so a recycled row does not keep another bill's check state.
        if (bean.isSelect()) {
            ((CheckBox) holder.getView(R.id.cb_select)).setChecked(true);
        } else {
            ((CheckBox) holder.getView(R.id.cb_select)).setChecked(false);
        }
        holder.setOnClickListener(R.id.cb_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the state after the toggle, together with the group index and the bill's
                // position.
                listener.onSelectionChanged(level, periodIndex, position, ((CheckBox) holder.getView(R.id.cb_select)).isChecked());
            }
        });
    }
}

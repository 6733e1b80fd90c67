/*
 * Renders each WithdrawRecordBean into R.layout.item_withdraw_record. A row shows the amount, the
 * apply and operator times, a status label whose text and colours depend on the status code, and
 * an operator remark only when one exists.
 */
package com.misatia.sxpt.Module.Bank;

import android.content.Context;

import com.misatia.sxpt.Bean.WithdrawRecordBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class WithdrawRecordAdapter  extends CommonAdapter<WithdrawRecordBean> {

    private Context context;

    public WithdrawRecordAdapter(Context context, List<WithdrawRecordBean> mDatas) {
        super(context, R.layout.item_withdraw_record, mDatas);
       this.context = context;
    }

    /**
     * Status codes "0", "1" and "2" each set the label text and the colours of the amount and the
     * label. Any other code leaves tv_state and both colours as the recycled row last had them.
     */
    @Override
    protected void convert(ViewHolder holder, WithdrawRecordBean withdrawRecordBean, int position) {

        // The amount is always shown with a leading plus sign.
        holder.setText(R.id.tv_money, "+"+withdrawRecordBean.getWithdrawalAmount());
        holder.setText(R.id.tv_apply_time, withdrawRecordBean.getApplyTime());
        holder.setText(R.id.tv_dispose_time, withdrawRecordBean.getOperatorTime());

        switch (withdrawRecordBean.getStatus()) {
            case "0":
                holder.setText(R.id.tv_state, "未处理");
                holder.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.textblack));
                holder.setTextColor(R.id.tv_state, context.getResources().getColor(R.color.orange));
                break;
            case "1":
                holder.setText(R.id.tv_state, "已提现");
                holder.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.textblack));
                holder.setTextColor(R.id.tv_state, context.getResources().getColor(R.color.green));
                break;
            case "2":
                holder.setText(R.id.tv_state, "提现失败");
                holder.setTextColor(R.id.tv_money, context.getResources().getColor(R.color.textgrayish));
                holder.setTextColor(R.id.tv_state, context.getResources().getColor(R.color.red));
                break;
        }

        // Hidden first so that a recycled row which showed a remark does not keep it. It is shown
        // again only for a non-null, non-empty remark.
        holder.setVisible(R.id.tv_remark, false);
        if (withdrawRecordBean.getOperatorRemark()!= null && !withdrawRecordBean.getOperatorRemark().equals("") ){
            holder.setText(R.id.tv_remark, withdrawRecordBean.getOperatorRemark()==null?"":withdrawRecordBean.getOperatorRemark());
            holder.setVisible(R.id.tv_remark,true);
        }
    }
}

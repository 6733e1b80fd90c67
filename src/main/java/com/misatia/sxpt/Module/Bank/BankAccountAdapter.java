/*
 * Binds each BankAndIDTypeBean to one row of R.layout.item_account and shows a single label per
 * row.
 */
package com.misatia.sxpt.Module.Bank;

import android.content.Context;

import com.misatia.sxpt.Bean.BankAndIDTypeBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BankAccountAdapter extends CommonAdapter<BankAndIDTypeBean> {

    private Context context;

    public BankAccountAdapter(Context context, List<BankAndIDTypeBean> mDatas) {
        super(context, R.layout.item_account, mDatas);
        this.context = context;
    }

    /**
     * Shows the type name when it is non-empty and otherwise the bank name, so one adapter serves
     * both kinds of list. getTypeName must not return null, or equals throws.
     */
    @Override
    protected void convert(ViewHolder holder, BankAndIDTypeBean idTypeBean, int position) {

        if (!idTypeBean.getTypeName().equals("")){
            holder.setText(R.id.tv_name, idTypeBean.getTypeName());
        }else {
            holder.setText(R.id.tv_name, idTypeBean.getBankName());
        }


    }
}

package com.misatia.sxpt.Module.Payment;

import android.content.Context;

import com.misatia.sxpt.Bean.BankBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BankAdapter extends CommonAdapter<BankBean> {
    private Context context;
    public BankAdapter(Context context, List<BankBean> datas) {
        super(context, R.layout.item_bank_pay, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, BankBean bean, int position) {
        // The "添加银行卡" row shows just its name. Every other row shows the bank name with the account
        // number in brackets.
        if(bean.getPlantBankName().equals("添加银行卡")){
            holder.setVisible(R.id.iv_right, true);
            holder.setText(R.id.tv_name, bean.getPlantBankName());
        } else {
            holder.setVisible(R.id.iv_right, false);
            holder.setText(R.id.tv_name,bean.getPlantBankName() + "(" + bean.getAccNo() + ")");
        }

    }


}

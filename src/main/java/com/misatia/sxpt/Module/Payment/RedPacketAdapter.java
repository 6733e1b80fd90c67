/*
 * Lists red packets for selection in item_select_red rows and highlights the selected one with
 * iv_select and red text.
 */
package com.misatia.sxpt.Module.Payment;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.misatia.sxpt.Bean.RedPacketBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.toast.NumberUtils;

import java.util.ArrayList;

public class RedPacketAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<RedPacketBean> {
    private Context mContext;

    public RedPacketAdapter(Context context, ArrayList<RedPacketBean> couponSelect) {
        super(context, R.layout.item_select_red, couponSelect);
        this.mContext = context;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, RedPacketBean bean, final int position) {
        // Row 0 is the fixed 不使用红包 (no red packet) choice and ignores the bean's name and value.
        // Its bean still supplies the isSelect state below.
        if (position == 0) {
            holder.setText(R.id.tv_name, "不使用红包");
        } else {
            // Other rows pass the face value through formatMoney. For example, name R gives "R
            // (可减: " followed by the formatted value and "元)".
            holder.setText(R.id.tv_name, bean.getRedPacketName() + " (可减: " + NumberUtils.formatMoney(bean.getFaceValue()) + "元)");
        }
        // Both branches set the icon and the color each time a row is bound, since recycled
        // holders keep the previous row's state.
        if (bean.isSelect()) {
            holder.setVisible(R.id.iv_select, true);
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.red));
        } else {
            holder.setVisible(R.id.iv_select, false);
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.textblack));
        }
    }
}

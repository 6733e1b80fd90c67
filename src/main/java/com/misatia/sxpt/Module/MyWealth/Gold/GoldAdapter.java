/*
 * Fills each row of the item_gold layout from one gold record: the explanation and date go to
 * their text views, and the amount is shown as a signed whole number whose sign and color depend
 * on the record's selectType.
 */
package com.misatia.sxpt.Module.MyWealth.Gold;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.misatia.sxpt.Bean.GoldBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class GoldAdapter extends CommonAdapter<GoldBean> {
    private Context context;

    public GoldAdapter(Context context, ArrayList<GoldBean> list) {
        super(context, R.layout.item_gold, list);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, GoldBean item, int position) {
        holder.setText(R.id.tv_name, item.getExplain());
        holder.setText(R.id.tv_time, item.getDate());
        try {
            // Only a selectType of exactly "1" counts as a gain, shown with a plus sign in red;
            // any other value is shown as a deduction, with a minus sign in green.
            if (item.getSelectType().equals("1")) {
                // If the amount has a fractional part, the cast to int drops it, so 12.7 would
                // show as "+12".
                holder.setText(R.id.tv_money, "+" + (int) item.getMoney());
                holder.setTextColor(R.id.tv_money, ContextCompat.getColor(context, R.color.red));
            } else {
                holder.setText(R.id.tv_money, "-" + (int) item.getMoney());
                holder.setTextColor(R.id.tv_money, ContextCompat.getColor(context, R.color.green));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}

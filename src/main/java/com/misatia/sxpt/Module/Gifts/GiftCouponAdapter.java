/*
 * Binds each RuleBean into a gift coupon row, using its app name as the title. A selected rule
 * shows the check icon and a red title, and an unselected one hides the icon and uses a black
 * title. Both branches set visibility and colour, so recycled rows never keep a previous row's
 * look.
 */
package com.misatia.sxpt.Module.Gifts;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.misatia.sxpt.Bean.RuleBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class GiftCouponAdapter extends CommonAdapter<RuleBean> {

    private Context context;

    public GiftCouponAdapter(Context context,ArrayList<RuleBean> activeGoodsBeans) {
        super(context, R.layout.item_gift_coupon,activeGoodsBeans);
        this.context = context;
    }

    @Override
    protected void convert(final ViewHolder holder, RuleBean activeGoodsBean, int position) {
        holder.setText(R.id.tv_title,activeGoodsBean.getAppName()
                + (activeGoodsBean.isExchange() ? "" : ""));


        if(activeGoodsBean.isSelect()){
            //选中
            holder.setVisible(R.id.iv_select,true);
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context,R.color.red));
        }else {
            holder.setVisible(R.id.iv_select,false);
            holder.setTextColor(R.id.tv_title, ContextCompat.getColor(context,R.color.textblack));
        }

    }
}

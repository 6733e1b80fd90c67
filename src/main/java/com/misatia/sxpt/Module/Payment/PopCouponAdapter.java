/*
 * Lists coupon choices in item_pop_coupon rows and marks the selected one with iv_select and red
 * text. Position 0 shows only its description. Later rows prefix the shop name and add the amount
 * the coupon takes off.
 */
package com.misatia.sxpt.Module.Payment;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.misatia.sxpt.Bean.PopCouBean;
import com.misatia.sxpt.R;

import java.util.ArrayList;

public class PopCouponAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<PopCouBean> {
    private Context mContext;

    public PopCouponAdapter(Context context, ArrayList<PopCouBean> couponSelect) {
        super(context, R.layout.item_pop_coupon, couponSelect);
        mContext = context;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, PopCouBean bean, final int position) {

        if (position == 0) {
            holder.setText(R.id.tv_name, bean.getCouponDescription());
        } else {
            // If getIsReduce is "0", the row reports faceValue as a deduction (可抵扣); any other
            // value reports discountRuduce as a reduction (可减免). For shop S, description D and
            // face value 10, the row reads "S:D(可抵扣10元)". The amounts are concatenated without
            // formatting.
            if (bean.getIsReduce().equals("0")) {
                holder.setText(R.id.tv_name, bean.getShopName() + ":" + bean.getCouponDescription() + "(可抵扣" + bean.getFaceValue() + "元)");
            } else {
                holder.setText(R.id.tv_name, bean.getShopName() + ":" + bean.getCouponDescription() + "(可减免" + bean.getDiscountRuduce() + "元)");
            }
        }
        // Both states set the icon and the color, because a recycled holder keeps the previous
        // row's values.
        if (bean.isSelect()) {
            holder.setVisible(R.id.iv_select, true);
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.red));
        } else {
            holder.setVisible(R.id.iv_select, false);
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.textblack));
        }
    }
}

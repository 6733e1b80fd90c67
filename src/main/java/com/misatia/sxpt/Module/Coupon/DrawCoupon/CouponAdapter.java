/*
 * Binds each CouponBean to an item_draw_coupon row: an icon chosen by coupon type, the content
 * text and a start-end date range. Taps on the draw button go to the DrawClickListener given to
 * setDrawListener, but only for coupons not yet received.
 */
package com.misatia.sxpt.Module.Coupon.DrawCoupon;

import android.content.Context;
import android.view.View;

import com.misatia.sxpt.Bean.CouponBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.toast.DateUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class CouponAdapter extends CommonAdapter<CouponBean> {
    private DrawClickListener drawListener;
    private Context context;

    public CouponAdapter(Context context, ArrayList<CouponBean> list) {
        super(context, R.layout.item_draw_coupon, list);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, final CouponBean coupon, final int position) {
        // A couponType of 2 selects one icon, and every other value, including unknown ones, gets
        // the other.
        holder.setImageResource(R.id.iv_pic, coupon.couponType == 2 ? R.mipmap.dazhe : R.mipmap.manjian);
        holder.setText(R.id.tv_content, "" + coupon.getCouponContent());
        holder.setText(R.id.tv_time, DateUtils.formatDate(coupon.getCouponStartTime()) + "-" + DateUtils.formatDate(coupon.getCouponEndTime()));
        holder.setOnClickListener(R.id.tv_draw, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The received flag is read from the list entry at this position when the tap
                // happens, and any value other than 0 ignores the tap.
                if (mDatas.get(position).getIsReceived() == 0)
                    drawListener.onDrawClick(position);
            }
        });
    }

    public void setDrawListener(DrawClickListener listener) {
        drawListener = listener;
    }
}

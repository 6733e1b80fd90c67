/*
 * Binds each CouponBean to an item_coupon row. The bean's couponType, useType, saleTypeValue,
 * isExchange and useRange pick which labels show, the type tag's text and colour, the row
 * background and the conversion badge. The unavailable flag, set by the owning screen, switches
 * ordinary rows to the unavailable background. Tapping the conversion badge opens a confirm dialog
 * whose right button hands the row position to the ChangeListener.
 */
package com.misatia.sxpt.Module.Coupon.Mycoupon;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

import com.misatia.sxpt.Bean.CouponBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.dialog.TwoButtonDialog;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class CouponAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<CouponBean> {

    private Context context;
    private boolean unavailable;
    /**
     * Receives only the position of a confirmed row; looking up the item is left to the listener.
     */
    private ChangeListener changeListener;

    public CouponAdapter(Context context, ArrayList<CouponBean> datas, boolean unavailable, ChangeListener changeListener) {
        super(context, R.layout.item_coupon, datas);
        this.context = context;
        this.unavailable = unavailable;
        this.changeListener = changeListener;
    }

    @Override
    protected void convert(ViewHolder holder, final CouponBean data, int position) {

        // Only couponType 2 with useType "1" shows tv_zhe and hides tv_coupon_full and tv_man.
        // Every other combination does the reverse.
        if (data.couponType == 2 && data.getUseType().equals("1")) {
            holder.setVisible(R.id.tv_coupon_full, false);
            holder.setVisible(R.id.tv_zhe, true);
            holder.setVisible(R.id.tv_man, false);
        } else {
            holder.setVisible(R.id.tv_coupon_full, true);
            holder.setVisible(R.id.tv_zhe, false);
            holder.setVisible(R.id.tv_man, true);
        }

        holder.setText(R.id.tv_coupon_full, "满" + data.getCouponFull() + "可用");
        holder.setText(R.id.tv_coupon_reduce, data.getCouponReduce());
        holder.setText(R.id.tv_content, data.getCouponContent() + "");
        // getUseType must not be null here, since equals is called on it; useType "1" gets a blue
        // tag and any other value a red one.
        if (data.getUseType().equals("1")) {
            holder.setText(R.id.tv_type, "满减");
            holder.setBackgroundRes(R.id.tv_type, R.color.bule);
        } else {
            holder.setText(R.id.tv_type, "抵扣");
            holder.setBackgroundRes(R.id.tv_type, R.color.red);
        }

        // Background priority: saleTypeValue "27" beats everything, even the unavailable tab, and
        // also repaints the tag set above. Next comes the unavailable flag, and otherwise useType
        // and couponType choose among three usable backgrounds. For example, useType "1" with
        // couponType 2 on the available tab gives usablelv.
        if (data.getSaleTypeValue().equals("27")) {
            holder.setBackgroundRes(R.id.ll_root, R.mipmap.yello_bg);
            holder.setBackgroundRes(R.id.tv_type, R.color.yello);
        } else if (unavailable) {
            holder.setBackgroundRes(R.id.ll_root, R.mipmap.unavailable);
        } else {
            if (data.getUseType().equals("1")) {
                int resId = data.couponType == 2 ? R.mipmap.usablelv : R.mipmap.usable;
                holder.setBackgroundRes(R.id.ll_root, resId);
            } else {
                holder.setBackgroundRes(R.id.ll_root, R.mipmap.usable_red);
            }
        }

        // Both branches set the badge and ll_bg, because a recycled row keeps whatever an earlier
        // bind left on it.
        if (data.isExchange()) {
            if (data.getUseRange().equals("1")) {
                holder.setBackgroundRes(R.id.iv_change, R.mipmap.change_pp);
            } else {
                holder.setBackgroundRes(R.id.iv_change, R.mipmap.change_sx);
            }
            holder.getView(R.id.ll_bg).setBackground(ContextCompat.getDrawable(mContext, R.color.line_color));
            holder.setVisible(R.id.iv_change, true);
        } else {
            holder.setVisible(R.id.iv_change, false);
            holder.getView(R.id.ll_bg).setBackground(ContextCompat.getDrawable(mContext, R.color.white));
        }

        holder.setText(R.id.tv_time, "有效期：" + data.getCouponStartTime() + " 至 " + data.getCouponEndTime());

        // The listener is replaced on every bind and captures the position passed to that bind;
        // that value is what reaches ChangeListener.
        holder.setOnClickListener(R.id.iv_change, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TwoButtonDialog twoButtonDialog = new TwoButtonDialog(mContext);
                twoButtonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                twoButtonDialog.show();

                twoButtonDialog.showTitle("提示");

                twoButtonDialog.setFirstText("是否转化优惠券类型?");

                // Only the right button is wired here; the dialog is dismissed after the listener
                // has run.
                twoButtonDialog.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        changeListener.onChangeClick(position);
                        twoButtonDialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Affects only rows bound after the call; the activity reloads the list right after setting
     * it.
     */
    public void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
    }

    public interface ChangeListener {
        void onChangeClick(int position);
    }
}

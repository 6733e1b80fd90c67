/*
 * Binds each CartBean to an item_pay_goods row for a RecyclerView, showing name, maker, quantity,
 * specification, picture and two prices. The deal price is always struck through and the largess
 * deal price is always shown beside it. iv_firts_order appears only for beans where
 * isRegisterLargess is true.
 */
package com.misatia.sxpt.Module.Payment;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.sxpt.Bean.CartBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.toast.NumberUtils;
import com.misatia.sxpt.Utils.image.GlideUtils;

import java.util.ArrayList;

public class PayCartAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<CartBean> {
    private Context mContext;
    private boolean showGift;

    public PayCartAdapter(Context context, ArrayList<CartBean> goodBeanList, boolean showGift) {
        super(context, R.layout.item_pay_goods, goodBeanList);
        this.mContext = context;
        this.showGift = showGift;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, CartBean bean, int position) {
        holder.setVisible(R.id.tv_gift_price, true);
        ((TextView) holder.getView(R.id.tv_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setText(R.id.tv_gift_price, "￥" + NumberUtils.formatMoney(bean.getLargessDealPrice()));
        holder.setText(R.id.tv_name, bean.getGoodName());
        holder.setText(R.id.tv_place, bean.getManufacturer());
        holder.setText(R.id.tv_price, "￥" + NumberUtils.formatMoney(bean.getDealPrice()));
        holder.setText(R.id.tv_num, "x" + bean.getQuantity());
        GlideUtils.loadImage(mContext, bean.getPictureUrl(), (ImageView) holder.getView(R.id.iv_pic));
        holder.setText(R.id.tv_specification, bean.getSpecification());
        // Both branches set visibility because holders are recycled, and a badge left over from an
        // earlier bean would otherwise stay visible.
        if (bean.isRegisterLargess()) {
            holder.setVisible(R.id.iv_firts_order, true);
        } else {
            holder.setVisible(R.id.iv_firts_order, false);
        }
    }
}

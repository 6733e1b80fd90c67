/*
 * Binds each CartGoodBean to an item_pay_goods row, the same layout the cart adapter uses, and
 * switches the gift price by the showGift flag fixed at construction. With showGift on, the deal
 * price is struck through and the largess deal price is shown. With it off, the strike is cleared
 * and the gift price is hidden. tv_ma shows for any ephedrine flag value except "0".
 */
package com.misatia.sxpt.Module.Payment;

import android.content.Context;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.sxpt.Bean.CartGoodBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.toast.NumberUtils;
import com.misatia.sxpt.Utils.image.GlideUtils;

import java.util.ArrayList;

public class PayGoodAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<CartGoodBean> {
    private Context mContext;
    private boolean showGift;

    public PayGoodAdapter(Context context, ArrayList<CartGoodBean> goodBeanList, boolean showGift) {
        super(context, R.layout.item_pay_goods, goodBeanList);
        this.mContext = context;
        this.showGift = showGift;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, CartGoodBean bean, int position) {
        if (showGift) {
            holder.setVisible(R.id.tv_gift_price, true);
            ((TextView) holder.getView(R.id.tv_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.setText(R.id.tv_gift_price, "￥" + NumberUtils.formatMoney(bean.getLargessDealPrice()));
        } else {
            ((TextView) holder.getView(R.id.tv_price)).getPaint().setFlags(0);
            holder.setVisible(R.id.tv_gift_price, false);
        }
        holder.setText(R.id.tv_name, bean.getGoodName());
        holder.setText(R.id.tv_place, bean.getManufacturer());
        holder.setText(R.id.tv_price, "￥" + NumberUtils.formatMoney(bean.getDealPrice()));
        holder.setText(R.id.tv_num, "x" + bean.getQuantity());
        GlideUtils.loadImage(mContext, bean.getPictureUrl(), (ImageView) holder.getView(R.id.iv_pic));
        holder.setText(R.id.tv_specification, bean.getSpecification());
        // equals is called on the bean's value, so that value must be non-null. "0" hides the
        // label and any other string shows it.
        if (bean.getIsOrNotEphedrine().equals("0")) {
            holder.setVisible(R.id.tv_ma, false);
        } else {
            holder.setVisible(R.id.tv_ma, true);
        }
    }
}

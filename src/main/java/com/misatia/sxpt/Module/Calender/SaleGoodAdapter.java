/*
 * Binds promotional goods to item_sale_good rows: name, specification, formatted promotion price
 * and a thumbnail. The price block is shown only when the current user's info reports
 * authorization; otherwise an authorization notice takes its place.
 */
package com.misatia.sxpt.Module.Calender;

import android.content.Context;
import android.view.View;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Bean.SaleGoodBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.NumberUtils;

import java.util.ArrayList;

public class SaleGoodAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<SaleGoodBean> {

    private Context context;

    public SaleGoodAdapter(Context context, ArrayList<SaleGoodBean> list) {
        super(context, R.layout.item_sale_good, list);
        this.context = context;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, SaleGoodBean bean, int position) {
        holder.setText(R.id.tv_name, bean.getGoodsName());
        // The label "规格：" is prefixed to the raw specification text.
        holder.setText(R.id.tv_specification, "规格：" + bean.getSpecification());
        holder.setText(R.id.tv_money, NumberUtils.formatMoney(bean.getPromotionPrice()));
        // The image is requested at 400x400 using the superclass's mContext, not the context field
        // stored here.
        GlideUtils.loadImageSized(mContext, bean.getImgUrl(), holder.getView(R.id.iv_pic), 400, 400);

        // Both branches set both views, because recycled rows can carry the other state. INVISIBLE
        // keeps the content's layout space, so row height does not change between the two states.
        if (MyApplication.getInstance().getUserInfo().isAuthorize()) {
            holder.setVisible(R.id.tv_authorization, false);
            holder.getView(R.id.ll_content).setVisibility(View.VISIBLE);
        } else {
            holder.setVisible(R.id.tv_authorization, true);
            holder.getView(R.id.ll_content).setVisibility(View.INVISIBLE);
        }
    }

}

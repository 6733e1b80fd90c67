/*
 * Binds each GoodsBean to an item_goods row in a RecyclerView via the CommonAdapter base class,
 * which inflates the layout and passes each holder, bean and position to convert. convert fills
 * the text fields, sizes the picture view and starts a Glide load into it.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.content.Context;

import com.misatia.sxpt.Bean.GoodsBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.ScaleImageView;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.NumberUtils;

import java.util.ArrayList;

/**
 * @类名： GoodsAdapter
 * @包名： com.misatia.sxpt.Module.OrderForm
 * @功能： 订单商品列表adapter
 */
public class GoodsAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<GoodsBean> {

    /**
     * Context passed to GlideUtils on every bind in convert.
     */
    private Context i_3;

    public GoodsAdapter(Context context, ArrayList<GoodsBean> data) {
        super(context, R.layout.item_goods, data);
        this.i_3 = context;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, GoodsBean bean, int position) {
        // Name and specification are joined with one space, so "A" and "B" show as "A B".
        holder.setText(R.id.tv_name, bean.getGoodsName() + " " + bean.getSpecification());
        holder.setText(R.id.tv_num, "x" + bean.getDeliveryCount());
        holder.setText(R.id.tv_place, bean.getFactory());
        holder.setText(R.id.tv_price, "￥" + NumberUtils.formatMoney(bean.getDealPrice()));
        ScaleImageView iv_pic = (ScaleImageView) holder.getView(R.id.iv_pic);
        iv_pic.setImageSize(500, 500);
        GlideUtils.loadImage(i_3, bean.getPictureUrl(), iv_pic);
    }

}

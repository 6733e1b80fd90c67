/*
 * Binds each returnable goods item to a row showing its name, returnable count, picture and chosen
 * return quantity, and styles the select control by the item's select flag. The activity changes
 * the flag and the count in the shared list, then calls notifyDataSetChanged, which reruns convert
 * for the visible rows.
 */
package com.misatia.sxpt.Module.OrderForm.SalesReturn;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.misatia.sxpt.Bean.GoodsBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class SalesReturnAdapter extends CommonAdapter<GoodsBean> {

    private Context context;

    public SalesReturnAdapter(Context context, ArrayList<GoodsBean> datas) {
        super(context, R.layout.item_sales_return, datas);
        this.context = context;
    }


    @Override
    protected void convert(ViewHolder holder, GoodsBean goodsBean, int position) {
        holder.setText(R.id.tv_name, goodsBean.getGoodsName());
        holder.setText(R.id.tv_quantity, "可退数量：" + goodsBean.getCount());
        GlideUtils.loadImageSizedResource(mContext, goodsBean.getImgUrl(), (ImageView) holder.getView(R.id.iv_pic), R.mipmap.icon_fail, 200, 200);
        holder.setText(R.id.tv_number, "退货数量：" + goodsBean.getReturnRequestCount());
        holder.setText(R.id.tv_select, goodsBean.getReturnRequestCount().equals("") ? "0" : goodsBean.getReturnRequestCount());
        // Both branches set text, background and text color because row holders are recycled;
        // skipping one would carry over another item's style.
        if (goodsBean.isSelect()) {
            holder.setText(R.id.tv_select, "已选择");
            holder.setBackgroundColor(R.id.tv_select, ContextCompat.getColor(mContext, R.color.white));
            holder.setTextColor(R.id.tv_select, ContextCompat.getColor(mContext, R.color.textgrayish));
            holder.getView(R.id.tv_number).setVisibility(View.VISIBLE);
        } else {
            holder.setText(R.id.tv_select, "选择");
            holder.setBackgroundRes(R.id.tv_select, R.drawable.round_black_white);
            holder.setTextColor(R.id.tv_select, ContextCompat.getColor(mContext, R.color.textblack));
            // INVISIBLE rather than GONE keeps the line's space, so the row layout does not shift
            // when an item is selected.
            holder.getView(R.id.tv_number).setVisibility(View.INVISIBLE);
        }
    }


}

/*
 * Binds each purchase-history record to an item_history row, showing the goods name with its
 * specification, the factory, a box count and a subtotal, and loading the picture through
 * GlideUtils. A tap on the row's tv_look_oid view opens OrderSearchActivity with the goods name as
 * the "searchName" extra, so the search starts filtered to that product.
 */
package com.misatia.sxpt.Module.ShopHistory;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.misatia.sxpt.Bean.HistoryBean;
import com.misatia.sxpt.Module.OrderForm.OrderSearchActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * Describe:历史记录适配器
 * FileName: HistoryAdapter
 */

public class HistoryAdapter extends CommonAdapter<HistoryBean> {
    /**
     * Kept for GlideUtils image loading and for starting OrderSearchActivity from the click
     * listeners set up in convert.
     */
    private Context context;

    public HistoryAdapter(Context context, ArrayList<HistoryBean> historyList) {
        super(context, R.layout.item_history, historyList);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, final HistoryBean bean, int i) {
        // Plain string concatenation, so a null name or specification is shown as the text "null".
        holder.setText(R.id.tv_name, bean.getGoodsName()+" "+bean.getSpecification());
        holder.setText(R.id.tv_place, bean.getFactory());
        holder.setText(R.id.tv_number, "共" + bean.getCount() + "盒");
        // The subtotal is appended as it is after the yen sign, with no rounding or formatting.
        holder.setText(R.id.tv_price, "¥" + bean.getSubTotal() + "");
        GlideUtils.loadImage(context, bean.getPicture(), (ImageView) holder.getView(R.id.iv_pic));
        // bean is final so this listener captures the record of this row; a new listener is set
        // each time the row is bound again.
        holder.setOnClickListener(R.id.tv_look_oid, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderSearchActivity.class);
                intent.putExtra("searchName", bean.getGoodsName());
                context.startActivity(intent);
            }
        });
    }
}

/*
 * Binds each BrandBean to one item_pop_brand row, showing its name in tv_brand and styling that
 * view by the bean's selection state.
 */
package com.misatia.sxpt.Module.StoreMain.H5Web;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.misatia.sxpt.Bean.BrandBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class BrandAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<BrandBean> {

    private Context context;

    public BrandAdapter(Context context, ArrayList<BrandBean> datas) {
        // Each row is inflated from item_pop_brand; the context is kept so convert can resolve
        // colour resources.
        super(context, R.layout.item_pop_brand, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder viewHolder, BrandBean brandBean, int i) {

        viewHolder.setText(R.id.tv_brand, brandBean.getName());

        // Both branches set the background and the text colour, so a recycled row never keeps the
        // other state's styling.
        if (brandBean.isSelect()){

            viewHolder.setBackgroundRes(R.id.tv_brand, R.drawable.round_bule_q_pop);
            viewHolder.setTextColor(R.id.tv_brand, ContextCompat.getColor(context, R.color.bule));

        }else {

            viewHolder.setBackgroundRes(R.id.tv_brand, R.drawable.round_gray_pop);
            viewHolder.setTextColor(R.id.tv_brand, ContextCompat.getColor(context, R.color.textblack));

        }
    }
}

/*
 * Supplies the header row of the promotion list: it claims only adapter position 0 and shows a
 * fixed coupon image there, ignoring the bean's contents, so the placeholder bean the fragment
 * inserts at index 0 needs no data.
 */
package com.misatia.sxpt.Module.StoreMain.Promotion;

import android.content.Context;

import com.misatia.sxpt.Bean.PromotionBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class FirstPromotionDelegate implements ItemViewDelegate<PromotionBean> {
    private Context context;

    public FirstPromotionDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_promotion_first;
    }

    @Override
    public boolean isForViewType(PromotionBean item, int position) {
        // Matching on position alone means whatever bean sits at index 0 is drawn as the coupon
        // header; PromotionItemDelegate takes every position above 0.
        return position == 0;
    }

    @Override
    public void convert(ViewHolder holder, final PromotionBean p, int position) {
        holder.setBackgroundRes(R.id.iv_pic, R.mipmap.quan);
    }

}

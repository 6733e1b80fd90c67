/*
 * Multi-type adapter over the shared promotion list that picks a row layout per position through
 * two delegates: the coupon header at position 0 and goods rows after it.
 */
package com.misatia.sxpt.Module.StoreMain.Promotion;

import android.content.Context;

import com.misatia.sxpt.Bean.PromotionBean;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class PromotionAdapter extends MultiItemTypeAdapter<PromotionBean> {

    public PromotionAdapter(Context context, List<PromotionBean> datas) {
        super(context, datas);
        // The two delegates' position tests do not overlap, so the order they are added in does
        // not change which one renders a row.
        addItemViewDelegate(new PromotionItemDelegate(context));
        addItemViewDelegate(new FirstPromotionDelegate(context));
    }

}

/*
 * Renders one discount row per OfferBean, showing a label and an amount formatted by
 * NumberUtils.formatMoney.
 */
package com.misatia.sxpt.Module.Payment;

import android.content.Context;

import com.misatia.sxpt.Bean.OfferBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.toast.NumberUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class OfferAdapter extends CommonAdapter<OfferBean> {
    private Context context;

    public OfferAdapter(Context context, List<OfferBean> datas) {
        super(context, R.layout.item_offer, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, OfferBean bean, int position) {
        // A bean with a name is an offer line, and isPositive picks the prefix: false gives "—￥"
        // before the formatted price.
        if (bean.getName() != null) {
            holder.setText(R.id.tv_name, bean.getName());
            holder.setText(R.id.tv_price, (bean.isPositive() ? "￥" : "—￥") + NumberUtils.formatMoney(bean.getPrice()));
        }

        // This check runs after the name branch, so a bean with both fields shows the shop name
        // and shop discount. A bean with neither keeps the texts the recycled view last showed.
        if (bean.getShopName() != null) {
            holder.setText(R.id.tv_name, bean.getShopName());
            holder.setText(R.id.tv_price, "￥" + NumberUtils.formatMoney(bean.getShopTotalDiscountAmount()));
        }
    }

}

/*
 * Renders each return-status record as a list row showing goods name, quantity, price,
 * manufacturer, specification and picture. A returned flag, set by the owning activity, switches
 * the quantity label between the returned wording and the requested-quantity wording. The number
 * shown is the same request count in both cases.
 */
package com.misatia.sxpt.Module.OrderForm.SalesReturn;

import android.content.Context;
import android.widget.ImageView;

import com.misatia.sxpt.Bean.RerurnStateBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.NumberUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class ReturnStateAdapter extends CommonAdapter<RerurnStateBean> {

    private Context context;
    private boolean returned = false;

    public ReturnStateAdapter(Context context, ArrayList<RerurnStateBean> datas) {
        super(context, R.layout.item_return_state, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, RerurnStateBean rerurnStateBean, int position) {
        holder.setText(R.id.tv_name, rerurnStateBean.getGoodName());
        // Both branches write tv_number because recycled row holders would otherwise keep text
        // from an earlier binding.
        if (returned) {
            holder.setText(R.id.tv_number, "已退货：" + rerurnStateBean.getReturnRequestCount());
        } else {
            holder.setText(R.id.tv_number, "申请数量：" + rerurnStateBean.getReturnRequestCount());
        }
        holder.setText(R.id.tv_price, "￥" + NumberUtils.formatMoney(rerurnStateBean.getReturnGoodsPrice()));
        holder.setText(R.id.tv_manufacturer, rerurnStateBean.getManufactureName());
        holder.setText(R.id.tv_specification, rerurnStateBean.getSpecification());
        GlideUtils.loadImageSizedResource(mContext, rerurnStateBean.getPictureUrl(), (ImageView) holder.getView(R.id.iv_pic), R.mipmap.icon_fail, 200, 200);
    }

    /**
     * Affects only rows bound afterwards; the caller must notify the adapter to redraw rows
     * already on screen.
     */
    public void setReturned(boolean returned) {
        this.returned = returned;
    }
}

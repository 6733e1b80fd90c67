/*
 * Binds each SupplierBean in the list into an item_supplier row of a RecyclerView. Each row shows
 * the supplier name, and the status label's background drawable is chosen from the supplier's
 * authentication status string.
 */
package com.misatia.sxpt.Module.Suppliers;

import android.content.Context;

import com.misatia.sxpt.Bean.SupplierBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * 供应商Adapter
 */
public class SupplierAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<SupplierBean> {
    private Context context;

    /**
     * Sets item_supplier as the row layout for every position. The suppliers list is the data the
     * adapter draws from.
     */
    public SupplierAdapter(Context context, ArrayList<SupplierBean> suppliers) {
        super(context, R.layout.item_supplier, suppliers);
        this.context = context;
    }

    /**
     * Called for each bound row. The codes "0", "1", "2", "3" and "-1" each clear the label text
     * and pick one background drawable. Any other code leaves the label as the holder last set it.
     * A null status throws NullPointerException, because Java switches on strings call hashCode.
     */
    @Override
    protected void convert(ViewHolder holder, SupplierBean suppliers, int position) {
        holder.setText(R.id.tv_name, suppliers.getSupplierName());
        // 按认证状态设置状态背景
        switch (suppliers.getAuthStatus()) {
            case "0":
                holder.setText(R.id.tv_status, "");
                holder.setBackgroundRes(R.id.tv_status, R.drawable.round_yello_pop);
                break;
            case "1":
                holder.setText(R.id.tv_status, "");
                holder.setBackgroundRes(R.id.tv_status, R.drawable.round_green_solid);
                break;
            case "2":
                holder.setText(R.id.tv_status, "");
                holder.setBackgroundRes(R.id.tv_status, R.drawable.round_red_pop);
                break;
            case "3":
                holder.setText(R.id.tv_status, "");
                holder.setBackgroundRes(R.id.tv_status, R.drawable.round_cheng_pop);
                break;
            case "-1":
                holder.setText(R.id.tv_status, "");
                holder.setBackgroundRes(R.id.tv_status, R.drawable.round_bule_pop);
                break;
        }
    }
}

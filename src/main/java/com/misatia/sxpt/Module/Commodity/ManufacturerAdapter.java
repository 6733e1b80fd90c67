/*
 * Renders each ManufacturerBean as one text row in the item_text_name layout, putting its
 * manufacturer name into tv_name. Item clicks are handled by the activity that sets the listener.
 */
package com.misatia.sxpt.Module.Commodity;

import android.content.Context;

import com.misatia.sxpt.Bean.ManufacturerBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class ManufacturerAdapter extends CommonAdapter<ManufacturerBean> {
    private Context context;

    public ManufacturerAdapter(Context context, ArrayList<ManufacturerBean> datas) {
        super(context, R.layout.item_text_name, datas);
        this.context = context;
    }

    @Override
    protected void convert( ViewHolder holder,ManufacturerBean bean, int position) {
        holder.setText(R.id.tv_name,bean.getManufacturerName());
    }

}

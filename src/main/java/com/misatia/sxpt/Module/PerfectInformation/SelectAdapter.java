/*
 * Renders WriteBean options for SelectActivity. Each item_select row shows the value text and
 * shows the iv_select mark only when the select flag is true. Rows are recycled, so both branches
 * set visibility explicitly to avoid a stale mark.
 */
package com.misatia.sxpt.Module.PerfectInformation;

import android.content.Context;

import com.misatia.sxpt.Bean.WriteBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class SelectAdapter extends CommonAdapter<WriteBean> {

    private Context context;

    public SelectAdapter(Context context, ArrayList<WriteBean> items) {
        super(context, R.layout.item_select, items);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, WriteBean item, int position) {
        holder.setText(R.id.tv_name, item.getValue());
        if(item.getSelect()) {
            holder.setVisible(R.id.iv_select, true);
        }else{
            holder.setVisible(R.id.iv_select,false);
        }
    }
}

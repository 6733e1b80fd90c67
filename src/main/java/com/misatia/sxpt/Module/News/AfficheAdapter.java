/*
 * Binds each notice to one item_affiche row. Its title goes into tv_name and its creation time
 * goes into tv_time as given, with no date formatting.
 */
package com.misatia.sxpt.Module.News;

import android.content.Context;

import com.misatia.sxpt.Bean.MessageBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class AfficheAdapter extends CommonAdapter<MessageBean> {

    private Context context;

    public AfficheAdapter(Context context, ArrayList<MessageBean> list) {
        super(context, R.layout.item_affiche, list);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, MessageBean s, int position) {
        holder.setText(R.id.tv_name, s.getMessageTitle());
        holder.setText(R.id.tv_time, s.getCreateTime());
    }
}

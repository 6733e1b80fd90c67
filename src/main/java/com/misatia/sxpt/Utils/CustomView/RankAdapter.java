/*
 * Binds RankBean items to item_rank rows. The selected item is shown in red with its check mark
 * visible, and every row except the last shows a divider line.
 */
package com.misatia.sxpt.Utils.CustomView;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.misatia.sxpt.Bean.RankBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class RankAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<RankBean> {
    private Context context;

    public RankAdapter(Context context, ArrayList<RankBean> list) {
        super(context, R.layout.item_rank, list);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, RankBean item, int position) {
        holder.setText(R.id.tv_name, item.getName());
        if (item.isSelect()) {
            holder.setVisible(R.id.iv_select, true);
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.red));

        } else {
            holder.setVisible(R.id.iv_select, false);
            holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context, R.color.textblack));
        }
        //判断最后一个，要底部不现实线
        if (position == mDatas.size() - 1) {
            holder.setVisible(R.id.iv_line, false);
        } else {
            holder.setVisible(R.id.iv_line,true);
        }

    }
}

/*
 * Binds each RedPacketBean to an item_red_packet row. tv_money shows the face value followed by
 * the yuan sign 元, so 5 shows as "5元". tv_content shows the particulars text.
 */
package com.misatia.sxpt.Module.RedEnvelope;

import android.content.Context;

import com.misatia.sxpt.Bean.RedPacketBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class RedPacketAdapter extends CommonAdapter<RedPacketBean> {

    private Context context;

    public RedPacketAdapter(Context context, ArrayList<RedPacketBean> items) {
        super(context, R.layout.item_red_packet, items);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, RedPacketBean item, int position) {
        holder.setText(R.id.tv_money, item.getFaceValue() + "元");
        holder.setText(R.id.tv_content, item.getParticulars());

    }
}

/*
 * Renders each footprint date group as a row with the date and a grid of that day's goods. convert
 * builds a fresh FootGoodsAdapter over the group's goods on every bind. A tap on a good opens
 * GoodDetailedActivity, but only for authorized users.
 */
package com.misatia.sxpt.Module.Footprint;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.misatia.sxpt.Application.MyApplication;
import com.misatia.sxpt.Bean.FootprintBean;
import com.misatia.sxpt.Module.Goods.GoodDetailedActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyGridView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class FootprintAdapter extends CommonAdapter<FootprintBean> {

    private Context context;

    public FootprintAdapter(Context context, ArrayList<FootprintBean> list) {
        super(context, R.layout.item_footpint, list);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, final FootprintBean footprintBean, int position) {
        holder.setText(R.id.tv_time, footprintBean.getDate());
        // A new grid adapter on each bind means a recycled row never keeps the goods of the group
        // it showed before.
        FootGoodsAdapter footGoodsAdapter = new FootGoodsAdapter(context, footprintBean.getList());
        MyGridView myGridView = holder.getView(R.id.gv_foot);
        myGridView.setAdapter(footGoodsAdapter);
        // Replaced on each bind and tied to this row's bean; the click's position is the index
        // within the grid, not the row's position. Taps from users who are not authorized are
        // ignored.
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (MyApplication.getInstance().getUserInfo().isAuthorize()) {
                    Intent intent = new Intent(context, GoodDetailedActivity.class);
                    intent.putExtra("goodid", footprintBean.getList().get(position).getGoodsId());
                    // clickType is sent as an empty string.
                    intent.putExtra("clickType", "");
                    context.startActivity(intent);
                }
            }
        });
    }
}

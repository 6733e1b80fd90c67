/*
 * Lists Baidu map search results (PoiInfo) in a RecyclerView. Each entry gets one item_address_poi
 * row showing its name and address. CommonAdapter inflates the row and calls convert to fill it.
 */
package com.misatia.sxpt.Module.PerfectInformation;

import android.content.Context;

import com.baidu.mapapi.search.core.PoiInfo;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class AddressPoiAdapter extends CommonAdapter<PoiInfo> {

    private Context context;

    public AddressPoiAdapter(Context context, ArrayList<PoiInfo> items) {
        super(context, R.layout.item_address_poi, items);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, PoiInfo item, int position) {
        holder.setText(R.id.tv_name, item.name);
        holder.setText(R.id.tv_address, item.address);

    }
}

/*
 * Shows each suggested SearchGoodBean as one item_pop_search row holding its goods name;
 * SearchDataActivity owns the list and refreshes it.
 */
package com.misatia.sxpt.Module.StoreMain.Allkinds;

import android.content.Context;

import com.misatia.sxpt.Bean.SearchGoodBean;
import com.misatia.sxpt.R;

import java.util.List;

public class SearchGoodAdapter extends com.zhy.adapter.recyclerview.CommonAdapter<SearchGoodBean> {
    private Context context;
    public SearchGoodAdapter(Context context, List<SearchGoodBean> datas) {
        super(context, R.layout.item_pop_search, datas);
        this.context = context;
    }


    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, SearchGoodBean searchGoodBean, int position) {
        // The row shows only the goods name, the same text SearchDataActivity returns when the row
        // is tapped.
        holder.setText(R.id.tv_content, searchGoodBean.getGoodsName());
    }
}

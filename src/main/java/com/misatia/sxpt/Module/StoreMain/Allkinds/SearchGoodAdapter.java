package com.misatia.sxpt.Module.StoreMain.Allkinds;

import android.content.Context;

import com.misatia.sxpt.Bean.SearchGoodBean;
import com.misatia.sxpt.R;

import java.util.List;

public class SearchGoodAdapter extends com.zhy.a.a.a_2<SearchGoodBean> {
    private Context context;
    public SearchGoodAdapter(Context context, List<SearchGoodBean> datas) {
        super(context, R.layout.item_pop_search, datas);
        this.context = context;
    }


    @Override
    protected void a(com.zhy.a.a.a.c holder, SearchGoodBean searchGoodBean, int position) {
        holder.a(R.id.tv_content, searchGoodBean.getGoodsName());
    }
}

/*
 * Binds each news item to an item_news row. Its title goes into tv_title, and its creation time is
 * passed through DateUtils.formatDate before being shown in tv_time.
 */
package com.misatia.sxpt.Module.News;

import android.content.Context;

import com.misatia.sxpt.Bean.NewsBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.toast.DateUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class NewsAdapter extends CommonAdapter<NewsBean> {

    private Context context;

    public NewsAdapter(Context context, ArrayList<NewsBean> list) {
        super(context, R.layout.item_news, list);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, NewsBean s, int position) {
        holder.setText(R.id.tv_title, s.getTitle());
        holder.setText(R.id.tv_time, DateUtils.formatDate(s.getCreateTime()));
    }
}

/*
 * Supplies the cells of one brand grid: one view per BrandBean, showing its picture and its banner
 * image, each loaded through GlideUtils with R.color.transparent as the resource argument. The
 * list is kept as passed in, so the count and the cells follow whatever it holds, and each item id
 * is simply its position.
 */
package com.misatia.sxpt.Module.StoreMain.Brand;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.misatia.sxpt.Bean.BrandBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.image.GlideUtils;

import java.util.List;

public class BrandListAdapter extends BaseAdapter {

    private Context context;
    private List<BrandBean> brands;

    public BrandListAdapter(Context context, List<BrandBean> brands) {
        this.context = context;
        this.brands = brands;
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup viewGroup) {
        View view = contentView;
        ItemViewHolder holder;
        // A view is inflated only when no recycled one is given, and the holder stored as its tag
        // saves the lookups on reuse. Both images are loaded again on every call, because a reused
        // cell still shows the brand it last displayed.
        if (view == null) {
            holder = new ItemViewHolder();
            view = View.inflate(context, R.layout.item_brand, null);
            holder.picView = (ImageView) view.findViewById(R.id.iv_pic);
            holder.bannerView = (ImageView) view.findViewById(R.id.iv_banner);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view.getTag();
        }
        GlideUtils.loadImageResource(context, brands.get(position).getPicturePath(),
                holder.picView, R.color.transparent);
        GlideUtils.loadImageResource(context, brands.get(position).getAppBannerPath(),
                holder.bannerView, R.color.transparent);

        return view;
    }

    private class ItemViewHolder {
        protected ImageView picView;
        protected ImageView bannerView;
    }
}

/*
 * Binds brand goods into grid cells built from item_brandrec, showing at most the first three
 * goods of the list it is given. getView reuses recycled cells through a ViewHolder kept in the
 * view tag. For the item at that position, it fills in the name, the specification, the member
 * price formatted as money and a 400x400 picture. The list is held by reference, so the caller's
 * list decides what the grid shows.
 */
package com.misatia.sxpt.Module.StoreMain.Brand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misatia.sxpt.Bean.BrandGoodsBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.NumberUtils;

import java.util.ArrayList;

public class BrandGoodsAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<BrandGoodsBean> goods;

    public BrandGoodsAdapter(Context context, ArrayList<BrandGoodsBean> goods) {
        this.context = context;
        this.goods = goods;
    }


    @Override
    public int getCount() {
        // The count is capped at three. A list of five goods reports 3, so only positions 0 to 2
        // are ever bound; a list of two goods reports 2.
        return goods.size() <= 3 ? goods.size() : 3;
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled cell is available, so a new one is inflated and its
        // children are looked up once. Otherwise the cached holder is read back from the tag,
        // which avoids repeated findViewById calls.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_brandrec, null, false);
            holder.picture = (ImageView) convertView.findViewById(R.id.iv_pic);
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.specification = (TextView) convertView.findViewById(R.id.tv_specification);
            holder.money = (TextView) convertView.findViewById(R.id.tv_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(goods.get(position).getGoodName());
        holder.specification.setText(goods.get(position).getSpecification());
        holder.money.setText(NumberUtils.formatMoney(goods.get(position).getMemberPrice()));
        GlideUtils.loadImageSized(context, goods.get(position).getDefaultPictureAddress(), holder.picture, 400, 400);
        return convertView;
    }

    /**
     * Caches the four child views of one cell so that rebinding does not search the layout again.
     */
    private class ViewHolder {
        protected ImageView picture;
        protected TextView name;
        protected TextView specification;
        protected TextView money;
    }
}

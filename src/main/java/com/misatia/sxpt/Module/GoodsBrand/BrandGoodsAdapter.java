/*
 * Supplies the rows of the brand goods list. getView inflates item_brand_det only when no recycled
 * row is available, caches the row's child views in a ViewHolder stored as the view's tag, and
 * fills name, specification, price, picture and stock from the good at that position. The adapter
 * reads the list given to its constructor until setGoods swaps in another list and notifies the
 * list view.
 */
package com.misatia.sxpt.Module.GoodsBrand;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.sxpt.Bean.BrandGoodsBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.ScaleImageView;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.NumberUtils;

import java.util.List;

public class BrandGoodsAdapter extends BaseAdapter {
    private Context context;
    private List<BrandGoodsBean> goods;
    private LayoutInflater inflater;
    LinearLayout.LayoutParams itemParams;

    public BrandGoodsAdapter(Context context, List<BrandGoodsBean> goods) {
        this.context = context;
        this.goods = goods;
        inflater = LayoutInflater.from(context);
        itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemParams.gravity = android.view.Gravity.CENTER_HORIZONTAL | android.view.Gravity.CENTER;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int i) {
        return goods.get(i);
    }

    /**
     * The id is the position itself, so it only stays stable while the list does not change.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null view means no recycled row is available. Otherwise the tag set on the first pass
        // returns the holder without searching the view tree again.
        if (view == null) {
            view = inflater.inflate(R.layout.item_brand_det, viewGroup, false);
            holder = new ViewHolder();
            holder.nameText = (TextView) view.findViewById(R.id.tv_name);
            holder.placeText = (TextView) view.findViewById(R.id.tv_place);
            holder.priceText = (TextView) view.findViewById(R.id.tv_price);
            holder.picView = (ScaleImageView) view.findViewById(R.id.iv_pic);
            holder.addCartText = (TextView) view.findViewById(R.id.tv_add_cart);
            holder.stockText = (TextView) view.findViewById(R.id.tv_stock);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.picView.setRatio(1000, 1000);
        holder.nameText.setText(goods.get(i).getGoodName());
        holder.placeText.setText(goods.get(i).getSpecification());
        holder.priceText.setText("￥" + NumberUtils.formatMoney(goods.get(i).getMemberPrice()));
        GlideUtils.loadImage(context, goods.get(i).getDefaultPictureAddress(), holder.picView);
        // When the member price text contains "认证", the stock line is hidden. Otherwise a stock of
        // 0 shows "库存:无", and for example a stock of 12 shows "库存:12盒".
        if (goods.get(i).getMemberPrice().contains("认证")) {
            holder.stockText.setVisibility(View.GONE);
        } else {
            holder.stockText.setVisibility(View.VISIBLE);
            if (goods.get(i).getStock() == 0) {
                holder.stockText.setText("库存:无");
            } else {
                holder.stockText.setText("库存:" + goods.get(i).getStock() + "盒");
            }
        }
        return view;
    }

    /**
     * Replaces the list reference rather than copying items. notifyDataSetChanged then makes the
     * list view call getCount and getView again.
     */
    public void setGoods(List<BrandGoodsBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    class ViewHolder {
        protected TextView nameText;
        protected TextView placeText;
        protected TextView priceText;
        protected TextView addCartText;
        protected TextView stockText;
        protected ScaleImageView picView;
    }
}

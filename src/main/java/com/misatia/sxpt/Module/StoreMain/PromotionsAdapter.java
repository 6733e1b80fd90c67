/*
 * Backs a list view of promotion items: getCount and getItem read straight from the held list, and
 * getView fills one row per item. A new row is inflated only when the list view offers no recycled
 * one. Its child views are cached in a ViewHolder stored as the row's tag, so a recycled row skips
 * the findViewById lookups. Each bind writes the name, specification, formatted member price and
 * image of the item at that position. setPromotions swaps the whole list and asks the list view to
 * redraw.
 */
package com.misatia.sxpt.Module.StoreMain;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misatia.sxpt.Bean.PromotionsBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.ScaleImageView;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.NumberUtils;

import java.util.List;

public class PromotionsAdapter extends BaseAdapter {

    /**
     * Held by reference as passed in, so a caller that edits this list in place must still trigger
     * notifyDataSetChanged (or call setPromotions) for rows to refresh; a null list makes getCount
     * throw NullPointerException.
     */
    private List<PromotionsBean> promotions;
    private LayoutInflater inflater;
    private Context context;
    LinearLayout.LayoutParams layoutParams;

    public PromotionsAdapter(Context context, List<PromotionsBean> promotions) {
        this.context = context;
        this.promotions = promotions;
        this.inflater = LayoutInflater.from(context);
        layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutParams.gravity = Gravity.CENTER;
    }

    @Override
    public int getCount() {
        return promotions.size();
    }

    @Override
    public Object getItem(int position) {
        return promotions.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable across data changes: after
        // setPromotions the item with id 3 is whatever now sits at index 3.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a brand-new row pays for inflation and the four lookups; the holder tagged here is
        // what the else branch reads back on reuse.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_promitions, parent, false);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.specificationView = (TextView) convertView.findViewById(R.id.tv_specification);
            holder.priceView = (TextView) convertView.findViewById(R.id.tv_money);
            holder.imageView = (ScaleImageView) convertView.findViewById(R.id.iv_pic);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every bind, new or recycled, so a reused row always gets the same image size
        // before the next image loads into it.
        holder.imageView.setImageSize(1000, 1000);
        holder.nameView.setText(promotions.get(position).getGoodsName());
        holder.specificationView.setText(promotions.get(position).getSpecification());
        holder.priceView.setText("" + NumberUtils.formatMoney(promotions.get(position).getMemberPrice()));
        // The image is requested for every bind, so a recycled row gets the current item's image
        // loaded into the same ScaleImageView.
        GlideUtils.loadImage(context, promotions.get(position).getImgUrl(), holder.imageView);
        return convertView;
    }

    /**
     * Replaces the list reference rather than merging, then notifies so getCount and getView read
     * the new list on the next layout.
     */
    public void setPromotions(List<PromotionsBean> promotions) {
        this.promotions = promotions;
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        protected TextView nameView;
        protected TextView specificationView;
        protected TextView priceView;
        protected ScaleImageView imageView;
    }
}

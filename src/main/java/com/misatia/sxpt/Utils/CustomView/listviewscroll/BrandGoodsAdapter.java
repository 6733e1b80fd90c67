/*
 * Adapts a list of brand goods to rows showing a name and a 240x240 image, all through
 * CommonViewHolder. When the row widths together exceed the screen width, the count becomes
 * Integer.MAX_VALUE and positions wrap around the list, giving an endless strip for auto
 * scrolling; otherwise each good appears once.
 */
package com.misatia.sxpt.Utils.CustomView.listviewscroll;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.misatia.sxpt.Bean.BrandGoodsBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.misatia.sxpt.Utils.toast.ScreenUtils;

import java.util.List;

public class BrandGoodsAdapter extends RecyclerView.Adapter {
    private final List<BrandGoodsBean> goods;
    private final Context context;
    private OnItemClickListener listener;

    public BrandGoodsAdapter(Context context, List<BrandGoodsBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    /**
     * Must be set before rows are bound; rows bound earlier get no click listener.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CommonViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(
                context).inflate(R.layout.item_band_roll, parent, false);
        return new CommonViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((CommonViewHolder) holder, position);
    }


    public void bindItem(CommonViewHolder holder, int position) {

        // Wraps the adapter position into the list; for example, 5 goods and position 7 give index
        // 2.
        BrandGoodsBean b = goods.get(position % goods.size());
        holder.setText(R.id.tv_name, b.getGoodName());
        GlideUtils.loadImageSized(context, b.getDefaultPictureAddress(), (ImageView) holder.findView(R.id.iv_pic), 240, 240);


        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is the unwrapped one, so with 5 goods the listener can
                    // receive 7 rather than 2.
                    int pos = holder.getLayoutPosition();
                    listener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    // Items wider than the screen in total are repeated endlessly for auto scrolling
    @Override
    public int getItemCount() {
        int w = context.getResources().getDimensionPixelSize(R.dimen.x204);
        int maxWidth = ScreenUtils.getScreenWidth(context);
        // With an empty list the product is 0, the count is 0, and bindItem is never called to
        // take a modulo of zero.
        if (w * goods.size() > maxWidth) {
            return Integer.MAX_VALUE;
        }
        return goods.size();
    }


    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}

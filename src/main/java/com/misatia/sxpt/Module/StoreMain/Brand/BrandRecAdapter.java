/*
 * Renders one recommended brand as a list item: its name, description, logo, banner and a nested
 * grid of its goods built with BrandGoodsAdapter. Tapping a grid cell opens the goods detail
 * screen for that good. Tapping the more area opens the brand detail screen and passes the brand's
 * id, name and count. Both click handlers capture the bean bound on this pass, so every tap refers
 * to the brand currently shown in the row.
 */
package com.misatia.sxpt.Module.StoreMain.Brand;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.wenld.multitypeadapter.base.MultiItemView;
import com.wenld.multitypeadapter.base.ViewHolder;
import com.misatia.sxpt.Bean.BrandRecBean;
import com.misatia.sxpt.Module.Goods.GoodDetailedActivity;
import com.misatia.sxpt.Module.GoodsBrand.BrandDetailActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyGridView;
import com.misatia.sxpt.Utils.image.GlideUtils;

/**
 * @function 推荐
 */

public class BrandRecAdapter extends MultiItemView<BrandRecBean> {
    private Context context;

    public BrandRecAdapter(Context context) {
        this.context = context;
    }
    @Override
    @NonNull
    public int getLayoutId() {
        return R.layout.item_brand_lv;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull final BrandRecBean bean, int pos) {
        holder.setText(R.id.tv_name,bean.getName());
        holder.setText(R.id.tv_content,bean.getPpDescription());
        // A fresh grid adapter is made on every bind, so a recycled row shows this bean's goods
        // rather than those of the brand it last displayed.
        BrandGoodsAdapter  brandGoodsAdapter= new BrandGoodsAdapter(context,bean.getData());
        MyGridView rv_brand = (MyGridView) holder.getView(R.id.gv_band);
        rv_brand.setAdapter(brandGoodsAdapter);
        GlideUtils.loadImageSized(context, bean.getPicturePath(), (ImageView) holder.getView(R.id.iv_pic), 200, 200);
        GlideUtils.loadImageSized(context, bean.getAppBannerPath(), (ImageView) holder.getView(R.id.iv_banner), 500, 500);

        ((MyGridView) holder.getView(R.id.gv_band)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, GoodDetailedActivity.class);
                // The grid position indexes bean.getData() directly. This matches because
                // BrandGoodsAdapter shows the first items of that same list in order.
                intent.putExtra("goodid", bean.getData().get(position).getGoodId());
                intent.putExtra("clickType","406");
                context.startActivity(intent);
            }
        });

        holder.setOnClickListener(R.id.rl_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            Intent intent = new Intent(context,BrandDetailActivity.class);
                intent.putExtra("brandId", bean.getBrandId());
                intent.putExtra("name", bean.getName());
                // The count is sent as a string extra, so the receiving screen has to read it as a
                // String, not as an int.
                intent.putExtra("count", bean.getCount()+"");
                context.startActivity(intent);
            }
        });

    }
}

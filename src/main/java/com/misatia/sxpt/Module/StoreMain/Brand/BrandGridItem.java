/*
 * Renders one BrandGridBean as a grid of brands for the multi-type adapter in BrandFragmentOp; a
 * single instance serves every page's grid. Each bind builds a fresh BrandListAdapter over the
 * bean's brand list for the gv_brand grid. Tapping a brand opens BrandDetailActivity with that
 * brand's id, name and count, the count sent as a string.
 */
package com.misatia.sxpt.Module.StoreMain.Brand;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

import com.misatia.sxpt.Bean.BrandGridBean;
import com.misatia.sxpt.Module.GoodsBrand.BrandDetailActivity;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.MyGridView;

public class BrandGridItem extends com.wenld.multitypeadapter.base.MultiItemView<BrandGridBean> {
    private Context context;

    public BrandGridItem(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_brand_gird;
    }

    @Override
    public void onBindViewHolder(@NonNull com.wenld.multitypeadapter.base.ViewHolder holder, @NonNull final BrandGridBean item, int position) {
        BrandListAdapter brandListAdapter = new BrandListAdapter(context, item.getBrandlist());
        ((MyGridView) holder.getView(R.id.gv_brand)).setAdapter(brandListAdapter);
        ((MyGridView) holder.getView(R.id.gv_brand)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, BrandDetailActivity.class);
                intent.putExtra("brandId", item.getBrandlist().get(position).getBrandId());
                intent.putExtra("name", item.getBrandlist().get(position).getName());
                intent.putExtra("count", item.getBrandlist().get(position).getCount() +"");
                context.startActivity(intent);
            }
        });
    }

}

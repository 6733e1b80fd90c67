/*
 * A list adapter that shows each string of datas as an image, loaded through GlideUtils into the
 * row's iv_pic view at a size of 200 by 200.
 */
package com.misatia.sxpt.Module.Shop.ShopHome;

import android.content.Context;
import android.widget.ImageView;

import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class ShopImageAdapter extends CommonAdapter<String>{

    private Context context;

    public ShopImageAdapter(Context context, ArrayList<String> datas) {
        super(  context, R.layout.item_shopimg, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, String imagePath, int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
        GlideUtils.loadImageSized(context,imagePath, imageView, 200, 200);
    }

}

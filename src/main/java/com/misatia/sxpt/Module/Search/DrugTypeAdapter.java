/*
 * Fills each item_search grid cell from one DrugBean: the type name goes into tv_name, and the
 * image address goes to GlideUtils, which loads it into iv_pic.
 */
package com.misatia.sxpt.Module.Search;

import android.content.Context;
import android.widget.ImageView;

import com.misatia.sxpt.Bean.DrugBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.image.GlideUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 类描述：商品分类adapter
 */
public class DrugTypeAdapter extends CommonAdapter<DrugBean> {
	/**
	 * Kept for the GlideUtils call in convert, which needs a Context for each image load.
	 */
	private Context context;
	
	public DrugTypeAdapter(Context context, List<DrugBean> datas) {
		super(context, R.layout.item_search, datas);
		this.context = context;
	}
	
	@Override
	protected void convert(ViewHolder holder, DrugBean data, int position) {
		holder.setText(R.id.tv_name, data.getTypeName());
		GlideUtils.loadImage(context, data.getImg(), (ImageView) holder.getView(R.id.iv_pic));
	}
}

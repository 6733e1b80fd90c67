/*
 * Lists second-level categories as tappable names inside a category row. Tapping a name opens the
 * commodity screen with that name and marks it as a second-level selection through the type and
 * click-type extras.
 */
package com.misatia.sxpt.Module.Shop.Classify;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.misatia.sxpt.Bean.TypeOneBean;
import com.misatia.sxpt.Module.Commodity.CommodityActivity;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class DrugTypeAdapter extends CommonAdapter<TypeOneBean> {
    private Context context;

    public DrugTypeAdapter(Context context, ArrayList<TypeOneBean> dataList) {
        super(context, R.layout.item_drug_type, dataList);
        this.context = context;

    }

    @Override
    protected void convert(ViewHolder holder, final TypeOneBean typeTwo, int position) {
        holder.setText(R.id.tv_name, "" + typeTwo.getTypeName());
        holder.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommodityActivity.class);
                // The extras are built at click time from the item captured when the row was
                // bound, which is why the parameter is declared final.
                intent.putExtra("secondary",typeTwo.getTypeName());     //点击二级分类，即携带名称
                intent.putExtra("type", "2");                           //type值为2，二级分类
                intent.putExtra("clickType", "506");
                context.startActivity(intent);

            }
        });
    }


}

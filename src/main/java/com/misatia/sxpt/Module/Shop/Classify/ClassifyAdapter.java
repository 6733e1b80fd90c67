/*
 * Binds each top-level category to a row that shows its name, a "view all" link and a nested
 * two-column grid of its sub-categories. The link opens the commodity screen filtered by this
 * category's name, within the store given at construction.
 */
package com.misatia.sxpt.Module.Shop.Classify;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.misatia.sxpt.Bean.KindsBean;
import com.misatia.sxpt.Module.Commodity.CommodityActivity;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class ClassifyAdapter extends CommonAdapter<KindsBean> {
    private Context context;
    private String shopId="";
    public ClassifyAdapter(Context context,ArrayList<KindsBean> dataList,String shopId) {
        super(context, R.layout.item_classify, dataList);
        this.context=context;
        this.shopId=shopId;

    }

    @Override
    protected void convert(ViewHolder holder, final KindsBean kindsBean, int position) {
        // String concatenation turns a null type name into the text "null" instead of passing null
        // to setText.
        holder.setText(R.id.tv_type_name,""+kindsBean.getTypeName());
        holder.setText(R.id.tv_all_type,"查看"+kindsBean.getTypeName()+"类商品>>");
        RecyclerView rvDrugType=holder.getView(R.id.rv_type);
        // A new grid layout manager and DrugTypeAdapter are created on every bind, so a recycled
        // row never shows the previous category's sub-items.
        rvDrugType.setLayoutManager(new GridLayoutManager(context,2));
        rvDrugType.setAdapter(new DrugTypeAdapter(context,kindsBean.getSubLevel()));
        holder.setOnClickListener(R.id.tv_all_type, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, CommodityActivity.class);
                intent.putExtra("searchData","");
                intent.putExtra("shopId",shopId);
                intent.putExtra("typeData",kindsBean.getTypeName());
                context.startActivity(intent);

            }
        });

    }
}

/*
 * Binds each promotion group of a payment list into one row that holds two nested vertical lists,
 * one for the sale goods and one for the gift goods. Each bind builds fresh layout managers and
 * adapters for both inner lists. The gift block and the activity heading are shown or hidden for
 * each item.
 */
package com.misatia.sxpt.Module.Payment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.misatia.sxpt.Bean.CartActivityBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class CartActivityAdapter extends CommonAdapter<CartActivityBean> {
    private Context context;
    public CartActivityAdapter(Context context, List<CartActivityBean> list) {
        super(context, R.layout.item_new_pay, list);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, CartActivityBean payBean, int position) {
        RecyclerView rv_good = holder.getView(R.id.rv_good);
        RecyclerView rv_gift = holder.getView(R.id.rv_gift);
        // Both inner lists get a new layout manager on every bind, so a recycled row never keeps
        // the previous group's goods.
        rv_good.setLayoutManager(new LinearLayoutManager(context));
        rv_gift.setLayoutManager(new LinearLayoutManager(context));
        // Sale goods use PayGoodAdapter with false, while gifts below use PayCartAdapter with
        // true.
        rv_good.setAdapter(new PayGoodAdapter(context, payBean.getSaleGoods(), false));
        // An empty gift list hides the gift block, but the gift adapter is still attached below
        // with that empty list.
        if(payBean.getLargessGoodsList().size() > 0){
            holder.setVisible(R.id.rl_gift,true);
        } else {
            holder.setVisible(R.id.rl_gift,false);
        }
        rv_gift.setAdapter(new PayCartAdapter(context, payBean.getLargessGoodsList(), true)); //赠送
        holder.setText(R.id.tv_title,payBean.getDescribe());
        // The title text is set even when isShowDescribe is false and its block is hidden.
        if(payBean.isShowDescribe()){
            holder.setVisible(R.id.rl_activity,true);
        } else {
            holder.setVisible(R.id.rl_activity,false);
        }
    }


}

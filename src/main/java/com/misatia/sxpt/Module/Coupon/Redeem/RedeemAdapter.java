/*
 * Binds each RedeemBean to an item_redeem row, choosing the background, ticket number, status text
 * and look icon by the tab type set through setType. Type "0" shows the draw period, "1" shows the
 * winning number with either the result or the draw time, and "2" shows the draw end. Any other
 * value leaves the row as it was. Every branch sets the same six views, because a recycled holder
 * keeps whatever the previous row set.
 */
package com.misatia.sxpt.Module.Coupon.Redeem;

import android.content.Context;
import android.view.View;

import com.misatia.sxpt.Bean.RedeemBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.toast.DateUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class RedeemAdapter extends CommonAdapter<RedeemBean> {
    private Context context;
    /**
     * Starts at "0" to match the activity's first tab.
     */
    private String type = "0";
    public RedeemAdapter(Context context, ArrayList<RedeemBean> datas) {
        super(context, R.layout.item_redeem, datas);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, RedeemBean coupon,int position) {
        switch (type) {
            case "0":
                holder.setBackgroundRes(R.id.rl_cj, R.mipmap.cj_one);
                holder.setVisible(R.id.tv_number, false);
                holder.setVisible(R.id.ll_grand, true);
                holder.setVisible(R.id.tv_losing, false);
                holder.getView(R.id.iv_look).setVisibility(View.INVISIBLE);
                holder.setText(R.id.tv_status, DateUtils.formatDate(coupon.getDrawStartTime()) + " 至 " + DateUtils.formatDate(coupon.getDrawEndTime()));
                break;
            case "1":
                holder.setBackgroundRes(R.id.rl_cj, R.mipmap.cj_two);
                holder.setVisible(R.id.tv_number, true);
                holder.setText(R.id.tv_number, coupon.getWinningNumber());
                // A ticket whose hasLottery is "1" shows its result and the cj_look icon, and
                // RedeemActivity opens the draw page only for these rows on this tab. Any other
                // ticket shows the draw time and the cj_wait icon.
                if (coupon.getHasLottery().equals("1")){
                    // A winner shows its level text, and any other drawn ticket gets a fixed label
                    // instead.
                    if (coupon.getWinner().equals("1")){
                        holder.setVisible(R.id.ll_grand, true);
                        holder.setVisible(R.id.tv_losing, false);
                        holder.setText(R.id.tv_status, coupon.getLevel());
                        holder.setBackgroundRes(R.id.iv_look, R.mipmap.cj_look);
                        holder.getView(R.id.iv_look).setVisibility(View.VISIBLE);
                    }else{
                        holder.setVisible(R.id.ll_grand, true);
                        holder.setVisible(R.id.tv_losing, false);
                        holder.setText(R.id.tv_status, "幸运奖");
                        holder.setBackgroundRes(R.id.iv_look, R.mipmap.cj_look);
                        holder.getView(R.id.iv_look).setVisibility(View.VISIBLE);
                    }
                }else{
                    holder.setVisible(R.id.ll_grand, true);
                    holder.setVisible(R.id.tv_losing, false);
                    holder.setText(R.id.tv_status, "开奖时间:"+DateUtils.formatDate(coupon.getLotteryTime()));
                    holder.setBackgroundRes(R.id.iv_look, R.mipmap.cj_wait);
                    holder.getView(R.id.iv_look).setVisibility(View.VISIBLE);
                }
                break;
            case "2":
                holder.setBackgroundRes(R.id.rl_cj, R.mipmap.cj_three);
                holder.setVisible(R.id.tv_number,false);
                holder.setVisible(R.id.ll_grand, true);
                holder.setVisible(R.id.tv_losing, false);
                holder.getView(R.id.iv_look).setVisibility(View.INVISIBLE);
                holder.setText(R.id.tv_status, "抽奖截止:" + DateUtils.formatDate(coupon.getDrawEndTime()));
                break;
        }
    }
    /**
     * Does not notify by itself; the reload the caller starts next ends in notifyDataSetChanged,
     * which rebinds the rows with the new type.
     */
    public void setType(String s) {
        type = s;
    }
}

/*
 * Shows LabelBean titles as selectable chips, with at most one selected at a time and the
 * selection state kept on the beans themselves. convert paints selected chips white on red and the
 * others dark on gray. Its click handler flips the tapped bean, clears the others and redraws
 * every row. clearSelection and getSelectedLabel reset and read the same mDatas list.
 */
package com.misatia.sxpt.Module.Commodity;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.misatia.sxpt.Bean.LabelBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

public class LabelAdapter extends CommonAdapter<LabelBean> {
    private Context context;

    public LabelAdapter(Context context, ArrayList<LabelBean> datas) {
        super(context, R.layout.item_pop_screen, datas);
        this.context = context;
    }

    @Override
    protected void convert( ViewHolder holder,LabelBean bean, final int position) {
        holder.setText(R.id.tv_name,bean.getTitle());
        // Both branches set the text color and the background, so a recycled row never keeps the
        // other state's style.
        if(bean.isSelect()){
            ((TextView)holder.getView(R.id.tv_name)).setTextColor(ContextCompat.getColor(context,R.color.white));
            holder.setBackgroundRes(R.id.ll_root,R.drawable.round_red_pop);
        }else{
            ((TextView)holder.getView(R.id.tv_name)).setTextColor(ContextCompat.getColor(context,R.color.textblack));
            holder.setBackgroundRes(R.id.ll_root,R.drawable.round_gray_pop);
        }

        holder.setOnClickListener(R.id.ll_root, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the selected label deselects it. Tapping any other label selects it and
                // clears the rest, so at most one entry of mDatas stays selected.
                for(int i=0;i<mDatas.size();i++){
                    if(i==position){
                        if(mDatas.get(i).isSelect()){
                            mDatas.get(i).setSelect(false);
                        }else{
                            mDatas.get(i).setSelect(true);
                        }
                    }else{
                        mDatas.get(i).setSelect(false);
                    }
                }
                // A full refresh is needed because other rows may have lost their selection as
                // well.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 清空选中
     */
    public void clearSelection() {
        for(int i=0;i<mDatas.size();i++){
            mDatas.get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the last selected bean in list order, or null when none is selected. The click
     * handler keeps the selection to at most one.
     */
    public LabelBean getSelectedLabel() {
        LabelBean label=null;
        for(int i=0;i<mDatas.size();i++){
            if(mDatas.get(i).isSelect()){
                label=mDatas.get(i);
            }
        }
        return label;
    }
}

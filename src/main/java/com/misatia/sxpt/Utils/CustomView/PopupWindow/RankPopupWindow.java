/*
 * Popup listing ranks in a vertical RecyclerView through RankAdapter. Tapping a row reports its
 * position to the listener, then marks that rank selected and every other rank unselected in the
 * list. It then refreshes the adapter and dismisses; long presses do nothing. The ranks passed in
 * replace the empty default and must be assigned before setupViews builds the adapter.
 */
package com.misatia.sxpt.Utils.CustomView.PopupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.misatia.sxpt.Bean.RankBean;
import com.misatia.sxpt.R;
import com.misatia.sxpt.Utils.CustomView.RankAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

/**
 * 等级选择
 */

public class RankPopupWindow extends PopupWindow {

    private RankAdapter rankAdapter;
    private Context context;
    private RankSelectedListener listener;
    private RecyclerView recyclerView;
    /**
     * The empty default list is replaced in the constructor before setupViews reads it.
     */
    private ArrayList<RankBean> ranks = new ArrayList<>();

    public RankPopupWindow(Activity context, RankSelectedListener listener, ArrayList<RankBean> ranks) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_rank, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_rank);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.listener = listener;
        this.ranks = ranks;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        setupViews();
    }

    private void setupViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        rankAdapter = new RankAdapter(context, ranks);
        recyclerView.setAdapter(rankAdapter);
        rankAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The listener is called before the selection flags change, so during the callback
                // the list still shows the previous selection.
                listener.onRankSelected(position);
                // Keeps a single selection: e.g. with three ranks and a tap at position 1, the
                // flags become false, true, false.
                for (int i=0;i<ranks.size();i++){
                    if (i==position){
                        ranks.get(i).setSelect(true);
                    }else{
                        ranks.get(i).setSelect(false);
                    }
                }
                rankAdapter.notifyDataSetChanged();
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning true marks the long press as handled, with no action taken.
                return true;
            }
        });
    }

    public interface RankSelectedListener{
        void onRankSelected(int position);
    }
}

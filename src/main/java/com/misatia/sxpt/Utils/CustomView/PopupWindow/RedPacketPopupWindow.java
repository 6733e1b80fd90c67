/*
 * Popup listing red packets in a vertical RecyclerView through RedPacketAdapter, at a fixed height
 * of 300 dp. Tapping a row reports its position to the listener, makes that packet the only
 * selected one in the list, refreshes the adapter and dismisses. Long presses are consumed without
 * action. The constructor assigns the listener and the list before setupViews, which builds the
 * adapter and click handler from them.
 */
package com.misatia.sxpt.Utils.CustomView.PopupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.misatia.sxpt.Bean.RedPacketBean;
import com.misatia.sxpt.Module.Payment.RedPacketAdapter;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

/**
 * 红包选择
 */

public class RedPacketPopupWindow extends PopupWindow {

    private RedPacketAdapter redPacketAdapter;
    private Context context;
    private RedPacketSelectedListener listener;
    private RecyclerView recyclerView;
    /**
     * The empty default is overwritten in the constructor before any use.
     */
    private ArrayList<RedPacketBean> redPackets = new ArrayList<>();

    public RedPacketPopupWindow(Activity context, RedPacketSelectedListener listener, ArrayList<RedPacketBean> redPackets) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_select_red, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.rv_red_pack);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 300 dp is converted to pixels with the display density, e.g. 600 px at 2.0.
        setHeight(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, context.getResources().getDisplayMetrics())));
        this.listener = listener;
        this.redPackets = redPackets;
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        contentView.setFocusableInTouchMode(true);
        setupViews();
    }

    private void setupViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        redPacketAdapter = new RedPacketAdapter(context,this.redPackets);
        recyclerView.setAdapter(redPacketAdapter);
        redPacketAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Called before the flags are updated, so the listener sees the old selection and
                // receives only the index, not the bean.
                listener.onRedPacketSelected(position);
                // Clears every other flag so that at most one packet stays selected; e.g. tapping
                // position 0 of two packets leaves true, false.
                for (int i=0;i<redPackets.size();i++){
                    if (i==position){
                        redPackets.get(i).setSelect(true);
                    }else{
                        redPackets.get(i).setSelect(false);
                    }
                }
                redPacketAdapter.notifyDataSetChanged();
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Handled, with no action.
                return true;
            }
        });
    }

    public interface RedPacketSelectedListener{
        void onRedPacketSelected(int position);
    }
}

/*
 * Shows each bill group of the selected supplier as a row with its own checkbox and a nested list
 * of the group's bills. Each row gets a fresh PeriodPriceAdapter that carries the row's position
 * as its group index. Both levels therefore report checkbox changes to the same
 * PeriodSelectListener, with indexes into the activity's periods list.
 */
package com.misatia.sxpt.Module.AccountPeriod;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.misatia.sxpt.Bean.PeriodBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PeriodAdapter extends CommonAdapter<PeriodBean> {

    private Context context;
    private PeriodSelectListener listener;
    /**
     * Sent as level 1 for group checkboxes; the activity's listener does not read it.
     */
    private int level = 1;

    /**
     * 账期列表适配器
     * @param context 上下文
     * @param datas 数据
     * @param listener 多选回调
     */
    public PeriodAdapter(Context context, List<PeriodBean> datas, PeriodSelectListener listener) {
        super(context, R.layout.item_period, datas);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(final ViewHolder holder, final PeriodBean bean, final int position) {
        RecyclerView rv_period = holder.getView(R.id.rv_period);
        // A new layout manager and adapter are made on each bind, so a recycled row always shows
        // the bills of the group now bound to it.
        rv_period.setLayoutManager(new LinearLayoutManager(context));
        PeriodPriceAdapter priceAdapter = new PeriodPriceAdapter(context, bean.getDataList(), position, listener);
        rv_period.setAdapter(priceAdapter);
        holder.setText(R.id.tv_time, bean.getYh());
        // The checkbox is set from the bean's flag on every bind, which undoes any old state left
        // by recycling.
        if (bean.isSelect()) {
            ((CheckBox) holder.getView(R.id.cb_select)).setChecked(true);
        } else {
            ((CheckBox) holder.getView(R.id.cb_select)).setChecked(false);
        }
        holder.setOnClickListener(R.id.cb_select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read after the click has toggled the box, so it reports the new state; itemIndex
                // -1 marks a change to the whole group.
                listener.onSelectionChanged(level, position, -1, ((CheckBox) holder.getView(R.id.cb_select)).isChecked());
            }
        });
    }
}

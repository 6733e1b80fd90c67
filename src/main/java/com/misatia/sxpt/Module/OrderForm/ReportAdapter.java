/*
 * Renders report reasons as radio buttons in a RecyclerView, each row showing the bean's value and
 * its chosen flag. A click only passes the row position to the listener. The adapter changes no
 * chosen flag itself, so the checked state changes only when the beans change and the rows are
 * rebound.
 */
package com.misatia.sxpt.Module.OrderForm;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.misatia.sxpt.Bean.ReportBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ReportAdapter extends CommonAdapter<ReportBean> {
    private Context context;
    private OnReportSelectListener listener;

    public ReportAdapter(Context context, List<ReportBean> list, OnReportSelectListener listener) {
        super(context, R.layout.item_report, list);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, ReportBean item, final int position) {
        ((RadioButton) holder.getView(R.id.rb_content)).setText(item.getValue());
        ((RadioButton) holder.getView(R.id.rb_content)).setChecked(item.isChoose());
        holder.getView(R.id.rb_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReportSelected(position);
            }
        });

    }

}

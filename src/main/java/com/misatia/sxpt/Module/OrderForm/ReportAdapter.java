package com.misatia.sxpt.Module.OrderForm;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.misatia.sxpt.Bean.ReportBean;
import com.misatia.sxpt.R;
import com.zhy.a.a.a_2;
import com.zhy.a.a.a.c;

import java.util.List;

/**
 * A radio list of return reasons. Each button's checked state comes only from its item's isChoose
 * flag.
 */
public class ReportAdapter extends a_2<ReportBean> {
    private Context context;
    private OnReportSelectListener listener;

    public ReportAdapter(Context context, List<ReportBean> list, OnReportSelectListener listener) {
        super(context, R.layout.item_report, list);
        this.context = context;
        this.listener = listener;
    }

    @Override
    protected void a(c holder, ReportBean item, final int position) {
        ((RadioButton) holder.a(R.id.rb_content)).setText(item.getValue());
        ((RadioButton) holder.a(R.id.rb_content)).setChecked(item.isChoose());
        // A click only reports the position. Other rows stay checked until the listener updates
        // isChoose and the list is rebound. The listener must not be null.
        holder.a(R.id.rb_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReportSelected(position);
            }
        });

    }

}

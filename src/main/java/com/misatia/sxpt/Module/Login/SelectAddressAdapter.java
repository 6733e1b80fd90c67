/*
 * Shows a list of SelectBean choices as radio buttons in a RecyclerView and reports taps, by
 * position, to a listener supplied by the caller. The adapter only draws each bean's text and
 * chosen flag and never changes that flag itself, so the checked state survives a rebind only if
 * the listener updates the beans and refreshes the adapter.
 */
package com.misatia.sxpt.Module.Login;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.misatia.sxpt.Bean.SelectBean;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class SelectAddressAdapter extends CommonAdapter<SelectBean>{
    private SelectAddressAdapter.OnAddressSelectedListener listener;
    private Context context;

    public SelectAddressAdapter(Context context, List<SelectBean> data, SelectAddressAdapter.OnAddressSelectedListener listener) {
        super(context, R.layout.item_select_address, data);
        this.context=context;
        this.listener=listener;
    }

    @Override
    protected void convert(ViewHolder holder, SelectBean s, final int position) {
        ((RadioButton) holder.getView(R.id.rb_content)).setText(s.getValue());
        ((RadioButton) holder.getView(R.id.rb_content)).setChecked(s.isChoose());
        // The click listener is set again on every bind because a recycled view must report the
        // position it now shows. The position reported is the one passed to this bind.
        holder.getView(R.id.rb_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemSelected(position);
            }
        });
    }


    /**
     * Callback for taps; it receives the adapter position of the tapped row.
     */
    public interface OnAddressSelectedListener {
        void onItemSelected(int position);
    }
}

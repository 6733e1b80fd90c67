/*
 * Presents a list of OTCtypeBean options through PayWayAdapter. The tapped item goes to
 * TypeSelectListener, and then the dialog closes. The adapter and the click handler read the same
 * types list, so a tapped position maps to the option shown in that row.
 */
package com.misatia.sxpt.Utils.CustomView.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.misatia.sxpt.Bean.OTCtypeBean;
import com.misatia.sxpt.Module.StoreMain.H5Web.H5Store.PayWayAdapter;
import com.misatia.sxpt.R;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;

public class OtcTypeDialog extends Dialog {

    private Context context;
    private TypeSelectListener listener;
    private ArrayList<OTCtypeBean> types;
    private RecyclerView recyclerView;
    private PayWayAdapter adapter;

    /**
     * types is kept as given and indexed by position on each tap. listener must be non-null
     * because every item tap calls it.
     */
    public OtcTypeDialog(Context context, ArrayList<OTCtypeBean> types, TypeSelectListener listener) {
        super(context);
        this.context = context;
        this.types = types;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otc_dialog);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        recyclerView = findViewById(R.id.rv_type);
        adapter = new PayWayAdapter(context, types);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //通过接口回调告知
                listener.onTypeSelected(types.get(position));
                // The dismissal comes after the callback, so the listener handles the selection
                // while the dialog is still showing.
                OtcTypeDialog.this.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

    }

    /**
     * Receives the chosen OTCtypeBean exactly as stored in the list at the tapped position.
     */
    public interface TypeSelectListener {
        public void onTypeSelected(OTCtypeBean type);
    }

}
